/*
 * Shows a game or practice report as tabs (video, statistics and, for some team games, a timeline)
 * under a collapsing header with teams, score, date and site. onCreate must bind views before
 * initTabs, which reads the game card from the intent and the stored game, and both must happen
 * before refreshHeader and the player selection. The presenter is handed in through setPresenter,
 * and as the contract's view this class exposes showReport, showHuaMiDetail and showErrorCode to
 * it. selectedPlayerId, where "-1" means the whole team, is shared by the filter popup, those
 * callbacks, sharing and fragment refreshes. Event-bus messages open the video editor, start a
 * collection, update collection status or tag the last played video.
 */
package com.ixbetia.eaglesoccer.feature.gamereport.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.TabStyleActivity;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWrapper;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.HuaMiGameCard;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.GPSPoint;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionCreateItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionVideoRowItem;
import com.ixbetia.eaglesoccer.feature.share.data.GameReportShareEntity;
import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;
import com.ixbetia.www.video.VideoEntity;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.TopMenuItem;
import unnamed.RealmManager;
import unnamed.UserSession;
import unnamed.BasePresenter;
import unnamed.HeatmapData;
import unnamed.CollectionStatusEntity;
import unnamed.GameReportExitEvent;
import unnamed.TagSubmitEvent;
import unnamed.GameCardHelper;
import unnamed.GameReportContract2;
import unnamed.GameReportPresenter2;
import unnamed.GameReportRepository2;
import unnamed.ReportDataParser;
import unnamed.GameReportBaseFragment;
import unnamed.ReportListFragment;
import unnamed.ReportTipFragment;
import unnamed.HeatmapPrefs;
import unnamed.ShareImageGenerator;
import unnamed.EventBus;
import unnamed.CreateCollectionEvent;
import unnamed.VideoMorePopup;
import unnamed.VideoActionListener;
import unnamed.ActivityNavigator;
import unnamed.BitmapSaver2;
import unnamed.JsonUtils;
import unnamed.ImageLoader;
import unnamed.ResourceMapper;
import unnamed.VideoTagUpdater;
import unnamed.AppLogger;
import unnamed.DensityHelper;
import unnamed.DialogHelper;
import unnamed.ToastUtils;
import unnamed.LoadingDialog;
import unnamed.PlayerFilterPopup;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;

public class GameReportActivity extends TabStyleActivity<GameReportContract2.Presenter> implements GameReportContract2.View,
        TabStyleWrapper.TabSelectListener {
    FontTextView mFtvFilterTitle;
    RelativeLayout mRlFilterContainer;
    ImageView iv_filter;
    ImageView mIvShare;

    CollapsingToolbarLayout collapsing_toolbar;
    CommonTwoRowIconText mLLTeamLeftContainer;
    CommonTwoRowIconText mLLTeamRightContainer;
    /**
     * Not bound by the view binder; initTeamViews fills these two only for itemType 2 or practice
     * cards, so elsewhere they can be null.
     */
    FontTextView mFtvLeftTeamName;
    FontTextView mFtvRightTeamName;
    FontTextView mFtvScore;
    FontTextView mFtvDate;
    FontTextView mFtvSite;
    /**
     * Read from the intent in initTabs and replaced in onResume with a card rebuilt from the
     * stored game.
     */
    public TeamGameCardItem gameItem;

    GameReportContract2.Presenter<String> presenter;

    private LoadingDialog loadingDialog;
    private Game game;
    /**
     * "-1" selects the whole team; any other value is a player id matched against
     * presenter.getPlayers().
     */
    private String selectedPlayerId;
    private VideoMorePopup videoEditor;
    private CompositeSubscription subscriptions;
    private String logTag = "videotest-" + GameReportActivity.class.getSimpleName();
    /**
     * Primary key of the video last opened in the editor, used when a TagSubmitEvent arrives.
     */
    private String videoKey;
    public int itemType = 0;

    @Override
    public GameReportContract2.Presenter getPresenter() {
        return getReportPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_game_report);
        // Binding must come first because initTabs touches mRlFilterContainer, collapsing_toolbar
        // and mIvShare.
        unbinder = ButterKnife.bind(this);
        // initTabs is what sets gameItem and itemType, so refreshHeader and the checks below would
        // fail on a null card if it ran later.
        initTabs();
        refreshHeader();
        // For itemType 2 the current user is selected instead of the team, and a demo game selects
        // its creator; for example, a demo quick game ends up with gameCreatorId rather than "-1".
        selectedPlayerId = "-1";
        if (gameItem.itemType == 2) {
            selectedPlayerId = UserSession.getInstance().getUserId();
            if (gameItem.isDemoGame) {
                selectedPlayerId = gameItem.gameCreatorId;
            }
        }
        // The constructed presenter is not kept here; the presenter field is only assigned in
        // setPresenter.
        new GameReportPresenter2(new GameReportRepository2(getRealm()), this, gameItem);

        subscribeEvents();
        setTabSelectListener(this);
    }


    /**
     * Reloads the stored videos, then re-sends the selected player. Only a ReportTipFragment is
     * notified, even though any GameReportBaseFragment passes the first check.
     */
    private void refreshFragment() {
        presenter.loadVideosAndGame();
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof GameReportBaseFragment) {
            final GameReportBaseFragment temp = (GameReportBaseFragment) currentFragment;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (temp instanceof ReportTipFragment) {
                        temp.refreshData(selectedPlayerId);
                    }
                }
            });
        }
    }


    private void updateCollectionStatus(CollectionStatusEntity collectionStatus) {
        // The cast list is fetched for the current selection, and its collection items are updated
        // in place so the refreshed fragment sees the new state.
        List<BaseCardItem> listData = (List<BaseCardItem>) getReportPresenter().getCardItems(selectedPlayerId);
        for (BaseCardItem baseCardItem : listData) {
            if (baseCardItem instanceof CollectionVideoRowItem) {
                for (CollectionBaseItem collection : ((CollectionVideoRowItem) baseCardItem).collections) {
                    if (!(collection instanceof CollectionCreateItem)) {
                        // Collections without a userId, or status messages without a
                        // clientCreateTime, leave the item unchanged.
                        if (null != collectionStatus && null != collection.userId) {
                            if (collection.userId.equals(collectionStatus.userId)) {
                                if (null != collectionStatus.clientCreateTime) {
                                    collection.status = collectionStatus.status;
                                    // Only when the status is 4 are the local video path and
                                    // creation time filled in, the path being derived from
                                    // clientCreateTime.
                                    if (collection.status == 4) {
                                        collection.videoPath = BitmapSaver2.getCollectionVideoPath(collectionStatus.clientCreateTime);
                                        collection.clientCreatedTime = collectionStatus.clientCreateTime;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // As in refreshFragment, only a ReportTipFragment re-reads its data, and that is posted to
        // the UI thread.
        BaseFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof GameReportBaseFragment) {
            final GameReportBaseFragment temp = (GameReportBaseFragment) currentFragment;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (temp instanceof ReportTipFragment) {
                        temp.refreshData(selectedPlayerId);
                    }
                }
            });
        }
    }

    private void startVideoEditor(VideoEntity videoEntity) {

        // The popup and its listener are created once and reused for every later video, so the
        // listener is never attached twice.
        if (null == videoEditor) {
            videoEditor = new VideoMorePopup(this);
            videoEditor.show();
            videoEditor.setActionListener(new VideoActionListener() {
                @Override
                public void onAction() {
                    // Starting an action closes the popup and shows the loading dialog;
                    // showResultToast later dismisses that dialog.
                    videoEditor.dismiss();
                    GameReportActivity.this.showLoading();
                }

                @Override
                public void onActionChanged(boolean isAdded) {
                    if (isAdded) {
                        // Only a successful add reloads videos; in both cases the user gets a
                        // success or failure toast.
                        refreshFragment();
                    }
                    showResultToast(isAdded);
                }
            });
        }
        // Remembered so that a later TagSubmitEvent is applied to this video.
        videoKey = videoEntity.mPrimaryKey;
        videoEditor.play(videoEntity.mPrimaryKey, videoEntity.mVideoPath, videoEntity.mAudioPath, gameItem.gameId);
        if (!videoEditor.isShowing()) {
            // The popup is anchored to the root view, so mRlFilterContainer must already be bound.
            videoEditor.showAtBottom(mRlFilterContainer.getRootView());
        }

    }

    private void showLoading() {
        // The dialog is built lazily once, and show is skipped when it is already visible.
        if (null == loadingDialog) {
            loadingDialog = DialogHelper.showLoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void showResultToast(boolean isSuccessful) {
        // Dismissing is guarded because the dialog exists only after showLoading has run at least
        // once.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (isSuccessful) {
            ToastUtils.showSuccessToast(this, R.string.s_completed);
        } else {
            ToastUtils.showFailToast(this, R.string.s_failed);
        }
    }

    @Override
    public void initTabs() {
        // The intent extra must hold a TeamGameCardItem, which may also be a HuaMiGameCard;
        // everything below reads it.
        gameItem = (TeamGameCardItem) getIntent().getSerializableExtra("game_history_item");
        itemType = gameItem.itemType;

        // Regular team cards keep the bound header. Quick (itemType 2) and practice cards swap in
        // another header layout and show the filter only when the card has more than one member,
        // e.g. a solo practice hides it.
        if (gameItem.itemType != 2 && !gameItem.isPractice) {
            mRlFilterContainer.setVisibility(View.VISIBLE);
        } else {
            collapsing_toolbar.removeAllViews();
            LayoutInflater.from(this).inflate(R.layout.include_quick_game_head, collapsing_toolbar, true);

            if (gameItem.members.size() <= 1) {
                mRlFilterContainer.setVisibility(View.GONE);
            } else {
                mRlFilterContainer.setVisibility(View.VISIBLE);
            }
        }
        // getFragmentClasses, getTabTitles and getTabIconIds all read game, so it is looked up
        // before tab setup continues.
        game = RealmManager.getInstance().findGame(gameItem.gameId, realm);
        if ((game != null) && (null != mIvShare)) {
            // The share icon is hidden for a game that has no server id and whose id starts with
            // "local_".
            if (TextUtils.isEmpty(game.getS_id()) && game.getId().startsWith("local_")) {
                mIvShare.setVisibility(View.GONE);
            }
        }


        super.initTabs();
        showTabTitles();
        // Index 1 is the statistics tab in every tab layout built here.
        setCurrentTab(1);
        // Must follow the header swap above, since it looks up views inside the newly inflated
        // header.
        initTeamViews();

        TextView tvTitle = (TextView) findViewById(R.id.tv_game_report_top_title);
        if (gameItem.isPractice) {
            tvTitle.setText(R.string.s_practice_report);
        } else {
            tvTitle.setText(R.string.s_game_report);
        }

    }

    private void initTeamViews() {

        if (itemType == 2
                || gameItem.isPractice) {
            // The swapped header replaced the views the binder had found, so score, date and site
            // are looked up again in the new content.
            mFtvLeftTeamName = (FontTextView) collapsing_toolbar.findViewById(R.id.ftv_left_team_name);
            mFtvRightTeamName = (FontTextView) collapsing_toolbar.findViewById(R.id.ftv_right_team_name);
            mFtvScore = (FontTextView) collapsing_toolbar.findViewById(R.id.ftv_score);
            mFtvDate = (FontTextView) collapsing_toolbar.findViewById(R.id.ftv_date);
            mFtvSite = (FontTextView) collapsing_toolbar.findViewById(R.id.ftv_site);
        }


    }

    private void refreshHeader() {
        TeamGameCardItem gameItem = this.gameItem;
        // Team cards (itemType 1) title the filter with the team name; other cards use the
        // signed-in user's name.
        String playerName = itemType == 1 ? gameItem.ourTeamName : UserSession.getInstance().getUser().getName();
        mFtvFilterTitle.setText(playerName);
        mFtvDate.setText(this.gameItem.date);
        if (TextUtils.isEmpty(gameItem.site)) {
            mFtvSite.setVisibility(View.GONE);
        } else {
            mFtvSite.setVisibility(View.VISIBLE);
            mFtvSite.setText(gameItem.site);
        }
        if (this.gameItem.isPractice) {
            mFtvLeftTeamName.setVisibility(View.GONE);
            mFtvRightTeamName.setVisibility(View.GONE);
            // Practice reports have no opponent, so the card's title is shown in the score slot.
            mFtvScore.setText(((TeamGameCardItem) this.gameItem).title);
        } else {
            if (itemType == 1) {
                // Both containers are optional views and may be absent from the layout.
                if (null != mLLTeamLeftContainer) {
                    String defaultResId = gameItem.ourTeamAvatar;
                    ImageLoader.loadImageWithFallback(getApplicationContext(), mLLTeamLeftContainer.getIconView(), gameItem.avatar, defaultResId,
                            false, true, false);
                    mLLTeamLeftContainer.setTitleTextTranslated(gameItem.ourTeamName, TextUtils.isEmpty(gameItem.avatar));
                }
                if (null != mLLTeamRightContainer) {
                    ImageLoader.loadImage(getApplicationContext(), mLLTeamRightContainer.getIconView(), ResourceMapper.
                            getTeamAvatarIcon(getApplicationContext(), gameItem.opponentAvatar, false), false);
                    mLLTeamRightContainer.setTitleTextTranslated(gameItem.opponentTeamName, true);
                }
            } else if (null != mFtvLeftTeamName && null != mFtvRightTeamName) {
                mFtvLeftTeamName.setText(gameItem.ourTeamName);
                mFtvRightTeamName.setText(gameItem.opponentTeamName);
            }
            // For example, ourScore 3 and opponentScore 1 give "3-1".
            String score = gameItem.ourScore + "-" + gameItem.opponentScore;
            mFtvScore.setText(score);
        }
    }

    @Override
    public Class[] getFragmentClasses() {
        // The same condition appears in getTabTitles and getTabIconIds; all three must agree so
        // the fragment, title and icon lists have the same length (two, or three with the
        // timeline).
        if (!(itemType == 1 && null != game && !game.isPractice())) {
            return new Class[]{ReportTipFragment.class, GameReportStatisticsFragment.class};
        }
        return new Class[]{ReportTipFragment.class, GameReportStatisticsFragment.class, ReportListFragment.class};
    }

    @Override
    public List<String> getTabTitles() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.s_video));
        strings.add(getString(R.string.s_statistics));
        if (itemType == 1 && null != game && !game.isPractice()) {
            strings.add(getString(R.string.s_timeline));
        }

        return strings;
    }

    @Override
    public List<Integer> getTabIconIds() {
        List<Integer> icons = new ArrayList<>();
        icons.add(R.drawable.gamereport_video_tab);
        icons.add(R.drawable.gamereport_statistics_tab);
        if (itemType == 1 && null != game && !game.isPractice()) {
            icons.add(R.drawable.gamereport_timeline_tab);
        }
        return icons;
    }

    public GameReportContract2.Presenter getReportPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(GameReportContract2.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showReport() {
        // Runs on the UI thread because it changes tabs, text and fragments.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String filterText = "";
                List<Player> players = presenter.getPlayers();
                // Selecting a single player on a team card hides the timeline tab (index 2) and
                // falls back to tab 0 if that tab was showing.
                if (!selectedPlayerId.equals("-1")) {
                    if (gameItem.itemType == 1) {
                        hideTab(2);
                        if (getCurrentTabIndex() == 2) {
                            setCurrentTab(0);
                        }
                    }
                    // The filter title becomes the matching player's name; if no player matches it
                    // stays empty.
                    for (Player player : players) {
                        if (player.getId().equals(selectedPlayerId)) {
                            filterText = player.getName();
                            break;
                        }
                    }
                } else {
                    // Team view: the team name is shown and the timeline tab is restored for a
                    // stored non-practice game.
                    filterText = gameItem.ourTeamName;
                    if (gameItem.itemType == 1) {
                        if (null != game && !game.isPractice()) {
                            showTab(2);
                        }
                    }
                }
                mFtvFilterTitle.setText(filterText);

                BaseFragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof GameReportBaseFragment) {
                    GameReportBaseFragment temp = (GameReportBaseFragment) currentFragment;
                    // Unlike refreshFragment, any GameReportBaseFragment is refreshed here, not
                    // only a ReportTipFragment.
                    temp.refreshData(selectedPlayerId);
                }
            }
        });
    }

    @Override
    public void showErrorCode(int resId) {
        // Only code -1 is handled, and only once a game is loaded: its local data is deleted and
        // the activity closes when the failure toast is removed.
        if (resId == -1 && game != null) {
            RealmManager.getInstance().deleteGameData(getRealm(), game.getId());
            ToastUtils.showFailToast(this, R.string.s_failed).setLifecycleCallback(new LifecycleCallback() {
                @Override
                public void onDisplayed() {

                }

                @Override
                public void onRemoved() {
                    finish();
                }
            });
        }
    }

    @Override
    public String getSelectedPlayerId() {
        return selectedPlayerId;
    }

    @Override
    public void showHuaMiDetail(HuaMiDetailResponse detail) {
        // The statistics fragment sits at index 1; nothing is shown when another fragment is
        // there.
        if (getFragmentAt(1) instanceof GameReportStatisticsFragment) {
            GameReportStatisticsFragment targetFragment = (GameReportStatisticsFragment) getFragmentAt(1);
            HeatmapData viewModel = new HeatmapData();
            // This cast requires gameItem to be a HuaMiGameCard.
            HuaMiGameCard temp = (HuaMiGameCard) gameItem;
            viewModel.weight = temp.calories;
            viewModel.count = (int) temp.sportTime;
            viewModel.timestamps = ReportDataParser.parseAverageByMinute(detail.getHeartRate());
            viewModel.values = ReportDataParser.parseSumByFiveMinutes(detail.getDistance());
            // Without a location string the heatmap model is left unset and only the other values
            // reach the fragment.
            if (!TextUtils.isEmpty(detail.getLatitudeLongitude())) {
                long timeAtHalf = temp.secondHalfStartTime;
                List<GPSPoint> gpsFirstHalf;
                List<GPSPoint> gpsSecondHalf;

                List<GPSPoint> gpsFullTime = ReportDataParser.parseGpsPoints(detail.getLatitudeLongitude());
                // A zero half-time start means no split: both half maps are empty and hasHalves is
                // false.
                if (timeAtHalf == 0) {
                    gpsFirstHalf = new ArrayList<>();
                    gpsSecondHalf = new ArrayList<>();
                } else {
                    int indexAtHalf = ReportDataParser.findIndexAtTime(timeAtHalf, detail.getSamplingTime());
                    // When the half-time index is at or after the last point, all points go to the
                    // first half; e.g. with 100 points an index of 99 gives a full first half and
                    // an empty second half.
                    if (indexAtHalf >= gpsFullTime.size() - 1) {
                        gpsSecondHalf = new ArrayList<>();
                        gpsFirstHalf = gpsFullTime;
                    } else {
                        gpsFirstHalf = ReportDataParser.parseGpsPointsUpTo(indexAtHalf, detail.getLatitudeLongitude());
                        gpsSecondHalf = ReportDataParser.parseGpsPointsFrom(indexAtHalf, detail.getLatitudeLongitude());
                    }
                }
                viewModel.viewModel = new HeatmapViewModel();
                viewModel.viewModel.setFullMap(gpsFullTime);
                viewModel.viewModel.setFirstHalfMap(gpsFirstHalf);
                viewModel.viewModel.setSecondHalfMap(gpsSecondHalf);
                viewModel.viewModel.setHasHalves(timeAtHalf == 0 ? false : true);

                // Saved heatmap edits are keyed by the selected player and the track, and are
                // parsed as a list of coordinate lists.
                String editingStr = HeatmapPrefs.loadHeatmapEdit(selectedPlayerId, temp.trackId);
                AppLogger.logDebugFormat(logTag, "getHuamiHeatMapEdit, gameId=%s, userId=%s, editingStr=%s", temp.trackId,
                        selectedPlayerId, editingStr);
                if (!TextUtils.isEmpty(editingStr)) {
                    List<List<Double>> editing = (List<List<Double>>) JsonUtils.fromJsonType(editingStr, new TypeToken<List<List<Double>>>() {
                    }.getType());
                    viewModel.viewModel.setEditing(editing);
                }
            }
            targetFragment.showQuickStatistics(viewModel);
        }
    }

    public void showPlayerFilter() {
        // The filter arrow switches to its retracted icon while the popup is open and back in
        // onDismiss below.
        iv_filter.setImageResource(R.drawable.common_filter_retract);
        List<TopMenuItem> items = new ArrayList<>();
        List<Player> players = presenter.getPlayers();
        for (Player player : players) {
            TopMenuItem filterItem;
            if (TextUtils.isEmpty(player.getAvatar())) {
                filterItem = new TopMenuItem(player.getId(), player.getName(),
                        R.drawable.common_defaulf_avatar, R.color.white, R.drawable.common_checkmark_checked);
            } else {
                filterItem = new TopMenuItem(player.getId(), player.getName(),
                        player.getAvatar(), R.color.white, R.drawable.common_checkmark_checked);
            }

            // A checkmark marks the currently selected player.
            if (player.getId().equals(selectedPlayerId)) {
                filterItem.setRightIconShown(true);
            }
            items.add(filterItem);
        }

        // Team cards get an extra first entry with id "-1" for the whole team, using the uploaded
        // avatar when present and the mapped team icon otherwise.
        if (gameItem.itemType == 1) {
            TopMenuItem item = new TopMenuItem("-1", gameItem.ourTeamName,
                    ResourceMapper.getTeamAvatarIcon(this, gameItem.ourTeamAvatar, false),
                    R.color.white, R.drawable.common_checkmark_checked);

            if (!TextUtils.isEmpty(gameItem.avatar)) {
                item = new TopMenuItem("-1", gameItem.ourTeamName, gameItem.avatar, R.color.white, R.drawable.common_checkmark_checked);
            }
            if (selectedPlayerId.equals("-1")) {
                item.setRightIconShown(true);
            }
            item.setAboveTextShown(true);
            items.add(0, item);
        }

        PlayerFilterPopup playerFilter = new PlayerFilterPopup.Builder(this)
                .setItems(items)
                .build();
        playerFilter.setOnItemSelectedListener(new PlayerFilterPopup.Listener() {
            @Override
            public void onItemSelected(int position, String id) {
                // Choosing an entry stores its id and redraws the report for it.
                selectedPlayerId = id;
                showReport();
            }
        });
        //set margin
        View contentView = playerFilter.getContentView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // 15dp side margins and 5dp/10dp padding are converted to pixels for the current density.
        params.leftMargin = DensityHelper.dpToPx(this, 15.0F);
        params.rightMargin = DensityHelper.dpToPx(this, 15.0F);
        contentView.setLayoutParams(params);
        //set padding
        contentView.setPadding(DensityHelper.dpToPx(this, 5.0F), DensityHelper.dpToPx(this, 10.0F),
                DensityHelper.dpToPx(this, 5.0F), DensityHelper.dpToPx(this, 10.0F));
        playerFilter.showAtBottom(mRlFilterContainer, 0, 0);
        playerFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_filter.setImageResource(R.drawable.common_filter_expand);
            }
        });
    }


    public void share() {
        String playerIdForImage;
        // "-1" maps to the signed-in user on quick cards (itemType 2) and to an empty id
        // elsewhere; e.g. a team view on a team card shares with "".
        if (itemType == 2) {
            playerIdForImage = selectedPlayerId.equals("-1") ? UserSession.getInstance().getUserId() : selectedPlayerId;
        } else {
            playerIdForImage = selectedPlayerId.equals("-1") ? "" : selectedPlayerId;
        }

        // Sharing does nothing when no stored game was found.
        if (null != game) {
            final String a = playerIdForImage;
            ShareImageGenerator.createSharePreview(game, (ViewGroup) getRootView(), new ShareImageGenerator.ShareImageCallback() {
                @Override
                public void onPreviewCreated(Bitmap bgBitmap1) {
                    // Both callbacks post to the UI thread, since they touch dialogs and start
                    // another screen.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            createLoadingDialog();
                        }
                    });
                }

                @Override
                public void onPreviewSaved(Bitmap bgBitmap1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            GameReportShareEntity entity = new GameReportShareEntity(1,
                                    gameItem.gameId, a);
                            ActivityNavigator.openShare(GameReportActivity.this, entity);
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The base back handling runs, then goBack also posts the exit event.
        super.onBackPressed();
        goBack();
    }

    @Override
    public void goBack() {
        // The exit event is posted before finishing so listeners learn the report is closing.
        EventBus.getInstance().post(new GameReportExitEvent());
        finish();
    }


    @Override
    public void subscribe3() {

    }

    private void subscribeEvents() {
        // Created lazily; onDestroy unsubscribes everything added here.
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {

            @Override
            public void call(Object o) {
                // Each bus message is dispatched by its type; other types are ignored.
                if (o instanceof VideoEntity) {
                    VideoEntity videoEntity = (VideoEntity) o;
                    startVideoEditor(videoEntity);

                } else if (o instanceof CreateCollectionEvent) {
                    ActivityNavigator.openMakeCollection(GameReportActivity.this,
                            UserSession.getInstance().getUserId(), gameItem.gameId, 1);
                } else if (o instanceof CollectionStatusEntity) {
                    CollectionStatusEntity collectionStatus = (CollectionStatusEntity) o;
                    // Status updates for other games are ignored.
                    if (collectionStatus.gameId.equals(gameItem.gameId)) {
                        AppLogger.logDebugIfVerbose(logTag, "refresh collection status");
                        updateCollectionStatus(collectionStatus);
                    }
                } else if (o instanceof TagSubmitEvent) {
                    TagSubmitEvent event = (TagSubmitEvent) o;
                    // Uses videoKey from the last video opened in the editor, which is null if
                    // none was opened yet.
                    VideoTagUpdater.updateVideoTag(event, gameItem.gameId, videoKey);
                }
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                // Stream errors are only printed.
                Throwable throwable = (Throwable) o;
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        }));
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // HuaMi cards load their device detail; other cards load the game and its collections.
        if (gameItem instanceof HuaMiGameCard) {
            HuaMiGameCard temp = (HuaMiGameCard) gameItem;
            presenter.loadHuaMiDetail(temp.trackId, temp.device);
        } else {
            presenter.loadGame(gameItem.gameId);
            presenter.loadCollections(gameItem.gameId);
        }
        refreshFragment();

        // For non-HuaMi cards with a stored game, the card is rebuilt from the stored record so
        // the header shows current data; the game field itself is not re-read.
        if (null != game && !(gameItem instanceof HuaMiGameCard)) {
            gameItem = GameCardHelper.toTeamGameCardItem(RealmManager.getInstance().findGame(gameItem.gameId, realm));
            refreshHeader();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoEditor) {
            videoEditor.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscriptions is non-null here because onCreate always calls subscribeEvents.
        subscriptions.unsubscribe();
        presenter.unSubscribe();
    }

    @Override
    public void onTabSelected(int tabIndex) {
        //send huami latest detail
        if (gameItem instanceof HuaMiGameCard) {
            // Selecting the statistics tab on a HuaMi card reloads its latest detail.
            if (getFragmentAt(tabIndex) instanceof GameReportStatisticsFragment) {
                HuaMiGameCard temp = (HuaMiGameCard) gameItem;
                presenter.loadHuaMiDetail(temp.trackId, temp.device);
            }
        }
    }


}
