/*
 * Binds ChangePasswordFragment's back button, three password fields, done button and
 * forgot-password link after the base binder runs. Each lookup goes through findRequiredView and
 * castView, which fail with the given description if an id is missing or has the wrong type. The
 * three clickable views are kept in the ChangePasswordViewBindings holder and given debouncing
 * listeners that all call the fragment's single onClick. releaseViews on the holder undoes all of
 * this.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class ChangePasswordFragment$$ViewBinder<T extends ChangePasswordFragment>
    extends BaseFragment$$ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // Relies on the base bind returning the holder that createUnbinder builds.
    ChangePasswordViewBindings<T> unbinder = (ChangePasswordViewBindings<T>) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClick'");
    target.ivTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'ivTopBarLeft'");
    unbinder.topBarLeftView = view;
    // Debounced, so repeat taps that arrive before the listener re-enables itself are ignored.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // Back, done and forgot-password all reach the same onClick, which switches on the view
        // id.
        target.onClick(p0);
      }
    });
    target.mEtOriginalPassword = finder.castView(finder.findRequiredView(source, R.id.et_original_password, "field 'mEtOriginalPassword'"), R.id.et_original_password, "field 'mEtOriginalPassword'");
    target.mEtSetNewPassword = finder.castView(finder.findRequiredView(source, R.id.et_set_new_password, "field 'mEtSetNewPassword'"), R.id.et_set_new_password, "field 'mEtSetNewPassword'");
    target.mEtRepeatNewPassword = finder.castView(finder.findRequiredView(source, R.id.et_repeat_new_password, "field 'mEtRepeatNewPassword'"), R.id.et_repeat_new_password, "field 'mEtRepeatNewPassword'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
    target.mTvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'");
    // Each clickable view is kept in the holder so releaseViews can still reach it after the
    // fragment's fields are nulled.
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected ChangePasswordViewBindings<T> createUnbinder(T target)
  {
    // Builds the holder; its three saved views stay null until bind stores them.
    return new ChangePasswordViewBindings<>(target);
  }

  public static class ChangePasswordViewBindings<T extends ChangePasswordFragment> extends FragmentUnbinder<T>
  {
    View topBarLeftView;
    View doneView;
    View forgetPasswordView;

    protected ChangePasswordViewBindings(T target)
    {
      super(target);
    }

    /**
     * The listeners on all three clickable views are cleared and all six fields are set to null. A
     * view added to bind needs a matching line here.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      topBarLeftView.setOnClickListener(null);
      target.ivTopBarLeft = null;
      target.mEtOriginalPassword = null;
      target.mEtSetNewPassword = null;
      target.mEtRepeatNewPassword = null;
      doneView.setOnClickListener(null);
      target.mTvDone = null;
      forgetPasswordView.setOnClickListener(null);
      target.mTvForgetPwd = null;
    }
  }
}
