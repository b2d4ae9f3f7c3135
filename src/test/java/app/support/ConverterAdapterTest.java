package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import bytes.ByteSequence;

import com.solretix.crypto.hp_2;

import cue.LabelSpan;
import cue.TextCue;

import java.security.GeneralSecurityException;

import keys.ProtoKeySerialization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.OutputPrefixType;

import siv.SivKey;
import siv.SivParameters;

@RunWith(RobolectricTestRunner.class)
public class ConverterAdapterTest {

    private static SivKey key(int id) throws GeneralSecurityException {
        SivParameters parameters = new SivParameters(64, SivParameters.Variant.TINK);
        common.GenericBuilder builder = new common.GenericBuilder(25);
        builder.params = parameters;
        builder.content = new hp_2(ByteSequence.copyOf(new byte[64]), 21);
        builder.tag = id;
        return builder.buildKey();
    }

    @Test
    public void sivKeySerializesAndParsesBack() throws Exception {
        ConverterAdapter adapter = new ConverterAdapter(5);
        ProtoKeySerialization serialized = adapter.serializeKey(key(7));
        assertEquals(OutputPrefixType.TINK, serialized.getOutputPrefixType());
        SivKey parsed = (SivKey) adapter.parseKey(serialized);
        assertEquals(64, parsed.parameters.keySizeBytes);
        assertEquals(Integer.valueOf(7), parsed.idRequirement);
        assertArrayEquals(new byte[] {1, 0, 0, 0, 7}, parsed.outputPrefix.toByteArray());
        assertEquals(64, ((SivParameters) adapter.parseParameters(adapter.serializeParameters(parsed.parameters))).keySizeBytes);
    }

    @Test
    public void sivKeyOfAnotherTypeOrUnderFipsIsRefused() throws Exception {
        ConverterAdapter adapter = new ConverterAdapter(5);
        try {
            adapter.parseKey(new ProtoKeySerialization("type.googleapis.com/google.crypto.tink.AesGcmKey", new byte[0], OutputPrefixType.RAW, 0, null));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        primitives.FipsCompatibility.setUseOnlyFips(true);
        try {
            adapter.createPrimitive(key(1));
            fail();
        } catch (GeneralSecurityException expected) {
        } finally {
            primitives.FipsCompatibility.setUseOnlyFips(false);
        }
    }

    @Test
    public void cueBundlesAndComesBackWithItsSpans() {
        SpannableString text = new SpannableString("hello");
        text.setSpan(new LabelSpan("ann"), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextCue cue = new TextCue(text, null, null, null, 0.5f, 0, 1, 0.25f, 2, 1, 0.1f, 0.8f,
                -3.4028235E38F, true, 0xFF00FF00, 0, 0f, 0);
        Bundle bundle = (Bundle) new ConverterAdapter(11).apply(cue);
        TextCue back = (TextCue) new ConverterAdapter(10).apply(bundle);
        assertEquals("hello", back.text.toString());
        assertEquals("ann", ((Spanned) back.text).getSpans(0, 5, LabelSpan.class)[0].label);
        assertEquals(0.5f, back.line, 0f);
        assertEquals(0xFF00FF00, back.windowColor);
        assertNull(back.bitmap);
    }
}
