package app.model;

/** A change to a document that the local store keeps. */
public class DocumentChange {
}
