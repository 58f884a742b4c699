/*
 * Shows game-history items in a swipeable card list: view type 0 gets an empty-state row, types 1
 * and 2 get a game card, and any other type goes to the base adapter. onBindViewHolder fills a
 * card from a TeamGameCardItem with its title and date, an optional picture and player row, a
 * status icon whose click target depends on the game status, and a delete button that reports to
 * the listener given to setDeleteListener. The swipe helper from the base adapter registers each
 * card and closes open items after a delete tap. onViewRecycled cancels pending image loads, so a
 * reused holder does not show an image requested for its previous item.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.HuaMiGameCard;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.NoGameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;
import com.ixbetia.eaglesoccer.ui.widget.PlayersRowContainer;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.UserSession;
import unnamed.CardItemAdapter;
import unnamed.ActivityNavigator;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;

public class GameHistoryRecyclerViewAdapter extends CardItemAdapter<GameHistoryItem> {
	/**
	 * This is null until setDeleteListener is called, and the delete tap checks for null before
	 * calling it.
	 */
	private DeleteGameListener deleteListener;


	public GameHistoryRecyclerViewAdapter(Context context, List<GameHistoryItem> itemList) {
		super(context, itemList);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Types 1 and 2 share one card layout, and onBindViewHolder tells them apart through the
		// item's itemType.
		if (viewType == 0) {
			View bottomView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.game_history_no_game_item, parent, false);
			return new NoGameViewHolder(bottomView);
		} else if (viewType == 1 || viewType == 2) {
			return new GameItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_team_game_item_card, parent, false));
		}

		return super.onCreateViewHolder(parent, viewType);
	}

	// Every item uses the same swipe layout
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe_layout_history_item;
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		// Both cancels are needed because the player row and the card picture load asynchronously
		// and could otherwise land in this holder after it is rebound.
		super.onViewRecycled(holder);
		if (holder instanceof GameItemViewHolder) {
			GameItemViewHolder viewHolder = (GameItemViewHolder) holder;
			viewHolder.mFlGameMember.cancelIconLoads();
			Picasso.with(context).cancelRequest(viewHolder.mIvCardPic);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		// The casts below assume the item class matches the view type the holder was created for.
		final GameHistoryItem historyItem = items.get(pos);
		if (historyItem instanceof TeamGameCardItem) {
			final TeamGameCardItem teamGameCardItem = (TeamGameCardItem) historyItem;
			GameItemViewHolder gameItemViewHolder = (GameItemViewHolder) holder;
			gameItemViewHolder.mFtvTitle.setText(teamGameCardItem.title);
			gameItemViewHolder.mFtvSecondTitle.setText(teamGameCardItem.date);

			String picPath = teamGameCardItem.picPath;
			boolean showGameCardPic = false;
			// Type 1 shows the picture area only when there is a picture path, while other types
			// also show it when the item has members. For example, type 2 with an empty path and 3
			// members gives true, and an empty path with 0 members gives false.
			if (teamGameCardItem.itemType == 1) {
				showGameCardPic = !TextUtils.isEmpty(picPath);
			} else {
				showGameCardPic = !(TextUtils.isEmpty(picPath) && teamGameCardItem.members.size() == 0);
			}

			if (showGameCardPic) {
				gameItemViewHolder.mFlCardPicContainer.setVisibility(View.VISIBLE);

				// With a path the image is 114dp tall and fills the width (-1 is MATCH_PARENT),
				// and the player text is white. Without a path the old request is cancelled and
				// the image cleared, so a recycled holder shows no stale picture, and the text
				// turns black.
				if (!TextUtils.isEmpty(picPath)) {
					ViewGroup.LayoutParams lp = gameItemViewHolder.mIvCardPic.getLayoutParams();
					lp.height = DisplayUtils.dpToPx(114.0F);
					lp.width = -1;
					gameItemViewHolder.mIvCardPic.setLayoutParams(lp);

					ImageLoader2.loadImage(context, gameItemViewHolder.mIvCardPic, picPath, false);
					gameItemViewHolder.mFtvGameMemberDescription.setTextColor(context.getResources().getColor(R.color.white));
				} else {
					Picasso.with(context).cancelRequest(gameItemViewHolder.mIvCardPic);
					gameItemViewHolder.mIvCardPic.setImageDrawable(null);
					gameItemViewHolder.mFtvGameMemberDescription.setTextColor(context.getResources().getColor(R.color.black));
				}

				// The player row shows only for type 2 with at least two members. removeAllViews
				// drops children left from a previous bind before setPlayers runs, and 3 members,
				// for example, fills the count format with 3.
				if (teamGameCardItem.itemType == 2 && teamGameCardItem.members.size() > 1) {
					gameItemViewHolder.mFlGameMember.removeAllViews();
					gameItemViewHolder.mLlGameMemberContainer.setVisibility(View.VISIBLE);
					gameItemViewHolder.mFlGameMember.setPlayers(teamGameCardItem.members);
					gameItemViewHolder.mFtvGameMemberDescription.setText(String.format(context.getString(R.string.s_number_players_join_game), teamGameCardItem.members.size()));
				} else {
					gameItemViewHolder.mLlGameMemberContainer.setVisibility(View.GONE);
				}
			} else {
				gameItemViewHolder.mFlCardPicContainer.setVisibility(View.GONE);
			}

			// The header is centered vertically only when there is no picture path and the player
			// row is hidden; otherwise it aligns to the top.
			if (TextUtils.isEmpty(picPath) && (teamGameCardItem.itemType != 2 || teamGameCardItem.members.size() <= 1)) {
				gameItemViewHolder.mFlHead.setGravity(Gravity.CENTER_VERTICAL);
			} else {
				gameItemViewHolder.mFlHead.setGravity(Gravity.TOP);
			}

			// Status 1 opens the report and status 0 opens a sync screen. Any other value shows
			// the disabled icon and clears the listener, so a recycled holder keeps no old click
			// action.
			if (teamGameCardItem.gameStatus == 1) {
				if (teamGameCardItem.hasWatchData) {
					gameItemViewHolder.mIvStatus.setImageResource(R.drawable.apple_watch);
				} else {
					gameItemViewHolder.mIvStatus.setImageResource(R.drawable.common_gamestatus_report);
				}
				gameItemViewHolder.mIvStatus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ActivityNavigator.openGameReport(context, historyItem);
					}
				});
			} else if (teamGameCardItem.gameStatus == 0) {
				gameItemViewHolder.mIvStatus.setImageResource(R.drawable.common_card_sync);
				gameItemViewHolder.mIvStatus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A gameId that starts with "local_" opens the sync-progress screen; any
						// other id opens the network pre-sync screen.
						if (teamGameCardItem.gameId.startsWith("local_")) {
							ActivityNavigator.openSyncProgress(context, 3, teamGameCardItem.gameId);
						} else {
							ActivityNavigator.openNetPreSync(context, 3, teamGameCardItem.gameId);
						}
					}
				});
			} else {
				gameItemViewHolder.mIvStatus.setImageResource(R.drawable.common_card_sync_disabled);
				gameItemViewHolder.mIvStatus.setOnClickListener(null);
			}
			gameItemViewHolder.mLayoutContainerGameItemDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityNavigator.openGameReport(context, historyItem);
				}
			});
			// This subtype replaces the status icon set above but keeps the click listener chosen
			// from gameStatus.
			boolean isHuaMiItem = teamGameCardItem instanceof HuaMiGameCard;
			if (isHuaMiItem) {
				gameItemViewHolder.mIvStatus.setImageResource(R.drawable.huami_watch);
			}


			// The button is gray when the current user did not create the game and red when they
			// did. The subtype check below forces gray either way.
			if (!UserSession.getInstance().getUserId().equals(teamGameCardItem.gameCreatorId)) {
				gameItemViewHolder.mIvDeleteGameItem.setBackgroundResource(R.drawable.sp_gray_round_rect);
			} else {
				gameItemViewHolder.mIvDeleteGameItem.setBackgroundResource(R.drawable.sp_red_round_rect);
			}

			if (isHuaMiItem) {
				gameItemViewHolder.mIvDeleteGameItem.setBackgroundResource(R.drawable.sp_gray_round_rect);
			}

			gameItemViewHolder.mIvDeleteGameItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (deleteListener != null) {
						// For this subtype the listener receives a null id, a null creator and
						// false, so implementations must accept null arguments.
						if (teamGameCardItem instanceof HuaMiGameCard) {
							deleteListener.onDeleteGame(null, null, false);
						} else {
							deleteListener.onDeleteGame(teamGameCardItem.gameId, teamGameCardItem.gameCreatorId, teamGameCardItem.isPractice);
						}
					}
					// This runs even when no listener is set, so a tap on delete always closes
					// open swipe items.
					helper.closeAllItems();
				}
			});

			// Only game cards are registered with the swipe helper for their position; the
			// empty-state row is not.
			helper.bindView(holder.itemView, pos);
		} else if (historyItem instanceof NoGameHistoryItem) {
			NoGameViewHolder noGameViewHolder = (NoGameViewHolder) holder;
			// The empty handler makes the empty-state row take taps without doing anything.
			noGameViewHolder.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					return;
				}
			});
		}
		// The base adapter's binding runs last, after every branch, including for items of neither
		// type.
		super.onBindViewHolder(holder, pos);
	}

	public static class NoGameViewHolder extends RecyclerView.ViewHolder{
		public View view;

		public NoGameViewHolder(View itemView) {
			super(itemView);
			view = itemView;
		}
	}

	/**
	 * The fields are package-private and not final, so the binder in this package can assign them
	 * and null them.
	 */
	public static class GameItemViewHolder extends RecyclerView.ViewHolder {
		FontTextView mFtvTitle;
		FontTextView mFtvSecondTitle;
		ImageView mIvStatus;
		ImageView mIvCardPic;
		FrameLayout mFlCardPicContainer;
		LinearLayout mLayoutTitle;
		RelativeLayout mFlHead;
		PlayersRowContainer mFlGameMember;
		FontTextView mFtvGameMemberDescription;
		LinearLayout mLlGameMemberContainer;
		ImageView mIvDeleteGameItem;
		View mLayoutContainerGameItemDetail;

		public GameItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface DeleteGameListener{
		/**
		 * gameId and creatorId are null for the special card subtype; for other items all three
		 * values come from the item.
		 */
		void onDeleteGame(String gameId, String creatorId, boolean isPractice);
	}

	public void setDeleteListener(DeleteGameListener deleteListener) {
		this.deleteListener = deleteListener;
	}

}
