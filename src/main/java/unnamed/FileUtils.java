/*
 * Static helpers that copy app assets and files, read an asset as text, and check, rename and
 * delete files. The copy and read methods catch IO errors, print them and report failure through
 * their return value instead of throwing. copyAsset and readAssetText close their streams in a
 * finally block through closeQuietly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private final static String tag = FileUtils.class.getSimpleName();

    private static String defaultPath = "";

    public static boolean copyAsset(Context context, String assetFilePath, final String desPath) {
        // Overwrites any existing destination.
        return copyAsset(context, assetFilePath, desPath, true);
    }

    public static boolean copyAsset(Context context, String assetFilePath, final String desPath, boolean cover) {
        AppLogger.logDebug(tag, assetFilePath + " === assetFilePath ,,,, desPath ==== " + desPath);
        boolean fRet = false;
        if (assetFilePath == null || desPath == null) {
            return fRet;
        }
        if (!new File(desPath).getParentFile().exists()) {
            new File(desPath).getParentFile().mkdirs();
        }
        // With cover false, an existing destination counts as success and is left untouched.
        if (!cover && new File(desPath).exists()) {
            return true;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // Bytes go to a sibling file with a .copy suffix and are renamed onto desPath only after
        // the whole asset is written, so desPath never holds a partial copy. A failed rename makes
        // the result false.
        final String coyPath = desPath + ".copy";
        try {
            is = context.getAssets().open(assetFilePath);
            fos = new FileOutputStream(coyPath);
            bos = new BufferedOutputStream(fos);

            byte buf[] = new byte[1024];
            int c = -1;// 实际读取长度
            while ((c = is.read(buf)) != -1) {
                bos.write(buf, 0, c);
            }
            bos.flush();
            fRet = renameFile(coyPath, desPath);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
            closeQuietly(fos);
            closeQuietly(is);
        }
        return fRet;
    }

    public static String readAssetText(Context context, String assetFilePath) {
        if (assetFilePath == null) {
            return null;
        }
        InputStream inputStream = null;
        String assetText = null;
        try {
            inputStream = context.getAssets().open(assetFilePath);

            // The buffer is sized from available() and the bytes are decoded with the platform
            // default charset. On an IO error, null is returned.
            byte[] buffer = new byte[inputStream.available()];

            inputStream.read(buffer, 0, inputStream.available());

            assetText = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        return assetText;
    }

    /**
     * Null is ignored and close failures are only printed, so a finally block can close several
     * streams in a row.
     */
    public static void closeQuietly(Closeable stream) {
        if (null == stream) {
            return;
        }
        try {
            stream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean renameFile(String fromPath, String toPath) {
        // File.renameTo reports failure by returning false rather than throwing.
        return new File(fromPath).renameTo(new File(toPath));
    }

    public static boolean fileExists(String fullPath) {
        if (TextUtils.isEmpty(fullPath)) {
            return false;
        }
        return new File(fullPath).exists();
    }

    /**
     * 删除文件
     *
     * @param fullPath 文件的完整绝对路径
     * @return boolean 删除成功
     */
    public static boolean deleteFile(String fullPath) {
        // Only existing regular files are deleted. Directories, missing paths, empty paths and any
        // exception all give false.
        if (TextUtils.isEmpty(fullPath)) {
            return false;
        }
        try {
            File file = new File(fullPath);
            if (file.exists() && file.isFile()) {
                return file.delete();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Copies fromPath to toPath, creating toPath's parent directories and overwriting toPath.
     * Returns 0 on success, or -1 when either file can't be opened or a read or write fails.
     */
    public static int copyFile(String fromPath, String toPath) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            File file = new File(toPath);
            file.getParentFile().mkdirs();
            fos = new FileOutputStream(file);
            File file1 = new File(fromPath);
            fis = new FileInputStream(file1);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            try {
                while ((byteCount = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fis.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }
}
