/*
 * Base RecyclerView adapter over a list of card items, where each item's itemType picks the row
 * layout. getItemViewType hands the item's itemType to onCreateViewHolder, which inflates a light
 * or dark timeline row for the two simple-info types and returns null for every other type.
 * onBindViewHolder fills the title only for SimpleInfoItem rows. The list is held by reference, so
 * outside changes to it show up here. playVideo posts a VideoEntity on the event bus when there is
 * a path to play.
 */
package com.ixbetia.eaglesoccer.feature.base.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.SimpleInfoItem;
import com.ixbetia.www.video.VideoEntity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.EventBus;
import unnamed.AppLogger;
import unnamed.CardItemListener;

public abstract class RecyclerViewBaseAdapter<T extends BaseCardItem> extends RecyclerView.Adapter {

    public Context context;
    protected Drawable defaultThumb;

    protected List<T> items;

    public CardItemListener<T> listener;

    public RecyclerViewBaseAdapter(Context context, List<T> items) {
        this.items = items;
        this.context = context;
        // The thumbnail placeholder is one flat colour, read from resources once at construction.
        defaultThumb = new ColorDrawable(this.context.getResources().getColor(R.color.video_thumb_default));
    }

    public void setItems(List<T> items) {
        this.items = items;
        // The whole list is replaced, so every row is redrawn rather than only changed ones.
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: itemType 3 (SIMPLE_INFO) gives the light layout and 15 (SIMPLE_INFO_DARK) the
        // dark one; any other type leaves holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == BaseCardItem.SIMPLE_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_time_line_light, parent, false);
            holder = new TimeLineViewHolder(view);
        } else if (viewType == BaseCardItem.SIMPLE_INFO_DARK) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_time_line_dark, parent, false);
            holder = new TimeLineViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items of other classes are left unbound by this base method.
        BaseCardItem item = items.get(position);
        if (item instanceof SimpleInfoItem) {
            ((TimeLineViewHolder) holder).mFtvTitle.setText(((SimpleInfoItem) item).title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder receives.
        return items.get(position).itemType;
    }

    public void setListener(CardItemListener<T> listener) {
        this.listener = listener;
    }

    public static class TimeLineViewHolder extends RecyclerView.ViewHolder {

        FontTextView mFtvTitle;

        public TimeLineViewHolder(View itemView) {
            super(itemView);
            // Fills mFtvTitle through the generated view binder.
            ButterKnife.bind(this, itemView);
        }
    }

    public void playVideo(final String gameId, final String videoPath, final String thumbPath) {
        AppLogger.logDebugIfVerbose("videotest-", "RecyclerViewBaseAdapter.playVideo() video path = " + videoPath);

        // A null or empty path posts nothing, so no playback event goes out; the log line above
        // runs either way.
        if (!TextUtils.isEmpty(videoPath)) {
            EventBus.getInstance().post(new VideoEntity(gameId, videoPath, thumbPath));
        }
    }

}
