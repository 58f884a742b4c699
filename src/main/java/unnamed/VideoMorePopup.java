/*
 * Builds, in code, a black panel with a row of icon buttons above a 16:9 video player, and shows
 * it as a PopupWindow along the bottom of a window. play() sets the current video and game, shows
 * or hides the tag, delete and save buttons by the video's permission, and starts playback. Every
 * action button reads that current video and does nothing until play() has run. Closing the panel,
 * going full screen, tagging, deleting or sharing pause the player first, while save leaves it
 * playing. showAtBottom() records the anchor that show() reuses later.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.www.video.KTReactVideoView;
import com.ixbetia.www.video.VideoEntity;

/**
 * A bottom panel that plays one video, with its tag, save, delete and share actions.
 */
public class VideoMorePopup {

    private final Activity activity;
    private final PopupWindow popupWindow;
    /**
     * One player for the popup's whole life: play() only swaps its source, and any dismissal
     * pauses it.
     */
    private final KTReactVideoView player;
    /**
     * These three are fields because play() changes their visibility for each video; close and
     * share never change after construction.
     */
    private final ImageView tagButton;
    private final ImageView saveButton;
    private final ImageView deleteButton;

    /**
     * May stay null; the delete action passes it on as it is at the time of the click.
     */
    private VideoActionListener actionListener;
    /**
     * Set only by showAtBottom(); while it is null, show() does nothing.
     */
    private View anchor;
    /**
     * Null until the first play(); every action checks it and does nothing while it is null.
     */
    private VideoEntity video;
    /**
     * May be null; it is handed to the full-screen player and the export as it is.
     */
    private String gameId;

    public VideoMorePopup(Activity activity) {
        this.activity = activity;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        LinearLayout actions = new LinearLayout(activity);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER_VERTICAL);
        actions.setBackgroundColor(activity.getResources().getColor(R.color.common_dark_1_alpha_60));

        // Buttons go into the row in the order added: close at the left, then a spacer, then tag,
        // save, delete and share at the right.
        ImageView closeButton = addButton(actions, R.drawable.common_topnav_close);
        View space = new View(activity);
        // Zero width with weight 1 takes all of the row's leftover width, which pushes the four
        // action buttons to the right edge.
        actions.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        tagButton = addButton(actions, android.R.drawable.ic_menu_edit);
        saveButton = addButton(actions, android.R.drawable.ic_menu_save);
        deleteButton = addButton(actions, android.R.drawable.ic_menu_delete);
        ImageView shareButton = addButton(actions, R.drawable.common_topnav_share);
        // The row is 48 dp tall and holds buttons 44 dp square.
        root.addView(actions, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(activity, 48)));

        player = new KTReactVideoView(activity);
        int width = DimenUtils.getScreenWidth(activity);
        // Height is 9/16 of the screen width in whole pixels: a 1080 px wide screen gives 9720 /
        // 16 = 607.
        root.addView(player, new LinearLayout.LayoutParams(width, width * 9 / 16));
        // The listener's own arguments are ignored: any full-screen change pauses this player and
        // opens the full-screen player for the popup's current video and game.
        player.setOnFullScreenListener(new KTReactVideoView.FullScreenListener() {
            @Override
            public void onFullScreenChanged(boolean isFullScreen, VideoEntity entity) {
                if (video != null) {
                    pause();
                    ActivityNavigator.openFullscreenPlayer(VideoMorePopup.this.activity, video, gameId);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) return;
                // Tag, delete and share pause first because each hands the video on to another
                // screen or action; save does not pause.
                pause();
                AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventGameReportVideoTag);
                ActivityNavigator.openVideoTagForVideo(VideoMorePopup.this.activity, video.mPrimaryKey);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) return;
                BitmapSaver2.exportVideoToGallery(gameId, video.mPrimaryKey);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) return;
                pause();
                // The listener set by setActionListener is passed along as it stands at the moment
                // of the click.
                BitmapSaver2.deleteVideo(video.mPrimaryKey, actionListener);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (video == null) return;
                pause();
                ActivityNavigator.openPreVideoShare(VideoMorePopup.this.activity, video.mPrimaryKey);
            }
        });

        // Not focusable, so the popup takes no key events and Back goes to the activity
        // underneath.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pauses however the popup closes, whether through dismiss() or the window itself.
                player.setPaused(true);
            }
        });
    }

    /**
     * Adds a 44 dp square button with 10 dp of padding on every side, which leaves 24 dp for the
     * icon, fitted without cropping.
     */
    private ImageView addButton(LinearLayout row, int iconRes) {
        ImageView button = new ImageView(activity);
        int padding = DimenUtils.dpToPx(activity, 10);
        button.setPadding(padding, padding, padding, padding);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setImageResource(iconRes);
        int size = DimenUtils.dpToPx(activity, 44);
        row.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    public void setActionListener(VideoActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Same as setActionListener: both names set the one listener.
     */
    public void setOnActionListener(VideoActionListener listener) {
        setActionListener(listener);
    }

    /**
     * Plays a video in the panel: its key, video file or url, separate audio track (or null) and
     * game (or null).
     */
    public void play(String primaryKey, String videoPath, String audioPath, String gameId) {
        // Each call replaces the current video and game, so the actions always work on the video
        // played last.
        this.video = new VideoEntity(primaryKey, videoPath, audioPath);
        this.gameId = gameId;
        VideoPermission permission = new VideoPermission(primaryKey);
        // All three buttons get their visibility on every call, so a button hidden for one video
        // comes back for the next if its permission allows it; close and share always show.
        tagButton.setVisibility(permission.isOwner() ? View.VISIBLE : View.GONE);
        deleteButton.setVisibility(permission.canDelete() ? View.VISIBLE : View.GONE);
        saveButton.setVisibility(permission.isAllowed() ? View.VISIBLE : View.GONE);
        player.setSource(video);
        // Playback starts right away, whether or not the popup is showing.
        player.setPaused(false);
    }

    public void pause() {
        player.setPaused(true);
    }

    /**
     * Shows the panel again along the bottom of the view it was last shown on; does nothing
     * before the first showAtBottom.
     */
    public void show() {
        // Does nothing without an anchor, while the popup is already showing, or once the activity
        // is finishing.
        if (anchor != null && !popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shows the panel along the bottom of the window that holds the view.
     */
    public void showAtBottom(View view) {
        // The new anchor is kept even when the popup is already showing, but the popup is not
        // moved; the anchor is used at the next show().
        anchor = view;
        show();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        // Calling this while the popup is hidden does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
