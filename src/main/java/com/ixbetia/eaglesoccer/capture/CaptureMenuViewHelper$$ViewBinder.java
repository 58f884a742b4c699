/*
 * Binds the views and click handlers that CaptureMenuViewHelper declares against a source searched
 * by a Finder, and returns an unbinder that can undo the work once. bind looks up each required
 * view by id, casts it and assigns it to the matching target field. For the four clickable views
 * it installs a debouncing listener that forwards to a target method, and keeps each such view on
 * the unbinder so that listener can be cleared later. Both fl_menu and iv_close route to hideMenu,
 * and createUnbinder is the hook where a subclass can supply its own unbinder type.
 */
package com.ixbetia.eaglesoccer.capture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class CaptureMenuViewHelper$$ViewBinder<T extends CaptureMenuViewHelper> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        CaptureMenuViewHelper$$ViewBinder.MenuUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string is what the Finder puts in its error when the id is missing from
        // source, so it names both the field and the method bound to this view.
        view = finder.findRequiredView(source, R.id.ll_end_game, "field 'mLlEndGame' and method 'endGame'");
        target.mLlEndGame = finder.castView(view, R.id.ll_end_game, "field 'mLlEndGame'");
        // Kept so releaseViews can detach this listener; the target field itself is nulled
        // separately on unbind.
        unbinder.endGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.endGame();
            }
        });
        target.mIvResume = finder.castView(finder.findRequiredView(source, R.id.iv_resume, "field 'mIvResume'"), R.id.iv_resume, "field 'mIvResume'");
        target.mTvResume = finder.castView(finder.findRequiredView(source, R.id.tv_resume, "field 'mTvResume'"), R.id.tv_resume, "field 'mTvResume'");
        view = finder.findRequiredView(source, R.id.ll_resume, "field 'mLlResume' and method 'resumeTracking'");
        target.mLlResume = finder.castView(view, R.id.ll_resume, "field 'mLlResume'");
        unbinder.resumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.resumeTracking();
            }
        });
        target.mArcLayout = finder.castView(finder.findRequiredView(source, R.id.arcLayout, "field 'mArcLayout'"), R.id.arcLayout, "field 'mArcLayout'");
        view = finder.findRequiredView(source, R.id.fl_menu, "field 'mFlMenu' and method 'hideMenu'");
        target.mFlMenu = finder.castView(view, R.id.fl_menu, "field 'mFlMenu'");
        unbinder.menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.hideMenu();
            }
        });
        // iv_close gets only a click handler and no target field, so the unbinder's reference is
        // the only handle kept to it.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'hideMenu'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.hideMenu();
            }
        });
        return unbinder;
    }

    protected CaptureMenuViewHelper$$ViewBinder.MenuUnbinder<T> createUnbinder(T target) {
        return new CaptureMenuViewHelper$$ViewBinder.MenuUnbinder<T>(target);
    }

    /**
     * Holds the target and the four clickable views between bind and unbind; unbind works once,
     * because target is nulled after release and a second call throws IllegalStateException
     * instead of touching the views again.
     */
    public static class MenuUnbinder<T extends CaptureMenuViewHelper> implements Unbinder {
        private T target;

        View endGameView;
        View resumeView;

        View menuView;

        View closeView;

        protected MenuUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Clears the four click listeners and nulls all six bound fields on target; a subclass
         * that overrides this still receives the target before unbind drops it.
         */
        protected void releaseViews(T target) {
            endGameView.setOnClickListener(null);
            target.mLlEndGame = null;
            target.mIvResume = null;
            target.mTvResume = null;
            resumeView.setOnClickListener(null);
            target.mLlResume = null;
            target.mArcLayout = null;
            menuView.setOnClickListener(null);
            target.mFlMenu = null;
            closeView.setOnClickListener(null);
        }
    }
}
