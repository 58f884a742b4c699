/*
 * Shows a team's players as rows with avatar, name, shirt number and a position and sensor line,
 * in one of three modes set by constructor flags: selection with a checkbox, read only, or browse
 * with an enter arrow. onCreateViewHolder inflates the player row for view type 13 and leaves
 * other types to the base adapter. onBindViewHolder fills each row from the PlayerCardItem at that
 * position, using teamId for the team-specific number, position and sensor. Selection lives in
 * each item's isSelect flag rather than in the views, so recycled rows are redrawn correctly on
 * every bind.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.PlayerPositionHelper;

public class TeamPlayerRecyclerAdapter extends RecyclerViewBaseAdapter<PlayerCardItem> {
    /**
     * When true, rows show a checkbox and a click toggles selection; in onBindViewHolder it takes
     * precedence over readOnly.
     */
    private boolean selectMode = false;
    /**
     * Key for the per-team lookups on the player: number, position name and sensor info.
     */
    private String teamId;
    /**
     * Hides the enter arrow and blocks the card click callback; without selectMode the checkbox is
     * hidden too.
     */
    private final boolean readOnly;

    public TeamPlayerRecyclerAdapter(Context context, List<PlayerCardItem> list, boolean selectMode, String teamId, boolean readOnly) {
        super(context, list);
        this.selectMode = selectMode;
        this.teamId = teamId;
        this.readOnly = readOnly;
    }

    /**
     * Cancels any pending Picasso load into the avatar view, so an image requested for an earlier
     * player does not land in this row after reuse.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        PlayerItemViewHolder playerHolder = (PlayerItemViewHolder) holder;
        Picasso.with(context).cancelRequest(playerHolder.mIvCircle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 13 is the player row; every other type is built by the base adapter.
        if (viewType == 13) {
            return new TeamPlayerRecyclerAdapter.PlayerItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_common_section2,parent,false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item and holder are final so the click listener below can capture them.
        final PlayerCardItem player = items.get(position);
        final PlayerItemViewHolder playerHolder = (PlayerItemViewHolder)holder;

        playerHolder.mFtvPlayerName.setText(player.player.getName());
        // String.valueOf makes sure setText gets text; setText with an int would treat it as a
        // string resource id.
        playerHolder.mFtvPlayerNumber.setText(String.valueOf( player.player.getNumberFromTeamUser(teamId)));

        // Example: position name "Forward" plus a sensor named "S1" gives "Forward | " then the
        // s_sensor string, ": S1"; with no sensor info only the position name shows.
        String position_sensor = PlayerPositionHelper.getPositionName(player.player, teamId);
        if (player.player.getSensorInfoFromTeamUser(teamId) != null){
            String sensorName = player.player.getSensorInfoFromTeamUser(teamId).getName();
            position_sensor += (" | " + this.context.getResources().getString(R.string.s_sensor) + ": " + sensorName );
        }
        playerHolder.mFtvPlayerPositionSensorPosition.setText(position_sensor);

        // TextUtils.isEmpty covers both null and "", so either one falls back to the bundled
        // default avatar drawable.
        if (!TextUtils.isEmpty(player.player.getAvatar())) {
            ImageLoader.loadImage(this.context, playerHolder.mIvCircle, player.player.getAvatar());
        } else {
            ImageLoader.loadResource(this.context, playerHolder.mIvCircle, R.drawable.common_defaulf_avatar);
        }

        // Each branch sets both views, since a recycled row may still carry whatever visibility it
        // had before.
        if (selectMode) {
            playerHolder.mIvEnter.setVisibility(View.GONE);
            playerHolder.mCbSelect.setVisibility(View.VISIBLE);
        } else if (readOnly) {
            playerHolder.mIvEnter.setVisibility(View.GONE);
            playerHolder.mCbSelect.setVisibility(View.GONE);
        } else {
            playerHolder.mIvEnter.setVisibility(View.VISIBLE);
            playerHolder.mCbSelect.setVisibility(View.GONE);
        }

        // The checkbox is set from the item on every bind, so the rebind requested by toggleSelect
        // shows the new state.
        if (player.isSelect) {
            playerHolder.mCbSelect.setChecked(true);
        } else {
            playerHolder.mCbSelect.setChecked(false);
        }

        // A new listener each bind replaces the one left from the holder's previous item.
        playerHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectMode) {
                    // getAdapterPosition is read at click time, not the bind-time position,
                    // because rows can shift between binding and the click.
                    toggleSelect(player, playerHolder.getAdapterPosition());
                }

                // listener comes from the base adapter; in select mode a click both toggles the
                // item and reaches the listener, unless readOnly is set.
                if (listener != null && !readOnly) {
                    listener.onCardClick(player);
                }
            }
        });
    }

    /**
     * Flips the flag on the model and asks RecyclerView to rebind that row, which redraws the
     * checkbox through onBindViewHolder.
     */
    private void toggleSelect(PlayerCardItem item, int pos) {
        item.isSelect = !item.isSelect;
        notifyItemChanged(pos);
    }

    /**
     * The fields are set by ButterKnife.bind in the constructor and must stay non-private for it
     * to assign them.
     */
    public static class PlayerItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCircle;
        FontTextView mFtvPlayerName;
        FontTextView mFtvPlayerNumber;
        FontTextView mFtvPlayerPositionSensorPosition;
        CheckBox mCbSelect;
        ImageView mIvEnter;


        public PlayerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
