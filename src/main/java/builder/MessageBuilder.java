package builder;

/** Collects two parts of a message before it is built; kind names what is being built. */
public final class MessageBuilder {
    public final int kind;
    public final boolean flag;
    public Object first;
    public Object second;

    public MessageBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
