/*
 * Plays one stored video of a game full screen, with buttons to close, delete, save to the
 * gallery, share and tag it. onCreate reads a game id and a serialized VideoEntity from the
 * intent, then looks up the stored Video by game and primary key, and finishes at once if none is
 * found. The video's permissions decide which buttons are shown, and clicks arrive through onClick
 * from the view binder. An event-bus subscription applies tag submissions to this video, and
 * onDestroy releases that subscription and the player.
 */
package com.ixbetia.eaglesoccer.feature.fullscreenplayer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.StatusBarChangedListenerActivity;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.VideoCollectionQueueService;
import com.ixbetia.www.video.KTReactVideoView;
import com.ixbetia.www.video.VideoEntity;
import com.ixbetia.z3a.common.view.FontTextView;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.BitmapSaver2;
import unnamed.RealmManager;
import unnamed.TagSubmitEvent;
import unnamed.ToastUtils;
import unnamed.VideoActionListener;
import unnamed.VideoPermission;
import unnamed.VideoTagUpdater;

public class FullscreenVideoPlayerActivity extends StatusBarChangedListenerActivity{

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are set back to null by the view
     * binder's release.
     */
    KTReactVideoView mVideoPlayer;
    FrameLayout mFlRootLayout;
    ImageView mIvClose;
    FontTextView mFtvTitle;
    ImageView mIvDelete;
    ImageView mIvSaved;
    ImageView mIvShare;
    ImageView mIvTag;

    /**
     * This is created before the early finish in onCreate, so onDestroy can always unsubscribe it.
     */
    private CompositeSubscription subscriptions;
    private String gameId;
    private VideoEntity videoEntity;
    private Video video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video_player);
        ButterKnife.bind(this);
        subscriptions = new CompositeSubscription();

        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        // The intent must carry this extra: its mPrimaryKey is read on the next line and by every
        // later action.
        videoEntity = (VideoEntity) intent.getSerializableExtra("video_entity");
        video =  RealmManager.getInstance().getVideoByPrimaryKey(getRealm() ,gameId ,videoEntity.mPrimaryKey);
        // Finishing and returning skips all view setup when the game has no video with that key.
        if (video == null) {
            finish();
            return;
        }

        // Tagging is shown only to the owner, deleting only when canDelete is true, and saving
        // only when isAllowed is true.
        VideoPermission permission = new VideoPermission(video.getPrimaryKey());

        mIvTag.setVisibility(permission.isOwner() ? View.VISIBLE : View.GONE);
        mIvDelete.setVisibility(permission.canDelete() ? View.VISIBLE : View.GONE);
        mIvSaved.setVisibility(permission.isAllowed() ? View.VISIBLE : View.GONE);

        // A video with no stored URL falls back to a local path built from its client creation
        // time. That path is written onto the video before the player's source is built from it.
        if (TextUtils.isEmpty(video.getVideoUrl())) {
            String url = BitmapSaver2.getVideoPath(video.getClientCreatedTime());
            video.setVideoUrl(url);
        }
        VideoEntity source = new VideoEntity(
                video.getPrimaryKey(), video.getVideoUrl(), video.getTaggedAudio());

        mVideoPlayer.setSource(source);
        // Any full-screen change closes the activity, whatever the isFullScreen value is.
        mVideoPlayer.setOnFullScreenListener(new KTReactVideoView.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean isFullScreen, VideoEntity entity) {
                finish();
            }
        });

        // Only TagSubmitEvent posts are acted on and applied to this game's video; other bus
        // events are ignored. The tag screen posts while this one is stopped under it.
        subscriptions.add(EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof TagSubmitEvent) {
                    VideoTagUpdater.updateVideoTag((TagSubmitEvent) o, gameId, videoEntity.mPrimaryKey);
                }
            }
        }));
    }

    /**
     * Ids without a case here, such as the title, do nothing when clicked.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_delete:
                deleteVideo();
                break;
            case R.id.iv_saved:
                toggleSaved();
                break;
            case R.id.iv_share:
                ActivityNavigator.openPreVideoShare(this ,videoEntity.mPrimaryKey);
                break;
            case R.id.iv_tag:
                // The tag screen's result comes back as a TagSubmitEvent through the bus
                // subscription made in onCreate.
                AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventGameReportVideoTag);
                ActivityNavigator.openVideoTagForVideo(this ,videoEntity.mPrimaryKey);
                break;
        }
    }

    /**
     * Playback is suspended first in either branch. While collections are still queued, a toast is
     * shown and the activity stays open. Otherwise onAction shows a loading dialog, and
     * onActionChanged dismisses it and finishes with RESULT_OK; its isOwner argument is not used.
     */
    private void deleteVideo() {
        mVideoPlayer.suspend();

        if (VideoCollectionQueueService.hasPendingCollections()) {
            ToastUtils.showFailToast(this ,R.string.s_waiting_for_highlight_generate);
        } else {
            BitmapSaver2.deleteVideo(videoEntity.mPrimaryKey, new VideoActionListener() {
                @Override
                public void onAction() {
                    createLoadingDialog();
                }

                @Override
                public void onActionChanged(boolean isOwner) {
                    dismissLoadingDialog();
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private void toggleSaved() {
        // Each tap exports again, and nothing here records whether the video was already saved.
        BitmapSaver2.exportVideoToGallery(gameId, videoEntity.mPrimaryKey);
    }


    @Override
    public BasePresenter getPresenter() {
        // This screen has no presenter.
        return null;
    }


    @Override
    public void onPause() {
        super.onPause();

        // The null check covers the case where the bound player field has already been cleared.
        if(mVideoPlayer != null){
            mVideoPlayer.setPaused(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the event-bus subscription added in onCreate.
        subscriptions.unsubscribe();
        // The player is suspended after the base class has finished its own teardown.
        if(mVideoPlayer != null){
            mVideoPlayer.suspend();
        }
    }
}
