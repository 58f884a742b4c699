/*
 * Connects the login screen's views to LoginActivity. bind lets the base binder create the
 * unbinder, then looks up each view by id, stores it in the activity's fields, and attaches a
 * click listener that forwards to the activity's single onClick, which branches on the view id.
 * Every view that gets a listener is also kept on the ViewHolder. releaseViews can then detach
 * those listeners and null the activity's fields, so bind must have run before releaseViews is
 * called.
 */
package com.ixbetia.eaglesoccer.feature.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

// Generated code from Butter Knife.
@SuppressWarnings("unchecked")
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base binder returning the object built by createUnbinder, which this
    // class overrides to return a ViewHolder.
    ViewHolder unbinder = (ViewHolder) super.bind(finder, target, source);
    View view;
    // findRequiredView makes bind fail if the id is absent from the layout, and the description
    // string names both the field and the click method for that error.
    view = finder.findRequiredView(source, R.id.layout_login_with_wechat, "field 'mLayoutLoginWithWechat' and method 'onClick'");
    target.mLayoutLoginWithWechat = finder.castView(view, R.id.layout_login_with_wechat, "field 'mLayoutLoginWithWechat'");
    // Kept on the holder because releaseViews nulls the activity field first, so only this
    // reference can be used to clear the listener.
    unbinder.wechatView = view;
    // Every clickable view forwards to the same target.onClick, and the activity tells them apart
    // by getId; Butter Knife's debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_with_phone, "field 'mLayoutLoginWithPhone' and method 'onClick'");
    target.mLayoutLoginWithPhone = finder.castView(view, R.id.layout_login_with_phone, "field 'mLayoutLoginWithPhone'");
    unbinder.phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Region and decoration views only fill a field and get no listener, so the holder keeps no
    // reference to them.
    target.mLayoutChina = finder.castView(finder.findRequiredView(source, R.id.layout_china, "field 'mLayoutChina'"), R.id.layout_china, "field 'mLayoutChina'");
    view = finder.findRequiredView(source, R.id.layout_login_with_facebook, "field 'mLayoutLoginWithFacebook' and method 'onClick'");
    target.mLayoutLoginWithFacebook = finder.castView(view, R.id.layout_login_with_facebook, "field 'mLayoutLoginWithFacebook'");
    unbinder.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_with_email, "field 'mLayoutLoginWithEmail' and method 'onClick'");
    target.mLayoutLoginWithEmail = finder.castView(view, R.id.layout_login_with_email, "field 'mLayoutLoginWithEmail'");
    unbinder.emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutForeign = finder.castView(finder.findRequiredView(source, R.id.layout_foreign, "field 'mLayoutForeign'"), R.id.layout_foreign, "field 'mLayoutForeign'");
    target.mIvSoccerLogo = finder.castView(finder.findRequiredView(source, R.id.iv_soccer_logo, "field 'mIvSoccerLogo'"), R.id.iv_soccer_logo, "field 'mIvSoccerLogo'");
    target.mIvCheckBoxTerms = finder.castView(finder.findRequiredView(source, R.id.iv_check_terms, "field 'mIvCheckBoxTerms'"), R.id.iv_check_terms, "field 'mIvCheckBoxTerms'");
    target.mFlUncheckedMask = finder.castView(finder.findRequiredView(source, R.id.rl_terms_unchecked_mask, "field 'mFlUncheckedMask'"), R.id.rl_terms_unchecked_mask, "field 'mFlUncheckedMask'");
    target.mTvTitleTerms = finder.castView(finder.findRequiredView(source, R.id.tv_title_terms, "field 'mTvTitleTerms'"), R.id.tv_title_terms, "field 'mTvTitleTerms'");
    // Both amazfit buttons only get a listener and no activity field, so the holder field is the
    // only reference kept to them.
    view = finder.findRequiredView(source, R.id.layout_login_with_amazfit_foreign, "method 'onClick'");
    unbinder.amazfitForeignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_login_with_amazfit_china, "method 'onClick'");
    unbinder.amazfitChinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Supplies the ViewHolder type that the cast in bind expects.
   */
  @Override protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Holds the views whose click listeners must be removed on release.
   */
  public static class ViewHolder<T extends LoginActivity> extends ActivityUnbinder<T> {
    View wechatView;

    View phoneView;

    View facebookView;

    View emailView;

    View amazfitForeignView;

    View amazfitChinaView;

    protected ViewHolder(final T target) {
      super(target);
    }

    /**
     * Runs the base release first, then clears each listener and nulls the matching activity
     * field; the amazfit views only need their listeners cleared because they have no field.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      wechatView.setOnClickListener(null);
      target.mLayoutLoginWithWechat = null;
      phoneView.setOnClickListener(null);
      target.mLayoutLoginWithPhone = null;
      target.mLayoutChina = null;
      facebookView.setOnClickListener(null);
      target.mLayoutLoginWithFacebook = null;
      emailView.setOnClickListener(null);
      target.mLayoutLoginWithEmail = null;
      target.mLayoutForeign = null;
      target.mIvSoccerLogo = null;
      target.mIvCheckBoxTerms = null;
      target.mFlUncheckedMask = null;
      target.mTvTitleTerms = null;
      amazfitForeignView.setOnClickListener(null);
      amazfitChinaView.setOnClickListener(null);
    }
  }
}
