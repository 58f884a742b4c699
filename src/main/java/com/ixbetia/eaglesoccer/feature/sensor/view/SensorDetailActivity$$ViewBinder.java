/*
 * Binds the views of SensorDetailActivity's layout to its fields and connects click handlers to
 * its onClick methods, then undoes all of it. bind first lets the BaseActivity binder handle the
 * inherited views and return the unbinder made by createUnbinder. It then looks up each view by id
 * and stores it on the target. Clickable views are also stored on the unbinder. When the unbinder
 * releases, releaseViews clears those listeners and nulls every bound field, so the activity must
 * not touch its view fields after that.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class SensorDetailActivity$$ViewBinder<T extends SensorDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast holds because createUnbinder below returns a ViewUnbinder. The superclass binds
        // the inherited views before this class binds its own.
        ViewUnbinder unbinder = (ViewUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description when the id is missing, so every id
        // used here must exist in the activity's layout. The local view variable is reused for
        // each clickable view.
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClickTopbarLeft'");
        target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
        // Kept on the unbinder so releaseViews can still detach the listener after the target
        // field has been nulled.
        unbinder.topBarLeftView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // normally runs onClickTopbarLeft only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopbarLeft();
            }
        });
        // Views without click handlers are looked up and cast in one step and are not kept on the
        // unbinder, because there is no listener to clear.
        target.mIvTopBarRight = finder.castView(finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight'"), R.id.iv_top_bar_right, "field 'mIvTopBarRight'");
        target.mTvTopbarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopbarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopbarTitle'");
        target.mTvSensorsName = finder.castView(finder.findRequiredView(source, R.id.tv_sensors_name, "field 'mTvSensorsName'"), R.id.tv_sensors_name, "field 'mTvSensorsName'");
        target.mTvLeftNo = finder.castView(finder.findRequiredView(source, R.id.tv_l_sensor_NO, "field 'mTvLeftNo'"), R.id.tv_l_sensor_NO, "field 'mTvLeftNo'");
        target.mTvRightNo = finder.castView(finder.findRequiredView(source, R.id.tv_r_sensor_NO, "field 'mTvRightNo'"), R.id.tv_r_sensor_NO, "field 'mTvRightNo'");
        view = finder.findRequiredView(source, R.id.tv_l_sensor_state, "field 'mTvLeftState' and method 'onClickLeftState'");
        target.mTvLeftState = finder.castView(view, R.id.tv_l_sensor_state, "field 'mTvLeftState'");
        unbinder.leftStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeftState();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_r_sensor_state, "field 'mTvRightState' and method 'onClickRightState'");
        target.mTvRightState = finder.castView(view, R.id.tv_r_sensor_state, "field 'mTvRightState'");
        unbinder.rightStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRightState();
            }
        });
        target.mIvSensorLeft = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_left, "field 'mIvSensorLeft'"), R.id.iv_sensor_left, "field 'mIvSensorLeft'");
        target.mIvSensorRight = finder.castView(finder.findRequiredView(source, R.id.iv_sensor_right, "field 'mIvSensorRight'"), R.id.iv_sensor_right, "field 'mIvSensorRight'");
        view = finder.findRequiredView(source, R.id.btn_remove_sensors, "field 'mBtnRemove' and method 'onClickRemoveSensors'");
        target.mBtnRemove = finder.castView(view, R.id.btn_remove_sensors, "field 'mBtnRemove'");
        unbinder.removeSensorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRemoveSensors();
            }
        });
        // mLayoutLeft is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.layout_l_sensor, "field 'mLayoutLeft' and method 'onClickLeft'");
        target.mLayoutLeft = view;
        unbinder.layoutLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLeft();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_r_sensor, "field 'mLayoutRight' and method 'onClickRight'");
        target.mLayoutRight = view;
        unbinder.layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRight();
            }
        });
        return unbinder;
    }

    @Override
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds only the clickable views, because their listeners must be removed when the activity is
     * unbound.
     */
    public static class ViewUnbinder<T extends SensorDetailActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {

        View topBarLeftView;

        View leftStateView;

        View rightStateView;

        View removeSensorsView;

        View layoutLeftView;

        View layoutRightView;

        protected ViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void releaseViews(T target) {
            // The superclass releases the inherited bindings first. Then each stored view loses
            // its listener, so no click can reach the activity once its fields are null.
            super.releaseViews(target);
            topBarLeftView.setOnClickListener(null);
            target.mIvTopBarLeft = null;
            target.mIvTopBarRight = null;
            target.mTvTopbarTitle = null;
            target.mTvSensorsName = null;
            target.mTvLeftNo = null;
            target.mTvRightNo = null;
            leftStateView.setOnClickListener(null);
            target.mTvLeftState = null;
            rightStateView.setOnClickListener(null);
            target.mTvRightState = null;
            target.mIvSensorLeft = null;
            target.mIvSensorRight = null;
            removeSensorsView.setOnClickListener(null);
            target.mBtnRemove = null;
            layoutLeftView.setOnClickListener(null);
            target.mLayoutLeft = null;
            layoutRightView.setOnClickListener(null);
            target.mLayoutRight = null;
        }
    }
}
