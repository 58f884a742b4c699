/*
 * ButterKnife binder for the comment editor. bind runs the parent binder, then looks up the count
 * label and the comment field and stores them in the activity. It also wires the save and back
 * buttons to the activity's save and back methods. The returned unbinder keeps both buttons so
 * that releaseViews can clear the fields and detach the buttons' listeners.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

@SuppressWarnings("all")
public class EditCommentActivity$$ViewBinder<T extends EditCommentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast assumes the parent bind returns the unbinder made by createUnbinder below.
    EditCommentViewUnbinder<T> unbinder = (EditCommentViewUnbinder<T>) super.bind(finder, target, source);
    View view;
    // These lookups are required: a missing view is reported as an error naming the field, instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (FontTextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = (FontEditText) finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.tv_save, "method 'save'");
    unbinder.saveButton = view;
    // Debouncing drops rapid repeat clicks, so a double tap triggers save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'back'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.back();
      }
    });
    return unbinder;
  }

  @Override
  protected EditCommentViewUnbinder<T> createUnbinder(T target) {
    return new EditCommentViewUnbinder<T>(target);
  }

  public static class EditCommentViewUnbinder<T extends EditCommentActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View saveButton;

    View backButton;

    protected EditCommentViewUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvCount = null;
      target.mEtComment = null;
      // Detaching the listeners drops the anonymous listeners, which hold a reference to the
      // activity.
      saveButton.setOnClickListener(null);
      backButton.setOnClickListener(null);
    }
  }
}
