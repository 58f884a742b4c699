/*
 * Turns the lineup view into a fixed variant that inflates its own layout, widens the name column
 * and fills the adapter with bench players only; every constructor chains into the three-argument
 * one.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixbetia.eaglesoccer.R;

public class FixedLineUpView extends LineUpView {
	public FixedLineUpView(Context context) {
		this(context, null);
	}

	public FixedLineUpView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FixedLineUpView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override public void init() {
		// The layout is inflated without attaching it, and setupViews receives the root.
		View rootView = inflater.inflate(R.layout.fragment_lineup_fixed, this, false);
		setupViews(rootView);
		adapter.setWideNameColumn(true);
	}

	@Override protected void updateGridLayout() {
		// Only the bench list goes to the adapter, replacing the parent's grid update.
		adapter.setPlayers(benchPlayers);
	}
}
