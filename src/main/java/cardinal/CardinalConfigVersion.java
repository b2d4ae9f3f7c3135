package cardinal;

/** Versions of the configuration format the SDK understands. */
public enum CardinalConfigVersion {
    DEFAULT(2);

    public final int version;

    CardinalConfigVersion(int version) {
        this.version = version;
    }
}
