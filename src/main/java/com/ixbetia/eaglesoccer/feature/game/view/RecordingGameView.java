/*
 * A LinearLayout that adds a split header layout as its first child and titles it with the
 * recording-game string. Both shorter constructors chain to the three-argument one, so the header
 * and title are set up however the view is created.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;

public class RecordingGameView extends LinearLayout {

    private View mHeaderView;

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The title view inside the header, taken from the inflated header rather than from this view.
     */
    private TextView mTitleText;

    public RecordingGameView(Context context) {
        this(context, null);
    }

    public RecordingGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // initView needs the inflater, so it is set first.
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        mHeaderView = mInflater.inflate(R.layout.soccer_game_split_header, null);
        // The header's title is set from s_recording_game. The header is inflated with no parent,
        // then added as this view's first child.
        mTitleText = (TextView) mHeaderView.findViewById(R.id.tv_soccer_game_split_header);
        mTitleText.setText(getResources().getString(R.string.s_recording_game));
        addView(mHeaderView);
    }
}
