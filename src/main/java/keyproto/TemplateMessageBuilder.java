package keyproto;

import proto.DekTemplate;
import proto.OutputPrefixType;

/** Builds a key template: type URL, serialized key format and output prefix type. */
public final class TemplateMessageBuilder {
    private String typeUrl = "";
    private byte[] value = new byte[0];
    private OutputPrefixType outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public void setOutputPrefixType(OutputPrefixType outputPrefixType) {
        this.outputPrefixType = outputPrefixType;
    }

    /** The template built. */
    public Object b() {
        return new DekTemplate(typeUrl, value, outputPrefixType);
    }
}
