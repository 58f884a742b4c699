/*
 * Hosts a camera preview TextureView inside an aspect-ratio frame and wraps a CameraRecorder that
 * writes to a file. The recorder exists only after setSavePath, which also makes it the texture's
 * surface listener; until then the recording and zoom calls are ignored. Recorder callbacks arrive
 * here through CaptureListener and are passed on unchanged to the listener given to setListener,
 * or dropped when none is set.
 */
package com.ixbetia.eaglesoccer.capture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.android.grafika.AspectFrameLayout;
import com.ixbetia.eaglesoccer.R;

import java.io.File;

import unnamed.CameraRecorder;

public class VideoCaptureView extends FrameLayout implements CameraRecorder.CaptureListener {

  private AspectFrameLayout container;
  private TextureView textureView;
  private String tag = VideoCaptureView.class.getSimpleName();
  private CameraRecorder recorder;
  private String conversationId;

  CameraRecorder.CaptureListener listener;

  public VideoCaptureView(Context context) {
    this(context, null);
  }

  public VideoCaptureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VideoCaptureView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Inflating with this as root puts video_capture's views directly under this FrameLayout, so
    // the lookups below search its new children.
    View view = inflate(context, R.layout.video_capture, this);
    this.textureView = (TextureView) view.findViewById(R.id.texture_view);
    this.container = (AspectFrameLayout) view.findViewById(R.id.container);
  }

  public void setListener(CameraRecorder.CaptureListener listener) {
    this.listener = listener;
  }

  /**
   * Without a recorder this reports through onSaveError instead of throwing. A recorder exists only
   * after setSavePath.
   */
  public void stopRecording() {
    if (recorder != null) {
      // Stopping means asking the recorder to save; the outcome arrives later through
      // onSaveSuccess or onSaveError.
      recorder.startSaving();
    } else {
      onSaveError(new Throwable("Capture already stopped"));
    }
  }

  /**
   * While the game is paused the recorder keeps no footage. Does nothing before setSavePath.
   */
  public void pauseRecording() {
    if (recorder != null) recorder.pauseRecording();
  }

  /**
   * Keeps footage again; with clearBuffer, nothing from before this call goes into the next clip.
   */
  public void startRecording(boolean clearBuffer) {
    if (recorder != null) recorder.startRecording(clearBuffer);
  }

  @Override public void onZoomSupportChanged(boolean isRecording) {
    if (listener != null) listener.onZoomSupportChanged(isRecording);
  }

  @Override public void onShutdown() {
    if (listener != null) listener.onShutdown();
  }

  @Override public void onZoomChanged(float progress) {
    if (listener != null) listener.onZoomChanged(progress);
  }

  public void setZoom(float value) {
    if (recorder != null) recorder.setZoom(value);
  }

  @Override public void onSaveSuccess(String path) {

    if (listener != null) listener.onSaveSuccess(path);
  }

  @Override public void onSaveError(Throwable throwable) {
    if (listener != null) listener.onSaveError(throwable);
  }

  public void setConversationId(String conversationId) {
    this.conversationId = conversationId;
  }

  public void setSavePath(String convId) {
    if (!isInEditMode()) {
      // isInEditMode is true in the layout editor preview, where no recorder is built; the
      // argument is used as the path of the output file.
      this.recorder = new CameraRecorder(this, container, new File(convId));
    }
    textureView.setSurfaceTextureListener(recorder);
  }
}
