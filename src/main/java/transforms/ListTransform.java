package transforms;

/** Transforms a list. */
public interface ListTransform {
    Object sortList(Object obj);
}
