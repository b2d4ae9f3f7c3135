package rpc;

/** An InputStream that knows how many bytes it still holds (its available() is exact). */
public interface KnownLength {
}
