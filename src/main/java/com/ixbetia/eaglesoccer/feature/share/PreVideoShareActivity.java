/*
 * Looks up a stored video by the primary key passed in the intent, makes sure it has a server id,
 * then opens the share screen for it. onCreate reads the key and calls shareVideo at once. A video
 * with an empty id is first submitted through VideoUploader, and either the returned id or the
 * stored one goes to shareVideoById. Every path ends in finish, so this screen is only visible
 * while the lookup or the upload runs.
 */
package com.ixbetia.eaglesoccer.feature.share;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.share.data.VideoShareEntity;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.RealmManager;
import unnamed.ToastUtils;
import unnamed.VideoUploader;

public class PreVideoShareActivity extends BaseActivity {

    /**
     * Read from the "video_primary_key" extra in onCreate; shareVideo matches it against the
     * video's primaryKey field.
     */
    private String videoPrimaryKey;


    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_video_share);

        // The key must be read before shareVideo runs, since the lookup depends on it.
        videoPrimaryKey = getIntent().getExtras().getString("video_primary_key");

        shareVideo();
    }


    private void shareVideo() {

        Video video = (Video) RealmManager.getInstance().findFirst(getRealm(), Video.class, "primaryKey", videoPrimaryKey);

        video = RealmManager.getInstance().copyOrNull(video, getRealm());
        // A key with no matching video leaves null here, and the else branch logs and closes the
        // screen.
        if(video != null) {

            // A video without a server id has to be submitted before it can be shared
            if(TextUtils.isEmpty(video.getId())) {
                // The loading dialog stays up until either upload callback dismisses it.
                createLoadingDialog();

                VideoUploader.getInstance().submitVideo(video, new VideoUploader.VideoCallback() {
                    @Override
                    public void onSuccess(String videoId) {
                        dismissLoadingDialog();
                        shareVideoById(videoId);
                    }


                    @Override
                    public void onFailure() {
                        dismissLoadingDialog();
                        // On failure the screen stays open until the toast is removed, and only
                        // then does onRemoved close it.
                        ToastUtils.showPlainToast(PreVideoShareActivity.this, R.string.s_failed)
                                .setLifecycleCallback(new LifecycleCallback() {
                                    @Override
                                    public void onDisplayed() {

                                    }


                                    @Override
                                    public void onRemoved() {
                                        finish();
                                    }
                                });
                    }
                });

            } else {
                shareVideoById(video.getId());
            }

        } else {
            AppLogger.logDebugIfVerbose(tag, "no video to share");
            finish();
        }

    }


    private void shareVideoById(String videoId) {
        // Share type 2 is the type ShareActivity.onCreate tracks with eventShareVideo; finishing
        // right after starting the share screen removes this one, so going back does not return to
        // it.
        ActivityNavigator.openShare(this, new VideoShareEntity(2, videoId));
        finish();
    }
}
