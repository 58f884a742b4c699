/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bsd is m4m's video format - mime type
 * (e()) and frame size (a()).
 */
package unnamed;

public class bsd {
    /** A frame's width and height in pixels. */
    public static final class FrameSize {
        private final int width;
        private final int height;

        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }
    }

    private final String mimeType;
    private final FrameSize frameSize;

    public bsd(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.frameSize = new FrameSize(width, height);
    }

    public FrameSize a() {
        return frameSize;
    }

    public String e() {
        return mimeType;
    }
}
