/*
 * Decides whether a video or image file may be uploaded now, sends it to one of two back ends, and
 * reports the outcome to a WorkflowErrorListener. Both public entry points check the id and path,
 * let files with the collection suffix skip the Wi-Fi-only preference, and then route by region.
 * The China region goes through ApiClient; everywhere else uses uploadInternal. uploadInternal
 * posts the file as a multipart form with OkHttp, reads back a url, saves it as an AVFile and
 * reports its object id and url, either on the calling thread or through an AsyncTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages uploading video and avatar files
 */
public class FileUploader {

    /**
     * Compared only inside uploadToServer, where VIDEO_TYPE adds the thumbnailOffset form field.
     */
    public static int VIDEO_TYPE = 1;
    public static int AVATAR_TYPE = 2;

    /**
     * Here the Wi-Fi preference defaults to true when unset, so uploads wait for Wi-Fi unless the
     * user turned the option off.
     */
    public static void upload(String id, String localPath, WorkflowErrorListener listener) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(localPath)) {
            // Files with this name suffix are uploaded on any network.
            if (localPath.contains("_game_manu_collection_android.mp4")) {
                uploadByRegion(id, localPath, listener);
            } else if (PreferenceStore.getBooleanByResId(R.string.pref_sync_on_wifi, true)) {
                if (NetworkUtil.isWifiConnected(ZeppApplication.getAppContext())) {
                    uploadByRegion(id, localPath, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new IOException("Need Wifi! Failed to upload " + localPath));
                    }
                }
            } else {
                uploadByRegion(id, localPath, listener);
            }
        } else {
            if (listener != null) {
                listener.onError(new IOException("Name or localPath is illegal! Failed to upload " + localPath));
            }
        }
    }

    /**
     * Outside the China region the upload always runs in an AsyncTask, since isSync is passed as
     * false.
     */
    private static void uploadByRegion(String objectId, String localPath, WorkflowErrorListener listener) {
        if (LocaleUtils.isChinaRegion()) {
            ApiClient.getInstance().uploadVideo(objectId, localPath, listener);
        } else {
            uploadInternal(objectId, localPath, false, listener);
        }
    }

    /**
     * With isSync, the blocking upload runs on the calling thread, which must therefore not be the
     * main thread. Otherwise doInBackground uploads and onPostExecute reports on the main thread.
     * A null AVFile is reported as onError with a bare Exception.
     */
    private static void uploadInternal(final String objectId, final String localPath, boolean isSync, final WorkflowErrorListener listener) {
        if (isSync) {
            AVFile avFile = uploadToServer(localPath, objectId);
            if (avFile == null) {
                if (listener != null) {
                    listener.onError(new Exception());
                }
            } else {
                notifyResult(avFile, localPath, listener);
            }
        } else {
            new AsyncTask<Void, Void, AVFile>() {
                @Override
                protected AVFile doInBackground(Void... paths) {
                    return uploadToServer(localPath, objectId);
                }

                @Override
                protected void onPostExecute(AVFile avFile) {
                    if (avFile == null) {
                        if (listener != null) {
                            listener.onError(new Exception());
                        }
                    } else {
                        notifyResult(avFile, localPath, listener);
                    }
                }
            }.execute();
        }
    }

    private static AVFile uploadToServer(String localPath, String objectId) {
        // The type comes from the lowercased suffix, checked without a dot. "Clip.MP4" becomes a
        // video and "a.PNG" an image/png avatar; any other suffix returns null, which the callers
        // report as an error.
        String path = localPath.toLowerCase();
        String leancloudUrl = null;
        int type;
        String mediaType = null;
        if (path.endsWith("mp4")) {
            type = VIDEO_TYPE;
            leancloudUrl = RegionConfig.getUploadUrl() + "/video";
            mediaType = "video/mp4";
        } else if (path.endsWith("jpg") || path.endsWith("png")) {
            type = AVATAR_TYPE;
            leancloudUrl = RegionConfig.getUploadUrl() + "/avatar";
            mediaType = path.endsWith("jpg") ? "image/jpg" : "image/png";
        } else {
            return null;
        }

        // The file is sent in the form field "file", with objectId as its file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), new File(localPath));
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", objectId, requestBody)
                .addFormDataPart("appName", "soccer");
        // Only videos carry the thumbnail offset, which VideoUtils computes from the local file.
        if (type == VIDEO_TYPE) {
            multipartBuilder.addFormDataPart("thumbnailOffset", String.valueOf(VideoUtils.getThumbnailOffset(localPath)));
        }
        MultipartBody mb = multipartBuilder.build();

        okhttp3.Request request = new okhttp3.Request.Builder().url(leancloudUrl)
                .post(mb).build();
        OkHttpClient client = new OkHttpClient();
        String responseJson = null;
        try {
            // execute() blocks until the response arrives. A non-2xx reply, an I/O failure, a
            // reply without a "url" string, or a failed AVFile save all end in null.
            okhttp3.Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                responseJson = response.body().string();
                JSONObject jsonObject = new JSONObject(responseJson);
                String cloudUrl = jsonObject.getString("url");
                // The AVFile is created with objectId as its name and the returned url, then saved
                // synchronously.
                AVFile avfile = new AVFile(objectId, cloudUrl, new HashMap());
                avfile.save();
                return avfile;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (AVException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * With no listener this returns silently; a null avFile is reported as an IOException that
     * names the path.
     */
    private static void notifyResult(AVFile avFile, String localPath, WorkflowErrorListener listener) {
        if (listener == null) {
            return;
        }
        if (avFile != null) {
            listener.onResult(avFile.getObjectId(), avFile.getUrl());
        } else {
            listener.onError(new IOException("Failed to upload " + localPath));
        }
    }


    /**
     * Same checks as upload, except the Wi-Fi preference defaults to false here, so with no stored
     * value uploads go out on any network.
     */
    public static void uploadFile(String id, String localPath, boolean isAsync, WorkflowErrorListener listener) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(localPath)) {
            if (localPath.contains("_game_manu_collection_android.mp4")) {
                dispatchUploadFile(id, localPath, isAsync, listener);
            } else if (PreferenceStore.getBooleanByResId(R.string.pref_sync_on_wifi, false)) {
                if (NetworkUtil.isWifiConnected(ZeppApplication.getAppContext())) {
                    dispatchUploadFile(id, localPath, isAsync, listener);
                } else {
                    if (listener != null) {
                        listener.onError(new IOException("Need Wifi! Failed to upload " + localPath));
                    }
                }
            } else {
                dispatchUploadFile(id, localPath, isAsync, listener);
            }
        } else {
            if (listener != null) {
                listener.onError(new IOException("Name or localPath is illegal! Failed to upload " + localPath));
            }
        }
    }

    /**
     * In the China region, isAsync picks the ApiClient call: false uploads as a video, true as an
     * avatar. Elsewhere isAsync is passed on as uploadInternal's isSync, so true runs the upload
     * on the calling thread.
     */
    private static void dispatchUploadFile(String id, String localPath, boolean isAsync, WorkflowErrorListener listener) {
        if (LocaleUtils.isChinaRegion()) {
            if (!isAsync) {
                ApiClient.getInstance().uploadVideo(id, localPath, listener);
            } else {
                ApiClient.getInstance().uploadAvatar(id, localPath, listener);
            }
        } else {
            uploadInternal(id, localPath, isAsync, listener);
        }
    }
}
