/*
 * No arguments are passed, so the callback itself carries no data.
 */
package unnamed;

/**
 * Told, on the main thread, that BlurBehind has the blurred picture of the screen ready.
 */
public interface BlurCallback {

    void onBlurred();
}
