/*
 * Binds the email fragment's back icon, title, email field and submit text from the inflated view
 * into the fragment's fields, and sends taps on the back icon and the submit text to the
 * fragment's single onClick. The ViewHolder that bind returns keeps the two clickable views. Its
 * releaseViews can then detach their listeners and null every bound field once the base class has
 * released its own.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class EmailSignOrForgetFragment$$ViewBinder<T extends EmailSignOrForgetFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The base bind runs first, and the cast holds only when it returns the object built by
    // createUnbinder below.
    ViewHolder unbinder = (ViewHolder)super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method, so a missing view fails at bind time instead of surfacing later as a null field.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    unbinder.backView = view;
    // The debouncing listener drops repeated taps that arrive before it re-enables itself, so one
    // burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mEtEmail = finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'"), R.id.et_email, "field 'mEtEmail'");
    view = (View) finder.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp' and method 'onClick'");
    target.mTvSignUp = finder.castView(view, R.id.tv_sign_up, "field 'mTvSignUp'");
    unbinder.signUpView = view;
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

  public static class ViewHolder<T extends EmailSignOrForgetFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View backView;
    View signUpView;
    protected ViewHolder(T target) {
     super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      // Removing each listener drops the anonymous handler that holds the fragment, so the views
      // stop referencing it after unbinding.
      backView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mEtEmail = null;
      signUpView.setOnClickListener(null);
      target.mTvSignUp = null;
    }
  }
}
