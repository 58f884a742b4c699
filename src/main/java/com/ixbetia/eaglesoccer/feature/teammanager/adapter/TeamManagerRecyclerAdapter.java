/*
 * Shows team cards in a RecyclerView that holds two kinds of rows on top of the base adapter: team
 * manager cards and selectable team list entries. onCreateViewHolder picks a holder by view type,
 * and onBindViewHolder picks the binding by the item's class. Both must agree for a position,
 * since the holder is cast without a check. Clicks go to the listener from the base class; list
 * entries first pass through selectItem, which keeps one selection. Recycled manager rows have
 * their pending image loads cancelled.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamListCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamManagerCardItem;
import com.ixbetia.eaglesoccer.ui.widget.PlayersRowContainer;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import unnamed.FontManager2;
import unnamed.ImageLoader2;

public class TeamManagerRecyclerAdapter extends RecyclerViewBaseAdapter<BaseCardItem> {

    public TeamManagerRecyclerAdapter(Context context, List<BaseCardItem> items) {
        super(context, items);
    }

    /**
     * Cancels the avatar request and the member icon loads of a recycled manager row, so a late
     * image does not land on the row once it shows another team.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof TeamViewHolder) {
            TeamViewHolder myHolder = (TeamViewHolder) holder;
            Picasso.with(context).cancelRequest(myHolder.mIvRightIcon);

            myHolder.mLlIconsContainer.cancelIconLoads();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 12 inflates a manager row and 18 a list row; any other type is left to the
        // base adapter.
        if (viewType == 12) {
            return new TeamViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_team_manager_item, parent, false));
        } else if (viewType == 18) {
            return new TeamListItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.include_team_list_item, parent, false));
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCardItem item = items.get(position);
        if (item instanceof TeamManagerCardItem) {

            final TeamManagerCardItem cardItem = (TeamManagerCardItem) item;

            TeamViewHolder myHolder = (TeamViewHolder) holder;

            // A new listener is set on each bind so that a click reports the card now shown, not
            // the one the recycled row held before.
            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCardClick(cardItem);
                    }
                }
            });

            myHolder.mFtvTitle.setText(cardItem.teamName);
            myHolder.mFtvContent.setText(cardItem.content);

            ImageLoader2.loadImageWithFallback(context, myHolder.mIvRightIcon,
                    cardItem.teamAvata, cardItem.presetAvatar, false, true, false);

            // With an uploaded avatar, the icon's a is called with null. Without one, the typeface
            // from FontManager2 with 7 is set first and the team name is passed to a.
            if (!TextUtils.isEmpty(cardItem.teamAvata)) {
                myHolder.mIvRightIcon.a(null, true);
            } else {
                myHolder.mIvRightIcon.setCenterTextTypeFace(FontManager2.getInstance().getTypeface(context, 7));
                myHolder.mIvRightIcon.a(cardItem.teamName, true);
            }

            // Old member icons are removed before the new list is set, so a recycled row does not
            // keep the previous team's players.
            myHolder.mLlIconsContainer.removeAllViews();

            List<PlayerInfo> members = cardItem.members;
            myHolder.mLlIconsContainer.setPlayers(members);
        } else if (item instanceof TeamListCardItem) {

            final TeamListCardItem listItem = (TeamListCardItem) item;

            TeamListItemViewHolder myHolder = (TeamListItemViewHolder) holder;

            myHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(listItem);
                }
            });

            myHolder.mFtvTitle.setText(listItem.teamName);
            myHolder.mFtvContent.setText(listItem.content);

            ImageLoader2.loadImageWithFallback(context, myHolder.mIvLeftIcon,
                    listItem.teamAvata, listItem.presetAvatar, false, false, false);

            // Both visibilities are set explicitly because a recycled row may still show the check
            // from another entry.
            if (listItem.isSelected) {
                myHolder.mIvCheck.setVisibility(View.VISIBLE);
            } else {
                myHolder.mIvCheck.setVisibility(View.GONE);
            }
        }
        // The base adapter's bind runs after either branch, and for any other item type it is the
        // only binding.
        super.onBindViewHolder(holder, position);
    }

    /**
     * Keeps a single selection: every list entry equal to the clicked one is marked selected and
     * all others are cleared. Then the whole list redraws and the listener hears of the click.
     * Example: with entries A, B and C and A selected, clicking C leaves only C with a visible
     * check.
     */
    private void selectItem(TeamListCardItem listItem) {
        for (int i = 0; i < items.size(); i++) {
            BaseCardItem item = items.get(i);
            if (item instanceof TeamListCardItem) {
                TeamListCardItem tempitem = (TeamListCardItem) item;
                if (tempitem.equals(listItem)) {
                    tempitem.isSelected = true;
                } else {
                    tempitem.isSelected = false;
                }
            }
        }

        notifyDataSetChanged();

        if (listener != null) {
            listener.onCardClick(listItem);
        }
    }


    /**
     * The view fields are filled by ButterKnife.bind in the constructor through
     * TeamManagerRecyclerAdapter$TeamViewHolder$$ViewBinder; rootView keeps the whole row for its
     * click listener.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder {

        FontTextView mFtvTitle;
        FontTextView mFtvContent;
        PlayersRowContainer mLlIconsContainer;
        CircleImageView mIvRightIcon;

        View rootView;

        public TeamViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor through
     * TeamManagerRecyclerAdapter$TeamListItemViewHolder$$ViewBinder; rootView keeps the whole row
     * so a click anywhere on it selects the entry.
     */
    public static class TeamListItemViewHolder extends RecyclerView.ViewHolder {

        CircleImageView mIvLeftIcon;
        FontTextView mFtvTitle;
        FontTextView mFtvContent;
        ImageView mIvCheck;

        View rootView;

        public TeamListItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
