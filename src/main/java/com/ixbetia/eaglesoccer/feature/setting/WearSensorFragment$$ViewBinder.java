/*
 * Binds the four step text views of the wear-sensor help fragment and makes the top-bar back icon
 * call the fragment's no-argument onClick. bind lets the base binder run first and obtain the
 * unbinder, then assigns the fields. The back view is kept only on the unbinder, so releaseViews
 * can detach its listener, while the text fields are simply nulled. A missing id or a wrong view
 * type makes the required lookups fail with the quoted description.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class WearSensorFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.setting.WearSensorFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The cast depends on the base bind returning the object that createUnbinder below
        // creates.
        WearSensorFragment$$ViewBinder.WearSensorFragmentUnbinder unbinder = (WearSensorFragment$$ViewBinder.WearSensorFragmentUnbinder) super.bind(finder, target, source);
        View view;
        target.mTvStepOne = finder.castView(finder.findRequiredView(source, R.id.tv_step_one, "field 'mTvStepOne'"), R.id.tv_step_one, "field 'mTvStepOne'");
        target.mTvStepTwo = finder.castView(finder.findRequiredView(source, R.id.tv_step_two, "field 'mTvStepTwo'"), R.id.tv_step_two, "field 'mTvStepTwo'");
        target.mTvStepThree = finder.castView(finder.findRequiredView(source, R.id.tv_step_three, "field 'mTvStepThree'"), R.id.tv_step_three, "field 'mTvStepThree'");
        target.mTvStepFour = finder.castView(finder.findRequiredView(source, R.id.tv_step_four, "field 'mTvStepFour'"), R.id.tv_step_four, "field 'mTvStepFour'");
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "method 'onClick'");
        unbinder.backView = view;
        // The listener is debounced, so a rapid double tap on back reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        return unbinder;
    }

    @Override
    protected WearSensorFragment$$ViewBinder.WearSensorFragmentUnbinder<T> createUnbinder(T target) {
        return new WearSensorFragment$$ViewBinder.WearSensorFragmentUnbinder<T>(target);
    }

    public static class WearSensorFragmentUnbinder<T extends com.ixbetia.eaglesoccer.feature.setting.WearSensorFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        View backView;

        protected WearSensorFragmentUnbinder(T target) {
            super(target);
        }

        /**
         * Runs the base release, nulls the step fields, then clears the back listener; backView
         * must have been set by bind, or this call throws.
         */
        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            target.mTvStepOne = null;
            target.mTvStepTwo = null;
            target.mTvStepThree = null;
            target.mTvStepFour = null;
            backView.setOnClickListener(null);
        }
    }
}
