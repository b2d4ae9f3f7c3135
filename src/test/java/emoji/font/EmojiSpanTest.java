package emoji.font;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import metadata.MetadataRepo;

import flatbuffer.MetadataIndex;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiSpanTest {

    /**
     * Emoji metadata as FlatBuffers lays it out: a list table whose vector holds one glyph table
     * (id 0xF0000, width 136, height 120, codepoints U+1F600 U+1F3FB).
     */
    static ByteBuffer metadata() {
        ByteBuffer bb = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(0, 12);                              // root table at 12
        bb.putShort(4, (short) 8).putShort(6, (short) 8).putShort(8, (short) 0).putShort(10, (short) 4);
        bb.putInt(12, 8);                              // list table's vtable is 8 bytes back
        bb.putInt(16, 4);                              // its list vector at 20
        bb.putInt(20, 1).putInt(24, 24);               // one element: the glyph table at 48
        short[] glyphVtable = {18, 16, 4, 0, 0, 0, 8, 10, 12};
        for (int i = 0; i < glyphVtable.length; i++) {
            bb.putShort(28 + i * 2, glyphVtable[i]);
        }
        bb.putInt(48, 20).putInt(52, 0xF0000).putShort(56, (short) 136).putShort(58, (short) 120);
        bb.putInt(60, 4);                              // codepoints vector at 64
        bb.putInt(64, 2).putInt(68, 0x1F600).putInt(72, 0x1F3FB);
        return bb;
    }

    @Test
    public void metadataIsReadFromTheFlatBuffer() {
        MetadataRepo repository = new MetadataRepo(Typeface.DEFAULT, MetadataIndex.fromBuffer(metadata()));
        assertArrayEquals(Character.toChars(0xF0000), (char[]) repository.glyphChars);
        EmojiMetadata metadata = new EmojiMetadata(repository, 0);
        assertEquals(0x1F3FB, metadata.getCodepointAt(1));
        assertTrue(metadata.toString().endsWith(", id:f0000, codepoints:1f600 1f3fb "));
    }

    @Test
    public void spanIsSizedToTheLineAndDrawsWithoutChangingTheCallersPaint() {
        MetadataRepo repository = new MetadataRepo(Typeface.DEFAULT, MetadataIndex.fromBuffer(metadata()));
        EmojiRegistry.init(repository);
        EmojiSpan span = new EmojiSpan(new EmojiMetadata(repository, 0));
        TextPaint paint = new TextPaint();
        paint.setTextSize(60);
        paint.setColor(Color.BLUE);
        Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();

        Paint.FontMetricsInt reported = new Paint.FontMetricsInt();
        int width = span.getSize(paint, "x", 0, 1, reported);
        float scale = Math.abs(paintMetrics.descent - paintMetrics.ascent) / 120f;
        assertEquals((short) (int) (136 * scale), width);
        assertEquals(paintMetrics.ascent, reported.ascent);
        assertEquals(paintMetrics.descent, reported.descent);

        SpannableString text = new SpannableString("\uDB80\uDC00");
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), text, 0, 2, 0, 0, 50, 100, paint);
        // The other span's colour went to the span's own paint; the caller's paint is untouched.
        assertEquals(Color.RED, span.textPaint.getColor());
        assertEquals(Color.BLUE, paint.getColor());
    }
}
