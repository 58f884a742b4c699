/*
 * Records camera video with sound. It opens a back camera, shows its preview on a TextureView's
 * surface, and draws each camera frame a second time into a video encoder's input surface, while
 * microphone audio goes to the same encoder. The TextureView callbacks drive the life cycle: an
 * available surface starts the camera, EGL, audio and encoder in startPreview, and a destroyed
 * surface tears them down in shutdown. Each camera frame triggers onFrameAvailable, which posts to
 * CaptureHandler, so drawFrame runs on the handler's thread; save results return the same way into
 * onSaveComplete. Touch and pinch on the layout set the focus area and the zoom.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.opengl.GLES20;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.TextureView;
import android.view.View;

import com.android.grafika.AspectFrameLayout;
import com.android.grafika.CameraUtils;
import com.android.grafika.EglCore;
import com.android.grafika.EglWindowSurface;
import com.android.grafika.FullFrameRect;
import com.android.grafika.Texture2dProgram;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CameraRecorder implements SurfaceTexture.OnFrameAvailableListener, TextureView.SurfaceTextureListener {

    /**
     * Callbacks to the owner: the save results come from onSaveComplete on the handler's thread,
     * onShutdown comes at the end of every shutdown call, onZoomSupportChanged comes once the
     * camera runs, and onZoomChanged comes after each pinch step.
     */
    public interface CaptureListener {

        void onZoomChanged(float level);

        void onSaveSuccess(String path);

        void onSaveError(Throwable error);

        void onShutdown();

        void onZoomSupportChanged(boolean isSupport);
    }

    private static final String TAG = "Capture";

    /**
     * Mutable statics read only in startPreview, so a change affects only encoders created
     * afterwards; BIT_RATE is 2048 * 1024 = 2,097,152.
     */
    public static int IFRAME_INTERVAL = 10;
    public static int BIT_RATE = 2048 * 1024;

    /**
     * Receives the camera frames. It is protected so CaptureHandler.getTimestamp can read the last
     * frame time. It is null before startPreview and after shutdown.
     */
    protected SurfaceTexture cameraTexture;

    private AudioRecord audioRecord;

    private EglCore eglCore;
    private EglWindowSurface previewSurface;
    private EglWindowSurface encoderSurface;

    private FullFrameRect frameRect;
    private VideoEncoder videoEncoder;
    private Camera camera;
    private SimpleDateFormat dateFormat;
    private int frameRate;
    /**
     * GL texture that cameraTexture fills; both window surfaces share one EglCore, so both can
     * draw it.
     */
    private int textureId;
    private final float[] transformMatrix = new float[16];

    private final OrientationEventListener orientationListener;
    /**
     * Last settled orientation, bucketed to 0, 90, 180 or 270, or ORIENTATION_UNKNOWN.
     */
    private int orientation = OrientationEventListener.ORIENTATION_UNKNOWN;

    private AspectFrameLayout layout;

    private File outputDir;
    /**
     * True from startSaving until onSaveComplete, which keeps a second save from starting
     * meanwhile.
     */
    private boolean saving;
    private File outputFile;

    private CaptureHandler handler;
    private CaptureListener listener;
    /**
     * Logical zoom factor, kept between 1 and 2 by setZoom and reset to 1 by openCamera.
     */
    private float zoomLevel = 1f;
    /** Set by pauseRecording: the encoder keeps no footage until startRecording. */
    private volatile boolean paused;

    public CameraRecorder(CaptureListener listener, AspectFrameLayout layout, File outputDir) {
        this.listener = listener;
        this.layout = layout;
        handler = new CaptureHandler(this);
        this.outputDir = outputDir;
        // Gives file names in the form yyyyMMdd-HH_mm_ss.mp4 in the device's time zone; Locale.US
        // keeps the digits ASCII.
        dateFormat = new SimpleDateFormat("yyyyMMdd-HH_mm_ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getDefault());

        orientationListener = new OrientationEventListener(layout.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientationR) {
                if (orientationR == ORIENTATION_UNKNOWN) {
                    orientation = ORIENTATION_UNKNOWN;
                    return;
                }

                //ignore the small fluctuation in range of [-60, 60]
                if (orientation != ORIENTATION_UNKNOWN) {
                    // Example: settled at 90, a reading of 120 gives (120 - 90 + 360) % 360 = 30
                    // and is dropped, while 160 gives 70 and is bucketed; adding 360 keeps the
                    // result non-negative when the reading is smaller.
                    int diff = (orientationR - orientation + 360) % 360;
                    if (diff > 300 || diff < 60) return;
                }

                // Buckets: (45,135] gives 90, (135,225] gives 180, (225,315] gives 270, and the
                // rest, including 0 to 45 and above 315, gives 0.
                if (orientationR > 45 && orientationR <= 315) {
                    if (orientationR > 45 && orientationR <= 135) {
                        orientation = 90;
                    } else if (orientationR > 135 && orientationR <= 225) {
                        orientation = 180;
                    } else {
                        orientation = 270;
                    }
                } else {
                    orientation = 0;
                }
            }
        };

        this.layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a one-finger press starts a focus; other actions and multi-finger presses
                // return false. A press on a camera without focus areas is still consumed.
                if (camera != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    final Camera.Parameters params = camera.getParameters();
                    int pointerCount = event.getPointerCount();
                    if (pointerCount == 1) {
                        if (params.getMaxNumFocusAreas() <= 0) return true;
                        // Stops any focus scan in progress before the new area is set.
                        camera.cancelAutoFocus();
                        Rect rect = calcFocusRect(event.getX(), event.getY());
                        List<String> supportedFocusModes = params.getSupportedFocusModes();
                        if (!params.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            if (supportedFocusModes
                                    .contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            }
                        }
                        List<Camera.Area> areas = new ArrayList<>();
                        // 1000 is the highest Camera.Area weight, and this single area gets it.
                        areas.add(new Camera.Area(rect, 1000));
                        params.setFocusAreas(areas);
                        camera.setParameters(params);

                        // Auto mode, when supported, makes this call scan once at the area just
                        // set.
                        camera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                Log.d(TAG, "onAutoFocus " + success);
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });

        this.layout.setOnScaleGestureListener(new ScaleGestureDetector.SimpleOnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Returning true marks each step as handled, so every scale factor is relative to
                // the previous callback; this is why zoomBy multiplies.
                if (camera == null) return true;

                zoomBy(detector.getScaleFactor());

                return true;
            }
        });
    }

    /**
     * Builds a 300-pixel square whose left/top is the touch point minus 150, clamped so it stays
     * inside the layout. It then maps the square from view pixels into the camera's focus space of
     * -1000 to 1000. Example: a 1000x2000 layout touched at (500,1000) gives 350..650 by
     * 850..1150, which maps to -300..300 by -150..150.
     */
    private Rect calcFocusRect(float x, float y) {

        int centreX = clamp((int) x - 150, 0, layout.getWidth() - 300);
        int centreY = clamp((int) y - 150, 0, layout.getHeight() - 300);
        RectF rectF = new RectF(centreX, centreY, centreX + 300, centreY + 300);
        Matrix matrix = new Matrix();

        matrix.postScale(layout.getWidth() / 2000f, layout.getHeight() / 2000f);
        matrix.postTranslate(layout.getWidth() / 2f, layout.getHeight() / 2f);
        // The matrix built above maps camera space to the view; inverting it in place turns it
        // into view-to-camera.
        matrix.invert(matrix);
        matrix.mapRect(rectF);
        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Example: level 1.5 with a factor of 1.1 asks for 1.65. The listener gets zoomLevel after
     * setZoom, so it hears the old value when the camera has no zoom.
     */
    private void zoomBy(float by) {
        setZoom(zoomLevel * by);
        if (listener != null) listener.onZoomChanged(zoomLevel);
    }

    /**
     * Clamps the level (3 becomes 2) and picks the nearest ratio index. It calls setParameters
     * only when that index differs from the current one. zoomLevel is stored even if the lookup
     * then fails.
     */
    public void setZoom(float level) {
        if (camera == null) return;
        Camera.Parameters params = camera.getParameters();
        if (!params.isZoomSupported()) return;

        zoomLevel = Math.max(1f, Math.min(2f, level));

        int index = findZoomIndex(params, zoomLevel);
        if (index < 0) return;
        int currentIndex = params.getZoom();
        if (currentIndex == index) return;
        params.setZoom(index);
        camera.setParameters(params);
    }

    /**
     * Zoom ratios are in hundredths (100 = 1x), one for each index from 0 to getMaxZoom, so a list
     * of any other length gives -1. Ties keep the lower index because of the strict <. Example:
     * ratios 100, 122, 135 and level 1.3 give a target of 130 and diffs of 30, 8 and 5, so index 2
     * is chosen.
     */
    private static int findZoomIndex(Camera.Parameters params, float zoomLevel) {
        List<Integer> zoomRatios = params.getZoomRatios();
        int maxZoom = params.getMaxZoom();
        if (zoomRatios == null || zoomRatios.isEmpty() || zoomRatios.size() != maxZoom + 1) {
            Log.w(TAG, "Invalid zoom ratios!");
            return -1;
        }
        float target100 = zoomLevel * 100.0f;
        int closestIndex = 0;
        float closestDiff = Float.POSITIVE_INFINITY;
        for (int i = 0; i < zoomRatios.size(); i++) {
            int ratio = zoomRatios.get(i);
            float diff = Math.abs(ratio - target100);
            if (diff < closestDiff) {
                closestDiff = diff;
                closestIndex = i;
            }
        }
        Log.i(TAG, "Chose zoom ratio of " + (zoomRatios.get(closestIndex) / 100.0));
        return closestIndex;
    }

    /**
     * Precondition: no camera is open; a second call without releaseCamera throws. It prefers the
     * first back-facing camera, falls back to Camera.open(), and throws if both give null. It
     * resets zoom, picks the preview size and a fixed fps, sets the recording hint and continuous
     * video focus where supported, and sizes the layout to the preview's aspect.
     */
    private void openCamera(int desiredWidth, int desiredHeight, int desiredFramerate) {
        if (camera != null) {
            throw new RuntimeException("camera already initialized");
        }

        Camera.CameraInfo info = new Camera.CameraInfo();

        // Try to find a back-facing camera.
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(i);
                break;
            }
        }
        if (camera == null) {
            Log.d(TAG, "No back-facing camera found; opening default");
            camera = Camera.open();    // opens first back-facing camera
        }
        if (camera == null) {
            throw new RuntimeException("Unable to open camera");
        }

        Camera.Parameters parms = camera.getParameters();

        parms.setZoom(0);
        zoomLevel = 1f;
        CameraUtils.choosePreviewSize(parms, desiredWidth, desiredHeight);
        // frameRate is in frames per second times 1000, the camera's own units; 30 fps is passed
        // as 30000, and callers divide by 1000.
        frameRate = CameraUtils.chooseFixedPreviewFps(parms, desiredFramerate * 1000);

        // Give the camera a hint that we're recording video.
        parms.setRecordingHint(true);

        // Use continuous video focus when the camera supports it.
        if (parms.getSupportedFocusModes()
                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parms.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }

        camera.setParameters(parms);
        Camera.Size size = parms.getPreviewSize();
        StringBuilder builder = new StringBuilder();
        String cameraConfig = builder.append(size.width).append('x').append(size.height).append(" @").append(frameRate / 1000f).append("fps").toString();
        Log.i(TAG, "Camera config: " + cameraConfig);

        // Example: a 1280x720 preview gives 1.777..., so the layout matches the frame shape.
        layout.setAspectRatio((double) size.width / (double) size.height);
    }

    /**
     * Does nothing when no camera is open; clearing the field lets openCamera run again.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            Log.d(TAG, "releaseCamera -- done");
        }
    }

    /**
     * Steps run in order. The EGL context is made current on the preview surface before the GL
     * program and texture are created. The SurfaceTexture is bound to that texture before the
     * camera is given it. Audio and the encoder follow, and the encoder's input surface is wrapped
     * on the same context last. If openCamera throws, nothing else is created and no frames
     * arrive.
     */
    private void startPreview(SurfaceTexture surfaceTexture) {
        try {
            openCamera(1280, 720, 30);  //default settings for camera
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        eglCore = new EglCore(null, 1);
        previewSurface = new EglWindowSurface(eglCore, surfaceTexture);
        previewSurface.makeCurrent();

        // The TEXTURE_EXT program samples the external texture type that SurfaceTexture fills.
        frameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        textureId = frameRect.createTextureObject();
        cameraTexture = new SurfaceTexture(textureId);
        cameraTexture.setOnFrameAvailableListener(this);

        Log.d(TAG, "starting camera preview");
        try {
            camera.setPreviewTexture(cameraTexture);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        camera.startPreview();

        try {
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            int sampleRate = 44100;
            int audioSource = MediaRecorder.AudioSource.CAMCORDER;
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR) {
                throw new RuntimeException("AudioRecord.getMinBufferSize returns " + minBufferSize);
            }
            Log.d(TAG, "AudioRecord.getMinBufferSize = " + minBufferSize);
            // Gives AudioRecord twice the smallest buffer it accepts; the error codes checked
            // above throw instead.
            minBufferSize = minBufferSize * 2;

            audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, minBufferSize);
            Log.d(TAG, "AudioRecord channel count " + audioRecord.getChannelCount());
            audioRecord.startRecording();
            // frameRate / 1000 is integer division, so 29970 gives 29. The encoder is fixed at
            // 1280x720, matching drawFrame's encoder viewport whatever preview size was chosen.
            videoEncoder = new VideoEncoder(1280, 720, BIT_RATE, frameRate / 1000, IFRAME_INTERVAL,
                    audioRecord, 65536, minBufferSize, handler);
            // Applies a pause requested before this encoder existed.
            videoEncoder.setPaused(paused);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        encoderSurface = new EglWindowSurface(eglCore, videoEncoder.getInputSurface(), true);

        // listener must be non-null here.
        listener.onZoomSupportChanged(camera.getParameters().isZoomSupported());
    }

    /**
     * Releases the camera first so no new frames come in, then frees the encoder, the camera
     * texture, the preview surface, the program, and the EGL context last, then audio. onShutdown
     * runs on every call, even when nothing was started.
     */
    public void shutdown() {
        releaseCamera();

        if (videoEncoder != null) {
            videoEncoder.release();
            videoEncoder = null;
        }

        if (cameraTexture != null) {
            cameraTexture.release();
            cameraTexture = null;
        }

        if (previewSurface != null) {
            previewSurface.release();
            previewSurface = null;
        }

        if (frameRect != null) {
            frameRect.release(false);
            frameRect = null;
        }

        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }

        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        listener.onShutdown();
    }

    /**
     * The preview goes on; the encoder keeps no footage until startRecording, so no clip holds
     * anything filmed during the pause.
     */
    public void pauseRecording() {
        paused = true;
        // paused is stored as well, so an encoder created later in startPreview starts paused.
        if (videoEncoder != null) videoEncoder.setPaused(true);
    }

    /**
     * Keeps footage again. With clearBuffer, what was kept before is dropped, so the next clip
     * starts after this call.
     */
    public void startRecording(boolean clearBuffer) {
        paused = false;
        if (videoEncoder != null) {
            if (clearBuffer) videoEncoder.clearBuffer();
            videoEncoder.setPaused(false);
        }
    }

    /**
     * Starts at most one save at a time; saving stays true until onSaveComplete. The file goes
     * into outputDir under the current time.
     */
    public void startSaving() {
        Log.d(TAG, "save");
        if (saving) {
            Log.w(TAG, "HEY: file save is already in progress");
            return;
        }

        saving = true;
        String fileName = dateFormat.format(new Date()) + ".mp4";
        outputFile = new File(outputDir, fileName);

        if (videoEncoder != null) videoEncoder.saveVideo(outputFile, 0);
    }

    /**
     * Reached through FILE_SAVE_COMPLETE. Status 0 reports the absolute path; any other value
     * reports an error. A completion with no save pending throws.
     */
    protected void onSaveComplete(int status) {

        Log.d(TAG, "fileSaveComplete " + status);

        if (!saving) {
            throw new RuntimeException("WEIRD: got fileSaveCmplete when not in progress");
        }
        saving = false;


        if (status == 0) {
            listener.onSaveSuccess(outputFile.getAbsolutePath());
        } else {
            listener.onSaveError(new RuntimeException("MediaMuxer failed to write mp4"));
        }
    }

    /**
     * Runs once for each camera frame on the handler's thread. updateTexImage needs the context
     * current, hence makeCurrent first. The frame is drawn to the preview at layout size, then the
     * same texture is drawn at 1280x720 into the encoder. The eglCore check skips frame messages
     * still queued after shutdown.
     */
    protected void drawFrame() {

        if (eglCore == null) {
            Log.d(TAG, "Skipping drawFrame after shutdown");
            return;
        }

        previewSurface.makeCurrent();
        cameraTexture.updateTexImage();
        cameraTexture.getTransformMatrix(transformMatrix);

        GLES20.glViewport(0, 0, layout.getWidth(), layout.getHeight());
        frameRect.drawFrame(textureId, transformMatrix);
        previewSurface.swapBuffers();

        encoderSurface.makeCurrent();
        GLES20.glViewport(0, 0, 1280, 720);
        frameRect.drawFrame(textureId, transformMatrix);
        videoEncoder.frameAvailableSoon();
        // The presentation time applies to the buffer submitted by the next swap, so it must come
        // before swapBuffers; the camera timestamp carries the camera's own timing into the video.
        encoderSurface.setPresentationTime(cameraTexture.getTimestamp());
        encoderSurface.swapBuffers();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        shutdown();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Can be called on any thread; posting moves drawing to the handler's thread.
        handler.sendEmptyMessage(CaptureHandler.FRAME_AVAILABLE);
    }

    /**
     * max is checked first, so when max < min (a layout narrower than 300) the result is max.
     */
    private int clamp(int value, int min, int max) {
        if (value > max) {
            return max;
        } else if (value < min) {
            return min;
        }
        return value;
    }
}
