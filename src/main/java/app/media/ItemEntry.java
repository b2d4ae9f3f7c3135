package app.media;

/** One item of a list: its position and the payload it carries (null when it has none). */
public interface ItemEntry {

    int position();

    Object payload();
}
