/*
 * Connects a GDPRDialog to views in its inflated layout: bind looks up each required view by id,
 * stores three of them in the dialog's fields and attaches debounced click listeners that call
 * onClickAccept and onClickLogout. The returned unbinder keeps the two clickable views so that
 * unbind can null the dialog's fields and detach both listeners. A second unbind throws
 * IllegalStateException.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class GDPRDialog$$ViewBinder<T extends com.ixbetia.eaglesoccer.ui.widget.GDPRDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GDPRDialogUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_check_terms, "field 'mCheckTerms'");
    target.mCheckTerms = finder.castView(view, R.id.iv_check_terms, "field 'mCheckTerms'");
    view = finder.findRequiredView(source, R.id.btn_accept, "field 'mBtnAccept' and method 'onClickAccept'");
    target.mBtnAccept = finder.castView(view, R.id.btn_accept, "field 'mBtnAccept'");
    // Kept on the unbinder so releaseViews can detach this listener after it has already nulled
    // the dialog's own field.
    unbinder.acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_terms, "field 'mTvTitleTerms'");
    target.mTvTitleTerms = finder.castView(view, R.id.tv_title_terms, "field 'mTvTitleTerms'");
    // Only a click handler is wired for this id and no field is set, so the unbinder's reference
    // is the only handle left for detaching it.
    view = finder.findRequiredView(source, R.id.btn_logout, "method 'onClickLogout'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder type.
   */
  protected GDPRDialogUnbinder<T> createUnbinder(T target) {
    return new GDPRDialogUnbinder<>(target);
  }

  public static class GDPRDialogUnbinder<T extends com.ixbetia.eaglesoccer.ui.widget.GDPRDialog>
      implements Unbinder {
    View acceptView;

    View logoutView;

    private T target;

    protected GDPRDialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first release, so this guard makes unbind one-shot.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      target.mCheckTerms = null;
      target.mBtnAccept = null;
      target.mTvTitleTerms = null;

      acceptView.setOnClickListener(null);

      logoutView.setOnClickListener(null);
    }
  }
}
