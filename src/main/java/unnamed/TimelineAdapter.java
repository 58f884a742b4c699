/*
 * Binds game timeline entries to a RecyclerView. onCreateViewHolder picks a layout and holder for
 * each view type, and onBindViewHolder fills the holder according to the item's class, choosing an
 * icon and setting the time text that every row shows. Each holder here extends
 * BaseTimelineHolder, so each layout must contain its icon and time views. Video rows with a URL
 * show a thumbnail and play on click, change-player rows show both players, and score rows show
 * both team names and the score.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineChangePlayerItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineChangeScoreItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineGameStateItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineVideoItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

public class TimelineAdapter extends RecyclerViewBaseAdapter<TimeLineBaseItem> {

    public TimelineAdapter(Context context, List<TimeLineBaseItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type must match the item class bound at that position, because
        // onBindViewHolder casts the holder to the class that item expects. Types 7, 9, 19 and 16
        // share the score layout and differ only in icon. Any other type goes to the base adapter,
        // and the cast to BaseTimelineHolder below needs that holder to be one as well.
        if (viewType == 6) {
            return new GameStateHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.game_state_item, parent, false));
        } else if (viewType == 8) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.game_highlight_item, parent, false));
        } else if (viewType == 10) {
            return new ChangePlayerHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.game_change_player_item, parent, false));
        } else if (viewType == 7
                || viewType == 9
                || viewType == 19
                || viewType == 16) {
            return new ChangeScoreHolder(LayoutInflater.from(parent.getContext()).inflate
                    (R.layout.game_change_score_item, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first; the rest of this method then fills the timeline-specific
        // views.
        super.onBindViewHolder(holder, position);
        final TimeLineBaseItem item = items.get(position);
        // Stays 0 when no icon applies, and then no image is loaded.
        int resId = 0;
        BaseTimelineHolder baseTimelineHolder = (BaseTimelineHolder) holder;
        if (item instanceof TimeLineGameStateItem) {
            resId = R.drawable.gametracking_tagevent_kickoff_timeline;
        } else if (item instanceof TimeLineVideoItem) {
            final TimeLineVideoItem timeLineVideoItem = (TimeLineVideoItem) item;
            VideoHolder videoHolder = (VideoHolder) holder;
            // Both branches set every visibility and the click listener because holders are
            // recycled and would otherwise keep the previous row's state.
            if (!TextUtils.isEmpty(timeLineVideoItem.videoUrl)) {
                videoHolder.thumbnailContainer.setVisibility(View.VISIBLE);
                videoHolder.centerTitleText.setVisibility(View.GONE);
                videoHolder.titleText.setVisibility(View.VISIBLE);
                Picasso.with(context).load(timeLineVideoItem.thumbnailUrl).into(videoHolder.thumbnail);
                videoHolder.titleText.setText(timeLineVideoItem.tagComment);
                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVideo(timeLineVideoItem.videoPrimaryKey, timeLineVideoItem.videoUrl, "");
                    }
                });
            } else {
                videoHolder.titleText.setVisibility(View.GONE);
                videoHolder.thumbnailContainer.setVisibility(View.GONE);
                videoHolder.centerTitleText.setVisibility(View.VISIBLE);
                videoHolder.centerTitleText.setText(timeLineVideoItem.tagComment);
                // Cleared so that a recycled holder does not play an earlier row's video.
                videoHolder.itemView.setOnClickListener(null);
            }
            // In both branches the icon comes from the item's event.
            resId = SportTagCatalog.getTagIcon(timeLineVideoItem.event);
        } else if (item instanceof TimeLineChangeScoreItem) {
            TimeLineChangeScoreItem scoreItem = (TimeLineChangeScoreItem) item;
            ChangeScoreHolder changeScoreHolder = (ChangeScoreHolder) holder;
            // Example: itemType 16 loads the halftime drawable and 9 loads the score drawable; a
            // type outside these four leaves resId at 0, so no icon is loaded.
            if (scoreItem.itemType == 16) {
                resId = R.drawable.gametracking_tagevent_halftime_timeline;
            } else if (scoreItem.itemType == 7) {
                resId = R.drawable.gametracking_tagevent_endgame_timeline;
            } else if (scoreItem.itemType == 9) {
                resId = R.drawable.gametracking_tagevent_score_timeline;
            } else if (scoreItem.itemType == 19){
                resId = R.drawable.gametracking_tagevent_kickoff_timeline;
            }

            changeScoreHolder.leftTeamName.setText(scoreItem.leftTeamName);
            changeScoreHolder.rightTeamName.setText(scoreItem.rightTeamName);
            changeScoreHolder.score.setText(scoreItem.score);
        } else if (item instanceof TimeLineChangePlayerItem) {
            TimeLineChangePlayerItem changePlayerItem = (TimeLineChangePlayerItem) item;
            ChangePlayerHolder changePlayerHolder = (ChangePlayerHolder) holder;
            changePlayerHolder.leftName.setText(changePlayerItem.leftName);
            changePlayerHolder.leftNumber.setText(changePlayerItem.leftNumber);
            changePlayerHolder.rightName.setText(changePlayerItem.rightName);
            changePlayerHolder.rightNumber.setText(changePlayerItem.rightNumber);
            resId = R.drawable.gametracking_tagevent_substitution_timeline;
        }

        // Picasso rejects resource id 0, so it is only called with a real id.
        if (resId != 0) {
            Picasso.with(context).load(resId).into(baseTimelineHolder.icon);
        }

        // Every row, whatever its class, shows its time through formatDuration.
        baseTimelineHolder.timeText.setText(TimeFormatUtil.formatDuration(item.time));
    }


    /**
     * Base for every holder here; each layout needs the views iv_tag_type and ftv_time, or icon
     * and timeText are null.
     */
    public static class BaseTimelineHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        FontTextView timeText;

        public BaseTimelineHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_tag_type);
            timeText = (FontTextView) itemView.findViewById(R.id.ftv_time);
        }
    }

    public static class GameStateHolder extends BaseTimelineHolder {

        public GameStateHolder(View itemView) {
            super(itemView);
        }
    }

    public static class VideoHolder extends BaseTimelineHolder {

        /**
         * Holds the same View as the inherited itemView; onBindViewHolder sets the click listener
         * through it.
         */
        View itemView;
        LinearLayout thumbnailContainer;
        ImageView thumbnail;
        FontTextView titleText;
        FontTextView centerTitleText;

        public VideoHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_video_thumbnail);
            titleText = (FontTextView) itemView.findViewById(R.id.ftv_title);
            centerTitleText = (FontTextView) itemView.findViewById(R.id.ftv_center_title);
            thumbnailContainer = (LinearLayout) itemView.findViewById(R.id.ll_thumbnail_container);
        }
    }


    public static class ChangePlayerHolder extends BaseTimelineHolder {

        LinearLayout leftPlayerLayout;
        FontTextView leftNumber;
        FontTextView leftName;

        LinearLayout rightPlayerLayout;
        FontTextView rightNumber;
        FontTextView rightName;

        /**
         * Number and name are looked up inside each side's layout because both sides use the same
         * ids; findViewById on itemView would only find the first match.
         */
        public ChangePlayerHolder(View itemView) {
            super(itemView);
            leftPlayerLayout = (LinearLayout) itemView.findViewById(R.id.left_player);
            leftNumber = (FontTextView) leftPlayerLayout.findViewById(R.id.ftv_number);
            leftName = (FontTextView) leftPlayerLayout.findViewById(R.id.ftv_player_name);

            rightPlayerLayout = (LinearLayout) itemView.findViewById(R.id.right_player);
            rightNumber = (FontTextView) rightPlayerLayout.findViewById(R.id.ftv_number);
            rightName = (FontTextView) rightPlayerLayout.findViewById(R.id.ftv_player_name);
        }
    }

    public static class ChangeScoreHolder extends BaseTimelineHolder {

        FontTextView leftTeamName;
        FontTextView rightTeamName;
        FontTextView score;

        /**
         * onBindViewHolder fills these three text views for every score row.
         */
        public ChangeScoreHolder(View itemView) {
            super(itemView);
            leftTeamName = (FontTextView) itemView.findViewById(R.id.ftv_left_team_name);
            score = (FontTextView) itemView.findViewById(R.id.ftv_game_score);
            rightTeamName = (FontTextView) itemView.findViewById(R.id.ftv_right_team_name);
        }
    }
}
