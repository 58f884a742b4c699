/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsa is m4m's media file, one source of a
 * MediaComposer - its path, its duration in microseconds (b()) and the segments of it to use
 * (a(bvf) adds one; none means the whole file).
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class bsa {
    private final String path;
    private final long durationUs;
    private final List<bvf<Long, Long>> segments = new ArrayList<bvf<Long, Long>>();

    public bsa(String path, bse factory) throws IOException {
        this.path = path;
        bsb info = new bsb(factory);
        info.a(new bsc(path));
        this.durationUs = info.c();
    }

    public void a(bvf<Long, Long> segment) {
        if (segment != null) {
            segments.add(segment);
        }
    }

    public long b() {
        return durationUs;
    }

    public String getPath() {
        return path;
    }

    public List<bvf<Long, Long>> getSegments() {
        return Collections.unmodifiableList(segments);
    }
}
