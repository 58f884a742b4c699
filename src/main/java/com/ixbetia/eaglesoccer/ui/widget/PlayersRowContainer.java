/*
 * Lays out a horizontal row of overlapping player avatars, sized from the PlayersRowContainer
 * styleable attributes. setPlayers inflates one icon-and-text child per player, loads each avatar
 * or a default image, and stops at the seventh slot, which shows how many players it stands for.
 * Every icon view is remembered so cancelIconLoads can cancel their pending Picasso requests.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenUtils;
import unnamed.ImageLoader2;

public class PlayersRowContainer extends LinearLayout {

  private List<ImageView> mIconViews = new ArrayList<>();

  private float mIconWidth = 50;
  private float mIconHeight = 50;

  private Context mHostContext;

  public PlayersRowContainer(Context context) {
    this(context, null);
  }

  public PlayersRowContainer(Context context, AttributeSet attr) {
    super(context, attr);
    mHostContext = context;

    TypedArray array = context.obtainStyledAttributes(attr, R.styleable.PlayersRowContainer);
    try {
      // Indexes 0 and 1 are the first two attributes of the styleable; when absent the size stays
      // 50, which is read as dp when children are sized.
      mIconWidth = array.getInteger(0, 50);
      mIconHeight = array.getInteger(1, 50);
    } finally {
      array.recycle();
    }
  }

  public void cancelIconLoads() {
    for (ImageView iconView : mIconViews) {
      // Cancels any Picasso request still pending for each icon this row has created, including
      // the counter slot's background.
      Picasso.with(mHostContext).cancelRequest(iconView);
    }
  }

  public void setPlayers(List<PlayerInfo> players) {
    // Each call appends to the existing children and icon list; nothing added by an earlier call
    // is removed.
    for (int i = 0; i < players.size(); i++) {
      final PlayerInfo playerInfo = players.get(i);
      View childView = LayoutInflater.from(mHostContext).inflate(R.layout.include_icon_text, null, false);
      // Icon size is stored in dp and converted to pixels here, so the default 50 becomes 50 dp on
      // every screen density.
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dpToPx(mHostContext,mIconWidth),
          DimenUtils.dpToPx(mHostContext,mIconHeight));
      addView(childView, layoutParams);

      ViewGroup.MarginLayoutParams currentLayoutParams =
          (MarginLayoutParams) childView.getLayoutParams();
      ImageView iconImage = (ImageView) childView.findViewById(R.id.iv_icon);
      mIconViews.add(iconImage);
      // icons after the first overlap the previous one
      if (i > 0) {
        // A negative 10 dp left margin pulls each icon back over the previous one, and because
        // later children draw on top, each avatar overlaps the one before it.
        currentLayoutParams.leftMargin = -DimenUtils.dpToPx(mHostContext, 10.0F);
      }
      childView.setLayoutParams(currentLayoutParams);
      {
        // the seventh slot shows how many players remain instead of an avatar
        if (i == 6) {
          Picasso.with(mHostContext).load(R.drawable.sp_common_gray_dark_circle).into(iconImage);
          FontTextView rowNum = (FontTextView) childView.findViewById(R.id.ftv_title);
          rowNum.setVisibility(VISIBLE);
          rowNum.setText(mHostContext.getString(R.string.str_plus) + String.valueOf(players.size() - i));
          break;
        }
        else if(!TextUtils.isEmpty(playerInfo.getAvatar())){
          ImageLoader2.loadImage(mHostContext, iconImage, playerInfo.getAvatar(), R.drawable.common_defaulf_avatar);
        }
        else{
          ImageLoader2.loadResource(mHostContext, iconImage, R.drawable.common_defaulf_avatar);
        }
      }
    }
  }
}
