/*
 * Binds the title, date and thumbnail views of a collection video row onto a
 * CollectionVideoViewHolder and returns an Unbinder that nulls them. bind finds each view by id in
 * source, casts it and stores it on the target. unbind may be called once, after which the
 * Unbinder drops its target.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class UserProfileCollectionRecyclerAdapter$CollectionVideoViewHolder$$ViewBinder<T extends UserProfileCollectionRecyclerAdapter.CollectionVideoViewHolder> implements ViewBinder<T> {
  /**
   * All three ids must be in the inflated layout, or findRequiredView throws with the quoted field
   * name in its message.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UserProfileCollectionRecyclerAdapter$CollectionVideoViewHolder$$ViewBinder.CollectionVideoViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'");
    target.iv_video_thumbnail = finder.castView(view, R.id.iv_video_thumbnail, "field 'iv_video_thumbnail'");
    return unbinder;
  }

  protected CollectionVideoViewHolderUnbinder<T> createUnbinder(T target) {
    return new CollectionVideoViewHolderUnbinder<T>(target);
  }

  public static class CollectionVideoViewHolderUnbinder<T extends UserProfileCollectionRecyclerAdapter.CollectionVideoViewHolder> implements Unbinder {
    /**
     * Held until unbind, null afterwards.
     */
    private T target;

    protected CollectionVideoViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws; the first one clears the views and then target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Must null every field that bind sets.
     */
    protected void releaseViews(T target) {
      target.content = null;
      target.date = null;
      target.iv_video_thumbnail = null;
    }
  }
}
