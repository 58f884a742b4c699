/*
 * Shows a game's highlight videos in a two-column grid, lets the user narrow them by event and by
 * player through drop-down popups, and builds a highlight reel from them. The highlight data
 * belongs to the host activity's game-report presenter, which this fragment asks to load or
 * refresh, to filter, and to return filtered or full lists. A separate collection presenter builds
 * the reel on a worker thread and reports progress through a WorkflowTicker. At 100 percent, the
 * fragment opens PostCollectionActivity with the caption, game id, video path and creation time.
 * An event-bus subscription, alive from onViewCreated until onDestroy, turns the make button on or
 * greys it out depending on the highlight count.
 */
package com.ixbetia.eaglesoccer.feature.collection.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;
import unnamed.CollectionPresenterImpl;
import unnamed.DimenUtils;
import unnamed.EventBus;
import unnamed.FilterPopup;
import unnamed.HighlightVideoAdapter;
import unnamed.HighlightsChangedEvent;
import unnamed.InvalidValues;
import unnamed.LoadingProgressDialog;
import unnamed.SoccerCollectionContract;
import unnamed.TopMenuItem;
import unnamed.WorkflowTicker;

public class MakeCollectionFragment extends RecyclerViewBaseFragment<HighlightVideoItem>
    implements SoccerCollectionContract.CollectionView {

  /**
   * Set in onAttach. It throws ClassCastException if the host is any other activity.
   */
  MakeCollectionActivity activity2;

  @BindView(R.id.ftv_filter_left_title) FontTextView mFtvLeftTitle;
  @BindView(R.id.event_filter_container) RelativeLayout mRlEventFilterContainer;
  /**
   * These title and icon views are not bound. initViews looks them up inside their own container,
   * because both containers use the same child ids.
   */
  FontTextView eventFilterTitle;
  ImageView eventFilterIcon;

  @BindView(R.id.player_filter_container) RelativeLayout mRlPlayerFilterContainer;
  FontTextView playerFilterTitle;
  ImageView playerFilterIcon;
  @BindView(R.id.fb_make_collection) FontButton mFbMakeCollection;
  @BindView(R.id.fet_video_caption) FontEditText mFetVideoCaption;
  @BindView(R.id.tv_select_video_title) FontTextView mTvSelectTitle;
  private SoccerCollectionContract.CollectionPresenter presenter;
  private int makeCollectionFrom;
  private HighlightVideoAdapter adapter2;
  private String gameId;
  /**
   * Holds the selected event id. Both filter listeners pass it through Integer.parseInt, so it
   * must be a decimal integer string whenever setFilter is reached.
   */
  private String eventId = InvalidValues.INVALID_VALUE;
  private String playerId = "-1";
  /**
   * Used only to fill the "select videos" title text. The button rule in onViewCreated needs more
   * than one highlight, which matches this minimum of 2.
   */
  private final int minVideos = 2;
  private final int maxVideos = 10;
  private CompositeSubscription subscriptions;
  private LoadingProgressDialog progressDialog;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    activity2 = (MakeCollectionActivity) activity;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_make_collection, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The new instance is not kept. The presenter field is filled only through setPresenter, and
    // it is read at the end of this method.
    new CollectionPresenterImpl(this);
    // Runs after super.onViewCreated because it reads the bound container views.
    initViews();
    Bundle bundle = getArguments();
    makeCollectionFrom = bundle.getInt("make_collection_from");
    gameId = bundle.getString("gameId");
    String userId = bundle.getString("user_id");
    // A flag of 1 refreshes the report for this game. Any other value, including the default 0,
    // loads it by user id.
    if(makeCollectionFrom == 1) {
      activity2.getPresenter2().refreshGameReport(gameId);
    } else {
      activity2.getPresenter2().loadGameReport(userId);
    }

    subscriptions = new CompositeSubscription();
    subscriptions.add(EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
      @Override public void call(Object event) {
        if(event instanceof HighlightsChangedEvent) { // a collection needs more than one highlight
          // Example: with one highlight the button turns grey at 0.6 alpha. With two it becomes
          // yellow and clickable. In both cases it stays enabled, and taps are blocked only
          // through setClickable(false).
          if(activity2.getPresenter2().getAllHighlights().size() > 1) {
            mFbMakeCollection.setBackgroundResource(R.drawable.sp_yellow_rect_no_corner_selector);
            mFbMakeCollection.setAlpha(1.00f);
            mFbMakeCollection.setEnabled(true);
            mFbMakeCollection.setClickable(true);
            mFbMakeCollection.setTextColor(getResources().getColor(R.color.black));
          } else {
            mFbMakeCollection.setBackgroundColor(getResources().getColor(R.color.common_gray_dark));
            mFbMakeCollection.setAlpha(0.6f);
            mFbMakeCollection.setEnabled(true);
            mFbMakeCollection.setClickable(false);
            mFbMakeCollection.setTextColor(getResources().getColor(R.color.black_30_alpha));
          }

        }
      }
    }));
    presenter.getCollectionMaker();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    
    // Stops bus callbacks from touching the button after destruction. This assumes onViewCreated
    // created the subscription.
    subscriptions.unsubscribe();
    subscriptions = null;
  }

  private void initViews() {
    disableLoadingMore();
    mTvSelectTitle.setText(getString(R.string.s_select_number_videos, minVideos, maxVideos));
    setTitleTypeface(5);
    setTopLeftIcon(R.drawable.common_topnav_close);
    eventFilterTitle = (FontTextView) mRlEventFilterContainer.findViewById(R.id.ftv_filter_title);
    eventFilterTitle.setText(getResources().getString(R.string.s_event).toUpperCase());
    eventFilterIcon = (ImageView) mRlEventFilterContainer.findViewById(R.id.iv_filter);
    playerFilterTitle = (FontTextView) mRlPlayerFilterContainer.findViewById(R.id.ftv_filter_title);
    playerFilterTitle.setText(getResources().getString(R.string.str_common_player));
    playerFilterIcon = (ImageView) mRlPlayerFilterContainer.findViewById(R.id.iv_filter);
  }

  /**
   * A null list from the presenter becomes an empty one. The adapter is kept so that
   * refreshVideoList can swap its items later.
   */
  @Override public RecyclerViewBaseAdapter<HighlightVideoItem> createAdapter() {
    List<HighlightVideoItem> items = activity2.getPresenter2().getFilteredHighlights();
    if (items == null) {
      items = new ArrayList<>();
    }
    adapter2 = new HighlightVideoAdapter(activity, items);
    return adapter2;
  }

  @Override public BasePresenter getPresenter() {
    return presenter;
  }

  @Override public String getTitle() {
    return ZeppApplication.getAppContext().getString(R.string.s_make_collection);
  }

  /**
   * Any view other than the event container opens the player filter. The icon switches to
   * "retract" here, and each popup's dismiss listener switches it back to "expand".
   */
  public void filter(View v) {
    if (v.getId() == R.id.event_filter_container) {
      eventFilterIcon.setImageResource(R.drawable.common_filter_retract);
      showEventFilter();
    } else {
      playerFilterIcon.setImageResource(R.drawable.common_filter_retract);
      showPlayerFilter();
    }
  }

  public void makeCollection() {
    if(makeCollectionFrom == 1) {
      // Counted over all highlights, not only the filtered ones, and tracked only for the
      // game-refresh entry.
      AnalyticsTracker2.trackHighlightReel(getHighlightItems().size());
    }
    progressDialog = new LoadingProgressDialog(getActivity());
    progressDialog.messageView.setTextSize(18);
    progressDialog.messageView.setText(getResources().getString(R.string.s_making_highlight_reel));
    progressDialog.show();
    presenter.setListener(new WorkflowTicker() {
      // Progress may arrive off the main thread, because makeCollection runs on a new thread, so
      // the updates are posted to the UI thread. Example: a progress of 42 sets the bar to 42 and
      // the label to "42%". Only exactly 100 opens the post screen.
      @Override public void onStatus(final int progress) {
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            progressDialog.setProgress(progress);
            progressDialog.setProgressLabel(progress + "%");

            if (progress == 100) {
              openPostCollection();
            }
          }
        });
      }

      @Override public void onFinished() {
        // Shows the s_failed message through showError, which posts the toast to the UI thread.
        showError(R.string.s_failed, false);
        progressDialog.dismiss();
      }
    });

    new Thread(new Runnable() {
      @Override public void run() {
        presenter.makeCollection(mFetVideoCaption.getText().toString());
      }
    }).start();
  }

  public void openPostCollection() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putString("caption", mFetVideoCaption.getText().toString());
    bundle.putString("gameId", getGameId());
    // Path and time are read from the collection presenter after it reported 100 percent.
    bundle.putString("collection_url", presenter.getVideoPath());
    bundle.putLong("clientCreatedTime", presenter.getVideoCreatedTime());
    intent.putExtras(bundle);
    intent.setClass(getActivity(), PostCollectionActivity.class);
    startActivity(intent);
    // Called after startActivity, so this screen is left once the post screen has been launched.
    goBack();
  }

  @Override public List<HighlightVideoItem> getHighlightItems() {
    return activity2.getPresenter2().getAllHighlights();
  }

  private void showEventFilter() {
    // The presenter builds the menu items with the current event id passed in, then the popup's
    // adapter is refreshed to show them.
    final List<TopMenuItem> items = activity2.getPresenter2().getTagFilterItems(eventId);
    FilterPopup filterPopup = new FilterPopup.Builder(getActivity()).setItems(items).build();
    filterPopup.getAdapter().notifyDataSetChanged();
    filterPopup.setOnItemSelectedListener(new FilterPopup.OnItemSelectedListener() {
      @Override public void onItemSelected(int position, String itemID) {
        eventId = itemID;
        // The title comes from the local item list at the chosen position, so that list and the
        // popup must keep the same order.
        TopMenuItem item = items.get(position);
        eventFilterTitle.setText(item.text);
        // Both the player and event ids are sent together, so picking an event keeps the current
        // player choice.
        activity2.getPresenter2().setFilter(playerId, Integer.parseInt(eventId));
        refreshVideoList();
      }
    });
    View contentView = filterPopup.getContentView();
    // This cast requires the popup content view to carry margin layout parameters. It gets 100dp
    // left and 14dp right margins plus 5dp by 10dp padding.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
    params.rightMargin = DimenUtils.dpToPx(getActivity(), 14);
    params.leftMargin = DimenUtils.dpToPx(getActivity(), 100);
    contentView.setLayoutParams(params);
    contentView.setPadding(DimenUtils.dpToPx(getActivity(), 5), DimenUtils.dpToPx(getActivity(), 10), DimenUtils.dpToPx(getActivity(), 5),
        DimenUtils.dpToPx(getActivity(), 10));
    filterPopup.showAsDropDown(eventFilterTitle, 0, 0);
    filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        eventFilterIcon.setImageResource(R.drawable.common_filter_expand);
      }
    });
  }

  private void showPlayerFilter() {
    final List<TopMenuItem> items = activity2.getPresenter2().getPlayerFilterItems(playerId);
    FilterPopup filterPopup = new FilterPopup.Builder(getActivity()).setItems(items).build();
    filterPopup.getAdapter().notifyDataSetChanged();
    filterPopup.setOnItemSelectedListener(new FilterPopup.OnItemSelectedListener() {
      @Override public void onItemSelected(int position, String itemID) {
        playerId = itemID;
        TopMenuItem item = items.get(position);
        playerFilterTitle.setText(item.text);
        // Same combined filter as the event popup; here the event choice is kept and only the
        // player changes.
        activity2.getPresenter2().setFilter(playerId, Integer.parseInt(eventId));
        refreshVideoList();
      }
    });
    View contentView = filterPopup.getContentView();
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
    params.rightMargin = DimenUtils.dpToPx(getActivity(), 14);
    params.leftMargin = DimenUtils.dpToPx(getActivity(), 100);
    contentView.setLayoutParams(params);
    contentView.setPadding(DimenUtils.dpToPx(getActivity(), 5), DimenUtils.dpToPx(getActivity(), 10), DimenUtils.dpToPx(getActivity(), 5),
        DimenUtils.dpToPx(getActivity(), 10));
    filterPopup.showAsDropDown(playerFilterTitle, 0, 0);
    filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        playerFilterIcon.setImageResource(R.drawable.common_filter_expand);
      }
    });
  }

  public void refreshVideoList() {
    List<HighlightVideoItem> highlights = activity2.getPresenter2().getFilteredHighlights();
    // Does nothing when the presenter has no filtered list yet or the fragment is detached.
    // Otherwise, for example, 7 highlights put 7 into the s_all_videos title and hand the list to
    // the adapter.
    if (highlights == null || !isAdded()) {
      return;
    }
    mFtvLeftTitle.setText(getString(R.string.s_all_videos, highlights.size()));
    adapter2.setItems(highlights);
  }

  @Override public String getGameId() {
    return gameId;
  }

  /**
   * Posts to the UI thread so it can be called from worker-thread callbacks. It needs getActivity
   * to be non-null when called.
   */
  public void showError(final int resId, final boolean isError) {
    getActivity().runOnUiThread(new Runnable() {
      @Override public void run() {
        showToast(resId, isError);
      }
    });
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(activity, 2);
  }

  @Override public void setPresenter(SoccerCollectionContract.CollectionPresenter presenter) {
    this.presenter = presenter;
  }
}
