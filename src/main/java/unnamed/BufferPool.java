/*
 * Keeps returned arrays in two lists: bySize, sorted ascending for best-fit lookups, and
 * byLastUse, in return order for eviction. currentSize tracks their total length and never stays
 * above sizeLimit. All public methods are synchronized on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * A size-limited pool of byte arrays handed back for reuse, least recently returned dropped first.
 */
public class BufferPool {

    private static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] a, byte[] b) {
            return a.length - b.length;
        }
    };

    private final List<byte[]> byLastUse = new LinkedList<>();
    private final List<byte[]> bySize = new ArrayList<>(64);
    private final int sizeLimit;
    private int currentSize;

    public BufferPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    public synchronized byte[] getBuffer(int length) {
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buffer = bySize.get(i);
            // In ascending order the first fit is the smallest array large enough. With 16 and 64
            // pooled, a request for 20 gets the 64-byte array, so callers must use the length they
            // asked for.
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                bySize.remove(i);
                // Arrays compare by identity, so this removes exactly this array and not another
                // of the same size.
                byLastUse.remove(buffer);
                return buffer;
            }
        }
        return new byte[length];
    }

    public synchronized void returnBuffer(byte[] buffer) {
        if (buffer == null || buffer.length > sizeLimit) {
            return;
        }
        byLastUse.add(buffer);
        int position = Collections.binarySearch(bySize, buffer, BY_SIZE);
        if (position < 0) {
            // A miss returns -(insertion point) - 1. Adding 32 to [16, 64] returns -2, so the
            // position is 1.
            position = -position - 1;
        }
        bySize.add(position, buffer);
        currentSize += buffer.length;
        // Evicts the oldest returns first. With limit 100 holding 40 then 50, returning 30 makes
        // 120, so the 40 is dropped, leaving 80.
        while (currentSize > sizeLimit) {
            byte[] oldest = byLastUse.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}
