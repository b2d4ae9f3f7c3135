package streamsharing;

/** The use case that shares one camera stream among several others. */
public final class SharedStream {
}
