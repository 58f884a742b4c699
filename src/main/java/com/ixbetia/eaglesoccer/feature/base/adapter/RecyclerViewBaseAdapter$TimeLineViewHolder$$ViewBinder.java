/*
 * Binds the title text view of a timeline row holder to the view with id ftv_title, and returns an
 * unbinder that clears that field again. bind looks up the required view in the source, casts it
 * to FontTextView and stores it on the holder. The unbinder keeps the holder until unbind runs
 * once; after that the holder's field is null and a second call throws.
 */
package com.ixbetia.eaglesoccer.feature.base.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class RecyclerViewBaseAdapter$TimeLineViewHolder$$ViewBinder<T extends RecyclerViewBaseAdapter.TimeLineViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before the lookup through an overridable hook, so a subclass can return an unbinder
        // that clears more fields.
        $Unbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
        target.mFtvTitle = finder.<FontTextView>castView(view, R.id.ftv_title, "field 'mFtvTitle'");
        return unbinder;
    }

    protected $Unbinder<T> createUnbinder(T target) {
        return new $Unbinder<>(target);
    }

    public static class $Unbinder<T extends RecyclerViewBaseAdapter.TimeLineViewHolder> implements Unbinder {

        private T target;

        protected $Unbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The first unbind nulls the target, so any later call fails here rather than silently
            // clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.mFtvTitle = null;
        }
    }
}
