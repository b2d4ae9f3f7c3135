/*
 * Turns an XML response into plain public fields. parseTimed reads the whole stream under a 1 MiB
 * cap, passes the bytes to TextDecoder, re-encodes the result as UTF-8 and feeds it to
 * parseStream, timing both stages through Metrics. parseStream walks the pull-parser events and
 * first offers each start tag to dispatchElement, which hands any of seven known list elements to
 * a section method that drains it into a collection field through readTextList. Any other start
 * tag becomes the current tag, and its text is stored by applyElementValue into the matching
 * scalar field. Nothing is reset between parses, so parsing again on the same instance adds to the
 * collections and overwrites the scalars.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * State container for the parsed SDK response.
 *
 * Handlers return {@code true} when they consumed the current element.
 */
public class ProfileXmlParser {

    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = Logger2.tag(ProfileXmlParser.class);

    private static final int UNSET = -1;
    /**
     * Size of each read in readAllBytes; it limits one read, not the total.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Cap for readAllBytes: 1 * 1024 * 1024 = 1,048,576 bytes. Reaching the cap, not just passing
     * it, makes readAllBytes return null.
     */
    private static final int MAX_STREAM_BYTES = 1 * 1024 * 1024;
    private static final String KEY_A = bffbbff.rr0072rrr0072r("",
            (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b376), (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b307));
    private static final String KEY_B = bffbbff.rrr0072rr0072r("",
            (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114ec), (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a9c),
            (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b301));
    private static final String KEY_C = bffbbff.rr0072rrr0072r("",
            (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3ac), (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af0));

    /**
     * Drains the list element that dispatchElement matched and collects the text of each item
     * child into sectionASet, so a repeated value is kept only once.
     */
    private void parseSectionA(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rr0072rrr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e03),
                        (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e39)),
                bffbbff.rr0072rrr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114e6),
                        (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3f)),
                sectionASet);
    }

    /**
     * Drains its list element into sectionCItems, keeping document order and duplicates.
     */
    private void parseSectionD(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rr0072rrr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1148a),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b300)),
                bffbbff.rrr0072rr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a41),
                        (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11496), (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af2)),
                sectionCItems);
    }

    /**
     * The section readers do not fill the collections with the same letters: parseSectionE fills
     * sectionAItems, parseSectionC fills sectionBItems and parseSectionD fills sectionCItems. The
     * lists keep document order and duplicates.
     */
    public final List<String> sectionAItems = new ArrayList<>();
    public final List<String> sectionBItems = new ArrayList<>();
    public final List<String> sectionCItems = new ArrayList<>();
    /**
     * Filled by parseSectionA and parseSectionF. HashSet drops repeats and keeps no order.
     */
    public final Set<String> sectionASet = new HashSet<>();
    public final Set<String> sectionBSet = new HashSet<>();

    /**
     * Returns null for a null stream. Otherwise the whole stream is buffered through readAllBytes,
     * and those bytes, together with both caller strings, go to TextDecoder.decodeBytes, whose
     * result is returned unchanged.
     */
    public static String readDecodedText(InputStream stream, String delimB, String delimC) {
        if (stream == null) {
            return null;
        }
        // bytes is null when the stream reached MAX_STREAM_BYTES or a read failed, and it is
        // passed on as is.
        byte[] bytes = readAllBytes(stream);
        return TextDecoder.decodeBytes(bytes, delimB, delimC);
    }

    /**
     * Drains its list element into sectionAItems, keeping document order and duplicates.
     */
    private void parseSectionE(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rrr0072rr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b322),
                        (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e33), (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146c)),
                bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b301),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b305)),
                sectionAItems);
    }

    /**
     * Stores the text of one leaf element in the scalar field whose computed name equals tagName.
     * Unknown names are ignored, and a null tagName (text outside any leaf) returns at once.
     * Numeric branches use Integer.parseInt or Long.parseLong, so "12" sets 12, but empty or
     * non-numeric text throws NumberFormatException, which parseStream does not catch. If an
     * element appears twice, the later value overwrites the earlier one.
     */
    private void applyElementValue(final String tagName, final XmlPullParser parser) {
        if (tagName == null) {
            return;
        }
        if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b354),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e38)))) {
            // lastText is the field that hasSessionId checks.
            lastText = parser.getText();
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b39c),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b306)))) {
            // Both long fields go through Long.parseLong. The int fields below reject values
            // outside the int range with the same NumberFormatException.
            durationMillis = Long.parseLong(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e07),
                (char) (0xc7c11469 ^ bbfffbf.r00720072rr0072rr())))) {
            timestampMillis = Long.parseLong(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3d7),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a0e),
                (char) (0xc7c1146c ^ bbfffbf.r00720072rr0072rr())))) {
            retryCount = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3b3),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b305)))) {
            sessionType = parser.getText();
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e0b),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aff)))) {
            status = parser.getText();
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11404),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af6)))) {
            sortOrder = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b306),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3e)))) {
            maxItems = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("",
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11452),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1141f),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b303)))) {
            pageSize = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3d2),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3a)))) {
            pageIndex = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8ec7),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114b0),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3d)))) {
            offset = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b361),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3d)))) {
            width = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3e7),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e35)))) {
            height = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e51),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114c4),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146b)))) {
            depth = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8ec0),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8ee2),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b301)))) {
            scale = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("",
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a5c),
                (char) (0xc7c11469 ^ bbfffbf.r00720072rr0072rr())))) {
            ratio = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114e8),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146a)))) {
            retries = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("",
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aa3),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e11),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b305)))) {
            threshold = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aa0),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114a2),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3e)))) {
            bias = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3a6),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b30f)))) {
            margin = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a99),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3e)))) {
            padding = Integer.parseInt(parser.getText());
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b322),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b301)))) {
            profileName = parser.getText();
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("",
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a7a),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8ef1),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b305)))) {
            // Each flag is true only for a positive integer: "1" or "5" gives true, "0" or "-3"
            // gives false, and "true" throws NumberFormatException.
            flagEnabled = Integer.parseInt(parser.getText()) > 0;
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("",
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b339),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146c)))) {
            flagVisible = Integer.parseInt(parser.getText()) > 0;
        } else if (tagName.equals(bffbbff.rr0072rrr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a46),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3e)))) {
            flagActive = Integer.parseInt(parser.getText()) > 0;
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("",
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b353),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e1c),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3f)))) {
            flagCached = Integer.parseInt(parser.getText()) > 0;
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3ab),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b357),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3f)))) {
            profileUrl = parser.getText();
        } else if (tagName.equals(bffbbff.rrr0072rr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1148d),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a08),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b300)))) {
            profileHost = parser.getText();
        }
    }

    /**
     * Drains its list element into sectionCSet, keeping each distinct item text once.
     */
    private void parseSectionB(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rrr0072rr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e31),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3a7), (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11468)),
                bffbbff.rrr0072rr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11443),
                        (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11475), (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146b)),
                sectionCSet);
    }

    /**
     * parseStream calls this for each START_TAG. When the element name equals one of seven
     * computed list names, the matching section reader runs and consumes events up to that list's
     * closing tag, and the method returns true so parseStream does not treat the list as a leaf.
     * Otherwise nothing is consumed and it returns false. The names are tested in this fixed order
     * and the first match wins.
     */
    private boolean dispatchElement(final XmlPullParser parser)
            throws IOException, XmlPullParserException {
        final String elementName = parser.getName();
        if (elementName.equals(bffbbff.rr0072rrr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a24),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af1)))) {
            parseSectionE(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rr0072rrr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8ed4),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146b)))) {
            parseSectionB(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rrr0072rr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11470),
                (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e05), (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af0)))) {
            parseSectionH(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rr0072rrr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59ad9),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af4)))) {
            parseSectionC(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rr0072rrr0072r("",
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1141f),
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11469)))) {
            parseSectionD(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rrr0072rr0072r("",
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11420),
                (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b32c),
                (char) (0xc4b59af1 ^ bbbffbf.r0072r00720072rrr())))) {
            parseSectionA(parser);
            return true;
        }
        if (elementName.equals(bffbbff.rr0072rrr0072r("",
                (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11401),
                (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aff)))) {
            parseSectionF(parser);
            return true;
        }
        return false;
    }

    /**
     * Drains its list element into sectionBSet.
     */
    private void parseSectionF(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b310),
                        (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e34)),
                bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3ca),
                        (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146f)),
                sectionBSet);
    }

    /**
     * Drains its list element into sectionDSet.
     */
    private void parseSectionH(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rr0072rrr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aa3),
                        (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146d)),
                bffbbff.rr0072rrr0072r("", (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3e),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b305)),
                sectionDSet);
    }

    /**
     * sectionDSet is the only collection field that is not final. parseSectionH adds to whichever
     * set the field holds when it runs.
     */
    public final Set<String> sectionCSet = new HashSet<>();
    public HashSet<String> sectionDSet = new HashSet<>();

    /**
     * Copies the stream into memory in BUFFER_SIZE chunks until the end of the stream. Returns the
     * bytes, or null when the total reaches MAX_STREAM_BYTES or a read throws IOException. An
     * empty stream gives an empty array. try-with-resources closes only the ByteArrayOutputStream,
     * so the caller still owns stream.
     */
    public static byte[] readAllBytes(InputStream stream) {
        try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[BUFFER_SIZE];
            long total = 0L;
            int chunk;
            while ((chunk = stream.read(buffer)) != -1) {
                out.write(buffer, 0, chunk);
                total += chunk;
                // The check runs after the chunk is written. A stream of exactly 256 full
                // 4096-byte reads (1,048,576 bytes) returns null. A 1,048,575-byte stream ends
                // with a 4095-byte read at that total and passes.
                if (total >= MAX_STREAM_BYTES) {
                    Logger2.Log.d(TAG, bffbbff.rr0072rrr0072r("",
                            (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3bd), (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e35)));
                    return null;
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Drains its list element into sectionBItems, keeping document order and duplicates.
     */
    private void parseSectionC(final XmlPullParser parser)
            throws XmlPullParserException, IOException {
        readTextList(parser,
                bffbbff.rr0072rrr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1143e),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b307)),
                bffbbff.rrr0072rr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11492),
                        (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3ad), (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59af0)),
                sectionBItems);
    }

    /**
     * Drains one list element. It starts with next(), so the list's own START_TAG, current when
     * this is called, is skipped. Each START_TAG updates currentTag. A TEXT event whose currentTag
     * equals itemTag is appended to collector, and text under any other tag is only logged. If
     * endTag never closes, the loop stops at END_DOCUMENT.
     */
    private void readTextList(final XmlPullParser parser, final String endTag,
                              final String itemTag, final Collection<String> collector)
            throws XmlPullParserException, IOException {
        // Starts as an empty string rather than null, so text before any child start tag is logged
        // instead of matched.
        String currentTag = "";
        int eventType = parser.next();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    Logger2.Log.i(TAG, bffbbff.rr0072rrr0072r("",
                            (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e1a),
                            (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aff)));
                    break;
                case XmlPullParser.START_TAG:
                    currentTag = parser.getName();
                    break;
                case XmlPullParser.TEXT:
                    if (currentTag != null) {
                        if (currentTag.equals(itemTag)) {
                            collector.add(parser.getText());
                        } else {
                            Logger2.Log.i(TAG, bffbbff.rrr0072rr0072r("",
                                    (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59add),
                                    (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e39),
                                    (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8e3b)) + currentTag);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    // Returning here leaves this closing tag as the current event, and
                    // parseStream's next() then moves past it.
                    if (parser.getName().equals(endTag)) {
                        return;
                    }
                    break;
                // Any other event type is logged with its number and skipped.
                default:
                    Logger2.Log.d(TAG, bffbbff.rrr0072rr0072r("",
                            (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11496),
                            (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59ae1),
                            (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b300)) + eventType);
                    break;
            }
            eventType = parser.next();
        }
    }

    /**
     * Parses an XML stream into this instance's fields; a null stream returns with nothing
     * changed. An interruption is rethrown as a new InterruptedIOException. Other IOExceptions and
     * XmlPullParserExceptions are logged and end the parse early, so fields set before the failure
     * keep their new values.
     */
    public void parseStream(final InputStream stream) throws InterruptedIOException {
        if (stream == null) {
            return;
        }
        try {
            final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // InputStreamReader with no charset argument decodes with the platform default
            // charset.
            parser.setInput(new InputStreamReader(stream));
            String currentTag = null;
            // Right after setInput the event is START_DOCUMENT, which the switch below ignores.
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // When dispatchElement handled a list, its events are already consumed and
                        // currentTag keeps its earlier value.
                        if (!dispatchElement(parser)) {
                            currentTag = parser.getName();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // With currentTag null, for example for whitespace after an end tag,
                        // applyElementValue does nothing.
                        applyElementValue(currentTag, parser);
                        break;

                    case XmlPullParser.END_TAG:
                        // Clearing currentTag here keeps text that follows a closing tag from
                        // being stored as the value of the element just closed.
                        currentTag = null;
                        break;
                }
                event = parser.next();
            }
        } catch(InterruptedIOException e) {
            throw new InterruptedIOException();
        }catch (IOException e) {
            Logger2.Log.e(TAG, bffbbff.rrr0072rr0072r("", (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11414),
                    (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1145c),
                    (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b304)), e);
        } catch (XmlPullParserException e) {
            Logger2.w(TAG, bffbbff.rrr0072rr0072r("",
                    (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11456),
                    (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59a82),
                    (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b301)), e);
        }
    }

    /**
     * Scalar results written by applyElementValue. Each keeps its default until its element's text
     * is parsed, so 0, false or an empty string can also mean the element was absent.
     */
    public boolean flagEnabled = false;
    public boolean flagVisible = false;
    public boolean flagActive = false;
    public boolean flagCached = false;
    public long durationMillis = 0L;
    /**
     * profileUrl starts from a computed default rather than a literal, and keeps it when the
     * response lacks that element.
     */
    public String profileUrl = bffbbff.rr0072rrr0072r("", (char) (bfbffbf.r0072rrr0072rr() ^ 0xd940b3da),
            (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146d));
    public long timestampMillis = 0L;
    public int retryCount = 0;
    public int sortOrder = 0;
    public int maxItems = 0;
    public int pageSize = 0;
    public int pageIndex = 0;
    public int offset = 0;
    public int width = 0;
    public int height = 0;
    public int depth = 0;
    public int scale = 0;
    public int ratio = 0;
    public int retries = 0;
    public int threshold = 0;
    public int bias = 0;
    public int margin = 0;
    public int padding = 0;

    public String lastText = "";
    public String sessionType = "";
    public String status = "";
    public String profileName = "";
    public String profileHost = "";

    /**
     * True only when lastText is non-null and non-empty. lastText starts as "" and is set only by
     * the first branch of applyElementValue, so this stays false until that element's text is
     * parsed.
     */
    public boolean hasSessionId() {
        return lastText != null && !lastText.isEmpty();
    }

    /**
     * Runs the whole read, decode and parse path and records two durations through Metrics:
     * reading plus decoding, then XML parsing. The first duration is recorded even when decoding
     * yields null; parsing is then skipped and no second duration is recorded.
     * InterruptedIOException from parseStream reaches the caller.
     */
    public void parseTimed(final InputStream inputStream, final String decodePrimary, final String decodeSecondary) throws InterruptedIOException {
        long begin = Timing.Clock.now();
        String xml = readDecodedText(inputStream, decodePrimary, decodeSecondary);
        Metrics.get().record(
                bffbbff.rrr0072rr0072r("", (char) (bbbffbf.r0072r00720072rrr() ^ 0xc4b59aa3),
                        (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c114df), (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c11469)),
                Timing.Clock.now() - begin);
        if (xml == null) {
            return;
        }
        // The decoded text is re-encoded as UTF-8 bytes so that parseStream can read it as a
        // stream.
        ByteArrayInputStream byteStream = new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
        // A separate start time, so the second metric covers only parseStream.
        long parseBegin = Timing.Clock.now();
        parseStream(byteStream);
        Metrics.get().record(
                bffbbff.rr0072rrr0072r("",
                        (char) (bffffbf.rrr0072r0072rr() ^ 0x871b8eaa), (char) (bbfffbf.r00720072rr0072rr() ^ 0xc7c1146a)),
                Timing.Clock.now() - parseBegin);
    }
}
