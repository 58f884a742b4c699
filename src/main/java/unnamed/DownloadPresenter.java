/*
 * Runs one download request as a background task: it checks the request, builds a download task
 * and a progress task for it, and starts the download unless it has been cancelled. Progress
 * callbacks from the download task are forwarded to the progress task, and any failure while
 * starting ends in the request's error callback.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.amap.api.maps.AMap;

import java.io.IOException;

public class DownloadPresenter extends BaseTask implements DownloadTask.Listener {

    private DownloadItem request;
    private Context context;
    private ProgressTask progressTask;

    private Bundle extras;
    private DownloadTask downloadTask;
    private boolean cancelled;

    /**
     * The map argument is ignored.
     */
    public DownloadPresenter(DownloadItem request, Context context, AMap amap) {
        this(request, context);
    }

    public DownloadPresenter(DownloadItem request, Context context) {
        extras = new Bundle();
        cancelled = false;
        this.request = request;
        this.context = context;
    }

    @Override
    public void runTask() {
        if (request.isInvalid()) {
            request.onError(com.amap.api.mapcore.util.cp.a.file_io_exception);
            return;
        }

        // Any failure while starting is printed and reported through the request's error callback,
        // so runTask never throws.
        try {
            startDownload();
        } catch (Throwable e) {
            e.printStackTrace();
            request.onError(com.amap.api.mapcore.util.cp.a.file_io_exception);
        }
    }

    /**
     * The flag is set first so that a startDownload still in progress will not start the task.
     * Before the download task exists, the base task is cancelled instead.
     */
    public void cancel() {
        cancelled = true;
        if (downloadTask != null) {
            downloadTask.cancel();
        } else {
            cancelTask();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    private String getStoragePath() {
        return StorageUtils.getStoragePath(context);
    }

    private void startDownload() throws IOException {
        String filename = request.getFileName();
        DownloadParams params = new DownloadParams(request.getUrl(), getStoragePath(), request.getSize(), 1, filename);

        downloadTask = new DownloadTask(params, request.getUrl(), context, request);
        downloadTask.setListener(this);
        progressTask = new ProgressTask(request, request);

        // A cancel that arrives while the tasks are being built leaves them created but never
        // started.
        if (!cancelled) {
            downloadTask.start();
        }
    }

    public void releaseExtras() {
        if (extras != null) {
            extras.clear();
            extras = null;
        }
    }

    /**
     * Until startDownload runs, progressTask is null and updates are dropped.
     */
    @Override
    public void onProgress() {
        if (progressTask != null) {
            progressTask.update();
        }
    }
}
