/*
 * Shows highlight clips as selectable thumbnail tiles in a RecyclerView. Each bind loads a
 * thumbnail, either from the item's own path or from a local file keyed by its timeStamp, and
 * shows a checkmark for item.isSelect. Tapping a tile flips isSelect directly on the shared item,
 * redraws the whole list and posts a HighlightsChangedEvent on the event bus. The view holder
 * sizes every thumbnail once when the tile is created, so all tiles share the same size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.File;
import java.util.List;

public class HighlightVideoAdapter extends RecyclerViewBaseAdapter<HighlightVideoItem> {

    public HighlightVideoAdapter(Context context, List<HighlightVideoItem> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.include_highlight_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        VideoItemViewHolder itemHolder = (VideoItemViewHolder) holder;
        // The item is final so the click listener can flip its isSelect field.
        final HighlightVideoItem item = items.get(position);

        itemHolder.playIcon.setVisibility(View.VISIBLE);
        itemHolder.checkIcon.setVisibility(View.VISIBLE);

        // A non-empty thumbnail path is loaded directly. Otherwise the local thumbnail file for the
        // item's timeStamp is used. Both show the same solid colour until the image loads.
        ColorDrawable defaultThumb = new ColorDrawable(context.getResources().getColor(R.color.video_thumb_default));
        if (!TextUtils.isEmpty(item.videoThumbnailPath)) {
            Picasso.with(context).load(item.videoThumbnailPath).placeholder(defaultThumb).into(itemHolder.thumbnailView);
        } else {
            final File thumb = new File(BitmapSaver2.getThumbnailPath(item.timeStamp));
            Picasso.with(context).load(thumb).placeholder(defaultThumb).into(itemHolder.thumbnailView);

        }

        // Sets the checkmark on every bind, because recycled holders keep the image from their
        // previous item.
        if (item.isSelect) {
            itemHolder.checkIcon.setImageResource(R.drawable.common_checkmark_checked);
        } else {
            itemHolder.checkIcon.setImageResource(R.drawable.common_checkmark_unchecked);
        }
        itemHolder.titleView.setText(item.title);
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the item in place, then redraws every row, since only isSelect changed
                // and the adapter has no position to refresh.
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
                EventBus.getInstance().post(new HighlightsChangedEvent());
            }
        });
    }

    /**
     * Caches the tile's views and fixes the thumbnail size when the tile is created.
     */
    class VideoItemViewHolder extends RecyclerView.ViewHolder {
        ImageView playIcon;
        ImageView thumbnailView;
        ImageView checkIcon;
        FontTextView titleView;
        View itemView;

        public VideoItemViewHolder(View itemView) {
            super(itemView);

            playIcon = (ImageView) itemView.findViewById(R.id.iv_play);
            thumbnailView = (ImageView) itemView.findViewById(R.id.iv_video_thumbnail);
            checkIcon = (ImageView) itemView.findViewById(com.ixbetia.commonui.R.id.iv_check);
            titleView = (FontTextView) itemView.findViewById(R.id.ftv_title);
            this.itemView = itemView;
            // two columns over the screen width less 60dp, thumbnails at 16:9
            int itemWith = (DimenUtils.getScreenWidth(itemView.getContext())
                    - DimenUtils.dp2px(itemView.getContext(), 60.0F)) / 2;
            // For example, a 1080 px screen at density 3 gives (1080 − 180) / 2 = 450 px wide, and
            // 450 × 0.5625 = 253.125, which is truncated to 253 px high.
            int itemHeight = (int) (itemWith * 0.5625f);
            thumbnailView.getLayoutParams().width = itemWith;
            thumbnailView.getLayoutParams().height = itemHeight;

            thumbnailView.getLayoutParams().width = itemWith;
            thumbnailView.getLayoutParams().height = itemHeight;
        }
    }
}
