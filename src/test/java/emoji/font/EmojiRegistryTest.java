package emoji.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract;
import android.text.TextPaint;

import intl.costco.com.mobile.DartSide;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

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

    /** The emoji font provider: answers the emoji font's query with the font it serves, none while it has none. */
    public static class FontProvider extends ContentProvider {
        File font;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {FontsContract.Columns._ID});
            if (font != null && "emojicompat-emoji-font".equals(args[0])) {
                cursor.addRow(new Object[] {1});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theStartLoadsTheProvidersFontAndItsSpansAreSizedAndDrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device's emoji font provider, a system app's; the font also lies in its data folder, private on a device.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.example.emoji.fonts";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        provider.applicationInfo.dataDir = Files.createTempDirectory("fontprovider").toString();
        ResolveInfo info = new ResolveInfo();
        info.providerInfo = provider;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), info);
        FontProvider fonts = Robolectric.setupContentProvider(FontProvider.class, provider.authority);
        byte[] font = EmojiRegistryTest.class.getResourceAsStream("/fonts/DroidSans.ttf").readAllBytes(); // Robolectric's copy
        File file = new File(provider.applicationInfo.dataDir, "emojicompat-emoji-font");
        Files.write(file.toPath(), withEmojiMetadata(font, EmojiSpanTest.metadata()));

        // The provider answers no font: the start leaves the registry unloaded and logs why.
        DartSide.start();
        for (int i = 0; i < 600 && ShadowLog.getLogsForTag("EmojiRegistry").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("fetchFonts result is not OK. (1)", ShadowLog.getLogsForTag("EmojiRegistry").get(0).throwable.getMessage());
        assertNull(EmojiRegistry.get());

        fonts.font = file;
        DartSide.start();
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
