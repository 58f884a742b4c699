/*
 * Shows a starting lineup as a pitch of jersey slots above a three-column grid of bench players,
 * and lets the user move players between them. The pitch is a 4x5 Player array addressed by
 * row*5+column; rows 0–2 use the first fifteen slot views and the lone top slot stands for index
 * 17. Pitch taps go into topClickPos and bench taps into selectedPlayers. Each tap runs
 * updateSelection then refresh, which, once two picks exist, swaps or places a player, redraws the
 * slots, rebuilds the bench and clears both picks. A string state switches taps between editing,
 * ignoring and reporting sensors through the callback.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.PlayerLineupAdapter;
import unnamed.SensorJerseyHelper;

/**
 * @brief 首发阵型View
 */

public class LineUpView extends LinearLayout implements AdapterView.OnItemClickListener {
    private LinearLayout lineupBodyLayout;

    private GridView playerGrid;

    protected PlayerLineupAdapter adapter;

    private LinearLayout topPlayerLayout;

    /**
     * Lineup model addressed by index row*5+column, so index 17 is row 3, column 2. updateLineup
     * replaces it with the caller's array, and getLineupList returns that same array.
     */
    private Player[][] lineupMap = new Player[4][5];

    /**
     * Players whose role for the current team is 1, set by updateLineup; the bench is always
     * rebuilt from this list.
     */
    private List<Player> originPlayers = new RealmList<>();

    /**
     * Bench pick keyed by adapter position; onItemClick clears it before each put, so it holds at
     * most one entry.
     */
    private HashMap<Integer, Player> selectedPlayers = new HashMap<>();

    protected LayoutInflater inflater;

    /**
     * Slot views in creation order: indexes 0–14 for the three five-slot rows, then index 15 for
     * the single top slot, sixteen in all.
     */
    private ArrayList<LineUpPlayerHolder> playerHolders = new ArrayList<>();

    /**
     * Pitch positions tapped so far, at most two because the click handler adds only at size 0 or
     * 1; refresh clears it once two picks exist.
     */
    private ArrayList<Integer> topClickPos = new ArrayList<>();

    /**
     * Screen width minus 15dp on each side, in pixels; with itemWidth it drives the per-row gaps
     * in addLineUpPlayerView.
     */
    private int totalWidth;

    private int totalHeight;

    private int itemWidth;

    private int itemHeight;

    /**
     * Compared with "lineupNormal", "lineupDisable" and "lineupPopSensor" to decide what pitch and
     * bench taps do.
     */
    private String lineUpState;

    private Context context;

    private LinearLayout emptyLayout;

    private LinearLayout startLineupLayout;

    private ActivateSensorActivity.PressSensorCallback sensorCallback;

    /**
     * Team user id passed to the Player getters for role, number and sensor; null until
     * updateLineup sets it.
     */
    private String teamId;

    public LineUpView(Context context) {
        this(context, null);
    }

    public LineUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        totalWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(15) * 2;
        totalHeight = DisplayUtils.dpToPx(300);
        itemWidth = DisplayUtils.dpToPx(50);
        itemHeight = DisplayUtils.dpToPx(60);
        lineUpState = "lineupNormal";
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        init();
    }

    public void init() {
        View inflate = inflater.inflate(R.layout.fragment_lineup, null);
        setupViews(inflate);
    }

    /**
     * Slot views are built before setupAdapter and refresh, because refresh binds lineupMap into
     * playerHolders by index.
     */
    protected void setupViews(View localView) {
        topPlayerLayout = (LinearLayout) localView.findViewById(R.id.layout_top_player);
        playerGrid = (GridView) localView.findViewById(R.id.gv_player);
        lineupBodyLayout = (LinearLayout) localView.findViewById(R.id.layout_lineup_body);
        emptyLayout = (LinearLayout) localView.findViewById(R.id.layout_empty_line_up);
        startLineupLayout = (LinearLayout) localView.findViewById(R.id.ll_top_start_lineup);

        addLineUpRows();
        setupAdapter();
        refresh();
        addView(localView);
    }

    /**
     * The adapter starts with the empty bench and a null team id; updateLineup later sets the id
     * and refresh hands it the rebuilt bench.
     */
    private void setupAdapter() {
        adapter = new PlayerLineupAdapter(benchPlayers);
        adapter.setTeamUserId(teamId);
        playerGrid.setAdapter(adapter);
        playerGrid.setOnItemClickListener(this);
    }

    /**
     * 插入人放置位置
     */
    private void addLineUpPlayerView(int row, int column, LinearLayout layoutRow) {
        View playerView = inflater.inflate(R.layout.lineup_player_item, null);
        LineUpPlayerHolder holder = new LineUpPlayerHolder();
        holder.jerseyIcon = (ImageView) playerView.findViewById(R.id.iv_player_icon);
        holder.nameText = (TextView) playerView.findViewById(R.id.tv_player_name);
        holder.numberText = (TextView) playerView.findViewById(R.id.tv_player_number);

        holder.selectIcon = (ImageView) playerView.findViewById(R.id.iv_select_icon);

        holder.sensorConnectIcon = (ImageView) playerView.findViewById(R.id.iv_sensor_connect_tag);
        holder.userSensorIcon = (ImageView) playerView.findViewById(R.id.iv_user_sensor_tag);

        int width = itemWidth;
        int height = itemHeight;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        holder.jerseyIcon.setImageResource(R.drawable.jersey_lineup_position);
        holder.jerseyIcon.setImageAlpha(128);
        // The tag is the slot index row*5+column, so the top slot (row 3, column 0) carries 15.
        holder.jerseyIcon.setTag(row * 5 + column);

        holder.jerseyIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lineUpState.equals("lineupDisable")) {
                    return;
                }

                if (lineUpState.equals("lineupNormal")) {
                    // adapter选择状态清空, 选择列表有内容
                    // adapter选择状态清空,选择列表无内容
                    // adapter选择状态不清空, 选择列表有内容
                    int clickPos = (Integer) v.getTag();

                    // 最上方单独的位置对应第4行中间 (17)
                    if (clickPos == (playerHolders.size() - 1)) {
                        clickPos = 17;
                    }

                    // Tapping the same slot twice empties it: the slot is nulled, the pair [n, n]
                    // makes refresh swap the slot with itself, and recomputeBench returns the
                    // removed player to the bench.
                    if (topClickPos.size() == 0) {
                        topClickPos.add(clickPos);
                    } else if (topClickPos.size() == 1) {
                        if (topClickPos.get(0) == clickPos) {
                            setPlayerAt(clickPos, null);
                        }
                        topClickPos.add(clickPos);
                    }
                    // Highlights must be set before refresh, because refresh clears both pick
                    // lists once there are two.
                    updateSelection(-1, clickPos);
                    refresh();
                }
            }
        });

        //获取每行5个Item后的剩余宽度
        int rightWidth = totalWidth - width * 5 - (100 - row * 50);
        // The single top slot gets no gap; its position comes from the left margin set in
        // addLineUpRows.
        if (row != 3) {
            params.setMargins(0, 0, rightWidth / 4, 0);
        }
        layoutRow.addView(playerView, params);
        playerHolders.add(holder);
    }

    /**
     * 提前计算位置信息
     */
    private void addLineUpRows() {
        // Vertical gap per row: the height left after four item heights, split four ways; e.g.
        // 900px with 180px items gives (900-720)/4=45px top margin for each row.
        int itemHeight = (totalHeight - this.itemHeight * 4) / 4;
        addRow(0, 50, itemHeight);
        addRow(1, 25, itemHeight);
        addRow(2, 0, itemHeight);

        // Row 3 holds one slot, centred by a left margin of half the spare width; it is built
        // after rows 0–2, so its holder is last in playerHolders.
        LinearLayout singleStrikerLayout = new LinearLayout(context);
        addLineUpPlayerView(3, 0, singleStrikerLayout);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
        rowParams.setMargins((totalWidth - this.itemWidth) / 2, itemHeight, 0, 0);
        topPlayerLayout.addView(singleStrikerLayout, rowParams);
    }

    /**
     * 添加一行球员
     */
    private void addRow(int rowNumber, int margin, int itemHeight) {
        LinearLayout rowLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);

        for (int i = 0; i < 5; i++) {
            addLineUpPlayerView(rowNumber, i, rowLayout);
        }

        // Equal left and right margins (50, 25, 0) indent rows 0 and 1 relative to row 2.
        rowParams.setMargins(margin, itemHeight, margin, 0);
        topPlayerLayout.addView(rowLayout, rowParams);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Player player = adapter.getPlayer(position);
        if (lineUpState.equals("lineupNormal")) {
            // A new bench tap replaces any earlier bench pick; both branches end with the newest
            // pick as the only entry.
            if (selectedPlayers.size() > 0) {
                selectedPlayers.clear();
                selectedPlayers.put(position, player);
            } else {
                selectedPlayers.put(position, player);
            }
            updateSelection(position, -1);
            refresh();
        } else if (lineUpState.equals("lineupDisable")) {
            // do nothing
        } else if (lineUpState.equals("lineupPopSensor")) {
            // In sensor state a bench tap reports the player's id and sensor for the current team
            // instead of selecting.
            if (sensorCallback != null) {
                sensorCallback.onPressSensor(player.getId(), player.getSensorInfoFromTeamUser(teamId));
            }
        }
    }

    /**
     * Keeps only players whose role for teamUserId is 1, stores the caller's array as the pitch
     * model, toggles the empty state and redraws.
     */
    public void updateLineup(String teamUserId, List<Player> players, Player[][] initialLineupMap) {
        teamId = teamUserId;
        List<Player> playerList = new ArrayList<>();
        for (Player player : players) {
            if (player.getRoleFromTeamUser(teamId) == 1) {
                playerList.add(player);
            }
        }
        adapter.setTeamUserId(teamId);
        originPlayers = playerList;
        this.lineupMap = initialLineupMap;
        // refresh below clears and rebuilds this list through recomputeBench, keeping only players
        // not already in lineupMap.
        benchPlayers.addAll(playerList);
        updateEmptyState();
        refresh();
    }

    /**
     * A null or empty player list swaps the pitch for the empty-state layout.
     */
    private void updateEmptyState() {
        if (originPlayers != null && originPlayers.size() > 0) {
            lineupBodyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            lineupBodyLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新adapter选择状态
     */
    private void updateSelection(int position, int itemPosition) {
        // Two picks clear every highlight because refresh acts on them; one pick is highlighted in
        // the adapter (position) or on the pitch (itemPosition); none clears all. Callers pass -1
        // for the side they did not touch.
        if (selectedPlayers.size() + topClickPos.size() == 2) {
            adapter.setSelectedIndex(-1);
            setTopClickImage(-1);
        } else if (selectedPlayers.size() + topClickPos.size() == 1) {
            if (selectedPlayers.size() == 1) // adapter选择,选择列表无内容
            {
                adapter.setSelectedIndex(position);
            } else    //adapter无选择, 选择列表有内容
            {
                setTopClickImage(itemPosition);
            }
        } else if (selectedPlayers.size() + topClickPos.size() == 0) {
            adapter.setSelectedIndex(-1);
            setTopClickImage(-1);
        }
    }

    protected List<Player> benchPlayers = new RealmList<>();

    /**
     * 替换队员
     */
    private void refresh() {
        /**
         * 用户操作
         * 1个已经选择的球员 (无论是场上或者替补)
         * 2个已经选择的球员
         */
        Player bottomValue;
        int totalSelected = topClickPos.size() + selectedPlayers.size();
        // Two pitch picks swap their slots; a bench pick plus a pitch pick puts the bench player
        // into the tapped slot, replacing whoever was there.
        if (totalSelected > 1) {
            if (selectedPlayers.size() == 0) {
                //替换位置
                if (topClickPos.size() > 1) {
                    swapPlayers(topClickPos.get(0), topClickPos.get(1));
                }
            } else {
                bottomValue = getBottomValue();
                this.setPlayerAt(topClickPos.get(0), bottomValue);
            }
            setImageAlpha(128);
        } else if (totalSelected == 1) {
            // Exactly one pick raises every jersey to full opacity as a cue for the second;
            // otherwise they stay at half (128).
            setImageAlpha(255);
        } else {
            setImageAlpha(128);
        }

        // Slots are redrawn and the bench rebuilt before the picks are cleared, so a placed bench
        // player leaves the grid and a replaced one returns.
        refreshPlayerViews();
        recomputeBench();

        // Clears only at exactly two picks, the most the two lists can hold together.
        if (totalSelected == 2) {
            topClickPos.clear();
            this.selectedPlayers.clear();
        }
    }

    /**
     * Maps a flat index onto lineupMap; e.g. 17 gives row 17/5=3, column 17%5=2.
     */
    private Player getPlayerAt(int index) {
        int rowLine = index / 5;
        int columnNum = index % 5;
        return lineupMap[rowLine][columnNum];
    }

    private void setPlayerAt(int index, Player player) {
        int rowLine = index / 5;
        int columnNum = index % 5;
        lineupMap[rowLine][columnNum] = player;
    }

    /**
     * Exchanges two slots; with equal positions the slot stays as it is.
     */
    private void swapPlayers(int pos1, int pos2) {
        int rowLine1 = pos1 / 5;
        int columnNum1 = pos1 % 5;
        int rowLine2 = pos2 / 5;
        int columnNum2 = pos2 % 5;
        Player player1 = getPlayerAt(pos1);
        Player player2 = getPlayerAt(pos2);
        lineupMap[rowLine1][columnNum1] = player2;
        lineupMap[rowLine2][columnNum2] = player1;
    }

    /**
     * The bench is originPlayers minus any player whose id appears anywhere in lineupMap, kept in
     * originPlayers order, then pushed to the grid.
     */
    private void recomputeBench() {
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < lineupMap.length; i++) {
            for (int j = 0; j < lineupMap[i].length; j++) {
                if (lineupMap[i][j] != null) {
                    pids.add(lineupMap[i][j].getId());
                }
            }
        }
        benchPlayers.clear();
        for (Player p : originPlayers) {
            if (!pids.contains(p.getId()))
                benchPlayers.add(p);
        }

        updateGridLayout();
    }

    protected void updateGridLayout() {
        // Each of the three columns is a third of the screen width.
        int playerMargin = DimenUtils.getScreenWidth(context) / 3;
        playerGrid.setColumnWidth(playerMargin);
        playerGrid.setNumColumns(3);
        adapter.setPlayers(benchPlayers);
    }

    /**
     * 将球员显示到位置 i 对应的视图上
     */
    private void bindPlayer(Player player, int i) {

        // Indexes up to 15 use the slot view of the same index and 17 uses the last slot view; 16,
        // 18 and 19 have no view and are skipped.
        LineUpPlayerHolder holder = null;

        if (i > 15) {
            if (i == 17) {
                holder = playerHolders.get(playerHolders.size() - 1);
            }
        } else {
            holder = playerHolders.get(i);
        }

        if (null == holder) {
            return;
        }

        // A null player resets the slot to the empty placeholder with no number, name or sensor
        // tag.
        if (player == null) {
            holder.jerseyIcon.setImageResource(R.drawable.jersey_lineup_position);
            holder.numberText.setText("");
            holder.nameText.setText("");
            holder.userSensorIcon.setVisibility(GONE);
        } else {
            holder.jerseyIcon.setImageResource(R.drawable.jersey_normal);
            holder.numberText.setText(String.valueOf(player.getNumberFromTeamUser(teamId)));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 40), ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.nameText.setLayoutParams(layoutParams);
            holder.nameText.setText(player.getName());
            if (player.getSensorInfoFromTeamUser(teamId) != null) {
                holder.userSensorIcon.setVisibility(VISIBLE);
            } else {
                holder.userSensorIcon.setVisibility(GONE);
            }
            // In sensor state the tag becomes the player's UserSensor instead of the slot index,
            // and this listener replaces the editing one, so a tap reports the sensor.
            if ("lineupPopSensor".equals(lineUpState)) {
                holder.jerseyIcon.setTag(player.getSensorInfoFromTeamUser(teamId));
                holder.jerseyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("lineupDisable".equals(lineUpState)) {
                            return;
                        }
                        if (sensorCallback != null) {
                            UserSensor sensor = (UserSensor) v.getTag();
                            sensorCallback.onPressSensor(player.getId(), sensor);
                        }
                    }
                });
            }
        }
    }

    private void refreshPlayerViews() {
        for (int i = 0; i < lineupMap.length; i++) {
            for (int j = 0; j < lineupMap[i].length; j++) {
                Player  player = lineupMap[i][j];
                this.bindPlayer(player, i * 5 + j);
            }
        }
    }

    /**
     * Applies to every slot, including empty placeholders.
     */
    private void setImageAlpha(int alpha) {
        for (LineUpPlayerHolder holder : playerHolders) {
            holder.jerseyIcon.setImageAlpha(alpha);
        }
    }

    private void setTopClickImage(int position) {
        if (position != -1) {
            LineUpPlayerHolder holder;
            // Positions beyond the slot count, such as 17 with sixteen slots, mark the last (top)
            // slot.
            if (position > playerHolders.size()) {
                holder = playerHolders.get(playerHolders.size() - 1);
            } else {
                holder = playerHolders.get(position);
            }
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            hideSelectIcons();
        }
    }

    private void hideSelectIcons() {
        for (LineUpPlayerHolder holder : playerHolders) {
            holder.selectIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the single bench pick, or null when there is none.
     */
    private Player getBottomValue() {
        if (selectedPlayers.entrySet().iterator().hasNext()) {
            return selectedPlayers.entrySet().iterator().next().getValue();
        }
        return null;
    }

    public void setLineUpStateType(String lineUpStateType) {
        this.lineUpState = lineUpStateType;
    }

    /**
     * Sends the sensor lists to the bench adapter, then, for pitch indexes 0–14 and 17, hides the
     * jersey of empty slots and gives filled ones full opacity, number, sensor icons from
     * SensorJerseyHelper and a tap that reports the player's sensor.
     */
    public void updateSensorStatus(List<String> joinSensors, List<String> coreSensors,
                                   List<String> shoesSensors, List<String> shellSensors) {

        adapter.setSensorIcons(joinSensors, coreSensors, shoesSensors, shellSensors);
        adapter.setActivateListener(sensorCallback);
        adapter.notifyDataSetChanged();

        for (int i = 0; i < lineupMap.length; i++) {
            for (int j = 0; j < lineupMap[i].length; j++) {
                Player player = lineupMap[i][j];
                int index = i * 5 + j;
                LineUpPlayerHolder holder = null;
                if (index < 15) {
                    holder = playerHolders.get(index);
                } else if (index == 17) {
                    holder = playerHolders.get(playerHolders.size() - 1);
                }

                if (holder == null) {
                    continue;
                }

                if (player == null) {
                    holder.jerseyIcon.setVisibility(GONE);
                } else {
                    final Player boundPlayer = player;
                    holder.jerseyIcon.setImageAlpha(255);
                    holder.numberText.setText(String.valueOf(player.getNumberFromTeamUser(teamId)));
                    SensorJerseyHelper.updateJerseyIcons(player.getSensorInfoFromTeamUser(teamId),
                            joinSensors, coreSensors, shoesSensors, shellSensors,
                            holder.numberText, holder.sensorConnectIcon, holder.jerseyIcon);
                    holder.jerseyIcon.setEnabled(true);
                    // The listener reads this UserSensor back from the tag on tap.
                    holder.jerseyIcon.setTag(player.getSensorInfoFromTeamUser(teamId));
                    holder.jerseyIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("lineupDisable".equals(lineUpState)) {
                                return;
                            }
                            if (sensorCallback != null) {
                                UserSensor sensor = (UserSensor) v.getTag();
                                sensorCallback.onPressSensor(boundPlayer.getId(), sensor);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Used by bench and pitch taps in sensor state and handed to the adapter in
     * updateSensorStatus.
     */
    public void setPressSensorCallBack(ActivateSensorActivity.PressSensorCallback callback) {
        sensorCallback = callback;
    }

    public List<Player> getOriginPlayer(){
        return originPlayers;
    }

    /**
     * Returns the live array, so edits made by taps show up in it.
     */
    public Player[][] getLineupList() {
        return lineupMap;
    }

    public void hideStartLineup(){
        startLineupLayout.setVisibility(GONE);
    }

    public void showStartLineup(){
        startLineupLayout.setVisibility(VISIBLE);
    }

    /**
     * View references for one pitch slot, filled in addLineUpPlayerView.
     */
    class LineUpPlayerHolder {
        private TextView nameText;// 姓名

        private TextView numberText;// 号码

        private ImageView jerseyIcon;// 球衣

        private ImageView selectIcon;// 选择

        /**
         * Shows sensor connection state, set by SensorJerseyHelper in updateSensorStatus.
         */
        private ImageView sensorConnectIcon;

        private ImageView userSensorIcon;// 拥有Sensor标签

        private LineUpPlayerHolder() {
        }

    }

}
