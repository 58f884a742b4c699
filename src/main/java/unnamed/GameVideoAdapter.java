/*
 * Renders a game's video screen as RecyclerView rows of three kinds: an empty-state board, a
 * cover-flow pager of collection videos, and rows holding up to two highlight videos side by side.
 * Binding a collection row builds a nested PagerAdapter that inflates one card per collection item
 * and styles it by the item's status and itemType. A tap plays a video, toggles its selection when
 * the adapter was built in select mode, or posts a create-collection event on the EventBus. A
 * selection change flips the item's flag, rebinds its row and posts an event announcing the
 * change.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionVideoRowItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CommonTipBoardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoRowItem;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import java.io.File;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class GameVideoAdapter extends RecyclerViewBaseAdapter<BaseCardItem> {

  /**
   * Prefix for the verbose debug log of collection sizes.
   */
  private final String TAG = "videotest-" + GameVideoAdapter.class.getSimpleName();

  /**
   * Fixed at construction; decides whether a highlight tap toggles selection or plays the video.
   */
  private boolean selectMode = false;

  public GameVideoAdapter(Context context, List<BaseCardItem> items, boolean selectMode, String from) {
    super(context, items);
    this.selectMode = selectMode;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // View types 4, 5 and 17 get this adapter's own holders; any other type falls through to the
    // base adapter.
    if (viewType == 4) {

      View view = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.game_report_video_item_collections, parent, false);

      return new CollectionRowHolder(view);
    } else if (viewType == 5) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_row_video_item,
              parent, false);

      return new HighlightRowHolder(view);
    } else if (viewType == 17) {
      View view =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_common_tip_board_gray,
              parent, false);
      return new EmptyBoardHolder(view);
    }

    return super.onCreateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The base adapter binds first; the branches below then handle the three item kinds this class
    // adds, and other items get only the base binding.
    super.onBindViewHolder(holder, position);

    BaseCardItem item = items.get(position);

    // The empty board's text and icon are set when its holder is created, so there is nothing to
    // bind here.
    if (item instanceof CommonTipBoardItem) {
      // do nothing

    } else if (item instanceof CollectionVideoRowItem) {
      CollectionVideoRowItem colItem = (CollectionVideoRowItem) item;
      final CollectionRowHolder colHolder = (CollectionRowHolder) holder;

      AppLogger.logDebugIfVerbose(TAG, "collection items size == " + colItem.collections.size());

      // A new pager adapter is built on every bind around the item's own collections list, so a
      // recycled row never shows the pages of its previous item.
      CollectionPagerAdapter adapter = new CollectionPagerAdapter(colItem.collections);
      colHolder.viewPager.setAdapter(adapter);
      // Turning off child clipping and keeping three pages alive on each side lets neighbouring
      // cards stay drawn beside the current one.
      colHolder.viewPager.setClipChildren(false);
      colHolder.viewPager.setOffscreenPageLimit(3);
      // The cover flow is applied after the adapter is set, scaling side pages by 0.3 with the
      // dimension-resource margin and no extra spacing.
      CoverFlow.Builder cfb = new CoverFlow.Builder();
      cfb.with(colHolder.viewPager)
          .scale(0.3f)
          .pagerMargin(context.getResources().getDimensionPixelSize(R.dimen.pager_margin))
          .spaceSize(0.0f)
          .build();
    } else if (item instanceof HighlightVideoRowItem) {
      final HighlightVideoRowItem videoRowItem = (HighlightVideoRowItem) item;
      final HighlightRowHolder highlightRowHolder = (HighlightRowHolder) holder;

      // With fewer than two videos, the right slot is INVISIBLE rather than GONE, so it still
      // takes its half of the row and the left video keeps its width and place.
      if (videoRowItem.videos.size() < 2) {
        highlightRowHolder.rightContainer.setVisibility(View.INVISIBLE);
        highlightRowHolder.rightContainer.setEnabled(false);
      } else {
        highlightRowHolder.rightContainer.setVisibility(View.VISIBLE);
        highlightRowHolder.rightContainer.setEnabled(true);
      }

      // Index 0 fills the left slot and every later index fills the right slot, each with the same
      // steps: click listener, thumbnail, play icon, check mark, title and playing mask.
      for (int i = 0; i < videoRowItem.videos.size(); i++) {
        final HighlightVideoItem video = videoRowItem.videos.get(i);

        if (i == 0) {
          highlightRowHolder.leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (selectMode) {
                // The position is read at tap time rather than captured at bind, so the correct
                // row is refreshed even after items above it have moved.
                toggleSelection(holder.getAdapterPosition(), video);
              } else {
                playVideo(video.id, video.videoPath, video.audioPath);
              }
            }
          });

          // A remote thumbnail URL is preferred. When it is empty, the thumbnail saved on the
          // device under the video's timestamp is loaded instead, with the default thumbnail shown
          // meanwhile.
          if (!TextUtils.isEmpty(video.videoThumbnailPath)){
            Picasso.with(context)
                    .load(video.videoThumbnailPath)
                    .placeholder(defaultThumb)
                    .into(highlightRowHolder.leftThumbnail);
          }else {
            Picasso.with(context)
                    .load(new File(BitmapSaver2.getThumbnailPath(video.timeStamp)))
                    .placeholder(defaultThumb)
                    .into(highlightRowHolder.leftThumbnail);
          }

          // Each visibility is set both ways on every bind because holders are recycled and would
          // otherwise keep a previous row's state.
          if (video.isShowingPlaying) {
            highlightRowHolder.leftPlayIcon.setVisibility(View.VISIBLE);
          } else {
            highlightRowHolder.leftPlayIcon.setVisibility(View.GONE);
          }

          // isShowingSelect decides whether the check mark shows at all; isSelect only picks which
          // drawable it uses.
          if (video.isShowingSelect) {
            highlightRowHolder.leftCheck.setVisibility(View.VISIBLE);
            if (video.isSelect) {
              highlightRowHolder.leftCheck.setImageResource(R.drawable.common_checkmark_checked);
            } else {
              highlightRowHolder.leftCheck.setImageResource(R.drawable.common_checkmark_unchecked);
            }
          } else {
            highlightRowHolder.leftCheck.setVisibility(View.GONE);
          }

          highlightRowHolder.leftTitle.setText(video.title);
          if (video.isPlaying) {
            highlightRowHolder.leftPlayingMask.setVisibility(View.VISIBLE);
          } else {
            highlightRowHolder.leftPlayingMask.setVisibility(View.GONE);
          }
        } else {
          highlightRowHolder.rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (selectMode) {
                toggleSelection(holder.getAdapterPosition(), video);
              } else {
                playVideo(video.id, video.videoPath, video.audioPath);
              }
            }
          });

          if (!TextUtils.isEmpty(video.videoThumbnailPath)){
            Picasso.with(context)
                    .load(video.videoThumbnailPath)
                    .placeholder(defaultThumb)
                    .into(highlightRowHolder.rightThumbnail);
          }else {
            Picasso.with(context)
                    .load(new File(BitmapSaver2.getThumbnailPath(video.timeStamp)))
                    .placeholder(defaultThumb)
                    .into(highlightRowHolder.rightThumbnail);
          }


          if (video.isShowingPlaying) {
            highlightRowHolder.rightPlayIcon.setVisibility(View.VISIBLE);
          } else {
            highlightRowHolder.rightPlayIcon.setVisibility(View.GONE);
          }

          if (video.isShowingSelect) {
            highlightRowHolder.rightCheck.setVisibility(View.VISIBLE);
            if (video.isSelect) {
              highlightRowHolder.rightCheck.setImageResource(R.drawable.common_checkmark_checked);
            } else {
              highlightRowHolder.rightCheck.setImageResource(R.drawable.common_checkmark_unchecked);
            }
          } else {
            highlightRowHolder.rightCheck.setVisibility(View.GONE);
          }

          highlightRowHolder.rightTitle.setText(video.title);
          if (video.isPlaying) {
            highlightRowHolder.rightPlayingMask.setVisibility(View.VISIBLE);
          } else {
            highlightRowHolder.rightPlayingMask.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  /**
   * Flips the flag on the shared item object and rebinds the whole row, so both check marks redraw
   * from their flags. It then posts the selection-changed event.
   */
  private void toggleSelection(int adapterPosition, HighlightVideoItem videoItem) {
    videoItem.isSelect = !videoItem.isSelect;
    notifyItemChanged(adapterPosition);

    EventBus.getInstance().post(new VideoSelectionChangedEvent());
  }

  /**
   * Pages the collections of one row. Each page is a freshly inflated card, so no view state
   * carries over between positions.
   */
  class CollectionPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, and getCount reads its current size; changing the list needs the pager to
     * be notified.
     */
    List<CollectionBaseItem> collections;

    public CollectionPagerAdapter(List<CollectionBaseItem> cols) {
      this.collections = cols;
    }

    @Override public Object instantiateItem(ViewGroup container, final int position) {
      View view = LayoutInflater.from(container.getContext()).inflate(R.layout.collection_video,
          null);
      ImageView thumbnailView = (ImageView) view.findViewById(R.id.iv_video_thumbnail);

      /**-----------------初始化视图------------------**/

      FontTextView collectionTypeView = (FontTextView) view.findViewById(R.id.ftv_collection_type);
      //master mask
      LinearLayout maskContainer = (LinearLayout) view.findViewById(R.id.ll_mask_container);
      //创建新 collection
      LinearLayout makeNewCollection =
          (LinearLayout) view.findViewById(R.id.ll_make_new_collection);
      FrameLayout statusMask = (FrameLayout) view.findViewById(R.id.ll_status_mask);
      final CollectionBaseItem item = collections.get(position);
      /**-----------------视图初始化完成------------------**/
      //收藏视频加载中占位样式
      if (item.status == 4) {
        statusMask.setVisibility(View.GONE);
      } else {
        LinearLayout playingMask = (LinearLayout) view.findViewById(R.id.ll_playing_mask);
        LinearLayout loadingMask = (LinearLayout) view.findViewById(R.id.ll_loading_mask);
        LinearLayout waitingMask = (LinearLayout) view.findViewById(R.id.ll_waiting_mask);
        LinearLayout completeMask = (LinearLayout) view.findViewById(R.id.ll_complete_mask);

        // All four masks are hidden first, so whatever the layout's defaults are, the checks below
        // leave at most one showing.
        playingMask.setVisibility(View.GONE);
        loadingMask.setVisibility(View.GONE);
        waitingMask.setVisibility(View.GONE);
        completeMask.setVisibility(View.GONE);

        statusMask.setVisibility(View.VISIBLE);
        if (item.status == 3) {
          playingMask.setVisibility(View.VISIBLE);
        } else if (item.status == 1) {
          loadingMask.setVisibility(View.VISIBLE);
        } else if (item.status == 2) {
          completeMask.setVisibility(View.VISIBLE);
        } else {
          // Any other status shows the waiting mask only while the item has no video path. For
          // example, status 0 with an empty videoPath shows waiting; with a path set, the overlay
          // is visible but empty.
          if (TextUtils.isEmpty(item.videoPath)) {
            waitingMask.setVisibility(View.VISIBLE);
          }
        }
      }

      //Team Highlight
      if (item.itemType == 1) {
        //收藏collection   团队集锦
        collectionTypeView.setText(
            context.getResources().getString(R.string.s_team_highlights));

        // itemType 1 shows the team panel: our team's avatar and score, and the opposing team's
        // name and score.
        LinearLayout teamInfoContainer =
            (LinearLayout) view.findViewById(R.id.ll_team_collection_info_container);
        teamInfoContainer.setVisibility(View.VISIBLE);

        CommonTwoRowIconText ourTeamView =
            (CommonTwoRowIconText) teamInfoContainer.findViewById(R.id.ctrit_our_team);
        ImageLoader2.loadImageWithFallback(context, ourTeamView.getIconView(), item.ourTeamAvatar,
            item.ourTeamPreset, false, true, false);

        //找不到图片 显示队名
        if (TextUtils.isEmpty(item.ourTeamAvatar)) {
          // The team name is set only when there is no avatar URL; with an avatar, the title keeps
          // its layout default.
          ourTeamView.setTitleText(item.ourTeamName);
        }
        FontTextView ourScoreView = (FontTextView) teamInfoContainer.findViewById(R.id.ftv_our_score);
        ourScoreView.setText(String.valueOf(item.ourTeamScore));

        CommonTwoRowIconText theirTeamView =
            (CommonTwoRowIconText) teamInfoContainer.findViewById(R.id.ctrit_their_team);
        theirTeamView.setTitleText(item.theirTeamName);

        FontTextView theirScoreView =
            (FontTextView) teamInfoContainer.findViewById(R.id.ftv_their_score);
        theirScoreView.setText(String.valueOf(item.theirTeamScore));

        // Team cards show the mask container and hide the create tile, and tapping the card plays
        // its video.
        maskContainer.setVisibility(View.VISIBLE);
        makeNewCollection.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            playVideo(((CollectionBaseItem) item).id, item.videoPath, item.audioPath);
          }
        });
      } else if (item.itemType == 5) {
        // itemType 5 only hides the create tile and plays on tap; the mask container and type
        // label keep their layout defaults.
        makeNewCollection.setVisibility(View.GONE);

        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            playVideo(((CollectionBaseItem) item).id, item.videoPath, item.audioPath);
          }
        });

      } else if (item.itemType == 0) {
        //创建collection 样式
        makeNewCollection.setVisibility(View.VISIBLE);
        // itemType 0 is the create tile. Only the tile is clickable, posting
        // CreateCollectionEvent, and the card itself gets no play listener.
        maskContainer.setVisibility(View.GONE);
        makeNewCollection.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            EventBus.getInstance().post(new CreateCollectionEvent());
          }
        });
      } else if (item.itemType == 2) {
        //Player Reel 展示玩家
        maskContainer.setVisibility(View.GONE);
        // itemType 2 is a player reel: masks and create tile hidden, the player panel shown with
        // the player's avatar or the default one.
        makeNewCollection.setVisibility(View.GONE);
        //Player Reel Info
        FrameLayout playierInfoContainer =
            (FrameLayout) view.findViewById(R.id.fl_player_collection_info_container);
        playierInfoContainer.setVisibility(View.VISIBLE);

        //头像
        ImageView playerAvatar = (ImageView) view.findViewById(R.id.civ_player_avatar);
        if (!TextUtils.isEmpty(item.playerAvatarUrl)) {
          ImageLoader2.loadImage(context, playerAvatar, item.playerAvatarUrl);
        } else {
          ImageLoader2.loadResource(context, playerAvatar,
              R.drawable.common_defaulf_avatar);
        }
        FontTextView collectionCommentView =
            (FontTextView) playierInfoContainer.findViewById(R.id.ftv_player_collection_comment);
        // The reel string is appended straight after the player's name; no separator is added
        // here.
        String playReelTitle =
            item.playerName + context.getResources().getString(R.string.s_player_highlight_reel);

        collectionCommentView.setText(playReelTitle);

        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            playVideo(((CollectionBaseItem) item).id, item.videoPath, item.audioPath);
          }
        });
      } else if (item.itemType == 3) {
        // itemType 3 labels the card with its own title; with no title, the whole mask container
        // is hidden rather than shown empty.
        if (TextUtils.isEmpty(item.title)) {
          maskContainer.setVisibility(View.GONE);
        } else {
          collectionTypeView.setText(item.title);
        }
        makeNewCollection.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            playVideo(((CollectionBaseItem) item).id, item.videoPath, item.audioPath);
          }
        });
      }

      /***---------------------------缩略图加载--------------------------------***/

      if (item.itemType == 0) {
        //展示白色背影圆角矩形
        thumbnailView.setImageResource(R.drawable.sp_white_round_rect);
      } else {
        // Cards other than itemType 0 prefer the remote thumbnail URL and fall back to the
        // thumbnail saved on the device under the item's clientCreatedTime. Item types other than
        // 0, 1, 2, 3 and 5 get no click listener, only the status overlay and this thumbnail.
        if (!TextUtils.isEmpty(item.thumbnailPath)){
          Picasso.with(container.getContext()).load(item.thumbnailPath).into(thumbnailView);
        }else {
          ImageLoader2.loadLocalImage(container.getContext(), thumbnailView,
                  BitmapSaver2.getThumbnailPath(item.clientCreatedTime), false);
        }
      }
      // The page is attached here and returned as its own key; isViewFromObject and destroyItem
      // both rely on that key being the view.
      container.addView(view);

      return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override public int getCount() {
      return collections.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }

  /**
   * The ViewPager is taken from its PagerContainer wrapper rather than looked up by id.
   */
  public static class CollectionRowHolder extends RecyclerView.ViewHolder {

    PagerContainer pagerContainer;
    ViewPager viewPager;

    public CollectionRowHolder(View itemView) {
      super(itemView);
      pagerContainer = (PagerContainer) itemView.findViewById(R.id.pager_container);
      viewPager = pagerContainer.getViewPager();
    }
  }

  public static class EmptyBoardHolder extends RecyclerView.ViewHolder {

    public EmptyBoardHolder(View itemView) {
      super(itemView);

      TextView contentText = (TextView) itemView.findViewById(R.id.tv_board_content);
      contentText.setText(R.string.s_no_video);

      ImageView iconImageView = (ImageView) itemView.findViewById(R.id.iv_board_icon);
      iconImageView.setImageResource(R.drawable.common_card_video);
    }
  }

  public static class HighlightRowHolder extends RecyclerView.ViewHolder {

    FrameLayout leftContainer;
    ImageView leftThumbnail;
    ImageView leftPlayIcon;
    ImageView leftCheck;
    FontTextView leftTitle;
    LinearLayout leftPlayingMask;

    FrameLayout rightContainer;
    ImageView rightThumbnail;
    ImageView rightPlayIcon;
    ImageView rightCheck;
    FontTextView rightTitle;
    LinearLayout rightPlayingMask;

    public HighlightRowHolder(View itemView) {
      super(itemView);

      // Both slots use the same child ids, so each child is looked up inside its own container to
      // keep left and right apart. The check mark id comes from a separate module's R class.
      leftContainer = (FrameLayout) itemView.findViewById(R.id.fl_left_video);
      leftPlayIcon = (ImageView) leftContainer.findViewById(R.id.iv_play);
      leftThumbnail = (ImageView) leftContainer.findViewById(R.id.iv_video_thumbnail);
      leftCheck = (ImageView) leftContainer.findViewById(com.ixbetia.commonui.R.id.iv_check);
      leftTitle = (FontTextView) leftContainer.findViewById(R.id.ftv_title);
      leftPlayingMask = (LinearLayout) leftContainer.findViewById(R.id.ll_playing_mask);

      rightContainer = (FrameLayout) itemView.findViewById(R.id.fl_right_video);
      rightPlayIcon = (ImageView) rightContainer.findViewById(R.id.iv_play);
      rightThumbnail = (ImageView) rightContainer.findViewById(R.id.iv_video_thumbnail);
      rightCheck = (ImageView) rightContainer.findViewById(com.ixbetia.commonui.R.id.iv_check);
      rightTitle = (FontTextView) rightContainer.findViewById(R.id.ftv_title);
      rightPlayingMask = (LinearLayout) rightContainer.findViewById(R.id.ll_playing_mask);

      // Each thumbnail gets half of the screen width less 30dp, with a 16:9 height. On a 1080px
      // screen at density 3, 30dp is 90px, so the width is (1080 - 90) / 2 = 495 and the height is
      // (int)(495 * 0.5625) = 278.
      int screenWidth = DimenUtils.getScreenWidth(itemView.getContext());
      int thumbnailWidth = (screenWidth - DimenUtils.dpToPx(itemView.getContext(), 30.0F)) / 2;
      int thumbnailHeight = (int) (thumbnailWidth * 0.5625f);

      leftThumbnail.getLayoutParams().width = thumbnailWidth;
      leftThumbnail.getLayoutParams().height = thumbnailHeight;

      rightThumbnail.getLayoutParams().width = thumbnailWidth;
      rightThumbnail.getLayoutParams().height = thumbnailHeight;
    }
  }
}
