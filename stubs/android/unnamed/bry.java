/*
 * Stand-in for a class of the m4m ("Media for Mobile") video library, which is not served and
 * whose ProGuard name the project's VideoUtilsImpl uses: bry is m4m's progress listener, told by
 * the MediaComposer when composing starts, how far it is (0..1), and when it is done, paused,
 * stopped or failed.
 */
package unnamed;

public interface bry {
    void onMediaStart();

    void onMediaProgress(float progress);

    void onMediaDone();

    void onMediaPause();

    void onMediaStop();

    void onError(Exception exception);
}
