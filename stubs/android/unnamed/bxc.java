/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bxc is an image-overlay (watermark) video
 * effect with the path of its image, kept as configuration.
 */
package unnamed;

public class bxc extends btb {
    public final String imagePath;

    public bxc(int angle, bse.EglUtil eglUtil, String imagePath) {
        super(angle, eglUtil);
        this.imagePath = imagePath;
    }
}
