/*
 * Renders a game summary into a bitmap for sharing. createSharePreview picks one of three layouts
 * by game kind and fills it. It then measures and lays the view out off-screen at a fixed square
 * size and draws it into a bitmap. Finally, on a new thread, it hands the bitmap to the callback,
 * saves it to the share image path and calls back again. Both callbacks run on that background
 * thread, so any UI work in them has to be posted to the main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.z3a.common.view.FontTextView;

public class ShareImageGenerator {

    /**
     * Receives the same bitmap twice: once before saving, and once after saveBitmap returns.
     */
    public interface ShareImageCallback {
        void onPreviewCreated(Bitmap bitmap);
        void onPreviewSaved(Bitmap bitmap);
    }

    /**
     * 生成分享图片预览
     * @param game 比赛
     * @param parent view
     * @param callback ShareImageCallback
     */
    public static void createSharePreview(final Game game, ViewGroup parent, final ShareImageCallback callback) {
        // 1. inflate view
        View layout;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Practice games take precedence over the type check. Type 1 gets the team-versus-opponent
        // layout, and every other type gets the plain score layout.
        if (game.isPractice()) {
            layout = inflater.inflate(R.layout.share_preview_image_practice, parent, false);
        } else if (game.getGameType() == 1) {
            Team team = game.getTeam();
            layout = inflater.inflate(R.layout.share_preview_image_team_game, parent, false);
            ImageView imageset = (ImageView) layout.findViewById(R.id.iv_title_left);
            FontTextView ftvTitle = (FontTextView) layout.findViewById(R.id.ftv_title_left);
            ImageLoader2.loadImageWithFallback(parent.getContext(), imageset, null, team.getPresetAvatar(), false, false, false);
            ftvTitle.setText(StringUtils.firstLetterUpper(team.getName()));

            FontTextView middle_title = (FontTextView) layout.findViewById(R.id.ftv_center_title);
            ImageView iv_title_right = (ImageView) layout.findViewById(R.id.iv_title_right);
            // The team side shows the team's preset avatar, while the opponent side always uses
            // the grey preset drawable.
            iv_title_right.setImageResource(R.drawable.common_presetavatar_grey);
            FontTextView ftv_title_right = (FontTextView) layout.findViewById(R.id.ftv_title_right);
            ftv_title_right.setText(StringUtils.firstLetterUpper(game.getOpponent()));
            // An end time of zero shows the vs string instead of a score. For example, a finished
            // game with our score 3 and theirs 1 shows "3-1".
            if (game.getEndTime() == 0) {
                middle_title.setText(parent.getContext().getString(R.string.s_vs));
            } else {
                String score = game.getScoreOurs() + "-" + game.getScoreTheirs();
                middle_title.setText(score);
            }
        } else {
            layout = inflater.inflate(R.layout.share_preview_image_quick_game, parent, false);
            FontTextView ftvScore = (FontTextView) layout.findViewById(R.id.ftv_score);
            String score = game.getScoreOurs() + "-" + game.getScoreTheirs();
            ftvScore.setText(score);
        }
        // 2. measure layout
        layout.measure(View.MeasureSpec.makeMeasureSpec(DimenUtils.dpToPx(parent.getContext(), 98), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DimenUtils.dpToPx(parent.getContext(), 98), View.MeasureSpec.EXACTLY));

        // 3. layout
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // 4. create bitmap
        final Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing through a Canvas backed by the bitmap renders the view into the bitmap's pixels.
        Canvas bitmapHolder = new Canvas(bitmap);
        layout.draw(bitmapHolder);
        // save image
        new Thread() {
            @Override
            public void run() {
                // A null callback is allowed, and the image is still saved.
                if (callback != null) {
                    callback.onPreviewCreated(bitmap);
                }
                BitmapSaver2.saveBitmap(bitmap, BitmapSaver2.getShareImagePath(), true);
                if (callback != null) {
                    callback.onPreviewSaved(bitmap);
                }
            }
        }.start();
    }

}
