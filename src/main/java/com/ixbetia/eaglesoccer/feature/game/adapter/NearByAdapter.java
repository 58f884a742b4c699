/*
 * Feeds a RecyclerView list of nearby games. onCreateViewHolder builds either an empty-state
 * holder or a game-row holder by view type, and onBindViewHolder fills game rows from each
 * NearByItem's RecommendGame, finding the creator among its players for the name and avatar.
 * Selection is state shared across rows. Every bound row's start-game layout is kept in
 * selectedLayouts, and a click clears all of their backgrounds, highlights the tapped row,
 * remembers its item and passes it to the base adapter's listener.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.EmptyDataItem;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.NearByItem;
import com.ixbetia.eaglesoccer.ui.widget.EmptyDataView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader2;
import unnamed.TimeFormatUtil;

public class NearByAdapter extends RecyclerViewBaseAdapter<BaseCardItem> {

    public NearByAdapter(Context context, List items) {
        super(context, items);
    }

    /**
     * Start-game layouts of the rows bound so far; the click handler walks this list to reset
     * their highlight.
     */
    private ArrayList<View> selectedLayouts;

    /** The card item that was clicked last, or null if none. */
    private BaseCardItem selectedItem;

    {
        selectedLayouts = new ArrayList<>();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 0: empty placeholder, 20: nearby quick game
        if (viewType == 0) {
            return new NearByEmptyViewHolder(View.inflate(parent.getContext(), R.layout.include_empty_data_view, null));
        } else if (viewType == 20) {
            return new NearByViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_game_item, null, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final BaseCardItem baseCardItem = items.get(position);

        // Any item that is not a NearByItem, the EmptyDataItem placeholder included, gets only the
        // base class binding.
        if (baseCardItem instanceof EmptyDataItem || !(baseCardItem instanceof NearByItem)) {
            return;
        }
        final NearByItem nearByItem = (NearByItem) baseCardItem;
        final NearByViewHolder h = (NearByViewHolder) holder;
        RecommendGame recommendGame = nearByItem.getData();
        RealmList<Player> players = recommendGame.getPlayers();
        Player startPlayer = null;
        // A null player list is iterated as an empty one, which leaves startPlayer null, so the
        // name and avatar are not set.
        for (Player p : players == null ? new RealmList<Player>() : players) {
            // The creator is the first player whose id equals the game's creator id.
            if (p.getId().equals(recommendGame.getCreatorId())) {
                startPlayer = p;
                break;
            }
        }

        int playerCount = 0;
        if (players != null) {
            playerCount = players.size();
        }

        // The count is the list size, or 0 when the list is null; for example, three players
        // format the join string with "3".
        h.tvJoinCount.setText(context.getResources().getString(R.string.str_join_player_count, String.valueOf(playerCount)));
        if (startPlayer != null) {
            h.tvStartGame.setText(context.getResources().getString(R.string.s_name_started_a_game, startPlayer.getName()));

            if (!TextUtils.isEmpty(startPlayer.getAvatar())) {
                ImageLoader2.loadImage(context, h.ivUserIcon, startPlayer.getAvatar());
            }
        }

        String startAgoTime = TimeFormatUtil.formatTimeAgo(context.getApplicationContext(), recommendGame.getStartTime());
        // A null result from the formatter is shown as an empty string.
        h.tvTimeRange.setText(startAgoTime == null ? "" : startAgoTime.toLowerCase());

        selectedLayouts.add(h.mLayoutStartGame);
        // A recycled holder must have its background reset. The highlight is chosen by comparing
        // this item by reference with the last clicked one, and is otherwise cleared with resource
        // 0.
        h.mLayoutStartGame.setBackgroundResource(baseCardItem == selectedItem ? R.drawable.near_by_selected_bg : 0);
        final NearByViewHolder finalH = h;
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (View view1 : selectedLayouts) {
                    view1.setBackgroundResource(0);
                }
                finalH.mLayoutStartGame.setBackgroundResource(R.drawable.near_by_selected_bg);
                // Storing the item keeps the highlight correct when the row is rebound after
                // scrolling.
                selectedItem = baseCardItem;
                listener.onCardClick(baseCardItem);
            }
        });

    }

    public class NearByEmptyViewHolder extends RecyclerView.ViewHolder {

        public NearByEmptyViewHolder(View itemView) {
            super(itemView);
            EmptyDataView view = (EmptyDataView) itemView;
            view.setEmptyData(R.drawable.nearby_empty, context.getString(R.string.s_no_nearby_game), context.getString(R.string.s_there_are_no_neearby_game));
        }
    }

    public class NearByViewHolder extends RecyclerView.ViewHolder {

        TextView tvStartGame;

        ImageView ivUserIcon;

        TextView tvJoinCount;

        TextView tvTimeRange;

        View mLayoutStartGame;

        public NearByViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(NearByViewHolder.this, inflate);
        }
    }
}
