/*
 * Binds BaseFragment's top-bar views from a view hierarchy and releases them again. bind looks up
 * every view as optional, so a layout without a given id leaves that field null. iv_top_bar_left
 * also gets a debounced click listener that calls target.goBackView(). On unbind, the returned
 * FragmentUnbinder detaches that listener and nulls every bound field, after which BaseFragment's
 * null-checked top-bar helpers do nothing.
 */
package com.ixbetia.eaglesoccer.feature;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BaseFragment$$ViewBinder<T extends BaseFragment>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    final FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.tv_top_bar_title =
        finder.<FontTextView>castView((View) finder.findOptionalView(source, R.id.tv_top_bar_title),
            R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
    View view;
    view = finder.findOptionalView(source, R.id.iv_top_bar_left);
    target.iv_top_bar_left = finder.<ImageView>castView(view, R.id.iv_top_bar_left, "field 'iv_top_bar_left'");
    if (view != null) {
      // Only this view gets a listener, so it is the only view the unbinder keeps, in order to
      // detach that listener later.
      unbinder.view = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goBackView();
        }
      });
    }
    target.iv_top_bar_right =
        finder.<ImageView>castView((View) finder.findOptionalView(source, R.id.iv_top_bar_right),
            R.id.iv_top_bar_right, "field 'iv_top_bar_right'");
    target.mTvTopRight =
        finder.<TextView>castView((View) finder.findOptionalView(source, R.id.iv_top_bar_right_tv),
            R.id.iv_top_bar_right_tv, "field 'mTvTopRight'");
    target.mIvEdit =
        finder.<ImageView>castView((View) finder.findOptionalView(source, R.id.iv_edit),
            R.id.iv_edit, "field 'mIvEdit'");
    // These two fields are plain View types, so they are assigned without castView.
    target.mContainerRight = (View) finder.findOptionalView(source, R.id.layout_top_right);
    target.mBottomLine = (View) finder.findOptionalView(source, R.id.bottom_line);
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  public static class FragmentUnbinder<T extends BaseFragment>
      implements Unbinder {
    private T target;

    View view;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so calling unbind twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Nulling the fields as well as detaching the listener leaves the fragment holding no top-bar
     * views after onDestroyView.
     */
    protected void releaseViews(T target) {
      target.tv_top_bar_title = null;
      if (this.view != null) {
        this.view.setOnClickListener(null);
      }

      target.iv_top_bar_left = null;
      target.iv_top_bar_right = null;
      target.mTvTopRight = null;
      target.mIvEdit = null;
      target.mContainerRight = null;
      target.mBottomLine = null;
    }
  }
}
