/*
 * Binds SetPasswordFragment's back button, two password fields and next button from its layout.
 * The two buttons' clicks are routed through debouncing listeners to the fragment's single
 * onClick. SetPasswordBindings keeps the two clickable views, so that releaseViews can detach
 * their listeners and null every bound field.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment>
        extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the superclass bind returns the SetPasswordBindings made by
    // createUnbinder.
    SetPasswordBindings<T> unbinder =
            (SetPasswordBindings<T>) super.bind(finder, target, source);

    View view;
    target.mIvBack = finder.castView((view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'")), R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    // The password fields are bound without listeners; the fragment attaches its editor-action
    // listener itself in onViewCreated.
    target.mEtSetNewPassword1 = finder.castView(finder.findRequiredView(source, R.id.et_set_new_password1, "field 'mEtSetNewPassword1'"), R.id.et_set_new_password1, "field 'mEtSetNewPassword1'");
    target.mEtSetNewPassword2 = finder.castView(finder.findRequiredView(source, R.id.et_set_new_password2, "field 'mEtSetNewPassword2'"), R.id.et_set_new_password2, "field 'mEtSetNewPassword2'");
    target.mTvNext = finder.castView((view = finder.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'")), R.id.tv_next, "field 'mTvNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    return unbinder;
  }

  @Override
  protected SetPasswordBindings<T> createUnbinder(T target) {
    return new SetPasswordBindings<>(target);
  }

  /**
   * Holds only the views that got click listeners, since those are the ones needing detachment.
   */
  public static class SetPasswordBindings<T extends SetPasswordFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View nextView;

    View ivBackView;

    protected SetPasswordBindings(T target) {
      super(target);
    }

    /**
     * Releases superclass bindings first, then clears both click listeners and nulls all four
     * fields assigned in bind.
     */
    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mEtSetNewPassword1 = null;
      target.mEtSetNewPassword2 = null;
      nextView.setOnClickListener(null);
      target.mTvNext = null;
    }
  }
}
