/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: btm is m4m's file segment, a start and
 * end time in microseconds held in the pair a; a() is the start and b() the end.
 */
package unnamed;

public class btm {
    public bvf<Long, Long> a;

    public btm(long start, long end) {
        this.a = new bvf<Long, Long>(start, end);
    }

    public long a() {
        return a.a;
    }

    public long b() {
        return a.b;
    }
}
