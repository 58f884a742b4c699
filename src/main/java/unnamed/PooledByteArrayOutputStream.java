/*
 * A byte stream whose backing array is borrowed from a BufferPool and returned to it. The
 * constructor borrows at least 256 bytes. Each write grows the array when needed by borrowing a
 * larger one, copying the used bytes and returning the old one. close returns the current array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final BufferPool pool;

    public PooledByteArrayOutputStream(BufferPool pool, int size) {
        this.pool = pool;
        // The size is raised to a minimum of 256, so a request for 10 still borrows 256.
        this.buf = this.pool.getBuffer(Math.max(size, 256));
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuffer(this.buf);
        // After close the array belongs to the pool again, so this stream must not write to it.
        this.buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuffer(this.buf);
    }

    private void ensureCapacity(int minCapacity) {
        // Growth happens only when the used bytes plus the incoming length exceed capacity. For
        // example, with count 200, len 100 and a 256-byte buffer, it borrows 600 bytes and copies
        // the 200 in use.
        if (count + minCapacity <= buf.length) {
            return;
        }
        byte[] newBuffer = pool.getBuffer((count + minCapacity) * 2);
        System.arraycopy(buf, 0, newBuffer, 0, count);
        pool.returnBuffer(buf);
        buf = newBuffer;
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
