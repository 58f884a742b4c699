/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsx is m4m's Android video format for the
 * encoder, a video format plus bit rate in KB (a), frame rate (b) and I-frame interval (c), kept as
 * set.
 */
package unnamed;

public class bsx extends bsd {
    public int bitRateInKBytes;
    public int frameRate;
    public int iFrameInterval;

    public bsx(String mimeType, int width, int height) {
        super(mimeType, width, height);
    }

    public void a(int bitRateInKBytes) {
        this.bitRateInKBytes = bitRateInKBytes;
    }

    public void b(int frameRate) {
        this.frameRate = frameRate;
    }

    public void c(int iFrameInterval) {
        this.iFrameInterval = iFrameInterval;
    }
}
