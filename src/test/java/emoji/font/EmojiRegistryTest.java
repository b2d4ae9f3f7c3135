package emoji.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiRegistryTest {

    /** The font with a 'meta' table whose 'Emji' entry holds the metadata, as emoji fonts carry it. */
    private static byte[] withEmojiMetadata(byte[] font, ByteBuffer metadata) {
        int count = ByteBuffer.wrap(font).getShort(4);
        int metaAt = font.length + 16;
        ByteBuffer out = ByteBuffer.allocate(metaAt + 28 + metadata.capacity());
        out.put(font, 0, 12).putShort(4, (short) (count + 1));
        for (int i = 0; i < count; i++) {
            ByteBuffer record = ByteBuffer.wrap(font, 12 + i * 16, 16);
            out.putInt(record.getInt()).putInt(record.getInt()).putInt(record.getInt() + 16).putInt(record.getInt());
        }
        out.putInt(0x6D657461).putInt(0).putInt(metaAt).putInt(28 + metadata.capacity());
        out.put(font, 12 + count * 16, font.length - 12 - count * 16);
        out.putInt(1).putInt(0).putInt(28).putInt(1).putInt(0x456D6A69).putInt(28).putInt(metadata.capacity());
        return out.put(metadata.array()).array();
    }

    @Test
    public void theStartLoadsTheProvidersFontAndItsSpansAreSizedAndDrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device's emoji font provider: a system app whose data holds the font.
        ProviderInfo provider = new ProviderInfo();
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        provider.applicationInfo.dataDir = Files.createTempDirectory("fontprovider").toString();
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = provider;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        byte[] font = EmojiRegistryTest.class.getResourceAsStream("/fonts/DroidSans.ttf").readAllBytes(); // Robolectric's copy
        Files.write(new File(provider.applicationInfo.dataDir, "emojicompat-emoji-font").toPath(), withEmojiMetadata(font, EmojiSpanTest.metadata()));

        EmojiRegistry.load(context);
        for (int i = 0; i < 600 && EmojiRegistry.get() == null; i++) {
            Thread.sleep(50);
        }
        EmojiRegistry registry = EmojiRegistry.get();
        assertNotNull(registry);
        EmojiSpan span = new EmojiSpan(new EmojiMetadata(registry.repository, 0));
        TextPaint paint = new TextPaint();
        paint.setTextSize(60);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        assertEquals((int) (136 * (Math.abs(metrics.descent - metrics.ascent) / 120f)), span.getSize(paint, "x", 0, 1, null));
        span.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), "\uDB80\uDC00", 0, 2, 0, 0, 50, 100, paint);
    }
}
