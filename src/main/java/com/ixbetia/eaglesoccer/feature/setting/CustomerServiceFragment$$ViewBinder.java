/*
 * Binds the customer service screen, which has only one wired view: the top-bar back icon. Its
 * debounced listener calls the fragment's no-argument onClick. The icon is kept in the holder, so
 * releaseViews can detach the listener after the base release runs.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class CustomerServiceFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.CustomerServiceFragment>
    extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target,
                            Object source) {
    // The cast works only because createUnbinder returns a CustomerServiceViewHolder.
    CustomerServiceViewHolder<T> unbinder = (CustomerServiceViewHolder<T>) super.bind(finder, target,
        source);
    View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        // No view is passed on, because CustomerServiceFragment.onClick takes none and always goes
        // back.
        target.onClick();
      }
    });

    return unbinder;
  }

  @Override
  protected CustomerServiceViewHolder<T> createUnbinder(T target) {
      return new CustomerServiceViewHolder(target);
  }

  public static class CustomerServiceViewHolder<T extends CustomerServiceFragment>
      extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

    View backButton;

    protected CustomerServiceViewHolder(T target) {
        super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      backButton.setOnClickListener(null);
    }
  }
}
