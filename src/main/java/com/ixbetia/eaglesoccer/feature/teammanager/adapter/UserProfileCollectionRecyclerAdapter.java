/*
 * Lists collection videos in a RecyclerView, together with an entry for making a new collection.
 * onCreateViewHolder picks the row layout by view type, 4 for a video card and 11 for the
 * new-collection entry. onBindViewHolder instead picks by the item's class: a CollectionPlayerItem
 * fills a video card, and any other item is bound as the new-collection entry. Tapping a thumbnail
 * hands the item's id and its video and audio paths to the shared VideoMorePopup. The view type
 * the base adapter reports for each item has to match its class, because the holders are cast
 * without a check.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionPlayerItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.TimeFormatUtil;
import unnamed.VideoMorePopup;

public class UserProfileCollectionRecyclerAdapter extends RecyclerViewBaseAdapter<BaseCardItem>{

    /**
     * One popup player shared by every row; when it is null, thumbnail taps do nothing.
     */
    private VideoMorePopup playerListener;

    public UserProfileCollectionRecyclerAdapter(Context context, List<BaseCardItem> items, VideoMorePopup listener) {
        super(context, items);
        this.playerListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only types 4 and 11 are handled here, so the base adapter must report no other type for
        // this list.
        if (viewType == 4) {
            return new CollectionVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.include_collection_with_info_item,parent,false));
        } else if (viewType == 11) {
            return new NewCollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.include_make_new_collection_item,parent,false));
        }
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only video rows load images through Picasso, so only they have a pending thumbnail load
        // to cancel on recycle.
        if(holder instanceof CollectionVideoViewHolder){
            Picasso.with(context).cancelRequest(((CollectionVideoViewHolder) holder).iv_video_thumbnail);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final BaseCardItem item = items.get(position);

        if (item instanceof CollectionPlayerItem) {
            final CollectionPlayerItem playerItem = (CollectionPlayerItem) item;
            final CollectionVideoViewHolder videoHolder = (CollectionVideoViewHolder) holder;

            // Picasso replaces any earlier request on the same ImageView, so a recycled card ends
            // up showing this item's thumbnail.
            Picasso.with(context).load(playerItem.thumbnailPath).into(videoHolder.iv_video_thumbnail);

            // An empty or null title hides the text; the other branch sets VISIBLE again because a
            // recycled holder may have been hidden before.
            if (TextUtils.isEmpty(playerItem.title)) {
                videoHolder.content.setVisibility(View.GONE);
            } else {
                videoHolder.content.setVisibility(View.VISIBLE);
                videoHolder.content.setText(playerItem.title);
            }

            videoHolder.date.setText(TimeFormatUtil.formatDate(TimeFormatUtil.SHORT_DATE_FORMAT,playerItem.updatedAt));

            videoHolder.iv_video_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Order: show the popup, play this item's media with no fourth argument, then
                    // anchor it at the bottom of the root view only if it is still not showing.
                    if (playerListener != null) {
                        playerListener.show();
                        playerListener.play(playerItem.id, playerItem.videoPath, playerItem.audioPath, null);

                        if (!playerListener.isShowing()) {
                            playerListener.showAtBottom(videoHolder.iv_video_thumbnail.getRootView());
                        }
                    }
                }
            });

        } else {

            // Any item that is not a CollectionPlayerItem is assumed to sit in a
            // NewCollectionViewHolder.
            final NewCollectionViewHolder newHolder = (NewCollectionViewHolder) holder;
            newHolder.newCollectionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This tap only shows a short toast.
                    Toast.makeText(context, "Goto Make Collection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Keeps the whole inflated row as its click target, with no per-view binding.
     */
    public static class NewCollectionViewHolder extends RecyclerView.ViewHolder {

        View newCollectionView;

        public NewCollectionViewHolder(View itemView) {
            super(itemView);
            newCollectionView = itemView;
        }
    }

    /**
     * The fields are set by ButterKnife.bind in the constructor and must stay non-private for it
     * to assign them.
     */
    public static class CollectionVideoViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_video_thumbnail;
        FontTextView content;
        FontTextView date;

        public CollectionVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
