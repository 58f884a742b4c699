/*
 * Binds CreatePracticeActivity's views and later releases them. bind looks up each required view
 * by id and casts it into the target's field. It keeps the next button's view inside the unbinder
 * so that releaseViews can detach the click listener. The cast on super.bind's result only
 * succeeds if the superclass returns the ActivityUnbinder built by createUnbinder. bind and the
 * returned Unbinder work as a pair: bind once, then unbind once.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

/**
 * Binds the top bar title and the next button, whose click calls next(). bind calls super.bind
 * first, so the superclass bindings run too.
 */
public class CreatePracticeActivity$$ViewBinder<T extends CreatePracticeActivity>
        extends AutoActivateSensorActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = (ActivityUnbinder<T>) super.bind(finder, target, source);
        View view;
        target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
        view = finder.findRequiredView(source, R.id.ftv_next, "field 'mFtvNext' and method 'next'");
        target.mFtvNext = finder.castView(view, R.id.ftv_next, "field 'mFtvNext'");
        // The target's field is nulled on release, so the unbinder needs its own reference to
        // reach the view and clear its listener.
        unbinder.nextButtonView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // one has been handled, so next() is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.next();
            }
        });
        return unbinder;
    }

    /**
     * Supplies the subclass unbinder so that bind can cast it and store the button view on it.
     */
    @Override
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    public static class ActivityUnbinder<T extends CreatePracticeActivity>                extends AutoActivateSensorActivity$$ViewBinder.ActivityUnbinder<T> {
        View nextButtonView;

        protected ActivityUnbinder(T target) {
            super(target);
        }

        @Override protected void releaseViews(T target) {
            // Superclass views are released first, matching the order in which bind set them up.
            super.releaseViews(target);
            T t = target;
            t.mTvTopBarTitle = null;
            // Clearing the listener drops the anonymous class's hold on the target, so the button
            // no longer keeps the activity reachable.
            nextButtonView.setOnClickListener(null);
            t.mFtvNext = null;
        }
    }
}
