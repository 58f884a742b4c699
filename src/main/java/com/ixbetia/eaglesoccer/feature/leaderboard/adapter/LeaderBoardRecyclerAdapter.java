/*
 * Turns LeaderBoardItemCard entries into ranked leaderboard rows. Rows of view type 14 get a
 * LeaderBoardItemViewHolder built from the row layout, and onBindViewHolder fills in rank, avatar,
 * name, shirt number, position and value. Number and position are read for the team in teamId.
 * Holders are reused, so each bind either fills or resets every text field and the click listener,
 * and recycling cancels any pending Picasso load on the avatar view. Taps go to the base adapter's
 * listener with the bound card.
 */
package com.ixbetia.eaglesoccer.feature.leaderboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.leaderboard.data.viewmodel.LeaderBoardItemCard;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.ImageLoader2;
import unnamed.PlayerPositionHelper;

public class LeaderBoardRecyclerAdapter extends RecyclerViewBaseAdapter<LeaderBoardItemCard> {
    /**
     * Passed to getNumberFromTeamUser and PlayerPositionHelper so that number and position are
     * read for this team.
     */
    private String teamId;

    public LeaderBoardRecyclerAdapter(Context context, List<LeaderBoardItemCard> items, String teamId) {
        super(context, items);
        this.teamId = teamId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 14 is the view type of leaderboard rows
        if (viewType == 14) {
            return new LeaderBoardItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_common_section3, parent, false));
        } else {
            // Any other view type is built by the base adapter.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        LeaderBoardItemViewHolder viewHolder = (LeaderBoardItemViewHolder) holder;
        // Stops a pending avatar load from landing in a view that is about to show another row.
        Picasso.with(context).cancelRequest(viewHolder.mIvCircle);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LeaderBoardItemCard card = items.get(position);
        LeaderBoardItemViewHolder viewHolder = (LeaderBoardItemViewHolder) holder;

        viewHolder.rootView.setBackground(null);


        // Rank is the list position plus one, so position 0 shows "1"; the ranking therefore comes
        // entirely from the order of items.
        viewHolder.mFtvIndex.setText(String.valueOf(position + 1));


        // When a card has no matching player, the background and rank are set and the player
        // fields and click listener left by a previous row are cleared.
        if (card.player == null) {
            Picasso.with(context).cancelRequest(viewHolder.mIvCircle);
            viewHolder.mIvCircle.setImageResource(R.drawable.common_defaulf_avatar);
            viewHolder.mFtvPlayerName.setText(null);
            viewHolder.mFtvPlayerNumber.setText(null);
            viewHolder.mFtvPlayerPositionSensorPosition.setText(null);
            viewHolder.mFtvValue.setText(null);
            viewHolder.rootView.setOnClickListener(null);
            return;
        }
        // A null or empty avatar URL falls back to the default avatar drawable, which also
        // replaces an image left by an earlier row.
        if (!TextUtils.isEmpty(card.player.getAvatar())) {
            ImageLoader2.loadImage(context, viewHolder.mIvCircle, card.player.getAvatar());
        } else {
            ImageLoader2.loadResource(context, viewHolder.mIvCircle, R.drawable.common_defaulf_avatar);
        }
        viewHolder.mFtvPlayerName.setText(card.player.getName());
        viewHolder.mFtvPlayerNumber.setText(String.valueOf(card.player.getNumberFromTeamUser(teamId)));
        viewHolder.mFtvPlayerPositionSensorPosition.setText(PlayerPositionHelper.getPositionName(card.player, teamId));
        viewHolder.mFtvValue.setText(card.value);

        // A new listener captures this row's card, so a tap reports the card bound last and not
        // one from an earlier bind.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener set, taps do nothing.
                if (listener != null) {
                    listener.onCardClick(card);
                }
            }
        });
    }

    /**
     * The generated binder in the same package assigns these fields directly, so they cannot be
     * private.
     */
    public static class LeaderBoardItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        FontTextView mFtvIndex;
        ImageView mIvCircle;
        FontTextView mFtvPlayerName;
        FontTextView mFtvPlayerNumber;
        FrameLayout mFlNumberContainer;
        FontTextView mFtvPlayerPositionSensorPosition;
        FontTextView mFtvValue;

        public LeaderBoardItemViewHolder(View itemView) {
            super(itemView);
            // Kept as the target for the background reset and the click listener.
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
