/*
 * Binds TabStyleWrapper's three tab frames with Butterknife and routes a debounced click on any of
 * them to selectTab, passing the clicked view so the wrapper can tell the tabs apart by id. Unlike
 * the fragment binders it extends no parent binder. bind creates the holder itself, stores each
 * frame in it and returns it as the Unbinder that TabStyleWrapper keeps.
 */
package com.ixbetia.eaglesoccer.feature.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class TabStyleWrapper$$ViewBinder<T extends TabStyleWrapper> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    final TabStyleWrapper$$ViewBinder.TabStyleBinding<T> holder = createUnbinder(target);
    View view;
    // Each frame is required: a root view lacking fl_tab1, fl_tab2 or fl_tab3 makes the wrapper's
    // constructor fail here.
    view = (View) finder.findRequiredView(source, R.id.fl_tab1, "field 'mFlTab1'");
    target.mFlTab1 = finder.castView(view, R.id.fl_tab1, "field 'mFlTab1'");
    holder.tab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTab(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_tab2, "field 'mFlTab2'");
    target.mFlTab2 = finder.castView(view, R.id.fl_tab2, "field 'mFlTab2'");
    holder.tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTab(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fl_tab3, "field 'mFlTab3'");
    target.mFlTab3 = finder.castView(view, R.id.fl_tab3, "field 'mFlTab3'");
    holder.tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectTab(clickedView);
      }
    });
    return holder;
  }

  protected TabStyleWrapper$$ViewBinder.TabStyleBinding<T> createUnbinder(T target) {
    return new TabStyleWrapper$$ViewBinder.TabStyleBinding<>(target);
  }

  public static class TabStyleBinding<T extends TabStyleWrapper> implements Unbinder {
    private T wrapper;

    View tab1View;

    View tab2View;

    View tab3View;

    protected TabStyleBinding(T target) {
      this.wrapper = target;
    }

    @Override
    public final void unbind() {
      T target = wrapper;
      // Clearing wrapper after release makes a second unbind throw instead of touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      wrapper = null;
    }

    protected void releaseViews(T target) {
      // Removing the listeners stops clicks from reaching selectTab once the fields are null.
      tab1View.setOnClickListener(null);
      target.mFlTab1 = null;
      tab2View.setOnClickListener(null);
      target.mFlTab2 = null;
      tab3View.setOnClickListener(null);
      target.mFlTab3 = null;
    }
  }
}
