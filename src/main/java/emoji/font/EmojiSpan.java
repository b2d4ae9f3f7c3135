/*
 * Draws one emoji as a replacement span. It uses the repository's typeface and a two-character
 * slot of the repository's glyph array chosen by the metadata index. `getSize` must run before
 * `draw`. It derives the scale from the current font's line height and the stored glyph height,
 * then stores the scaled width that `draw` uses for the background rectangle. Both methods read
 * the metadata through `EmojiMetadata.getMetadataItem`, and `textPaint` is reused across draws.
 */
package emoji.font;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

import metadata.MetadataRepo;

import flatbuffer.BufferTable;

import util.Checks;

public final class EmojiSpan extends ReplacementSpan {
    /**
     * Reused across draws when other character styles must be applied, so no new paint is
     * allocated per call.
     */
    public TextPaint textPaint;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Starts at -1 until `getSize` stores the scaled width.
     */
    public short backgroundWidth = -1;
    public float scale = 1.0f;
    public final EmojiMetadata rasterizer;

    public EmojiSpan(EmojiMetadata rasterizer) {
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        TextPaint textPaint;
        boolean z = charSequence instanceof Spanned;
        CharacterStyle[] characterStyleArr = null;
        if (z) {
            Spanned spanned = (Spanned) charSequence;
            characterStyleArr = (CharacterStyle[]) spanned.getSpans(i, i2, CharacterStyle.class);
            // When the range carries no styles, or only this span, the incoming paint is used
            // directly. Any other `CharacterStyle` forces a copy, so its changes don't leak into
            // the caller's paint.
            if (characterStyleArr.length == 0 || (characterStyleArr.length == 1 && characterStyleArr[0] == this)) {
                if (paint instanceof TextPaint) {
                    textPaint = (TextPaint) paint;
                } else {
                    textPaint = null;
                }
            } else {
                TextPaint textPaint2 = this.textPaint;
                if (textPaint2 != null) {
                    textPaint = textPaint2;
                } else {
                    TextPaint textPaint3 = new TextPaint();
                    this.textPaint = textPaint3;
                    textPaint = textPaint3;
                }
                textPaint.set(paint);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    characterStyle.updateDrawState(textPaint);
                }
            }
        } else {
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            } else {
                textPaint = null;
            }
        }
        if (textPaint != null && textPaint.bgColor != 0) {
            // The background covers the span's measured width, from `top` to `bottom`. Colour and
            // style are restored afterwards, so the glyph is drawn with the original paint
            // settings.
            float f2 = f + this.backgroundWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(f, i3, f2, i5, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        // Throws `NullPointerException` if the registry has not been set up.
        EmojiRegistry.get().getClass();
        float y = i4;
        Paint drawPaint = textPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        EmojiMetadata emojiMetadata = this.rasterizer;
        MetadataRepo repository = emojiMetadata.repository;
        Typeface typeface = (Typeface) repository.typeface;
        Typeface typeface2 = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each emoji owns two consecutive chars in `glyphChars`, so index 7 draws chars 14 and 15.
        // The paint's previous typeface is put back after drawing.
        canvas.drawText((char[]) repository.glyphChars, emojiMetadata.index * 2, 2, f, y, drawPaint);
        drawPaint.setTypeface(typeface2);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // For example, ascent -40 and descent 10 give a line height of 50. A stored height of 100
        // then yields a scale of 0.5.
        float lineHeight = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        EmojiMetadata emojiMetadata = this.rasterizer;
        BufferTable heightItem = emojiMetadata.getMetadataItem();
        int heightOffset = heightItem.fieldOffset(14);
        short s = 0;
        this.scale = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightItem.buffer).getShort(heightOffset + heightItem.position) : (short) 0);
        BufferTable heightItem2 = emojiMetadata.getMetadataItem();
        int heightOffset2 = heightItem2.fieldOffset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) heightItem2.buffer).getShort(heightOffset2 + heightItem2.position);
        }
        BufferTable widthItem = emojiMetadata.getMetadataItem();
        int widthOffset = widthItem.fieldOffset(12);
        // The stored width is multiplied by the scale and truncated to a short. A stored width of
        // 120 at scale 0.5 becomes 60, which is also the width returned.
        short width = this.backgroundWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthItem.buffer).getShort(widthOffset + widthItem.position) : s) * this.scale);
        if (fontMetricsInt != null) {
            // Copying the paint's own metrics back leaves the line's ascent and descent unchanged
            // by the emoji.
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return width;
    }
}
