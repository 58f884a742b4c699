/*
 * Wires a team list row's holder to its views: bind looks up each of the four views by id in the
 * given source, casts it to the field's type and stores it on the holder. It then returns an
 * unbinder that sets the same four fields back to null. unbind may run only once; a second call
 * finds its target cleared and throws IllegalStateException. Subclasses can supply another
 * unbinder through createUnbinder or extend releaseViews.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class TeamManagerRecyclerAdapter$TeamListItemViewHolder$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.teammanager.adapter.TeamManagerRecyclerAdapter.TeamListItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    target.mIvLeftIcon = finder.castView(finder.findRequiredView(source, R.id.iv_left_icon, "field 'mIvLeftIcon'"), R.id.iv_left_icon, "field 'mIvLeftIcon'");
    target.mFtvTitle = finder.castView(finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'"), R.id.ftv_title, "field 'mFtvTitle'");
    target.mFtvContent = finder.castView(finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'"), R.id.ftv_content, "field 'mFtvContent'");
    target.mIvCheck = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'"), R.id.iv_check, "field 'mIvCheck'");
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  public static class HolderUnbinder<T extends com.ixbetia.eaglesoccer.feature.teammanager.adapter.TeamManagerRecyclerAdapter.TeamListItemViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only record that the binding is still live, which is why it is
      // cleared right after the views are released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mIvLeftIcon = null;
      target.mFtvTitle = null;
      target.mFtvContent = null;
      target.mIvCheck = null;
    }
  }
}
