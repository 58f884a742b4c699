/*
 * Downloads a URL over HttpURLConnection into a local file. The data is written to a ".tmp" file
 * beside the target and renamed only after the stream ends, so the final path appears only once a
 * download completes, and an existing file counts as already downloaded.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    public interface DownloadListener {

    }

    private HttpURLConnection mConnection;
    private boolean mDownloading = false;
    private DownloadListener mListener;

    public FileDownloader(DownloadListener listener) {
        mListener = listener;
    }

    /**
     * Any empty argument returns false before a connection is opened.
     */
    public boolean downloadFile(String dirPath, String fileUrl, String localFilePath) {
        if (TextUtils.isEmpty(dirPath) ||
                TextUtils.isEmpty(fileUrl) ||
                TextUtils.isEmpty(localFilePath))
            return false;

        try {
            final File f = new File(localFilePath);
            // An existing target returns true without any network access, even if it came from an
            // earlier, different URL.
            if (f.exists()) return true;

            URL url = new URL(fileUrl);
            mConnection = (HttpURLConnection) url.openConnection();
            InputStream is = mConnection.getInputStream();

            // create directory, file and cast String to file object
            new File(dirPath).mkdirs();
            // Writing to "<path>.tmp" keeps a half-written download off the final name; a failed
            // run can leave the .tmp file behind.
            File file = new File(localFilePath + ".tmp");
            // Create new file if no such file exists
            file.createNewFile();

            // Outputstream to write file
            OutputStream output = new FileOutputStream(file);

            // Copies in 10240-byte chunks until read returns -1 at end of stream.
            byte buffer[] = new byte[10240];
            int read;
            while ((read = is.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.close();
            is.close();
            // The result is the rename's outcome, so a failed rename returns false even after a
            // full download.
            return file.renameTo(f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, from a bad URL to an I/O failure, ends here with false.
        return false;
    }
}
