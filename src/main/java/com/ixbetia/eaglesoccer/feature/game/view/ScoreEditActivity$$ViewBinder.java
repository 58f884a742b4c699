/*
 * Binds the score-edit screen's views to ScoreEditActivity fields and sends the clicks of six
 * buttons into one onClick, which tells them apart by view id. bind first lets the base binder do
 * its part and get the holder from createUnbinder. It then looks up each view and stores it on the
 * target, and it also stores each clickable view in the holder. The holder's releaseViews undoes
 * this after the base binder's own release: it removes each listener through the views kept in the
 * holder and nulls every target field.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

public class ScoreEditActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.ScoreEditActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on the base binder building its holder through createUnbinder, which here
    // returns a ScoreEditViewHolder.
    ScoreEditViewHolder<T> unbinder = (ScoreEditViewHolder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the layout lacks the id, and castView fails when the view's type
    // doesn't match the field; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_our_team_name, "field 'mTvOurTeamName'");
    target.mTvOurTeamName = finder.castView(view, R.id.tv_our_team_name, "field 'mTvOurTeamName'");
    view = finder.findRequiredView(source, R.id.tv_their_team_name, "field 'mTvTheirTeamName'");
    target.mTvTheirTeamName = finder.castView(view, R.id.tv_their_team_name, "field 'mTvTheirTeamName'");
    view = finder.findRequiredView(source, R.id.tv_our_score, "field 'mTvOurScore'");
    target.mTvOurScore = finder.castView(view, R.id.tv_our_score, "field 'mTvOurScore'");
    view = finder.findRequiredView(source, R.id.tv_their_score, "field 'mTvTheirScore'");
    target.mTvTheirScore = finder.castView(view, R.id.tv_their_score, "field 'mTvTheirScore'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = finder.castView(view, R.id.tv_next, "field 'mTvNext'");
    // The holder keeps its own reference to the next button, so releaseViews can still remove its
    // listener after the target field has been nulled.
    unbinder.nextButton = view;
    // DebouncingOnClickListener drops a further click that arrives while an earlier one is still
    // being dispatched, so a quick double tap can't run onClick twice, for example saving the
    // scores twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = finder.castView(view, R.id.tv_skip, "field 'mTvSkip'");
    unbinder.skipButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
    target.mLTeamLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'mLTeamLeftContainer'");
    view = finder.findRequiredView(source, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
    target.mLTeamRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'mLTeamRightContainer'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopbarLeft'");
    target.mIvTopbarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopbarLeft'");
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTitle'");
    // The four score buttons have no field on the activity; the holder is the only place their
    // views are kept, and that is what lets releaseViews detach their listeners.
    view = finder.findRequiredView(source, R.id.iv_our_score_minus, "method 'onClick'");
    unbinder.ourScoreMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_our_score_plus, "method 'onClick'");
    unbinder.ourScorePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_their_score_minus, "method 'onClick'");
    unbinder.theirScoreMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_their_score_plus, "method 'onClick'");
    unbinder.theirScorePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  @Override
  protected ScoreEditViewHolder<T> createUnbinder(T target) {
    return new ScoreEditViewHolder<T>(target);
  }

  /**
   * Holds the clickable views between bind and release; bind sets each field before releaseViews
   * can read it.
   */
  public static class ScoreEditViewHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.ScoreEditActivity> extends ActivityUnbinder<T> {
    View nextButton;

    View skipButton;

    View ourScoreMinus;

    View ourScorePlus;

    View theirScoreMinus;

    View theirScorePlus;

    protected ScoreEditViewHolder(T target) {
      super(target);
    }

    /**
     * Calls super first so the base binder's fields are cleared too, then nulls each bound field
     * and removes every listener added in bind, since each listener holds the target.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvOurTeamName = null;
      target.mTvTheirTeamName = null;
      target.mTvOurScore = null;
      target.mTvTheirScore = null;
      this.nextButton.setOnClickListener(null);
      target.mTvNext = null;
      this.skipButton.setOnClickListener(null);
      target.mTvSkip = null;
      target.mLTeamLeftContainer = null;
      target.mLTeamRightContainer = null;
      target.mIvTopbarLeft = null;
      target.mTvTitle = null;
      this.ourScoreMinus.setOnClickListener(null);
      this.ourScorePlus.setOnClickListener(null);
      this.theirScoreMinus.setOnClickListener(null);
      this.theirScorePlus.setOnClickListener(null);
    }
  }
}
