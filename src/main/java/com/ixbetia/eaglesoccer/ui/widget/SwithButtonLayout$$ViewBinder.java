package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixbetia.eaglesoccer.R;

/**
 * Binds the views of {@link SwithButtonLayout}; looked up by name by ButterKnife.
 */
public class SwithButtonLayout$$ViewBinder<T extends SwithButtonLayout> implements
        ViewBinder<T> {

    /**
     * Looks up the required views and assigns them to the target's fields.
     *
     * @param finder finds views by id
     * @param target the layout whose fields are set
     * @param source the view the views are looked up in
     * @return the unbinder for the target
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first and returned only after every lookup succeeds.
        SwithButtonLayoutUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is missing from source, and castView throws if the
        // view has another type. The inflated layout must contain all four ids with matching view
        // types.
        target.mTvTitle = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"),
                        R.id.tv_title, "field 'mTvTitle'");
        target.mTvHintText = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHintText'"),
                        R.id.tv_hint, "field 'mTvHintText'");
        target.mSwitchButton = (SwitchButton) finder
                .castView((View) finder.findRequiredView(source, R.id.sb_switchButton, "field 'mSwitchButton'"),
                        R.id.sb_switchButton, "field 'mSwitchButton'");

        target.mIvTrackingLive = (ImageView) finder
                .castView((View) finder.findRequiredView(source, R.id.iv_tracking_live, "field 'mIvTrackingLive'"),
                        R.id.iv_tracking_live, "field 'mIvTrackingLive'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears extra fields.
     */
    protected SwithButtonLayoutUnbinder<T> createUnbinder(T target) {
        return new SwithButtonLayoutUnbinder<T>(target);
    }

    /**
     * Clears the bound view fields of one target exactly once.
     */
    public static class SwithButtonLayoutUnbinder<T extends SwithButtonLayout> implements
            Unbinder {

        private T target;

        protected SwithButtonLayoutUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of clearing silently again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            // Dropping the target reference makes unbind one-shot and releases the layout.
            this.target = null;
        }

        /**
         * Clears the bound view fields of the target.
         *
         * @param target the layout whose fields are cleared
         */
        protected void releaseViews(T target) {
            target.mTvTitle = null;
            target.mTvHintText = null;
            target.mSwitchButton = null;
            target.mIvTrackingLive = null;
        }
    }
}
