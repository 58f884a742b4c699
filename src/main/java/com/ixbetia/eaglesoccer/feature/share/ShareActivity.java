/*
 * Shows a four-button share menu for a ShareEntity passed under "share_entity" and sends its data
 * map to WeChat, Facebook, Twitter, QQ, the clipboard or the system chooser. onCreate reads the
 * entity and labels the buttons by share type and region, then onClick routes each tap to a target
 * through ShareManager. The map in shareData is shared by all paths. shareWithSns and shareToApp
 * overwrite its "imageurl" entry with an uploaded or downloaded image before sharing. WeChat and
 * QQ results come back through the two listener fields, both of which close the screen, and
 * onActivityResult passes QQ results on.
 */
package com.ixbetia.eaglesoccer.feature.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.soccer.share.ShareEntity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.DeviceInfo;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.BitmapSaver2;
import unnamed.FileUploader;
import unnamed.LocaleUtils;
import unnamed.QqShareHelper;
import unnamed.QqShareListener;
import unnamed.QqUiError;
import unnamed.ResolveInfoItem;
import unnamed.ShareManager;
import unnamed.ToastUtils;
import unnamed.VoidCallback;
import unnamed.WorkflowErrorListener;

public class ShareActivity extends BaseActivity {
    private String logTag = ShareActivity.class.getSimpleName();

    @BindView(R.id.iv_first_share) ImageView mIvFirstShare;
    @BindView(R.id.tv_first_share) FontTextView mTvFirstShare;
    @BindView(R.id.layout_first_share) LinearLayout mLayoutFirstShare;
    @BindView(R.id.iv_second_share) ImageView mIvSecondShare;
    @BindView(R.id.tv_second_share) FontTextView mTvSecondShare;
    @BindView(R.id.layout_second_share) LinearLayout mLayoutSecondShare;
    @BindView(R.id.iv_third_share) ImageView mIvThirdShare;
    @BindView(R.id.layout_third_share) LinearLayout mLayoutThirdShare;
    @BindView(R.id.tv_third_share) FontTextView mTvThirdShare;
    @BindView(R.id.iv_more) ImageView mIvMore;
    @BindView(R.id.layout_more) LinearLayout mLayoutMore;
    @BindView(R.id.tv_more) FontTextView mTvMore;
    @BindView(R.id.tv_cancel) FontTextView mTvCancel;

    /**
     * Taken from the entity in onCreate. The keys read here are "imageurl", "title" and "webpage",
     * and only "imageurl" is written back.
     */
    private Map<String, String> shareData;
    private ShareEntity shareEntity;
    /**
     * shareWithSns branches only on FACEBOOK and QQ.
     */
    enum SNSType {FACEBOOK, QQ, WECHAT, WECHAT_MOMENT, OTHER};

    /**
     * Passed to both WeChat share calls. Each of the three callbacks logs and then closes the
     * screen, whatever the outcome.
     */
    private VoidCallback wechatListener = new VoidCallback() {
        @Override
        public void onStart() {
            AppLogger.logErrorFormat(logTag, "wechat share success.");
            finish();
        }

        @Override
        public void onComplete() {
            AppLogger.logErrorFormat(logTag, "wechat share cancel.");
            finish();
        }

        @Override
        public void onError(Exception e) {
            AppLogger.logErrorFormat(logTag, "wechat share error " + e.getMessage());
            finish();
        }
    };



    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 19 is where FLAG_TRANSLUCENT_STATUS exists, so older devices keep a normal status
        // bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.common_share_menu);
        // Binding must follow setContentView so the views exist, and it must come before
        // updateShareButtons, which writes to the bound fields.
        ButterKnife.bind(this);
        shareEntity = (ShareEntity) getIntent().getExtras().getSerializable("share_entity");
        // Returning here also skips updateShareButtons and tracking, which would otherwise read
        // from a null entity.
        if (shareEntity == null) {
            finish();
            return;
        }
        shareData = shareEntity.getShareData();
        updateShareButtons();

        // Types 1 and 2 each log their own analytics event; any other type logs nothing.
        if(shareEntity.getShareType() == 1) {
            AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventShareGameReport);

        } else if(shareEntity.getShareType() == 2) {
            AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventShareVideo);
        }
    }


    /**
     * Labels the buttons in four cases. For type 3, the third button is copy link, and outside the
     * China region the more layout is made visible. For other types in the China region, the third
     * button is QQ. For other types outside that region, the third button is hidden. The texts
     * must match what onClick does for the same case.
     */
    private void updateShareButtons() {
        if (3 == shareEntity.getShareType()) {

            if (LocaleUtils.isChinaRegion()) {
                mIvFirstShare.setImageResource(R.drawable.common_share_socialmedia_wechat);
                mTvFirstShare.setText(R.string.str_wechat_exist);

                mIvSecondShare.setImageResource(R.drawable.common_share_socialmedia_moment);
                mTvSecondShare.setText(R.string.s_moment);

                mIvThirdShare.setImageResource(R.drawable.common_share_copylink);
                mTvThirdShare.setText(getResources().getString(R.string.s_copy_link));

                mIvMore.setImageResource(R.drawable.common_share_socialmedia_more);
                mTvMore.setText(R.string.s_more);
            } else {
                mIvFirstShare.setImageResource(R.drawable.common_share_socialmedia_facebook);
                mTvFirstShare.setText(R.string.str_facebook_exist);

                mIvSecondShare.setImageResource(R.drawable.common_share_socialmedia_twitter);
                mTvSecondShare.setText("Twitter");
                mLayoutMore.setVisibility(View.VISIBLE);

                mIvThirdShare.setImageResource(R.drawable.common_share_copylink);
                mTvThirdShare.setText(getResources().getString(R.string.s_copy_link));

                mIvMore.setImageResource(R.drawable.common_share_socialmedia_more);
                mTvMore.setText(R.string.s_more);
            }

        } else {

            if (LocaleUtils.isChinaRegion()) {
                mIvFirstShare.setImageResource(R.drawable.common_share_socialmedia_wechat);
                mTvFirstShare.setText(R.string.str_wechat_exist);

                mIvSecondShare.setImageResource(R.drawable.common_share_socialmedia_moment);
                mTvSecondShare.setText(R.string.s_moment);

                mIvThirdShare.setImageResource(R.drawable.common_share_socialmedia_qq);
                mTvThirdShare.setText(R.string.s_qq);

                mIvMore.setImageResource(R.drawable.common_share_socialmedia_more);
                mTvMore.setText(R.string.s_more);
            } else {
                mIvFirstShare.setImageResource(R.drawable.common_share_socialmedia_facebook);
                mTvFirstShare.setText(R.string.str_facebook_exist);

                mIvSecondShare.setImageResource(R.drawable.common_share_socialmedia_twitter);
                mTvSecondShare.setText("Twitter");
                // Hidden because onClick shares to QQ from this button only in the China region,
                // so here it would do nothing.
                mLayoutThirdShare.setVisibility(View.GONE);

                mIvMore.setImageResource(R.drawable.common_share_socialmedia_more);
                mTvMore.setText(R.string.s_more);
            }
        }

    }

    @OnClick({
            R.id.tv_cancel,
            R.id.layout_first_share,
            R.id.layout_second_share,
            R.id.layout_third_share,
            R.id.layout_more,
            R.id.r_layout_share
    })

    public void onClick(View view) {
        // Views are told apart by id, since the same method handles every bound click.
        switch (view.getId()) {
            case R.id.layout_first_share:
                if (LocaleUtils.isChinaRegion()) {
                    ShareManager.getInstance().shareToWeChat(wechatListener, this, shareData);
                } else {
                    // Facebook's app must be installed before shareWithSns starts its thread and
                    // loading dialog; if it is missing, only a toast is shown.
                    if (DeviceInfo.isPackageInstalled(this, "com.facebook.katana")) {
                        shareWithSns(SNSType.FACEBOOK);
                    } else {
                        ToastUtils.showPlainToast(this, R.string.s_not_installed);
                    }
                }

                break;
            case R.id.layout_second_share:
                if (LocaleUtils.isChinaRegion()) {
                    ShareManager.getInstance().shareToWeChatMoments(wechatListener, this, shareData);
                } else {
                    String className = "com.twitter.android.composer.ComposerActivity";
                    shareToApp("com.twitter.android", className);
                }

                break;
            case R.id.layout_third_share:
                // For type 3 this button copies the link, which matches the label
                // updateShareButtons set. For other types outside the China region the button is
                // hidden, so nothing happens.
                if (3 == shareEntity.getShareType()) {
                    copyShareLink();
                } else {
                    if (LocaleUtils.isChinaRegion()) {
                        shareWithSns(SNSType.QQ);
                    }
                }
                break;
            case R.id.layout_more:
                showShareChooser();
                // Closes right after launching the chooser, so the choice happens without this
                // menu behind it.
                finish();
                break;
            case R.id.tv_cancel:
            case R.id.r_layout_share:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Shares to Facebook or QQ, resolving a local image path first.
     */
    private void shareWithSns(final SNSType type) {
        createLoadingDialog();
        // Runs on a worker thread. Both branches post back with runOnUiThread, because dismissing
        // the dialog and calling ShareManager must happen on the UI thread.
        new Thread() {
            public void run() {
                String imageUrl = shareData.get("imageurl");

                if (imageUrl != null && !imageUrl.startsWith("http")) {
                    String fileName = BitmapSaver2.getFileName(imageUrl);
                    FileUploader.upload(fileName, imageUrl, new WorkflowErrorListener() {
                        @Override
                        public void onResult(String oldPath, String newPath) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    // Swapping in the uploaded path here is what lets Facebook or
                                    // QQ receive a remote image instead of a local file.
                                    shareData.put("imageurl", newPath);
                                    if (type == SNSType.FACEBOOK) {
                                        ShareManager.getInstance().shareToFacebook(ShareActivity.this, shareData);
                                    } else if (type == SNSType.QQ) {
                                        ShareManager.getInstance().shareToQQ(ShareActivity.this, shareData, qqListener);
                                    }
                                }
                            });
                        }


                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoadingDialog();
                                    // The dialog is dismissed and a toast shown, but the screen
                                    // stays open so the user can try again.
                                    ToastUtils.showFailToast(ShareActivity.this, getString(R.string.s_error_connection));
                                }
                            });
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            shareData.put("imageurl", imageUrl);

                            if (type == SNSType.FACEBOOK) {
                                ShareManager.getInstance().shareToFacebook(ShareActivity.this, shareData);
                            } else if (type == SNSType.QQ) {
                                ShareManager.getInstance().shareToQQ(ShareActivity.this, shareData, qqListener);
                            }
                        }
                    });
                }


            }
        }.start();
    }


    /**
     * Builds one text/plain ACTION_SEND intent per app found by queryShareTargets, each sent to
     * that app's activity by explicit component. The text is the title and webpage joined by a
     * newline, so a title "Goal" and webpage w give "Goal\nw". The first intent becomes the
     * chooser's main intent and the rest go in as initial intents.
     */
    private void showShareChooser() {
        List<ResolveInfo> phoneShareTargets = new ArrayList<>();

        List<ResolveInfoItem> cachedShareTargetList = queryShareTargets();
        for (ResolveInfoItem item : cachedShareTargetList) {
            phoneShareTargets.add(item.resolveInfo);
        }

        final List<Intent> targetedShareIntents = new ArrayList<>();
        for (final ResolveInfo resInfo : phoneShareTargets) {
            Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
            targetedShareIntent.setComponent(new ComponentName(resInfo.activityInfo.packageName,
                    resInfo.activityInfo.name));
            targetedShareIntent.setType("text/plain");
            targetedShareIntent.putExtra(Intent.EXTRA_TEXT, shareData.get("title") + "\n" + shareData.get("webpage"));
            targetedShareIntents.add(targetedShareIntent);
        }

        Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share");
        if (null == chooserIntent) {
            return;
        }
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));

        // When no activity can handle the chooser, the exception is caught and nothing is shown.
        try {
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException ex) {
        }

    }

    private List<ResolveInfoItem> queryShareTargets() {
        List<ResolveInfoItem> items = new ArrayList();

        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("image/*");

        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : list) {
            ResolveInfoItem resolveInfoItem = new ResolveInfoItem(resolveInfo, false);
            items.add(resolveInfoItem);
        }
        return items;
    }


    /**
     * Only continues if the package is installed; otherwise it shows a toast. A null "imageurl"
     * shares without downloading, as a local image does.
     */
    private void shareToApp(String packageName, String className) {
        // Check whether the target app is installed
        if (DeviceInfo.isPackageInstalled(this, packageName)) {
            String localImagePath = shareData.get("imageurl");
            // Only an http(s) image is downloaded; anything else goes straight to shareToPackage
            // below.
            if (localImagePath != null && localImagePath.startsWith("http")) {
                createLoadingDialog();
                Picasso.with(this)
                        .load(localImagePath)
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                // The Picasso callback arrives on the main thread, so saving the
                                // bitmap to disk is moved to a new thread. The share itself is
                                // posted back to the UI thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BitmapSaver2.saveBitmap(bitmap, BitmapSaver2.getShareImagePath(), true);
                                        // The shared image path is written into the map only after
                                        // saveBitmap, so shareToPackage reads the saved file and
                                        // not the remote address.
                                        shareData.put("imageurl", BitmapSaver2.getShareImagePath());

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dismissLoadingDialog();
                                                ShareManager.getInstance().shareToPackage(ShareActivity.this, packageName, className, shareData);

                                            }
                                        });
                                    }
                                }).start();
                            }


                            @Override
                            public void onBitmapFailed(Drawable drawable) {
                                // On a failed download the screen stays open and shows a
                                // connection error.
                                dismissLoadingDialog();
                                ToastUtils.showFailToast(ShareActivity.this, getString(R.string.s_error_connection));
                            }


                            @Override
                            public void onPrepareLoad(Drawable drawable) {

                            }
                        });

            } else {
                ShareManager.getInstance().shareToPackage(this, packageName, className, shareData);
            }

        } else {
            ToastUtils.showPlainToast(this, R.string.s_not_installed);
        }
    }

    private void copyShareLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
        // The "webpage" value is parsed as a URI and put on the clipboard under the label "URI".
        ClipData clip = ClipData.newUri(getContentResolver(), "URI", Uri.parse(shareData.get("webpage")));


        clipboard.setPrimaryClip(clip);
        // The screen closes only when the success toast is removed, so the user sees the
        // confirmation first.
        ToastUtils.showSuccessToast(this, getString(R.string.s_broadcast_link_copied))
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

    /**
     * Passed to the QQ share and to QqShareHelper in onActivityResult; complete, error and cancel
     * all close the screen.
     */
    private QqShareListener qqListener = new QqShareListener() {

        @Override
        public void onComplete(Object o) {
            Log.d(logTag, "tencent qq share complete");
            finish();
        }

        @Override
        public void onError(QqUiError uiError) {
            finish();
        }

        @Override
        public void onCancel() {
            finish();
        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data ) {
        // A result code of -1 is Activity.RESULT_OK. Only that result with request code 10103 is
        // handed to QqShareHelper, with qqListener as its callback; every other result is ignored.
        if (resultCode == -1 && requestCode == 10103) {
            QqShareHelper.handleActivityResult(requestCode, resultCode, data, qqListener);
        }
    }
}
