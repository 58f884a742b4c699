/*
 * Connects an activity's optional top-left view to goBack and later undoes that. bind looks up
 * iv_top_bar_left in the source. When the view exists, bind installs a DebouncingOnClickListener
 * that calls target.goBack() and stores the view in the returned ActivityUnbinder. Calling unbind
 * on that unbinder detaches the listener and drops the target.
 */
package com.ixbetia.eaglesoccer.feature;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    final ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.iv_top_bar_left);
    if (view != null) {
      unbinder.view = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goBack();
        }
      });
    }
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own ActivityUnbinder subclass
   * and release more views in releaseViews.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  public static class ActivityUnbinder<T extends BaseActivity>
      implements Unbinder {
    private T target;

    View view;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so a second call reaches this check and throws;
      // unbinding works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    protected void releaseViews(T target) {
      if (this.view != null) {
        this.view.setOnClickListener(null);
      }

    }
  }
}
