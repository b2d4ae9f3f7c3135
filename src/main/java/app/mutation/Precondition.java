package app.mutation;

/** What must hold of a document before a mutation applies to it. */
public final class Precondition {

    public static final Precondition NONE = new Precondition(null);

    /** null: no condition; TRUE: the document must exist; FALSE: it must not. */
    public final Boolean exists;

    private Precondition(Boolean exists) {
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(exists);
    }

    public boolean isValidFor(Object document) {
        return exists == null || exists == (document != null);
    }
}
