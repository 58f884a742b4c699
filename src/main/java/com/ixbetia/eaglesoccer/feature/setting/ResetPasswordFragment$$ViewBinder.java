/*
 * Binds the reset-password fragment's views from a source through a Finder, assigning each
 * required view to the matching target field and routing clicks on the back icon, get-code and
 * done views to target.onClick. The superclass bind runs first and returns the unbinder made by
 * createUnbinder, which this class overrides so the three clickable views can be kept on a
 * ViewUnbinder. When unbinding, releaseViews runs the superclass release, then clears those click
 * listeners and nulls every field bound here.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class ResetPasswordFragment$$ViewBinder<T extends ResetPasswordFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // This cast holds because createUnbinder returns a ViewUnbinder.
    ViewUnbinder<T> holder = (ViewUnbinder<T>) super.bind(finder, target, source);
    View view;
    // The description string names both the field and the method, so the error raised when the
    // view is absent from the layout says what needed it.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
    target.ivTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'");
    // The raw view is kept on the unbinder so its listener can still be detached in releaseViews
    // after the target's field has been nulled.
    holder.ivTopBarLeftView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    // Views with no click handling are only assigned to the target and are not kept on the
    // unbinder, since there is no listener to remove later.
    target.mTvPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'"), R.id.tv_phone_number, "field 'mTvPhoneNumber'");
    target.mEtEnterCode = finder.castView(finder.findRequiredView(source, R.id.et_enter_code, "field 'mEtEnterCode'"), R.id.et_enter_code, "field 'mEtEnterCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    holder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    target.mEtSetNewPassword = finder.castView(finder.findRequiredView(source, R.id.et_set_new_password, "field 'mEtSetNewPassword'"), R.id.et_set_new_password, "field 'mEtSetNewPassword'");
    target.mEtRepeatNewPassword = finder.castView(finder.findRequiredView(source, R.id.et_repeat_new_password, "field 'mEtRepeatNewPassword'"), R.id.et_repeat_new_password, "field 'mEtRepeatNewPassword'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    holder.tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onClick(v);
          }
        });
    return holder;
  }

  @Override
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the clickable views between bind and unbind so their listeners can be cleared.
   */
  static public class ViewUnbinder<T extends ResetPasswordFragment> extends FragmentUnbinder<T> {
    View tvGetCodeView;
    View ivTopBarLeftView;
    View tvDoneView;

    protected ViewUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      // Clearing each listener drops the anonymous class's reference to the fragment, so the view
      // no longer keeps it reachable.
      ivTopBarLeftView.setOnClickListener(null);
      target.ivTopBarLeft = null;
      target.mTvPhoneNumber = null;
      target.mEtEnterCode = null;
      tvGetCodeView.setOnClickListener(null);
      target.mTvGetCode = null;
      target.mEtSetNewPassword = null;
      target.mEtRepeatNewPassword = null;
      tvDoneView.setOnClickListener(null);
      target.mTvDone = null;
    }
  }
}
