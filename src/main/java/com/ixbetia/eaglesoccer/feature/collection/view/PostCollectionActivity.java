/*
 * Plays a recorded collection video, lets the user pick one share destination, then uploads and
 * shares it. onCreate binds the views, reads the intent extras and starts playback; onResume
 * re-checks the installed share apps and redraws the share icons. Taps on the share slots set
 * shareTarget. The post button asks the presenter to upload, or, once onUploadSuccess has stored
 * postText, shares that url directly. The presenter reads its inputs back through the UploadView
 * getters, and each slot's layout depends on LocaleUtils.isChinaRegion at the time of the call.
 */
package com.ixbetia.eaglesoccer.feature.collection.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.share.data.VideoShareEntity;
import com.ixbetia.www.video.KTVideoView;
import com.ixbetia.www.video.VideoController;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.Map;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.CameraRecorder;
import unnamed.DeviceInfo;
import unnamed.LocaleUtils;
import unnamed.ShareCallback;
import unnamed.ShareError;
import unnamed.ShareManager;
import unnamed.ToastUtils;
import unnamed.UploadContract;
import unnamed.VideoUploadPresenter;
import unnamed.VoidCallback;

public class PostCollectionActivity extends BaseActivity implements UploadContract.UploadView {

    /**
     * The generated view binder fills these during ButterKnife.bind and nulls them again on
     * unbind.
     */
    KTVideoView mVideoView;
    VideoController mVideoController;
    FontTextView mTvTitle;
    FontTextView mTvDate;
    FontTextView mTvPost;
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    ImageView mIvPlayerIcon;
    ImageView mIvWechat;
    LinearLayout mLayoutWechat;
    ImageView mIvMoment;
    LinearLayout mLayoutMoment;
    ImageView mIvqq;
    LinearLayout mLayoutqq;
    ImageView mIvWeibo;
    LinearLayout mLayoutWeibo;
    FontTextView mTvWehcat;
    FontTextView mTvMoment;
    FontTextView mTvQQ;
    FontTextView mTvWeibo;

    /**
     * Read once from the intent extras in onCreate. Without extras the strings stay null and
     * createdTime stays 0.
     */
    private String caption;
    private String gameId;
    /**
     * Set only through setPresenter. onCreate keeps no reference to the presenter it constructs,
     * and the post tap calls this field, so it must be assigned before that tap.
     */
    private UploadContract.UploadPresenter presenter;
    private String collectionUrl;
    /**
     * Empty until an upload succeeds. After that it holds the returned url, so later post taps
     * share it again without uploading.
     */
    private String postText;

    private long createdTime;

    /**
     * Refreshed on every onResume, so an app installed while this screen was in the background is
     * counted on return.
     */
    private boolean wechatInstalled;
    private boolean qqInstalled;
    private boolean weiboInstalled;
    private boolean facebookInstalled;
    private boolean twitterInstalled;
    private boolean instagramInstalled;

    private final int momentShareType = 0;
    private final int wechatShareType = 1;
    private final int qqShareType = 2;
    private final int weiboShareType = 3;
    /**
     * -1 means nothing is chosen. The China-region codes above and the other-region codes below
     * both use 0, 1 and 2, so what a value means depends on LocaleUtils.isChinaRegion when it is
     * read.
     */
    private int shareTarget = -1;

    private final int facebookShareType = 0;
    private final int twitterShareType = 1;
    private final int instagramShareType = 2;
    /**
     * Starts at CameraRecorder.IFRAME_INTERVAL and is replaced by the player's duration once the
     * source is prepared.
     */
    private long videoDuration = CameraRecorder.IFRAME_INTERVAL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VideoUploadPresenter(this);
        setContentView(R.layout.layout_post_video);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mTvTopBarTitle.setText(R.string.s_post);

        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            caption = arg.getString("caption");
            gameId = arg.getString("gameId");
            collectionUrl = arg.getString("collection_url");
            createdTime = arg.getLong("clientCreatedTime");
        }

        // Runs after the extras are read, because playback uses collectionUrl.
        initVideoView();
        mTvTitle.setText(caption);
    }

    private void initVideoView() {
        mVideoView.setVideoController((VideoController) findViewById(R.id.video_controller));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoDuration = mp.getDuration();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
        mVideoView.setVideoAndAudioSource(collectionUrl, "");
        mVideoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.resume();
        /*
          check apps installed?
         */
        qqInstalled = DeviceInfo.isPackageInstalled(this, "com.tencent.mobileqq");
        wechatInstalled = DeviceInfo.isPackageInstalled(this, "com.tencent.mm");
        weiboInstalled = DeviceInfo.isPackageInstalled(this, "com.sina.weibo");
        facebookInstalled = DeviceInfo.isPackageInstalled(this, "com.facebook.katana");
        twitterInstalled = DeviceInfo.isPackageInstalled(this, "com.twitter.android");
        instagramInstalled = DeviceInfo.isPackageInstalled(this, "com.instagram.android");
        // Redrawn after the install flags change, so a selected target whose app is gone shows as
        // unselected.
        updateShareIcons();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoView.suspend();
    }

    @Override
    public long getClientCreatedTime() {
        return createdTime;
    }

    @Override
    public void showMessage(int stringId, boolean longToast) {
        showToast(stringId, longToast);
    }

    private void updateShareIcons() {
        // All icons are reset first, then at most one slot is lit, and only if shareTarget matches
        // it and its app is installed. For example, in the China region with shareTarget 1 and
        // wechatInstalled true, only mIvWechat gets its selected image.
        resetShareIcons();
        if (LocaleUtils.isChinaRegion()) {
            if (wechatInstalled && shareTarget == momentShareType) {
                mIvMoment.setImageResource(R.drawable.common_share_socialmedia_moment);
            } else if (wechatInstalled && (shareTarget == wechatShareType)) {
                mIvWechat.setImageResource(R.drawable.common_share_socialmedia_wechat);
            } else if (qqInstalled && (shareTarget == qqShareType)) {
                mIvqq.setImageResource(R.drawable.common_share_socialmedia_qq);
            } else if (weiboInstalled && (shareTarget == weiboShareType)) {
                mIvWeibo.setImageResource(R.drawable.common_share_socialmedia_weibo);
            }
        } else {
            // Outside the China region the same slots are reused: the first slot (mIvWechat) takes
            // the facebook drawable, the second (mIvMoment) twitter and the third (mIvqq)
            // instagram.
            if (facebookInstalled && (shareTarget == facebookShareType)) {
                mIvWechat.setImageResource(R.drawable.common_share_socialmedia_facebook);
            } else if (twitterInstalled && (shareTarget == twitterShareType)) {
                mIvMoment.setImageResource(R.drawable.common_share_socialmedia_twitter);
            } else if (instagramInstalled && (shareTarget == instagramShareType)) {
                mIvqq.setImageResource(R.drawable.common_share_socialmedia_instagram);
            }
        }
    }

    private void resetShareIcons() {
        if (LocaleUtils.isChinaRegion()) {
            mIvMoment.setImageResource(R.drawable.common_share_socialmedia_moment_unselected);
            mIvWechat.setImageResource(R.drawable.common_share_socialmedia_wechat_unselected);
            mIvqq.setImageResource(R.drawable.common_share_socialmedia_qq_unselected);
            mIvWeibo.setImageResource(R.drawable.common_share_socialmedia_weibo_unselected);
        } else {
            mIvMoment.setImageResource(R.drawable.common_share_socialmedia_twitter_unselected);
            mIvWechat.setImageResource(R.drawable.common_share_socialmedia_facebook_unselected);
            mIvqq.setImageResource(R.drawable.common_share_socialmedia_instagram_unselected);
            // Hides the third and fourth slot layouts outside the China region. Nothing in this
            // class makes them visible again.
            mLayoutWeibo.setVisibility(View.GONE);
            mLayoutqq.setVisibility(View.GONE);
            mTvWehcat.setText(R.string.str_facebook_exist);
            mTvQQ.setText("Instagram");
            mTvMoment.setText("Twitter");
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(UploadContract.UploadPresenter presenter) {
        this.presenter = presenter;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_first_share:
                if (LocaleUtils.isChinaRegion()) {
                    selectShareTarget(wechatInstalled, wechatShareType);
                } else {
                    selectShareTarget(facebookInstalled, facebookShareType);
                }
                break;
            case R.id.layout_second_share:
                if (LocaleUtils.isChinaRegion()) {
                    selectShareTarget(wechatInstalled, momentShareType);
                } else {
                    selectShareTarget(twitterInstalled, twitterShareType);
                }
                break;
            case R.id.layout_third_share:
                if (LocaleUtils.isChinaRegion()) {
                    selectShareTarget(qqInstalled, qqShareType);
                } else {
                    selectShareTarget(instagramInstalled, instagramShareType);
                }
                break;
            // Always uses the weibo code and install flag, whatever the region.
            case R.id.layout_more:
                selectShareTarget(weiboInstalled, weiboShareType);
                break;
            case R.id.tv_post:
                // The first tap uploads, and onUploadSuccess then shares. Later taps find postText
                // set and share the stored url with whichever shareTarget is current at that
                // moment.
                if (TextUtils.isEmpty(postText)) {
                    presenter.uploadVideo();
                } else {
                    shareToPlatform(postText);
                }
                break;
            case R.id.video_container:
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    // The play icon is shown only while the video is paused by a tap.
                    findViewById(R.id.iv_player_icon).setVisibility(View.VISIBLE);
                } else {
                    mVideoView.start();
                    findViewById(R.id.iv_player_icon).setVisibility(View.GONE);
                }
                break;
            case R.id.iv_top_bar_left:
                finish();
                break;
        }
    }

    /**
     * When the app is not installed, the previous shareTarget stays unchanged and only a toast is
     * shown.
     */
    private void selectShareTarget(boolean appInstalled, int shareType) {
        if (appInstalled) {
            shareTarget = shareType;
            updateShareIcons();
        } else {
            ToastUtils.showPlainToast(this, R.string.s_not_installed);
        }
    }

    @Override
    public String getVideoPath() {
        return collectionUrl;
    }

    @Override
    public String getFileName() {
        return gameId; // use gameId for collection video
    }

    @Override
    public void showLoading() {
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onUploadSuccess(String videoUrl) {
        // Stored before sharing, so a later post tap reuses this url.
        postText = videoUrl;
        shareToPlatform(videoUrl);
    }

    @Override
    public String getCaption() {
        return caption;
    }

    /**
     * No-op callbacks, so the share result is not reported back to this screen.
     */
    private VoidCallback shareCallback = new VoidCallback() {
        @Override
        public void onStart() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Exception e) {
        }
    };

    private void shareToPlatform(String videoUrl) {
        Map<String, String> shareData = (new VideoShareEntity(2, videoUrl).getShareData());
        // Dispatch follows shareTarget. -1, or any code with no branch here, just finishes the
        // activity. Outside the China region only twitterShareType and facebookShareType have
        // branches, so shareTarget 2 also finishes.
        if (LocaleUtils.isChinaRegion()) {
            if (shareTarget == momentShareType) {
                ShareManager.getInstance().shareToWeChatMoments(shareCallback,
                        this, shareData);
            } else if ((shareTarget == wechatShareType)) {
                ShareManager.getInstance().shareToWeChat(shareCallback,
                        this, shareData);
            } else if (shareTarget == qqShareType) {
                ShareManager.getInstance().shareToQq(this, shareData, qqShareCallback);
            } else if (shareTarget == weiboShareType) {
                ShareManager.getInstance().shareToWeibo(this, shareData);
            } else {
                finish();
            }
        } else {
            if (shareTarget == twitterShareType) {
                ShareManager.getInstance().shareToPackage(this,
                        "com.twitter.android",
                        "com.twitter.android.composer.ComposerActivity", shareData);
            } else if ((shareTarget == facebookShareType)) {
                ShareManager.getInstance().shareToFacebook(this, shareData);
            } else {
                finish();
            }
        }
    }

    /**
     * Only a successful share is logged, using the activity's tag.
     */
    private ShareCallback qqShareCallback = new ShareCallback() {
        @Override
        public void onSuccess(Object shareEntity) {
            AppLogger.logDebugIfVerbose(tag, "tencent qq share complete");
        }

        @Override
        public void onError(ShareError shareError) {
        }

        @Override
        public void onStart() {
        }
    };
}
