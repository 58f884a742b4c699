/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: brv is m4m's audio format - mime type
 * (e()), sample rate and channel count.
 */
package unnamed;

public class brv {
    private final String mimeType;
    public final int sampleRate;
    public final int channelCount;

    public brv(String mimeType, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }

    public String e() {
        return mimeType;
    }
}
