package serialization;

import proto.DekTemplate;

/** Key parameters in their serialized form: the key template. */
public final class SerializedParameters {
    public final DekTemplate template;

    private SerializedParameters(DekTemplate template) {
        this.template = template;
    }

    public static SerializedParameters create(DekTemplate template) {
        return new SerializedParameters(template);
    }
}
