/*
 * Binds the edit-heat-map screen's views onto an EditHeatMapActivity and wires three click
 * handlers, then undoes both on release. bind runs the BaseActivity binder first and casts its
 * result to BindingHolder, the type createUnbinder returns. It then looks up each view by id and
 * casts it into the target's field. For the back, map-type and save views it also keeps the view
 * in the holder and attaches a click listener that calls the matching target method. releaseViews
 * reverses all of this after the base release.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

public class EditHeatMapActivity$$ViewBinder<T extends EditHeatMapActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is needed here so the three clickable views can be recorded for releaseViews.
        BindingHolder holder = (BindingHolder) super.bind(finder, target, source);
        View view;
        // The description names both the field and the click method that depend on this id, so a
        // failed required lookup reports both.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'back'");
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // The raw view is kept in the holder so releaseViews can still detach its listener after
        // target.mIvTopBarLeft has been nulled.
        holder.backView = view;
        // A debouncing listener collapses a burst of rapid taps, so one burst does not call back()
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Views without click handlers are found and cast in one expression and get no holder
        // entry.
        target.mLayoutTopBar = finder.castView(finder.findRequiredView(source, R.id.layout_top_bar, "field 'mLayoutTopBar'"), R.id.layout_top_bar, "field 'mLayoutTopBar'");
        target.mAmapView = finder.castView(finder.findRequiredView(source, R.id.amap_view, "field 'mAmapView'"), R.id.amap_view, "field 'mAmapView'");
        target.mFlMapContainer = finder.castView(finder.findRequiredView(source, R.id.fl_map_container, "field 'mFlMapContainer'"), R.id.fl_map_container, "field 'mFlMapContainer'");
        view = finder.findRequiredView(source, R.id.iv_switch_map_type, "field 'mIvSwitchMapType' and method 'switchMapType'");
        target.mIvSwitchMapType = finder.castView(view, R.id.iv_switch_map_type, "field 'mIvSwitchMapType'");
        holder.switchMapTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchMapType();
            }
        });
        target.mLayoutRoot = finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'"), R.id.layout_root, "field 'mLayoutRoot'");
        target.mTvEditHeatmapTip = finder.castView(finder.findRequiredView(source, R.id.tv_edit_heatmap_tip, "field 'mTvEditHeatmapTip'"), R.id.tv_edit_heatmap_tip, "field 'mTvEditHeatmapTip'");
        view = finder.findRequiredView(source, R.id.tv_top_bar_right, "field 'mTvTopBarRight' and method 'save'");
        target.mTvTopBarRight = finder.castView(view, R.id.tv_top_bar_right, "field 'mTvTopBarRight'");
        holder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        // Both the AMap and Google map views are bound whatever map the activity ends up using;
        // the activity hides the unused one.
        target.mGoogleMapView = finder.castView(finder.findRequiredView(source, R.id.google_map_view, "field 'mGoogleMapView'"), R.id.google_map_view, "field 'mGoogleMapView'");
        target.mIvRect = finder.castView(finder.findRequiredView(source, R.id.iv_rect, "field 'mIvRect'"), R.id.iv_rect, "field 'mIvRect'");
        return holder;
    }

    @Override
    protected BindingHolder<T> createUnbinder(T target) {
        // The holder keeps the target so releaseViews can null its fields.
        return new BindingHolder<>(target);
    }

    /**
     * Holds the three views that received click listeners, so they can be detached on release.
     */
    public static class BindingHolder<T extends EditHeatMapActivity> extends ActivityUnbinder<T> {
        View backView;
        View switchMapTypeView;
        View saveView;
        protected BindingHolder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // The base release runs first, then this screen's listeners and fields are cleared.
            super.releaseViews(target);
            // The stored views are used because the matching target fields are nulled in this same
            // method.
            backView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            target.mLayoutTopBar = null;
            target.mAmapView = null;
            target.mFlMapContainer = null;
            switchMapTypeView.setOnClickListener(null);
            target.mIvSwitchMapType = null;
            target.mLayoutRoot = null;
            target.mTvEditHeatmapTip = null;
            saveView.setOnClickListener(null);
            target.mTvTopBarRight = null;
            target.mGoogleMapView = null;
            target.mIvRect = null;
        }
    }
}
