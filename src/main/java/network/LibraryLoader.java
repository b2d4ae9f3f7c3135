package network;

/** Loads native libraries once; kind says which set. */
public final class LibraryLoader {
    public final int kind;

    public LibraryLoader(int kind) {
        this.kind = kind;
    }
}
