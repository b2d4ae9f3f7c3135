/*
 * Lists the two image encodings a caller can choose: JPEG and PNG.
 */
package media;

public enum ImageFormat {
   JPEG,
   PNG;
}
