package buffer;

import java.util.Arrays;

/** Bytes in order: written at the end, taken from the front. size is how many it holds. */
public final class Buffer implements SourceStream {
    private byte[] data = new byte[0];
    private int head;
    public long size;

    public Buffer write(byte[] bytes) {
        append(bytes);
        return this;
    }

    /** Moves byteCount bytes from the front of source to the end of this. */
    public void write(Buffer source, int byteCount) {
        append(source.take(byteCount));
    }

    /** Takes byteCount bytes from the front. */
    public byte[] take(int byteCount) {
        if (byteCount < 0 || byteCount > size) {
            throw new IllegalArgumentException("byteCount " + byteCount + " of " + size);
        }
        byte[] taken = Arrays.copyOfRange(data, head, head + byteCount);
        head += byteCount;
        size -= byteCount;
        return taken;
    }

    public byte[] readByteArray() {
        return take((int) size);
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (size == 0) {
            return -1;
        }
        int count = (int) Math.min(byteCount, size);
        sink.write(this, count);
        return count;
    }

    private void append(byte[] bytes) {
        byte[] grown = new byte[(int) size + bytes.length];
        System.arraycopy(data, head, grown, 0, (int) size);
        System.arraycopy(bytes, 0, grown, (int) size, bytes.length);
        data = grown;
        head = 0;
        size = grown.length;
    }
}
