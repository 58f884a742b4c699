package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;

/**
 * A LinearLayout whose header is inflated in the constructor. The shorter constructors chain to
 * the three-argument one with defStyleAttr 0.
 */
public class UpcomingGamesView extends LinearLayout {


    private LayoutInflater inflater;
    private Context context;

    private View headerView;
    private TextView headerTitle;

    public UpcomingGamesView(Context context) {
        this(context, null);
    }

    public UpcomingGamesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpcomingGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        this.context = context;

        initHeader();

    }

    private void initHeader() {
        // The header is inflated with a null parent, so the root layout params from its XML are
        // not applied; it is then added as this view's first child.
        headerView = inflater.inflate(R.layout.soccer_game_split_header, null);
        headerTitle = (TextView) headerView.findViewById(R.id.tv_soccer_game_split_header);
        addView(headerView);
    }

}
