/*
 * Feeds a RecyclerView list of team games that mixes three row kinds: an empty-state placeholder,
 * date divider headers and game cards. onCreateViewHolder chooses the holder by view type, and
 * onBindViewHolder switches on each item's itemType. A game card shows its time range, its
 * location and both teams with avatars. It also shows a status line computed from the current
 * clock: ongoing, the minutes or hours until the start, or how long the game is delayed. Tapping a
 * card opens the game through ActivityNavigator with its id. Divider rows only set their text, and
 * the placeholder is configured once when it is created.
 */
package com.ixbetia.eaglesoccer.feature.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.TeamGameItem;
import com.ixbetia.eaglesoccer.ui.widget.EmptyDataView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ImageLoader2;
import unnamed.ResourceMapper;
import unnamed.TimeFormatUtil;

public class TeamGameAdapter extends RecyclerViewBaseAdapter<TeamGameItem> {


    public TeamGameAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0: empty placeholder, 1: team game, 21: time divider header
        if (viewType == 0) {
            return new TeamGameEmptyViewHolder(View.inflate(parent.getContext(), R.layout.include_empty_data_view, null));
        } else if (viewType == 1) {
            return new TeamGameViewHolder(View.inflate(parent.getContext(), R.layout.team_game_item, null));
        } else if (viewType == 21) {
            return new TimeDividlingViewHolder(View.inflate(parent.getContext(), R.layout.soccer_game_split_header, null));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final TeamGameItem gameItem = items.get(position);
        // The casts below rely on the holder having been created for this same type.
        if (gameItem.itemType == 21) {
            TimeDividlingViewHolder h = (TimeDividlingViewHolder) holder;
            h.tvTimeLine.setText(gameItem.getTimeString());
        } else if (gameItem.itemType == 1) {

            TeamGameViewHolder h = (TeamGameViewHolder) holder;
            final RecommendGame recommendGame = gameItem.getData();
            // The end time is computed as the start plus the duration.
            String timeRangeStr = TimeFormatUtil.formatClockRangeWithDate(recommendGame.getStartTime(),
                    recommendGame.getStartTime() + recommendGame.getDurationTime(), TimeFormatUtil.SHORT_DATE_FORMAT);
            h.tvTime.setText(timeRangeStr);
            h.tvLocation.setText(recommendGame.getLocation());
            // The opponent side always shows the default team avatar, resolved from the
            // str_default_team_avatar name.
            h.lTeamRightContainer.setContentTextTranslated(recommendGame.getOpponent(), true);
            ImageLoader2.loadImage(context,
                    h.lTeamRightContainer.getIconView(),
                    ResourceMapper.getTeamAvatarIcon(context, context.getString(R.string.str_default_team_avatar), false),
                    false);

            // The left block is filled only when the game has a team; the second argument is true
            // when the team has no avatar.
            if (recommendGame.getTeam() != null) {
                h.lTeamLeftContainer.setContentTextTranslated(recommendGame.getTeam().getName(), TextUtils.isEmpty(recommendGame.getTeam().getAvatar()));
                // Loads the team avatar and passes the preset avatar number as a string fallback.
                ImageLoader2.loadImageWithFallback(context, h.lTeamLeftContainer.getIconView(), recommendGame.getTeam().getAvatar(), String.valueOf(recommendGame.getTeam().getPresetAvatar()), false, true, false);
            }
            h.layoutRecentlyTeamGame.setVisibility(View.VISIBLE);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click captures the final recommendGame, so each card opens the game it
                    // was bound with.
                    ActivityNavigator.openFetchGame(context, recommendGame.getId(), 1);
                }
            });

            // 0: ongoing, 1: not started yet, 2: delayed
            int gameState = TimeFormatUtil.getGameState(recommendGame);
            // Each state branch sets the visibility of all three icons and the dot colour, so a
            // recycled card does not keep an earlier state's icon; a value outside 0 to 2 changes
            // nothing.
            if (gameState == 0) {
                h.ivStart.setVisibility(View.GONE);
                h.ivOnGoing.setVisibility(View.VISIBLE);
                h.ivDelayed.setVisibility(View.GONE);
                h.tvGameState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sp_orange_circle, 0, 0, 0);
                h.tvGameState.setText(context.getResources().getString(R.string.s_ongoing));
            } else if (gameState == 1) {

                // Milliseconds until the start become whole minutes by integer division, which
                // truncates; for example, 150 minutes ahead gives 9,000,000 / 60 / 1000 = 150.
                long min = (recommendGame.getStartTime() - System.currentTimeMillis()) / 60 / 1000;
                if (min < 60) {
                    h.tvGameState.setText(context.getResources().getString(R.string.s_begin_in_mins, min));
                } else {
                    // For example, 150 minutes splits into hour 2 and min 30, shown as the begin
                    // text followed by the hour string and the minute string.
                    long hour = min / 60;
                    min = min % 60;
                    String s = context.getResources().getString(R.string.s_begin_in_time) + " " + context.getResources().getString(R.string.s_hours, hour) + " " + context.getResources().getString(R.string.s_minutes, min);
                    h.tvGameState.setText(s);
                }
                h.ivStart.setVisibility(View.VISIBLE);
                h.ivOnGoing.setVisibility(View.GONE);
                h.ivDelayed.setVisibility(View.GONE);
                h.tvGameState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sp_green_circle, 0, 0, 0);

            } else if (gameState == 2) {
                // Minutes since the scheduled start, truncated the same way; for example, 45
                // minutes late shows the delayed text with 45 minutes, and 130 minutes becomes 2
                // hours 10 minutes.
                long min = (System.currentTimeMillis() - recommendGame.getStartTime()) / 60 / 1000;
                if (min < 60) {
                    String s = context.getResources().getString(R.string.s_delayed_time) + " " + context.getResources().getString(R.string.s_minutes, min);

                    h.tvGameState.setText(s);
                } else {
                    long hour = min / 60;
                    min = min % 60;
                    String s = context.getResources().getString(R.string.s_delayed_time) + " " + context.getResources().getString(R.string.s_hours, hour) + " " + context.getResources().getString(R.string.s_minutes, min);
                    h.tvGameState.setText(s);
                }
                h.ivStart.setVisibility(View.GONE);
                h.ivOnGoing.setVisibility(View.GONE);
                h.ivDelayed.setVisibility(View.VISIBLE);
                h.tvGameState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sp_red_circle, 0, 0, 0);
            }
        }

    }

    public class TeamGameEmptyViewHolder extends RecyclerView.ViewHolder {

        public TeamGameEmptyViewHolder(View itemView) {
            super(itemView);
            EmptyDataView view = (EmptyDataView) itemView;
            // The placeholder's image and text are set once here, because onBindViewHolder does
            // nothing for this type beyond the base binding.
            view.setEmptyData(R.drawable.team_game_empty, context.getString(R.string.s_no_team_game), context.getString(R.string.s_there_are_no_scheduled_game));
        }
    }

    public class TeamGameViewHolder extends RecyclerView.ViewHolder {

        ImageView ivDelayed;
        ImageView ivOnGoing;
        TextView tvGameState;
        TextView tvLocation;
        ImageView ivStart;
        TextView tvTime;
        CommonTwoRowIconText lTeamRightContainer;
        CommonTwoRowIconText lTeamLeftContainer;
        LinearLayout layoutRecentlyTeamGame;

        public TeamGameViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(TeamGameViewHolder.this, inflate);
        }
    }

    public class TimeDividlingViewHolder extends RecyclerView.ViewHolder {

        TextView tvTimeLine;

        public TimeDividlingViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(TimeDividlingViewHolder.this, inflate);
        }
    }
}
