/*
 * Binds the ChooseTypeFragment layout. The team label goes into the fragment's mTvTeam field, and
 * the back icon and the standard and team frames each get a listener that forwards the click to
 * target.onClick. bind stores the three clickable views in the ChooseTypeViewHolder it gets from
 * the base binder. releaseViews later clears mTvTeam and detaches the three listeners, so it
 * expects bind to have filled the holder first.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class ChooseTypeFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.ChooseTypeFragment>
    extends BaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target,
                            Object source) {
    // The cast works only because createUnbinder returns a ChooseTypeViewHolder.
    ChooseTypeViewHolder<T> unbinder = (ChooseTypeViewHolder<T>) super.bind(finder, target,
        source);
    // findRequiredView and castView fail with the quoted description if tv_team is absent or is
    // not a TextView, so a layout mismatch surfaces at bind time.
    View view = finder.findRequiredView(source, R.id.tv_team, "field 'mTvTeam'");
    target.mTvTeam = finder.castView(view, R.id.tv_team, "field 'mTvTeam'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
    unbinder.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two frames have no field in the fragment. The holder keeps the only reference, so their
    // listeners can be removed later.
    view = finder.findRequiredView(source, R.id.fl_standard, "method 'onClick'");
    unbinder.standardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_team, "method 'onClick'");
    unbinder.teamButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    return unbinder;
  }

  @Override
  protected ChooseTypeViewHolder<T> createUnbinder(T target) {
      return new ChooseTypeViewHolder(target);
  }

  public static class ChooseTypeViewHolder<T extends ChooseTypeFragment>
      extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {

    View backButton;

    View standardButton;

    View teamButton;

    protected ChooseTypeViewHolder(T target) {
        super(target);
    }

    /**
     * Detaches all three listeners saved in bind. Each listener holds target, so leaving them
     * in place would keep the fragment reachable from the old views.
     */
    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvTeam = null;
      backButton.setOnClickListener(null);
      standardButton.setOnClickListener(null);
      teamButton.setOnClickListener(null);
    }
  }
}
