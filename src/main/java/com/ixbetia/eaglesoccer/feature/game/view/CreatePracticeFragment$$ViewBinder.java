/*
 * Binds the two form rows, name and location, into CreatePracticeFragment's fields after the
 * superclass bindings, and nulls them on unbind. No listeners are attached here, so
 * FragmentUnbinder keeps no view of its own and only clears the target's fields.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class CreatePracticeFragment$$ViewBinder<T extends CreatePracticeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on the superclass returning the FragmentUnbinder that createUnbinder
    // builds.
    FragmentUnbinder<T> unbinder = (FragmentUnbinder<T>) super.bind(finder, target, source);

    target.rlName = finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'rlName'"), R.id.rl_name, "field 'rlName'");
    target.rlLocation = finder.castView(finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation'"), R.id.rl_location, "field 'rlLocation'");
    return unbinder;
  }

  @Override
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  public static class FragmentUnbinder<T extends CreatePracticeFragment>                extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    protected FragmentUnbinder(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // Superclass views are released before this class's fields are cleared.
      super.releaseViews(target);
      T t = target;
      t.rlName = null;
      t.rlLocation = null;
    }
  }
}
