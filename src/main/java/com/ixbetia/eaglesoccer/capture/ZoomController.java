/*
 * Shows a camera zoom control: a vertical seek bar and an x2 label that appear on demand and hide
 * after a delay, plus an always-visible button showing the current zoom. Progress maps to zoom as
 * 1 + progress/1000, clamped to 1..maxZoom. Drags and button taps report the new zoom to a
 * ZoomChangeListener. Hiding runs through a Handler message, and each showControls call cancels
 * the pending hide and, unless the timeout is zero, posts a new one.
 */
package com.ixbetia.eaglesoccer.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;

import java.lang.ref.WeakReference;

/**
 * Zoom Control
 *
 */
public class ZoomController extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ZoomController";
    /**
     * 定时隐藏控件的消息
     */
    private static final int SHOW = 1;

    /**
     * 显示后自动隐藏的间隔
     */
    private static final int INTERVAL_5_SECOND = 5000;
    /**
     * 不自动隐藏
     */
    private static final int INTERVAL_ZERO = 0;
    /**
     * 放大缩小比例
     */
    private float zoom = 1.0f;
    /**
     * 缩放最大比例
     */
    private float maxZoom = 2.0f;
    /**
     * Progress counts thousandths of zoom above 1x: progress = (zoom - 1) * 1000, so 1.5x is 500.
     */
    private VerticalSeekBar zoomBar;
    /**
     * 缩放放大、缩小
     */
    private Button zoomButton;
    /**
     * 放大标签
     */
    private TextView zoomX2Label;
    /**
     * Tracks whether the label and bar are shown; the button is never hidden, and a tap while this
     * is false only reveals the controls without changing zoom.
     */
    private boolean controlsVisible;

    /**
     * Schedules the delayed hide; it holds the view only weakly, so a pending message does not
     * keep a detached controller alive.
     */
    private final ControllerHandler handler = new ControllerHandler(this);
    private ZoomChangeListener zoomListener;

    public ZoomController(Context context) {
        this(context, null);
    }

    public ZoomController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        View rootView = inflate(getContext(), R.layout.zoom_controller, this);
        zoomX2Label = (TextView) rootView.findViewById(R.id.zoom_x2);
        zoomBar = (VerticalSeekBar) rootView.findViewById(R.id.zoom_bar);
        zoomButton = (Button) rootView.findViewById(R.id.zoom_button);
        zoomBar.setOnSeekBarChangeListener(this);
        zoomButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlsVisible) {
                    // Toggles between the extremes: with maxZoom 2, a zoom of 1.5 (below 1.9)
                    // jumps to 2, while 1.95 drops back to 1. setZoom does not notify, hence the
                    // explicit listener call below.
                    setZoom(zoom < (maxZoom - 0.1f) ? maxZoom : 1f);
                    if (zoomListener != null) {
                        zoomListener.onZoomChanged(zoom);
                    }
                }
                showControls();//放大缩小键有控件显示中点击按键需要重新定时显示与隐藏时间5秒，显示与隐藏间隔
            }
        });
    }

    public void showControls() {
        showControls(INTERVAL_5_SECOND);
    }

    public void showControls(int timeout) {
        if (!controlsVisible) {
            zoomX2Label.setVisibility(VISIBLE);
            zoomBar.setVisibility(VISIBLE);
            controlsVisible = true;
        }
        // Clearing the pending hide first makes repeated calls restart the countdown instead of
        // stacking; a timeout of 0 leaves the controls up until a later call schedules a hide.
        handler.removeMessages(SHOW);
        if (timeout != INTERVAL_ZERO) {
            Message msg = handler.obtainMessage(SHOW);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    private void hideControls() {
        if (controlsVisible) {
            zoomX2Label.setVisibility(INVISIBLE);
            zoomBar.setVisibility(INVISIBLE);
            controlsVisible = false;
        }
    }

    static class ControllerHandler extends Handler {
        private final WeakReference<ZoomController> controllerRef;

        ControllerHandler(final ZoomController controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            // The view may already be collected when a delayed message arrives; then nothing is
            // done.
            final ZoomController controller = controllerRef.get();
            if (controller == null) {
                return;
            }
            if (msg.what == SHOW) {
                controller.hideControls();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls from setZoom arrive with fromUser false and are ignored
        // here, so they do not echo back to the listener.
        if (!fromUser) {
            return;
        }
        // Example: progress 500 gives zoom 1.5 and button text X 1.5; results below 1 or above
        // maxZoom are clamped.
        Log.d(TAG, "onProgress " + progress);
        //计算放大比例,得到比例在1~2倍
        zoom = Math.max(1, Math.min(maxZoom, 1f + 0.001f * progress));
        zoomButton.setText(String.format("X %.1f", zoom));
        if (zoomListener != null) {
            zoomListener.onZoomChanged(zoom);
        }
    }

    /**
     * While dragging, timeout 0 keeps the controls from hiding mid-gesture; releasing restarts the
     * 5-second timer.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //拖动进度
        showControls(INTERVAL_ZERO);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //拖动进度结束后响应设置
        showControls(INTERVAL_5_SECOND);
    }

    /**
     * The listener may be null; every notification checks it first.
     */
    public void setZoomControlListener(final ZoomChangeListener listener) {
        this.zoomListener = listener;
    }

    /**
     * 设置最大缩放比例
     *
     * @param max 最大缩放比例
     */
    public void setMax(float max) {
        maxZoom = max;
        // 1000 progress steps per 1x of zoom, so max 3.0 gives a bar maximum of 2000; the current
        // zoom is not re-clamped here.
        float maxProgress = (maxZoom - 1) * 1000;
        zoomBar.setMax((int) maxProgress);
    }

    /**
     * 设置缩放比例
     *
     * @param newZoom 缩放比例
     */
    public void setZoom(float newZoom) {
        if (zoom == newZoom) {
            return;
        }
        Log.d(TAG, "setZoom " + zoom + " -> " + newZoom);
        zoom = Math.max(1, Math.min(maxZoom, newZoom));
        Log.d(TAG, "now zoom " + zoom);
        // Zoom 1.25 gives progress 250; the cast truncates, so fractions below a thousandth are
        // dropped.
        int newProgress = (int) ((zoom - 1) * 1000);
        Log.d(TAG, "setProgress " + newProgress);
        zoomBar.setProgress(newProgress);
        zoomButton.setText(String.format("X %.1f", zoom));
    }

    /**
     * 获取当前比例参数
     *
     * @return 返回缩放比例
     */
    public float getZoom() {
        return zoom;
    }

    /**
     * A listener to listen the zoom value change.
     */
    public interface ZoomChangeListener {

        /**
         * Invoked when the zoom level changes.
         *
         * @param newZoom the new zoom level
         */
        public void onZoomChanged(float newZoom);
    }
}
