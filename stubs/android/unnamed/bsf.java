/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsf is m4m's Android audio format for the
 * encoder, an audio format plus bit rate (a) and AAC profile (b), kept as set.
 */
package unnamed;

public class bsf extends brv {
    public int bitRate;
    public int profile;

    public bsf(String mimeType, int sampleRate, int channelCount) {
        super(mimeType, sampleRate, channelCount);
    }

    public void a(int bitRate) {
        this.bitRate = bitRate;
    }

    public void b(int profile) {
        this.profile = profile;
    }
}
