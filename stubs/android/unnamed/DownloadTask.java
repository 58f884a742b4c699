/*
 * Stand-in for an AMap SDK internal (obfuscated in the SDK) that the project's copy
 * DownloadPresenter uses: copies the url (any scheme java.net.URL opens, file: included) into the
 * params' folder under its file name, on the calling thread. It goes through a ".part" file, tells
 * the item the bytes so far and the listener after each chunk, and ends with the item's
 * onFinished(file), or onError(file_io_exception) when reading or writing fails. cancel() stops it
 * and drops the partial file.
 */
package unnamed;

import android.content.Context;

import com.amap.api.mapcore.util.cp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadTask {
    public interface Listener {
        void onProgress();
    }

    private final DownloadParams params;
    private final String url;
    private final Context context;
    private final DownloadItem item;
    private Listener listener;
    private volatile boolean cancelled;

    public DownloadTask(DownloadParams params, String url, Context context, DownloadItem item) {
        this.params = params;
        this.url = url;
        this.context = context;
        this.item = item;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void start() {
        File dir = new File(params.getDirectory());
        File target = new File(dir, params.getFileName());
        File part = new File(dir, params.getFileName() + ".part");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long total = 0;
            InputStream in = new URL(url).openStream();
            try {
                OutputStream out = new FileOutputStream(part);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while (!cancelled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                        item.setDownloadedSize(total);
                        if (listener != null) {
                            listener.onProgress();
                        }
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            if (cancelled) {
                part.delete();
                return;
            }
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot move " + part + " to " + target);
            }
            item.onFinished(target);
        } catch (IOException e) {
            part.delete();
            if (!cancelled) {
                item.onError(cp.a.file_io_exception);
            }
        }
    }
}
