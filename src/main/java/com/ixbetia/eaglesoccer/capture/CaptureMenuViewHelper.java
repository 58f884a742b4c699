/*
 * Drives an overlay menu: the constructor binds its views through ButterKnife and fixes the
 * ArcLayout arc to the bottom right, and animateMenuOpen reveals the overlay and flies each arc
 * child out from the menu button's position. The click handlers end the game, toggle tracking or
 * hide the overlay. The label and icon of the resume/pause button follow the state reported by
 * GameTrackingHelper rather than state held here. Hiding the overlay notifies the MenuHideListener
 * if one has been set.
 */
package com.ixbetia.eaglesoccer.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.arclayout.Arc;
import com.ogaclejapan.arclayout.ArcLayout;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.GameTrackingHelper;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.TranslationHolders;

public class CaptureMenuViewHelper {
  private Context context;
  private View rootView;
  private MenuHideListener menuListener;

  @BindView(R.id.ll_end_game) LinearLayout mLlEndGame;
  @BindView(R.id.iv_resume) ImageView mIvResume;
  @BindView(R.id.tv_resume) FontTextView mTvResume;
  @BindView(R.id.ll_resume) LinearLayout mLlResume;
  @BindView(R.id.arcLayout) ArcLayout mArcLayout;
  @BindView(R.id.fl_menu) FrameLayout mFlMenu;

  public CaptureMenuViewHelper(Context context, View rootView, Game game) {
    // Binding must come first, since mArcLayout is only assigned by it and is used two lines
    // below; the game argument is not stored.
    ButterKnife.bind(this, rootView);
    this.context = context;
    this.rootView = rootView;
    mArcLayout.setArc(Arc.BOTTOM_RIGHT);
  }

  public void animateMenuOpen(final ImageView menuButton) {

    rootView.setVisibility(View.VISIBLE);
    menuButton.setVisibility(View.GONE);

    List<Animator> animList = new ArrayList<>();
    // One animator per arc child, all played together, so with no children only the visibility
    // changes take effect.
    for (int i = 0; i < mArcLayout.getChildCount(); i++) {
      animList.add(createTranslationAnimator(mArcLayout.getChildAt(i), menuButton));
    }

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(400);
    // The 400 ms applies to every child animator, and the overshoot carries each child past its
    // resting spot before it settles.
    animatorSet.setInterpolator(new OvershootInterpolator());
    animatorSet.playTogether(animList);
    animatorSet.addListener(new AnimatorListenerAdapter() {

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        menuButton.setVisibility(View.GONE);
      }
    });

    animatorSet.start();
  }

  private Animator createTranslationAnimator(View view, ImageView menuButton) {

    // Offset from the child's laid-out position to the button's, e.g. a button at x 900 and a
    // child at x 600 give x = 300, so the child starts drawn over the button and its translation
    // animates back to 0. Rotation is reset so an earlier rotation does not carry into the
    // fly-out.
    float x = menuButton.getX() - view.getX();
    float y = menuButton.getY() - view.getY();
    view.setRotation(0f);
    view.setTranslationX(x);
    view.setTranslationY(y);

    return ObjectAnimator.ofPropertyValuesHolder(view, TranslationHolders.createTranslationXHolder(x, 0f),
        TranslationHolders.createTranslationYHolder(y, 0f));
  }

  @OnClick(R.id.ll_end_game) public void endGame() {
    GameTrackingHelper.getInstance().showEndDialog(context, new GameTrackingHelper.TrackingActionListener() {
      @Override public void onEnded() {

      }

      @Override public void onConfirmed() {

      }
    });
  }

  @OnClick(R.id.ll_resume) public void resumeTracking() {
    // GOING means tracking is running, so the button offers pause and end-game is hidden; any
    // other state offers resume and shows end-game again.
    GameTrackingHelper.getInstance().toggleTracking(new GameTrackingHelper.StateListener() {
      @Override public void onStateChanged(GameTrackingHelper.TrackingState state) {
        if (state == GameTrackingHelper.TrackingState.GOING) {
          mTvResume.setText(context.getString(R.string.s_pause));
          mIvResume.setImageResource(R.drawable.practice_tracking_pause);
          mLlEndGame.setVisibility(View.GONE);
        } else {
          mTvResume.setText(context.getString(R.string.s_resume));
          mIvResume.setImageResource(R.drawable.practice_tracking_resume);
          mLlEndGame.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  /**
   * Both the background frame and the close icon land here.
   */
  @OnClick({R.id.fl_menu, R.id.iv_close}) public void hideMenu() {
    rootView.setVisibility(View.GONE);
    if(menuListener!=null){
      menuListener.onMenuHidden();
    }
  }

  public void setMenuListener(MenuHideListener listener){
    this.menuListener =listener;
  }

  public interface MenuHideListener {
    void onMenuHidden();
  }
}
