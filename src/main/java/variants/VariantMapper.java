package variants;

import java.security.GeneralSecurityException;

import proto.OutputPrefixType;

import siv.SivParameters;

/** Maps a template's output prefix type to the AES-SIV variant and back; LEGACY reads as CRUNCHY. */
public final class VariantMapper {
    private VariantMapper() {
    }

    public static SivParameters.Variant toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return SivParameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return SivParameters.Variant.CRUNCHY;
            case RAW:
                return SivParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }

    public static OutputPrefixType toPrefixType(SivParameters.Variant variant) throws GeneralSecurityException {
        switch (variant) {
            case TINK:
                return OutputPrefixType.TINK;
            case CRUNCHY:
                return OutputPrefixType.CRUNCHY;
            case NO_PREFIX:
                return OutputPrefixType.RAW;
            default:
                throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
    }
}
