/*
 * Binds MakeCollectionFragment's views by resource id, on top of the bindings its base binder
 * makes. Each required view is looked up, cast to its field type and stored on the fragment. Both
 * filter containers get debounced click listeners that call filter(v), and the make-collection
 * button gets one that calls makeCollection. The views that carry listeners are kept in
 * ViewHolder, so that releaseViews can clear those listeners and null every field that bind set.
 */
package com.ixbetia.eaglesoccer.feature.collection.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment$$ViewBinder;

public class MakeCollectionFragment$$ViewBinder<T extends MakeCollectionFragment> extends RecyclerViewBaseFragment$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T fragment, Object source) {
    // The cast succeeds only if the base binder returns the holder built by createUnbinder, which
    // gives this binder somewhere to keep the clickable views.
    ViewHolder<T> holder = (ViewHolder<T>) super.bind(finder, fragment, source);

    View view;
    // The description string names the field and method in the error raised when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.ftv_filter_left_title, "field 'mFtvLeftTitle'");
    fragment.mFtvLeftTitle = finder.castView(view, R.id.ftv_filter_left_title, "field 'mFtvLeftTitle'");

    view = finder.findRequiredView(source, R.id.event_filter_container, "field 'mRlEventFilterContainer' and method 'filter'");
    fragment.mRlEventFilterContainer = finder.castView(view, R.id.event_filter_container, "field 'mRlEventFilterContainer'");
    // Kept so that releaseViews can remove this listener later; the field alone is nulled and
    // would lose the reference.
    holder.eventFilterView = view;
    // Both filter containers share this handler, and filter tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        fragment.filter(v);
      }
    });

    view = finder.findRequiredView(source, R.id.player_filter_container, "field 'mRlPlayerFilterContainer' and method 'filter'");
    fragment.mRlPlayerFilterContainer = finder.castView(view, R.id.player_filter_container, "field 'mRlPlayerFilterContainer'");
    holder.playerFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        fragment.filter(v);
      }
    });

    view = finder.findRequiredView(source, R.id.fb_make_collection, "field 'mFbMakeCollection' and method 'makeCollection'");
    fragment.mFbMakeCollection = finder.castView(view, R.id.fb_make_collection, "field 'mFbMakeCollection'");
    holder.makeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        fragment.makeCollection();
      }
    });

    view = finder.findRequiredView(source, R.id.fet_video_caption, "field 'mFetVideoCaption'");
    fragment.mFetVideoCaption = finder.castView(view, R.id.fet_video_caption, "field 'mFetVideoCaption'");

    view = finder.findRequiredView(source, R.id.tv_select_video_title, "field 'mTvSelectTitle'");
    fragment.mTvSelectTitle = finder.castView(view, R.id.tv_select_video_title, "field 'mTvSelectTitle'");

    return holder;
  }

  @Override protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Must be released only after bind has run, because releaseViews dereferences the three stored
   * views.
   */
  public static class ViewHolder<T extends MakeCollectionFragment> extends RecyclerViewBinding<T> {
    View eventFilterView;
    View playerFilterView;
    View makeCollectionView;

    protected ViewHolder(T target) {
      super(target);
    }

    /**
     * The base class releases its own views first. Clearing the listeners matters because each
     * anonymous listener captures the fragment, and a view left with one would keep the fragment
     * reachable.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      target.mFtvLeftTitle = null;

      eventFilterView.setOnClickListener(null);
      target.mRlEventFilterContainer = null;

      playerFilterView.setOnClickListener(null);
      target.mRlPlayerFilterContainer = null;

      makeCollectionView.setOnClickListener(null);
      target.mFbMakeCollection = null;
      target.mFetVideoCaption = null;
      target.mTvSelectTitle = null;
    }
  }
}
