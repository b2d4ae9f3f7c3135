package eventstore;

/** Work done on the event store's database (the SQLiteDatabase given); returns its result. */
public interface QueueItEngineSupport {
    Object applyToDatabase(Object database);
}
