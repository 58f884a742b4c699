/*
 * Binds the feedback form. The from label and the two edit fields go into FeedbackFragment's
 * fields, and the back icon and the top-bar right text each get a debounced listener that forwards
 * to target.onClick. Both clickable views are kept in the FeedbackViewHolder that bind gets by
 * casting the base binder's result. releaseViews then clears the fields and detaches both
 * listeners.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class FeedbackFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.FeedbackFragment>
    extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target,
                            Object source) {
    // The cast works only because createUnbinder returns a FeedbackViewHolder.
    FeedbackViewHolder<T> unbinder = (FeedbackViewHolder<T>) super.bind(finder, target,
        source);
    View view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
    target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
    view = finder.findRequiredView(source, R.id.et_feed_back_contact, "field 'mEtContact'");
    target.mEtContact = finder.castView(view, R.id.et_feed_back_contact, "field 'mEtContact'");
    // castView fails with the quoted text if the view is not of the field's type, so
    // et_feed_back_msg must match the FontEditText that the fragment declares.
    view = finder.findRequiredView(source, R.id.et_feed_back_msg, "field 'mEtFeedbackMsg'");
    target.mEtFeedbackMsg = finder.castView(view, R.id.et_feed_back_msg, "field 'mEtFeedbackMsg'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right-hand top-bar text is the submit action. The fragment sees its id in onClick and
    // calls submitFeedback.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "method 'onClick'");
    unbinder.submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    return unbinder;
  }

  @Override
  protected FeedbackViewHolder<T> createUnbinder(T target) {
      return new FeedbackViewHolder(target);
  }

  public static class FeedbackViewHolder<T extends FeedbackFragment>
      extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

    View backButton;

    View submitButton;

    protected FeedbackViewHolder(T target) {
        super(target);
    }

    /**
     * Clears the three fields and both listeners set in bind, so nothing in the old view
     * hierarchy still refers to the fragment.
     */
    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvFrom = null;
      target.mEtContact = null;
      target.mEtFeedbackMsg = null;
      backButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
    }
  }
}
