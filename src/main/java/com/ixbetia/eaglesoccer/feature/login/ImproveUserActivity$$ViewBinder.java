/*
 * Binds the profile completion screen: the avatar image, username field, height and weight texts,
 * the wheel picker and its container, and three controls bound for clicks alone (the done button
 * and the picker's cancel and done texts). Each clickable view gets a debounced listener that
 * forwards to the activity's single onClick, which dispatches by view id. The ViewHolder keeps
 * every clickable view so that releaseViews, after the base release, can detach all six listeners
 * and null the bound fields.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class ImproveUserActivity$$ViewBinder<T extends ImproveUserActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The base bind runs first, and the cast holds only when it returns the ViewHolder made by
    // createUnbinder.
    ViewHolder unbinder = (ViewHolder)super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the layout lacks the id, so a layout missing any of these views
    // fails while binding.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtUsername = finder.castView((View) finder.findRequiredView(source, R.id.et_username, "field 'mEtUsername'"), R.id.et_username, "field 'mEtUsername'");
    view = (View) finder.findRequiredView(source, R.id.tv_height, "field 'mTvHeight' and method 'onClick'");
    target.mTvHeight = finder.castView(view, R.id.tv_height, "field 'mTvHeight'");
    unbinder.heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_weight, "field 'mTvWeight' and method 'onClick'");
    target.mTvWeight = finder.castView(view, R.id.tv_weight, "field 'mTvWeight'");
    unbinder.weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheel picker and its container are bound only as fields, with no click handling; the
    // activity shows and fills them itself.
    target.mWheelPicker = finder.castView((View) finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    target.mRLayoutPicker = finder.castView((View) finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");
    // Bound for its click alone, so no target field is set, and doneView is the only reference
    // kept for removing the listener later.
    view = (View) finder.findRequiredView(source, R.id.et_done, "method 'onClick'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_pick_done, "method 'onClick'");
    unbinder.pickDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
   return unbinder;

  }

  @Override
  protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<T>(target);
  }

  public static class ViewHolder<T extends ImproveUserActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View avatarView;
    View heightView;
    View weightView;
    View doneView;
    View cancelView;
    View pickDoneView;
    protected ViewHolder(T target) {
     super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The base release runs before these fields and listeners are cleared.
      super.releaseViews(target);
      // Removing each listener drops the anonymous handler that holds the activity.
      avatarView.setOnClickListener(null);
      target.mIvAvatar = null;
      target.mEtUsername = null;
      heightView.setOnClickListener(null);
      target.mTvHeight = null;
      weightView.setOnClickListener(null);
      target.mTvWeight = null;
      target.mWheelPicker = null;
      target.mRLayoutPicker = null;
      doneView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      pickDoneView.setOnClickListener(null);
    }
  }
}
