/*
 * Builds and creates the app's storage folders, copies assets and bitmaps to disk, measures and
 * clears cached files, and finds, exports and deletes recorded videos. The folder getters store
 * their path in a static field on first use and create the folder at that point. The file helpers
 * build paths from those folders, so a video is looked for first under its timestamp name in the
 * video folder and then by searching the collection folder. Cache clearing and cache size both
 * start from getUnusedVideoPaths, so videos that exist only locally are kept and are left out of
 * the reported size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.network.request.DeleteVideoRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BitmapSaver2 {

    private static String TAG = BitmapSaver2.class.getSimpleName();
    /**
     * These are filled lazily by the matching getters and never recomputed, so a folder chosen
     * once stays the same for the life of the process.
     */
    private static String videoCollectionDir;
    private static String imageDir;
    private static String thumbnailDir;
    private static String shareVideoDir;

    /**
     * Resolves under getCacheRoot, so images go to the external cache when it exists and to the
     * internal cache otherwise. mkdirs runs only on the first call, which is enough because
     * deleteUnlisted removes files but never directories.
     */
    public static String getImageDir() {
        if (imageDir == null) {
            imageDir = getCacheRoot().getAbsolutePath() + "/image/";
            File folder = new File(imageDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        return imageDir;
    }

    /**
     * Every call returns the same file inside the image folder.
     */
    public static String getShareImagePath() {
        return getImageDir() + "share_image.png";
    }

    /**
     * Unlike the other cached folders, this one lives in internal files storage rather than under
     * the cache root, yet clearCache and getCacheSize still include it.
     */
    public static String getVideoDir() {
        if (shareVideoDir == null) {
            shareVideoDir = ZeppApplication.getAppContext().getFilesDir().getAbsolutePath() + "/video/";
            File folder = new File(shareVideoDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        return shareVideoDir;
    }

    /**
     * Kept private so that saveThumbnail and getThumbnailPath are the only users, and both must
     * agree on the name <start time>.png.
     */
    private static String getThumbnailDir() {
        if (thumbnailDir == null) {
            thumbnailDir = getCacheRoot().getAbsolutePath() + "/thumbnail/";
            File folder = new File(thumbnailDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        return thumbnailDir;
    }

    /**
     * Not cached, because the result depends on who is signed in at call time. With user id u the
     * folder is <files>/video_local/u/; with no user it is the shared <files>/video_local/. The
     * folder is created on every call if it is missing.
     */
    public static String getLocalVideoDir() {
        String currentUid = UserSession.getInstance().getUserId();
        // This local variable hides the static field of the same name, so this method never reads
        // or fills that cached value.
        String videoCollectionDir;
        if (!TextUtils.isEmpty(currentUid)) {
            videoCollectionDir = ZeppApplication.getAppContext().getFilesDir() + File.separator + "video_local/" + currentUid + File.separator;
        } else {
            videoCollectionDir = ZeppApplication.getAppContext().getFilesDir() + File.separator + "video_local/";
        }

        File folder = new File(videoCollectionDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return videoCollectionDir;
    }

    /**
     * This is the folder that findVideoFileById searches when a video is not found under its
     * timestamp name in getVideoDir.
     */
    public static String getVideoCollectionDir() {
        if (videoCollectionDir == null) {
            videoCollectionDir = getCacheRoot().getAbsolutePath() + "/video_collection/";
            File folder = new File(videoCollectionDir);
            if (!folder.exists()) {
                folder.mkdirs();
            }
        }
        return videoCollectionDir;
    }

    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and then the internal
     * cache is used. The result can therefore be the very same folder as getCacheDir, which
     * getCacheSize checks for.
     */
    public static File getCacheRoot() {
        File cacheRoot = ZeppApplication.getAppContext().getExternalCacheDir();
        if (cacheRoot == null) {
            cacheRoot = ZeppApplication.getAppContext().getCacheDir();
        }
        return cacheRoot;
    }

    /**
     * Splits on "/" and keeps the last piece. Since split drops trailing empty strings, "a/b/"
     * gives "b"; a name with no slash comes back whole.
     */
    public static String getFileName(String path) {
        String[] pieces = path.split("/");
        return pieces[pieces.length - 1];
    }

    /**
     * copy file from assets to app
     *
     * @param assetFilePath asset file path
     * @param desPath  local file path
     * @param isRewrite overwrite an existing destination file
     */
    public static boolean copyAssetFile(String assetFilePath, String desPath, boolean isRewrite) {

        AppLogger.logDebugIfVerbose(TAG, assetFilePath + " === assetFilePath ,,,, desPath ==== " + desPath);
        if (assetFilePath == null || desPath == null)
            return false;

        File t = new File(desPath);
        if (!isRewrite && t.exists()) {  //exists && not overwrite
            return true;
        }

        // Parent folders are created first so that the temporary file beside desPath can be
        // opened.
        new File(desPath).getParentFile().mkdirs();

        InputStream is = null;
        FileOutputStream out = null;
        BufferedOutputStream bout = null;
        byte[] buffer = new byte[1024];
        int len = 0;
        boolean done = false;

        try {
            // Bytes are written to desPath + ".copy" and renamed into place only after the flush,
            // so desPath never holds a partly copied asset. The method's result is the rename's
            // result.
            String tempFile = desPath + ".copy";
            is = ZeppApplication.getAppContext().getAssets().open(assetFilePath);
            out = new FileOutputStream(tempFile);
            bout = new BufferedOutputStream(out);
            while ((len = is.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
            bout.flush();
            done = renameFile(tempFile, desPath);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // closeQuietly catches any failure on close, so all three streams are still attempted
            // in turn.
            closeQuietly(bout);
            closeQuietly(out);
            closeQuietly(is);
        }
        return done;
    }

    /**
     * File.renameTo reports failure as false rather than throwing, and copyAssetFile returns that
     * value directly.
     */
    public static boolean renameFile(String srcName, String destName) {
        File src = new File(srcName);
        File dest = new File(destName);

        return src.renameTo(dest);
    }

    /**
     * Accepts null so that streams that were never opened can be passed, as in copyAssetFile's
     * finally block when opening the asset fails.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works for plain files as well as folders, since deleteRecursive handles both.
     */
    public static boolean deleteFile(String filePath) {
        File folder = new File(filePath);
        return deleteRecursive(folder);
    }

    /**
     * For a directory, children are removed depth-first and then the directory itself, and the
     * result is true once that pass ends. Only for a plain file does the result come from
     * delete(). A null argument returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean success = false;

        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                File[] children = fileOrDirectory.listFiles();
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    } else {
                        child.delete();
                    }
                }

                success = true;
                fileOrDirectory.delete();
            } else {
                success = fileOrDirectory.delete();
            }
        }

        return success;
    }

    // For example, copyAssetDir("src", "dest");
    public static void copyAssetDir(String assetDir, String destDir) throws Exception {
        // An empty assetDir means the assets root, which is why the open and the recursive calls
        // below avoid a leading "/".
        String[] files = ZeppApplication.getAppContext().getAssets().list(assetDir);
        File destDirFile = new File(destDir);
        // Only a failed mkdirs on a missing folder aborts the copy with an IOException; an
        // existing folder is reused.
        if (!destDirFile.exists() && !destDirFile.mkdirs()) {
            throw new IOException();
        }
        for (int i = 0; i < files.length; i++) {
            String file = files[i];
            // Entries are told apart only by whether the name contains a dot, so a file without an
            // extension is recursed into as a folder.
            if (file.contains(".")) { // It's a file
                File targetFile = new File(destDirFile, file);
                // An existing target is removed so that each copy starts from a fresh file.
                if (targetFile.exists()) {
                    targetFile.delete();
                }

                InputStream instream;
                if (assetDir.length() != 0)
                    instream = ZeppApplication.getAppContext().getAssets().open(assetDir + "/" + file);
                else
                    instream = ZeppApplication.getAppContext().getAssets().open(file);

                OutputStream out = new FileOutputStream(targetFile);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = instream.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                instream.close();
                out.close();

            } else {  // It's a directory
                // At the root, destDir is joined directly to the entry name, so it should end with
                // a separator; deeper calls add "/" themselves. For example, copyAssetDir("",
                // "/x/") with a folder "fonts" continues with copyAssetDir("fonts", "/x/fonts/").
                if (assetDir.length() == 0)
                    copyAssetDir(file, destDir + file + "/");
                else
                    copyAssetDir(assetDir + "/" + file, destDir + "/" + file + "/");
            }
        }
    }

    /**
     * Uses the same <thumbnail dir><start time>.png name that getThumbnailPath returns, and never
     * overwrites. The first thumbnail saved for a start time therefore stays, and later calls
     * return true.
     */
    public static boolean saveThumbnail(Bitmap bitmap, long videoStartTime) {
        String desPath = getThumbnailDir() + videoStartTime + ".png";
        return saveBitmap(bitmap, desPath, false);
    }

    /**
     * An existing file is either deleted first when overrideFileExists is set, or treated as
     * already saved; a failed delete returns false. Otherwise success is judged at the end by the
     * file being non-empty, not by the return value of compress.
     */
    public static boolean saveBitmap(Bitmap bitmap, String desPath, boolean overrideFileExists) {
        File descFile = null;
        FileOutputStream out = null;
        try {
            descFile = new File(desPath);
            if (descFile.exists()) {
                if (overrideFileExists) {
                    if (!descFile.delete()) {
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                descFile.getParentFile().mkdirs();
            }

            out = new FileOutputStream(descFile);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
        return descFile != null && descFile.length() > 0;
    }

    /**
     * Checks free space on the filesystem that holds the current user's local video folder, as
     * available blocks times block size. For example, 250000 blocks of 4096 bytes give
     * 1,024,000,000 bytes, so any request up to that size returns true.
     */
    public static boolean hasEnoughSpace(long requiredSpace) {
        String path = BitmapSaver2.getLocalVideoDir();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSizeLong();
        long availableSpace = stat.getAvailableBlocksLong() * blockSize;
        return requiredSpace <= availableSpace;
    }

    public static boolean hasAvailableSpace(long requiredSpace) {
        return hasEnoughSpace(requiredSpace);
    }

    /**
     * Collects the existing files of videos without a file id, so that clearing the cache keeps them
     */
    public static List<String> getUnusedVideoPaths() {
        List<String> paths = new ArrayList<>();

        // The Realm stays open until the loop ends, because RealmResults are read from it and
        // cannot be used after it is closed.
        Realm realm = RealmManager.getInstance().openRealm();
        RealmResults<Video> results = RealmManager.getInstance().queryAll(realm, Video.class);
        if (results != null) {
            for (Video video : results) {
                // A video qualifies only when it has no file id and getVideoPath resolves to a
                // file still on disk; getVideoPath can also return null or a missing path.
                if (TextUtils.isEmpty(video.getFileId())) {
                    String videoPath = BitmapSaver2.getVideoPath(video.getClientCreatedTime());
                    if (!TextUtils.isEmpty(videoPath) && new File(videoPath).exists()) {
                        paths.add(videoPath);
                    }
                }
            }
        }
        realm.close();
        return paths;
    }

    /**
     * A file is kept only when its absolute path exactly equals one in the list; getVideoPath
     * produces absolute paths, so plain string matching works. When getCacheRoot has fallen back
     * to getCacheDir, the second pass walks the same folder and finds only the kept files.
     */
    public static void clearCache() {
        List<String> unusedVideos = BitmapSaver2.getUnusedVideoPaths();
        BitmapSaver2.deleteUnlisted(ZeppApplication.getAppContext().getCacheDir(), unusedVideos);
        BitmapSaver2.deleteUnlisted(BitmapSaver2.getCacheRoot(), unusedVideos);
        BitmapSaver2.deleteUnlisted(new File(BitmapSaver2.getVideoDir()), unusedVideos);
    }

    /**
     * Adds up the internal cache, the cache root when it differs, and the video folder, then
     * subtracts the local videos that clearCache keeps. For example, 3000 + 0 + 500 - 1200 reports
     * 2300 bytes; a negative total is reported as 0.
     */
    public static long getCacheSize() {
        List<String> unusedVideos = BitmapSaver2.getUnusedVideoPaths();
        File cacheRoot1 = ZeppApplication.getAppContext().getCacheDir();
        File cacheRoot2 = BitmapSaver2.getCacheRoot();
        long size1 = getFolderSize(cacheRoot1);
        // When there is no external cache, getCacheRoot returns getCacheDir itself, and comparing
        // absolute paths keeps that folder from being counted twice.
        long size2 = (cacheRoot2 != null && cacheRoot1 != null && !cacheRoot2.getAbsolutePath().equals(cacheRoot1.getAbsolutePath())) ? getFolderSize(cacheRoot2) : 0;
        long size3 = getFolderSize(new File(getVideoDir()));
        long size4 = 0;
        if (unusedVideos != null) {
            for (String path : unusedVideos) {
                if (path != null && new File(path).exists()) {
                    size4 += new File(path).length();
                }
            }
        }

        long size = size1 + size2 + size3 - size4;
        if (size < 0) {
            size = 0;
        }
        return size;
    }

    /**
     * Recurses into subfolders and adds the lengths of plain files; entries that are neither add
     * 0. A null folder gives 0.
     */
    public static long getFolderSize(File folder) {
        long size = 0;
        if (folder == null) {
            return size;
        }

        File[] files = folder.listFiles();
        for (File file : files) {
            long tempSize = 0;
            if (file != null && file.isDirectory()) {
                tempSize = getFolderSize(file);
            } else if (file != null && file.isFile()) {
                tempSize = file.length();
            }
            size += tempSize;
        }

        return size;
    }

    /**
     * Deletes only plain files whose absolute path is not in exceptions and leaves every directory
     * in place, so the cached folder paths stay valid. A null exceptions list deletes every file.
     * The method always returns true.
     */
    public static boolean deleteUnlisted(File fileOrDirectory, List<String> exceptions) {
        if (fileOrDirectory == null) {
            return true;
        }

        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            for (File child : children) {
                deleteUnlisted(child, exceptions);
            }
        } else {
            if (exceptions == null || !exceptions.contains(fileOrDirectory.getAbsolutePath())) {
                fileOrDirectory.delete();
            }
        }

        return true;
    }

    /**
     * Lines are joined with no separator, so an asset holding "a" and "b" on two lines yields
     * "ab". Any failure returns an empty string instead of partial text.
     */
    public static String readAssetText(String assetPath) {
        String text = "";
        try {
            InputStream is = ZeppApplication.getAppContext().getResources().getAssets().open(assetPath);

            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);

            String line;
            while ((line = br.readLine()) != null) {
                text = text + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return text;
    }

    /**
     * Tries the timestamp-named file in getVideoDir first, then any file in the collection folder
     * whose path contains the time, so the result can be null.
     */
    public static String getVideoPath(long videoStartTime) {
        String videoPath = getVideoFileName(videoStartTime);
        if (!new File(videoPath).exists()) {
            videoPath = findVideoFileById(videoStartTime);
        }
        return videoPath;
    }

    public static String getThumbnailPath(long startTime) {
        return getThumbnailDir() + startTime + ".png";
    }

    /**
     * A collection video is written into the collection folder under its creation time.
     */
    public static String getCollectionVideoPath(long createdTime) {
        // The path is found by a substring search on the creation time, not built from a fixed
        // name.
        return findVideoFileById(createdTime);
    }

    /**
     * exportVideoToGallery names its gallery copy with the same TimeFormatUtil pattern, so the two
     * names match.
     */
    public static String getVideoFileName(long videoStartTime) {
        return getVideoDir() + TimeFormatUtil.formatWithPattern(TimeFormatUtil.FILE_TIMESTAMP_FORMAT, videoStartTime) + ".mp4";
    }

    /**
     * The cache key is the MD5 of the url, with no extension. On a miss the image is fetched with
     * Picasso's synchronous get(), which must not run on the main thread. The path is returned
     * only if BitmapSaver reports the save succeeded; otherwise the result is null.
     */
    public static String getCachedImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            String localImagePath = BitmapSaver2.getImageDir() + Md5Utils.md5(url);
            if (new File(localImagePath).exists()) {
                return localImagePath;
            } else {
                try {
                    Bitmap bitmap = Picasso.with(ZeppApplication.getAppContext()).load(url).get();
                    if (BitmapSaver.saveBitmap(bitmap, localImagePath)) {
                        return localImagePath;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Returns the first listed entry whose absolute path contains the decimal digits of the time.
     * Listing order is not fixed, so when several files match, which one is chosen is not fixed
     * either. The result is null when the folder cannot be listed or nothing matches.
     */
    public static String findVideoFileById(long videoStartTime) {
        File cacheRoot = new File(getVideoCollectionDir());
        File[] videoFiles = cacheRoot.listFiles();
        if (videoFiles != null) {
            for (File videoFile : videoFiles) {
                if (videoFile.getAbsolutePath().contains(String.valueOf(videoStartTime))) {
                    return videoFile.getAbsolutePath();
                }
            }
        }
        return null;
    }

    // Copy the file from internal to Gallery folder
    public static void exportVideoToGallery(String uid, final String videoPath) {
        Realm realm = RealmManager.getInstance().openRealm();
        Video video = RealmManager.getInstance().findVideo(realm, uid, videoPath);
        realm.close();
        if (video == null) {
            return;
        }
        // The gallery copy is named like the getVideoFileName file and placed at a path relative
        // to Environment.DIRECTORY_DCIM, which is handed to FileUtils.copyFile as is.
        final String fileName = TimeFormatUtil.formatWithPattern(TimeFormatUtil.FILE_TIMESTAMP_FORMAT, video.getClientCreatedTime()) + ".mp4";
        final String fileTag = Environment.DIRECTORY_DCIM + File.separator + "ZEPP" + File.separator + fileName;

        final String foundVideoPath = getVideoPath(video.getClientCreatedTime());
        // When no file is found, the expected timestamp path is used instead, so that any download
        // has a target name.
        final String systemVideoPath = foundVideoPath != null ? foundVideoPath : getVideoFileName(video.getClientCreatedTime());
        if (!new File(systemVideoPath).exists()) {
            FileDownloader fileDownloader = new FileDownloader(new FileDownloader.DownloadListener() {
            });
            // A download is handed to FileDownloader only when the video has a server id; the copy
            // below runs in either case.
            if (!TextUtils.isEmpty(video.getId())) {
                fileDownloader.downloadFile(getVideoDir(), video.getVideoUrl(), systemVideoPath);
            }
        }
        FileUtils.copyFile(systemVideoPath, fileTag);
    }

    // A local video is deleted right away; an uploaded one is deleted on the server first.
    public static void deleteVideo(final String videoId, final VideoActionListener listener) {
        // On the server path the Realm stays open after this method returns, because onNext
        // deletes the row through it. Each branch closes it once: the local branch, onCompleted,
        // onError, or the branch where no video matches.
        final Realm realm = RealmManager.getInstance().openRealm();
        final Video video = RealmManager.getInstance().findFirst(realm, Video.class, "primaryKey", videoId);
        if (video != null) {
            // onAction fires before any deletion; onActionChanged reports the outcome later.
            if (listener != null) {
                listener.onAction();
            }

            final String videoPath = getVideoPath(video.getClientCreatedTime());
            // A video without a server id exists only locally, so its file and row are removed at
            // once.
            if (TextUtils.isEmpty(video.getId())) {
                FileUtils.deleteFile(videoPath);
                RealmManager.getInstance().deleteWhere(realm, Video.class, "primaryKey", videoId);
                if (listener != null) {
                    listener.onActionChanged(true);
                }
                realm.close();
                AnalyticsTracker2.trackDeleteSingleVideo(true, "local_video");
            } else {
                final String leancloudObjectId = video.getId();
                DeleteVideoRequest videoRequest = new DeleteVideoRequest(video.getId(), video.getFileId());
                // The request runs on an io thread and its results arrive on the main thread,
                // where the Realm opened above is used again. Because Realm instances stay on the
                // thread that opened them, this method is meant to be called from the main thread.
                ApiClient.getInstance().send(videoRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {
                                if (listener != null) {
                                    listener.onActionChanged(true);
                                }
                                realm.close();
                                AnalyticsTracker2.trackDeleteSingleVideo(true, leancloudObjectId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (listener != null) {
                                    listener.onActionChanged(false);
                                }
                                realm.close();
                                AnalyticsTracker2.trackDeleteSingleVideo(false, leancloudObjectId);
                            }

                            @Override
                            public void onNext(Object o) {
                                // The local file and row are removed only when the server answers,
                                // so a failed request leaves the video in place.
                                FileUtils.deleteFile(videoPath);
                                RealmManager.getInstance().deleteWhere(realm, Video.class, "primaryKey", videoId);
                            }
                        });
            }
        } else {
            realm.close();
        }
    }

    /**
     * clearFolder empties the folder by deleting it and creating it again. The result is true for
     * any non-empty path, even if mkdirs fails.
     */
    public static boolean ensureDirectory(String path, boolean clearFolder) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File dir = new File(path);
        if (dir.exists()) {
            if (clearFolder) {
                BitmapSaver2.deleteRecursive(dir);
                dir.mkdirs();
            }
        } else {
            dir.mkdirs();
        }

        return true;
    }
}
