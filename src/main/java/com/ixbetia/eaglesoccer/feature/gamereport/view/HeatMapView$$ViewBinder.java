/*
 * Wires a HeatMapView to the views of its inflated layout and later undoes that wiring. bind looks
 * up each required view by resource id, casts it and stores it in the target's matching field. It
 * also attaches click listeners that forward to the target's jumpEdit. It returns a ViewUnbinder
 * holding the target and the two clickable views; the first unbind clears every field and both
 * listeners, and any later call throws.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.gms.maps.MapView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontTextView;

/**
 * Binds HeatMapView or a subtype; the target's view fields have no access modifier, so this class
 * in the same package can assign them directly.
 */
public class HeatMapView$$ViewBinder<T extends HeatMapView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Reused for the two views that also get listeners, because each must be both cast and kept in
    // the unbinder.
    View view;
    target.mFtvLeftTitle = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.ftv_left_title, "field 'mFtvLeftTitle'"), R.id.ftv_left_title, "field 'mFtvLeftTitle'");
    // The description names both the field and jumpEdit because this one view feeds a field and a
    // click binding.
    view = finder.findRequiredView(source, R.id.iv_right_edit, "field 'mIvRightEdit' and method 'jumpEdit'");
    target.mIvRightEdit = (ImageView) finder.castView(view, R.id.iv_right_edit, "field 'mIvRightEdit'");
    // The clickable views are kept in the unbinder so their listeners can be removed in
    // releaseViews.
    unbinder.editView = view;
    // The debouncing listener drops clicks that follow an accepted one before the main thread
    // re-enables it, so one burst of taps runs jumpEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.jumpEdit(v);
      }
    });
    target.mFtvFullIndicator = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.ftv_full_indicator, "field 'mFtvFullIndicator'"), R.id.ftv_full_indicator, "field 'mFtvFullIndicator'");
    target.mIvFullIndicator = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_full_indicator, "field 'mIvFullIndicator'"), R.id.iv_full_indicator, "field 'mIvFullIndicator'");
    target.mLlFullIndicator = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_full_indicator, "field 'mLlFullIndicator'"), R.id.ll_full_indicator, "field 'mLlFullIndicator'");
    target.mFtvFirstIndicator = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.ftv_first_indicator, "field 'mFtvFirstIndicator'"), R.id.ftv_first_indicator, "field 'mFtvFirstIndicator'");
    target.mIvFirstIndicator = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_first_indicator, "field 'mIvFirstIndicator'"), R.id.iv_first_indicator, "field 'mIvFirstIndicator'");
    target.mLlFirstIndicator = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_first_indicator, "field 'mLlFirstIndicator'"), R.id.ll_first_indicator, "field 'mLlFirstIndicator'");
    target.mFtvSecondIndicator = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.ftv_second_indicator, "field 'mFtvSecondIndicator'"), R.id.ftv_second_indicator, "field 'mFtvSecondIndicator'");
    target.mIvSecondIndicator = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_second_indicator, "field 'mIvSecondIndicator'"), R.id.iv_second_indicator, "field 'mIvSecondIndicator'");
    target.mLlSecondIndicator = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_second_indicator, "field 'mLlSecondIndicator'"), R.id.ll_second_indicator, "field 'mLlSecondIndicator'");
    target.mLlIndicatorContainer = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_indicator_container, "field 'mLlIndicatorContainer'"), R.id.ll_indicator_container, "field 'mLlIndicatorContainer'");
    target.mIvHeatmap = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_heatmap, "field 'mIvHeatmap'"), R.id.iv_heatmap, "field 'mIvHeatmap'");
    target.mFtvRightDesc = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.ftv_right_desc, "field 'mFtvRightDesc'"), R.id.ftv_right_desc, "field 'mFtvRightDesc'");
    target.mGoogleMapView = (MapView) finder.castView(finder.findRequiredView(source, R.id.google_map_view, "field 'mGoogleMapView'"), R.id.google_map_view, "field 'mGoogleMapView'");
    // AMap's MapView has the same simple name as the imported Google MapView, so it is cast by its
    // full name.
    target.mAmapView = (com.amap.api.maps.MapView) finder.castView(finder.findRequiredView(source, R.id.amap_view, "field 'mAmapView'"), R.id.amap_view, "field 'mAmapView'");
    target.mFlMapContainer = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_map_container, "field 'mFlMapContainer'"), R.id.fl_map_container, "field 'mFlMapContainer'");
    target.mFlHeatmap = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.fl_heatmap, "field 'mFlHeatmap'"), R.id.fl_heatmap, "field 'mFlHeatmap'");
    // The broadcast-style text has no field in the target; it is looked up only to attach the
    // click. Both clickable views call the same jumpEdit with the clicked view.
    view = finder.findRequiredView(source, R.id.ftv_create_broadcast_style, "method 'jumpEdit'");
    unbinder.broadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.jumpEdit(v);
      }
    });
    // The returned unbinder is the only holder of the two listener views, so it is needed to clear
    // these references later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also releases views of
   * its own.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. editView and broadcastView are set by bind, and releaseViews
   * needs them to detach their listeners.
   */
  public static class ViewUnbinder<T extends HeatMapView> implements Unbinder {
    private T target;

    View editView;

    View broadcastView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be bypassed: the target is nulled after release, so a
     * second unbind throws IllegalStateException and leaves the released fields alone.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls each view field set in bind and removes both click listeners. It dereferences editView
     * and broadcastView, so it relies on bind having run to the end.
     */
    protected void releaseViews(T target) {
      target.mFtvLeftTitle = null;
      editView.setOnClickListener(null);
      target.mIvRightEdit = null;
      target.mFtvFullIndicator = null;
      target.mIvFullIndicator = null;
      target.mLlFullIndicator = null;
      target.mFtvFirstIndicator = null;
      target.mIvFirstIndicator = null;
      target.mLlFirstIndicator = null;
      target.mFtvSecondIndicator = null;
      target.mIvSecondIndicator = null;
      target.mLlSecondIndicator = null;
      target.mLlIndicatorContainer = null;
      target.mIvHeatmap = null;
      target.mFtvRightDesc = null;
      target.mGoogleMapView = null;
      target.mAmapView = null;
      target.mFlMapContainer = null;
      target.mFlHeatmap = null;
      broadcastView.setOnClickListener(null);
    }
  }
}
