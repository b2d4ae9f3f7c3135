package support;

/** A class that keeps the object its methods work on in a delegate field. */
public interface DelegateHolder {
}
