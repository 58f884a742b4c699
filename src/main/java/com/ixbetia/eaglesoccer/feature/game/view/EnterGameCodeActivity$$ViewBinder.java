/*
 * Binds the code-entry activity's back icon, pin field and title to its fields, and sends clicks
 * on the top-left layout to target.onClick(), which takes no arguments. The holder keeps that
 * layout so releaseViews can remove its listener after the parent binding is released.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class EnterGameCodeActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.EnterGameCodeActivity>
		extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
	@Override public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
		com.ixbetia.eaglesoccer.feature.game.view.EnterGameCodeActivity$$ViewBinder.EnterGameCodeBinderHolder holder = (com.ixbetia.eaglesoccer.feature.game.view.EnterGameCodeActivity$$ViewBinder.EnterGameCodeBinderHolder)super.bind(finder, target, source);

		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
		target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
		view = finder.findRequiredView(source, R.id.pin_entry, "field 'mPinEntry'");
		target.mPinEntry = finder.castView(view, R.id.pin_entry, "field 'mPinEntry'");
		view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopTitle'");
		target.mTvTopTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTopTitle'");
		// The top-left layout is wired only for clicks and is never assigned to a target field.
		view = finder.findRequiredView(source, R.id.layout_top_left, "method 'onClick'");
		holder.layoutTopLeftView = (View) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick();
			}
		});
		return holder;
	}

	@Override
	protected  EnterGameCodeBinderHolder<T> createUnbinder(T target) {
		return new EnterGameCodeBinderHolder<>(target);
	}

	public static class EnterGameCodeBinderHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.EnterGameCodeActivity>
			extends ActivityUnbinder<T> {
		View layoutTopLeftView;

		protected EnterGameCodeBinderHolder(T target) {
			super(target);
		}

		/**
		 * The three fields are nulled and the click listener is removed, which drops the
		 * listener's captured reference to the activity.
		 */
		@Override protected void releaseViews(T target) {
			super.releaseViews(target);

			target.mIvTopBarLeft = null;

			target.mPinEntry = null;

			target.mTvTopTitle = null;

			layoutTopLeftView.setOnClickListener(null);
		}
	}
}
