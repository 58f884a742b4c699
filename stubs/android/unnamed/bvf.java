/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bvf is m4m's pair of two values (left a,
 * right b) - here a segment's start and end in microseconds.
 */
package unnamed;

public class bvf<L, R> {
    public L a;
    public R b;

    public bvf(L a, R b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
