package com.landalio.runtime;

/**
 * The SDK's hidden-text helpers. Each takes the hidden text and its key characters; here they hand
 * the text back as given (no decoding).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String appendChars(String text, char... keys) {
        return text;
    }

    public static String decode(String text, char... keys) {
        return text;
    }

    public static String decode2(String text, char... keys) {
        return text;
    }

    public static String decode3(String text, char... keys) {
        return text;
    }

    public static String decodeFirst(String text, char... keys) {
        return text;
    }

    public static String decodeMulti(String text, char... keys) {
        return text;
    }

    public static String decodePair(String text, char... keys) {
        return text;
    }

    public static String decodeSecond(String text, char... keys) {
        return text;
    }

    public static String decodeShort(String text, char... keys) {
        return text;
    }

    public static String decodeText(String text, char... keys) {
        return text;
    }

    public static String decodeThree(String text, char... keys) {
        return text;
    }

    public static String decodeTriple(String text, char... keys) {
        return text;
    }

    public static String decodeTwo(String text, char... keys) {
        return text;
    }

    public static String decodeWide(String text, char... keys) {
        return text;
    }

    public static String decodeWithExtraKey(String text, char... keys) {
        return text;
    }

    public static String decodeWithThreeChars(String text, char... keys) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char... keys) {
        return text;
    }

    public static String decodeWithTwoChars(String text, char... keys) {
        return text;
    }

    public static String decodeWithTwoKeys(String text, char... keys) {
        return text;
    }
}
