package com.ixbetia.eaglesoccer.ui.widget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

/**
 * Binds the views of {@link ViewMoreLayout}; looked up by name by ButterKnife.
 */
public class ViewMoreLayout$$ViewBinder<T extends ViewMoreLayout> implements ViewBinder<T> {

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
        ViewMoreLayoutUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup throws if the id is absent from source or has another view type. The
        // inflated layout must provide all three.
        target.mTvViewMore = (TextView) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.tv_view_more, "field 'mTvViewMore'"),
                        R.id.tv_view_more, "field 'mTvViewMore'");
        target.mIvIcon = (ImageView) finder
                .castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon,
                        "field 'mIvIcon'");
        // The background field is the view with id rootView found under source, not this layout
        // itself.
        target.mBackgroukd = (LinearLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.rootView, "field 'mBackgroukd'"),
                        R.id.rootView, "field 'mBackgroukd'");
        return unbinder;
    }

    protected ViewMoreLayoutUnbinder<T> createUnbinder(T target) {
        return new ViewMoreLayoutUnbinder<T>(target);
    }

    /**
     * Clears the bound view fields of one target exactly once.
     */
    public static class ViewMoreLayoutUnbinder<T extends ViewMoreLayout> implements Unbinder {

        private T target;

        protected ViewMoreLayoutUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind throws instead of clearing again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            // Dropping the target makes unbind one-shot and releases the layout.
            this.target = null;
        }

        /**
         * Clears the bound view fields of the target.
         *
         * @param target the layout whose fields are cleared
         */
        protected void releaseViews(T target) {
            target.mTvViewMore = null;
            target.mIvIcon = null;
            target.mBackgroukd = null;
        }
    }
}
