/*
 * Moves camera-frame and save-complete events onto the thread of the Looper it was built on, then
 * calls the matching CameraRecorder method there. A weak reference means queued messages do not
 * keep the recorder alive; once it is gone they are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CaptureHandler extends Handler implements VideoEncoder.VideoEncoderListener {

    public static final int FRAME_AVAILABLE = 1;
    public static final int FILE_SAVE_COMPLETE = 2;

    private WeakReference<CameraRecorder> ownerRef;

    public CaptureHandler(CameraRecorder activity) {
        this.ownerRef = new WeakReference<>(activity);
    }

    @Override
    public void onSaveComplete(int result) {
        sendMessage(obtainMessage(FILE_SAVE_COMPLETE, result, 0, null));
    }

    @Override
    public long getTimestamp() {
        // Gives the latest camera frame time, or 0 once the recorder is collected.
        CameraRecorder capture = ownerRef.get();
        if (capture == null) {
            return 0;
        }
        return capture.cameraTexture.getTimestamp();
    }

    @Override
    public void handleMessage(Message msg) {

        CameraRecorder capture = ownerRef.get();
        if (capture == null) return;

        switch (msg.what) {

            case FRAME_AVAILABLE:
                capture.drawFrame();
                break;
            case FILE_SAVE_COMPLETE:
                capture.onSaveComplete(msg.arg1);
                break;
            default:
                throw new RuntimeException("Unknown message " + msg.what);
        }
    }
}
