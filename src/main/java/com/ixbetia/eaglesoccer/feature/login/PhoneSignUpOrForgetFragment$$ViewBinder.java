/*
 * Binds the phone sign-up or reset fragment's views from its layout into the fragment's fields,
 * and routes clicks on the back, get-code and sign-up views to the fragment's single onClick,
 * which switches on view id. bind casts the superclass result to PhoneSignUpBindings, the type
 * createUnbinder returns. It stores each clickable view there so that releaseViews can later
 * detach the listeners and null every bound field.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class PhoneSignUpOrForgetFragment$$ViewBinder<T extends PhoneSignUpOrForgetFragment>
        extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the superclass bind returns the object built by the createUnbinder
    // override below.
    PhoneSignUpBindings<T> unbinder =
            (PhoneSignUpBindings<T>) super.bind(finder, target, source);

    // Scratch holder, reassigned for each clickable view so the same view can be both stored in
    // the unbinder and given a listener.
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    // castView then converts the view to the field's type.
    target.mIvBack = finder.castView((view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'")), R.id.iv_back, "field 'mIvBack'");
    unbinder.ivBackView = view;
    // The listener is Butter Knife's debouncing listener, which suppresses rapid repeat clicks.
    // All three listeners forward to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    // The edit texts and title get no listener, so the unbinder keeps no reference to them.
    target.mEtPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'"), R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtAccessCode = finder.castView(finder.findRequiredView(source, R.id.et_access_code, "field 'mEtAccessCode'"), R.id.et_access_code, "field 'mEtAccessCode'");
    target.mTvGetAccessCode = finder.castView((view = finder.findRequiredView(source, R.id.tv_get_access_code, "field 'mTvGetAccessCode' and method 'onClick'")), R.id.tv_get_access_code, "field 'mTvGetAccessCode'");
    unbinder.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    target.mTvSignUp = finder.castView((view = finder.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp' and method 'onClick'")), R.id.tv_sign_up, "field 'mTvSignUp'");
    unbinder.signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

    });
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  @Override
  protected PhoneSignUpBindings<T> createUnbinder(T target) {
    return new PhoneSignUpBindings<>(target);
  }

  /**
   * Keeps the three views that received click listeners so they can be detached on release.
   */
  public static class PhoneSignUpBindings<T extends PhoneSignUpOrForgetFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View getCodeView;

    View signUpView;

    View ivBackView;

    protected PhoneSignUpBindings(T target) {
      super(target);
    }

    /**
     * Runs the superclass release first, then clears each listener so the views stop referencing
     * the fragment, and nulls the fields set in bind.
     */
    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mEtPhoneNumber = null;
      target.mEtAccessCode = null;
      getCodeView.setOnClickListener(null);
      target.mTvGetAccessCode = null;
      signUpView.setOnClickListener(null);
      target.mTvSignUp = null;
      target.mTvTitle = null;
    }
  }
}
