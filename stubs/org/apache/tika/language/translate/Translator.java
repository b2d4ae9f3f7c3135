/*
 * Stand-in for Apache Tika's org.apache.tika.language.translate.Translator: only its type, by
 * which translators are ordered.
 */
package org.apache.tika.language.translate;

public interface Translator {
}
