package unnamed;

/**
 * The same image loading as ImageLoader, under the name much of the app uses.
 */
public class ImageLoader2 extends ImageLoader {
}
