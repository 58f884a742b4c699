/*
 * A card view that inflates its own layout into itself and binds its views. It then sets
 * background, icon, title and hint from four required XML attributes, throwing if any is missing.
 * A lower area starts hidden: setPlayers shows it as a row of players converted from Realm
 * entities, and setTeamInfo shows it as a team block with the opponent under a default avatar and,
 * when present, the game's team with its own avatar. The one-argument constructor inflates and
 * binds nothing, so the other methods rely on the attribute-set constructor.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import io.realm.RealmList;

import java.util.ArrayList;

import unnamed.DimenUtils;
import unnamed.ImageLoader2;
import unnamed.RealmManager;
import unnamed.ResourceMapper;

public class HomeCardView extends RelativeLayout {
    ImageView mIvBackground;
    ImageView mIvLeftIcon;
    TextView mTvCardTitle;
    TextView mTvCardHint;
    View mLayoutContainer;
    PlayersRowContainer mPlayerContainer;
    LinearLayout mLayoutTeam;
    CommonTwoRowIconText mLayoutLeftContainer;
    CommonTwoRowIconText mLayoutRightContainer;

    public HomeCardView(Context context) {
        super(context);
    }

    public HomeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as root attaches the layout as children and returns this, so binding
        // searches the card itself.
        ButterKnife.bind(this, inflate(context, R.layout.item_home_card_view, this));
        // Both stay hidden until setPlayers or setTeamInfo shows one of them.
        mLayoutContainer.setVisibility(GONE);
        mLayoutTeam.setVisibility(GONE);

        // The indices 0 to 3 used below are positions in the HomeCardView styleable array, so
        // changing that array changes which attribute each call reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeCardView);
        try {
            int backgroundId = getRequiredResourceId(a, 0, "background");
            mIvBackground.setImageResource(backgroundId);

            int iconId = getRequiredResourceId(a, 2, "cardIcon");
            mIvLeftIcon.setImageResource(iconId);

            int cardTitleStrId = getRequiredResourceId(a, 3, "cardTitle");
            mTvCardTitle.setText(cardTitleStrId);

            int cardHintStrId = getRequiredResourceId(a, 1, "cardHint");
            mTvCardHint.setText(cardHintStrId);
        } finally {
            // Recycled in finally, so the TypedArray goes back to its pool even when a missing
            // attribute throws.
            a.recycle();
        }
    }

    private int getRequiredResourceId(TypedArray ta, int index, String attrName) {
        // getResourceId returns the default 0 when the attribute is absent or not a resource
        // reference, and 0 is never a valid id, so 0 means missing.
        int resourceId = ta.getResourceId(index, 0);
        if (resourceId == 0) {
            throw new IllegalArgumentException("HomeCardView init resource cannot" +
                    " be null. " + attrName);
        }

        return resourceId;
    }

    public void hideContainer() {
        mLayoutContainer.setVisibility(GONE);
    }

    /**
     * Old player views are removed first, then each Player is converted through RealmManager into
     * a PlayerInfo list for the row; mLayoutTeam is left as it was.
     */
    public void setPlayers(RealmList<Player> players) {
        mLayoutContainer.setVisibility(VISIBLE);
        mPlayerContainer.setVisibility(VISIBLE);
        mPlayerContainer.removeAllViews();

        ArrayList<PlayerInfo> playerInfos = new ArrayList<PlayerInfo>();
        for (Player player : players) {
            playerInfos.add(RealmManager.getInstance().toPlayerInfo(player));
        }
        mPlayerContainer.setPlayers(playerInfos);
    }

    /**
     * Only shows the team block; it neither hides mPlayerContainer nor clears the left side when
     * there is no team.
     */
    public void setTeamInfo(RecommendGame recommendGame) {
        mLayoutContainer.setVisibility(VISIBLE);
        mLayoutTeam.setVisibility(VISIBLE);

        TextView tvRightName = mLayoutRightContainer.getTextViewContent();
        tvRightName.setSingleLine(false);
        // Name text may wrap but is capped at 60dp, converted to pixels for the screen's density.
        tvRightName.setMaxWidth(DimenUtils.dp2px(getContext(), 60.0f));
        mLayoutRightContainer.setTitleTextTranslated(recommendGame.getOpponent(), true);
        // The opponent always gets the default team avatar resource; no per-opponent image is
        // read.
        ImageLoader2.loadImage(ZeppApplication.getAppContext(), mLayoutRightContainer.getIconView(),
                ResourceMapper.getTeamAvatarIcon(ZeppApplication.getAppContext(),
                        ZeppApplication.getAppContext().getString(R.string.str_default_team_avatar), false),
                false);

        // The left side is filled only when the game has a team; the flag passed is whether that
        // team's avatar is empty.
        if (recommendGame.getTeam() != null) {
            TextView tvLeftName = mLayoutLeftContainer.getTextViewContent();
            tvLeftName.setSingleLine(false);
            tvLeftName.setMaxWidth(DimenUtils.dp2px(getContext(), 60.0f));
            mLayoutLeftContainer.setTitleTextTranslated(recommendGame.getTeam().getName(),
                    TextUtils.isEmpty(recommendGame.getTeam().getAvatar()));

            ImageLoader2.loadImageWithFallback(ZeppApplication.getAppContext(), mLayoutLeftContainer.getIconView(),
                    recommendGame.getTeam().getAvatar(), String.valueOf(recommendGame.getTeam().getPresetAvatar()), false, true, false);
        }
    }

    public void setHintText(String hintText) {
        mTvCardHint.setText(hintText);
    }
}
