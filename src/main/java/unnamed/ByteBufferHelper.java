/*
 * Keeps a heap ByteBuffer whose limit always equals size and grows it by at least doubling. It
 * offers two independent read paths: absolute reads by index and a separate take cursor. Every
 * method that reads or changes state is synchronized on the instance, and put is covered by
 * delegating to append.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A growable byte buffer for BLE packets. Written from its two callers: GattConnection cuts a
 * command into 20-byte writes with put and take, and SensorPacketProcessor gathers notification
 * chunks with append, looks at them with byteAt and size, and reads a whole frame through the
 * public {@link #buffer} at absolute positions.
 * <p>
 * The bytes always start at index 0 of {@link #buffer}; its limit is the number of bytes held, so
 * a read past the data throws instead of returning zeros. Readers may move the buffer's position
 * freely: appending does not depend on it. {@link #take} has its own read cursor.
 */
public class ByteBufferHelper {
    private static final int DEFAULT_CAPACITY = 256;

    /**
     * The bytes held, from index 0 to limit. Replaced by a larger one when an append does not fit,
     * so callers must not keep a reference to it across appends.
     */
    public ByteBuffer buffer;

    private final int initialCapacity;
    private int size;
    private int takePosition;

    public ByteBufferHelper() {
        this(DEFAULT_CAPACITY);
    }

    public ByteBufferHelper(int capacity) {
        // At least 1, so a zero or negative capacity still gives a valid buffer instead of
        // allocate throwing on a negative.
        initialCapacity = Math.max(capacity, 1);
        buffer = ByteBuffer.allocate(initialCapacity);
        buffer.limit(0);
    }

    /**
     * Adds the bytes at the end. A null array adds nothing.
     */
    public synchronized void append(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        ensureCapacity(size + data.length);
        // The limit is raised to the new end first, since a relative put past the limit throws;
        // position then marks where writing starts. For example, 10 held plus 5 new gives limit
        // 15, with the bytes at 10 to 14.
        buffer.limit(size + data.length);
        buffer.position(size);
        buffer.put(data);
        size += data.length;
        buffer.position(0);
    }

    /**
     * Same as {@link #append}: the bytes go after the ones already held.
     */
    public void put(byte[] data) {
        append(data);
    }

    /**
     * The byte at an absolute index, 0 to size() - 1.
     */
    public synchronized byte byteAt(int index) {
        // Checked against size, not capacity, so stale bytes beyond the data are never returned.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return buffer.get(index);
    }

    /**
     * Returns the next bytes not yet taken, at most count of them, or null once all are taken.
     */
    public synchronized byte[] take(int count) {
        // With 45 bytes held, take(20) returns 20, then 20, then 5, then null; a later append
        // makes more available.
        if (count <= 0 || takePosition >= size) {
            return null;
        }
        int n = Math.min(count, size - takePosition);
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = buffer.get(takePosition + i);
        }
        takePosition += n;
        return out;
    }

    public synchronized int size() {
        return size;
    }

    /**
     * Empties the buffer and keeps its storage.
     */
    public synchronized void clear() {
        size = 0;
        takePosition = 0;
        // clear() sets the limit to the capacity, so it is set back to 0 to keep the limit equal
        // to size; old bytes are not zeroed.
        buffer.clear();
        buffer.limit(0);
    }

    /**
     * Empties the buffer and gives back storage grown past the first capacity.
     */
    public synchronized void reset() {
        // Only storage grown past the first capacity is replaced; otherwise the existing array is
        // reused.
        if (buffer.capacity() > initialCapacity) {
            buffer = ByteBuffer.allocate(initialCapacity);
        }
        clear();
    }

    /**
     * The bytes held as upper-case hex pairs joined by the separator, e.g. "AA 55 11".
     */
    public synchronized String toHexString(String separator) {
        // Sized for two hex digits plus a one-character separator per byte.
        StringBuilder sb = new StringBuilder(size * 3);
        for (int i = 0; i < size; i++) {
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            // Masking gives 0 to 255, so a negative byte such as -1 prints as FF.
            sb.append(String.format("%02X", buffer.get(i) & 0xFF));
        }
        return sb.toString();
    }

    private void ensureCapacity(int needed) {
        if (needed <= buffer.capacity()) {
            return;
        }
        // Doubles unless more is needed. From 256, needing 300 gives 512, while needing 600 gives
        // 600.
        int newCapacity = Math.max(needed, buffer.capacity() * 2);
        ByteBuffer bigger = ByteBuffer.allocate(newCapacity);
        // allocate always gives an array-backed buffer starting at offset 0, so the first size
        // bytes of array() are exactly the data.
        bigger.put(buffer.array(), 0, size);
        bigger.position(0);
        buffer = bigger;
    }
}
