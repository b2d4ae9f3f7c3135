/*
 * Stand-in for Apache Tika's org.apache.tika.language.detect.LanguageDetector (the app's build
 * holds Tika pieces that the published jars don't match): only its type, by which detectors are
 * ordered.
 */
package org.apache.tika.language.detect;

public abstract class LanguageDetector {
}
