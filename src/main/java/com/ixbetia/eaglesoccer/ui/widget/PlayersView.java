/*
 * Lays out players as a grid of horizontal rows. populatePlayers clears earlier children, splits
 * the list into rows of divisionCount entries, and inflates one name-and-avatar cell per player.
 * Each cell is 50dp wide with 10dp side margins, and a player with an empty avatar gets the
 * default drawable.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.ImageLoader2;

public class PlayersView extends LinearLayout {
    private Context context;

    public PlayersView(Context context) {
        this(context, null);
    }

    public PlayersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void populatePlayers(List<Player> dataSource, int divisionCount) {
        removeAllViews();
        // Rounds up so a partial last row still gets its own row: 7 players with divisionCount 3
        // give ceil(2.33) = 3 rows. An empty list gives 0 rows and leaves the view empty.
        int rowCount = (int) Math.ceil((dataSource.size() * 1.0 / divisionCount));

        LinearLayout[] childrenViews = new LinearLayout[rowCount];
        for (int i = 0; i < rowCount; i++) {
            childrenViews[i] = new LinearLayout(context);
            // Each row starts at its first player's index, so with a width of 3, row 1 starts at
            // index 3.
            int dataIndex = i * divisionCount;

            for (int j = dataIndex; j < dataSource.size(); j++) {
                final Player unit = dataSource.get(j);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_player, null);
                TextView tv_game_member_name = (TextView) view.findViewById(R.id.ftv_game_member_name);
                ImageView iv_icon3 = (ImageView) view.findViewById(R.id.iv_icon);

                tv_game_member_name.setText(unit.getName());
                if (!TextUtils.isEmpty(unit.getAvatar())) {
                    ImageLoader2.loadImage(context, iv_icon3, unit.getAvatar());
                } else {
                    ImageLoader2.loadResource(context, iv_icon3, R.drawable.common_defaulf_avatar);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 50.0F), LayoutParams.WRAP_CONTENT);

                params.setMargins(DisplayUtils.dpToPx(10.0F), 0, DisplayUtils.dpToPx(10.0F), 0);

                childrenViews[i].addView(view, params);
                // last player of this row
                if (j == divisionCount * (i + 1) - 1) {
                    // Stops the row after divisionCount cells: with a width of 3, row 0 stops at
                    // index 2 and row 1 at index 5. The last row ends when the list runs out
                    // instead, at index 6 for 7 players.
                    break;
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DisplayUtils.dpToPx(10.0F), 0, 0);

            addView(childrenViews[i]);
        }
    }
}
