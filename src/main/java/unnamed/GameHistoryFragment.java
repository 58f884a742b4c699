/*
 * Shows the game history list and lets the user delete a game. Game lists arrive from the
 * presenter through showGames, which matches by game id, and appendGames, which matches by
 * trackId. Both then drop info items and sort newest first when the user is logged in, and finally
 * keep or remove the empty-list placeholder. The fragment owns the items list and hands it to its
 * adapter. Deletion goes through a reused confirmation dialog that calls presenter.deleteGame. The
 * presenter field must already be set through setPresenter when onViewCreated calls subscribe.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.gamehistory.adapter.GameHistoryRecyclerViewAdapter;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.HuaMiGameCard;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.NoGameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.SimpleInfoItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GameHistoryFragment extends RecyclerViewBaseFragment implements
        GameHistoryContract.GameHistoryView,GameHistoryRecyclerViewAdapter.DeleteGameListener {

    private GameHistoryContract.GameHistoryPresenter presenter;

    private GameHistoryRecyclerViewAdapter adapter4;


    /**
     * The main list that merges add to; updateEmptyState hands it to the adapter. It holds game
     * cards, info items, and the placeholder while it is empty.
     */
    private List<GameHistoryItem> items;
    /**
     * The placeholder that updateEmptyState last put into items, kept so it can be removed again
     * once real items arrive; null until the list is first found empty.
     */
    private NoGameHistoryItem noGameItem;
    /**
     * Created on the first delete request and reused for every later one.
     */
    private AttentionDialog deleteDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_history, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list each time the view is created, so merges start from empty after the view is
        // rebuilt.
        items = new ArrayList<>();
        // The constructor's result is not kept here; presenter.subscribe below needs the presenter
        // field already set through setPresenter.
        new GameHistoryPresenterImpl(this);
        presenter.subscribe();
    }
    /**
     * Calls loadRemoteGames with null when a presenter exists; the null check lets this run before
     * a presenter is set.
     */
    private void cancelPendingLoad() {
        if (presenter != null) {
            presenter.loadRemoteGames(null);
        }
    }

    /**
     * Summary games are only requested for a logged-in user.
     */
    private void refreshIfLoggedIn() {
        if (presenter != null && UserSession.getInstance().isLoggedIn()) {
            presenter.loadSummaryGames();
        }
    }
    @Override
    public void onReady() {
        super.onReady();
        cancelPendingLoad();
        refreshIfLoggedIn();
    }

    @Override
    public RecyclerViewBaseAdapter<GameHistoryItem> createAdapter() {
        // This local list shadows the items field: the adapter starts with its own list holding
        // only a placeholder, and updateEmptyState later switches it to the field list through
        // setItems.
        final List<GameHistoryItem> items = new ArrayList<>();
        items.add(new NoGameHistoryItem(0));
        adapter4 = new GameHistoryRecyclerViewAdapter(activity, items);
        adapter4.setDeleteListener(this);
        return adapter4;
    }

    @Override
    public void setPresenter(GameHistoryContract.GameHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.str_history);
    }

    @Override
    public void showGames(List<GameHistoryItem> GameList) {
        mergeItems(false, GameList);
        removeInfoItemsAndSort();
        updateEmptyState();
    }

    /**
     * Runs only for a logged-in user; otherwise info items stay and the list keeps its arrival
     * order.
     */
    private void removeInfoItemsAndSort() {
        if (UserSession.getInstance().isLoggedIn()){
            List<SimpleInfoItem> itemList = new ArrayList<>();

            for (int i=0; i < items.size(); i++){
                if (items.get(i)instanceof SimpleInfoItem)
                    itemList.add((SimpleInfoItem)items.get(i));
            }
            items.removeAll(itemList);
            // Sorts newest first because the arguments to Long.compare are swapped: timestamps
            // 100, 300, 200 end up as 300, 200, 100.
            Collections.sort(items, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareItems((GameHistoryItem) o1, (GameHistoryItem) o2);
                }

                public int compareItems(GameHistoryItem gi1, GameHistoryItem gi2) {
                    return Long.compare(gi2.timestamp, gi1.timestamp);
                }
            });
        }
    }

    /**
     * Appends each incoming item that has no match already in items. Matches are only looked for
     * in items, so two equal entries within one incoming list are both added. With
     * updateByTrackId, every incoming item is cast to HuaMiGameCard while items is non-empty, so
     * the list must hold only those. Without it, a TeamGameCardItem matches on gameId and a
     * SimpleInfoItem on title. Example: items holding game ids a and b plus incoming a and c
     * appends only c.
     */
    private void mergeItems(boolean updateByTrackId, List<GameHistoryItem> serverGameItems) {
        if (serverGameItems != null) {
            // New items are gathered separately so items does not grow while it is being scanned.
            List<GameHistoryItem> localItems = new ArrayList<GameHistoryItem>();

            for (int j = 0; j < serverGameItems.size(); j++) {
                boolean add = true;
                for (int i = 0; i < this.items.size(); i++) {
                    if(updateByTrackId) {//use trackId to check the game
                        HuaMiGameCard serverGameItem = (HuaMiGameCard) serverGameItems.get(j);
                        // Only cards of the same kind can match; other local items are skipped.
                        if (!(this.items.get(i) instanceof HuaMiGameCard)) {
                            continue;
                        }
                        HuaMiGameCard localGameItem = (HuaMiGameCard) this.items.get(i);
                        if (serverGameItem.trackId.equals(localGameItem.trackId)) {
                            add = false;
                        }
                    } else{//use game id
                        if (serverGameItems.get(j) instanceof TeamGameCardItem) {
                            TeamGameCardItem serverGameItem = (TeamGameCardItem) serverGameItems.get(j);
                            if (this.items.get(i) instanceof HuaMiGameCard) {
                                continue;
                            }
                            if (!(this.items.get(i) instanceof TeamGameCardItem) ) {
                                continue;
                            }
                            TeamGameCardItem localGameItem = (TeamGameCardItem) this.items.get(i);
                            if (serverGameItem.gameId.equals(localGameItem.gameId)) {
                                add = false;
                            }
                        } else if (serverGameItems.get(j) instanceof SimpleInfoItem) {

                                SimpleInfoItem serverGameItem = (SimpleInfoItem) serverGameItems.get(j);
                                if (!(this.items.get(i) instanceof SimpleInfoItem)) {
                                    continue;
                                }
                                SimpleInfoItem localGameItem = (SimpleInfoItem) this.items.get(i);
                                if (serverGameItem.title.equals(localGameItem.title)) {
                                    add = false;
                                }
                        } else {
                            // An incoming item of any other type is compared with nothing, so add
                            // stays true and it is always appended.
                            continue;
                        }
                    }
                }
                if (add) {
                    localItems.add(serverGameItems.get(j));
                }
            }
            // New items go to the end; any change of order comes from the sort that follows.
            this.items.addAll(localItems);
        }
    }

    /**
     * Keeps the placeholder in step with the list: it adds the placeholder when items is empty,
     * removes it once there is anything else, and points the adapter at items.
     */
    private void updateEmptyState() {
        // Only the empty placeholder is shown: nothing to update
        if (this.items.size() == 1 && this.items.get(0) instanceof NoGameHistoryItem) {
        } else if (this.items.size() == 0) {
            // A new placeholder is made each time the list empties and remembered so the else
            // branch can remove it.
            noGameItem = new NoGameHistoryItem(0);
            this.items.add(noGameItem);
            adapter4.setItems(this.items);
        } else {
            // Removes by reference; when noGameItem is null or already gone, the list is left
            // unchanged.
            this.items.remove(noGameItem);
            if (adapter4 == null) {
                // When createAdapter has not run yet, a new adapter is built on items.
                adapter4 = new GameHistoryRecyclerViewAdapter(activity, this.items);
            } else {
                adapter4.setItems(this.items);
            }
        }
    }

    @Override
    public void initTopBar() {
        // The loading dialog is created with the top bar and dismissed by unsubscribe and
        // hideRefresh.
        createLoadingDialog();
    }

    @Override
    public void unsubscribe() {
        dismissLoadingDialog();
    }

    @Override
    public boolean shouldShowTopBarLeft() {
        return true;
    }


    @Override
    public void hideRefresh() {
        dismissLoadingDialog();
    }

    public void showRefresh() {
    }

    @Override
    public void showGameCount(int count, boolean isFirst) {
        showToast(count, isFirst);
    }

    /**
     * Removes from the adapter's list the first TeamGameCardItem whose gameId equals the argument,
     * then redraws. Items of other types are never removed, and an unknown id changes nothing.
     */
    @Override
    public void showMessage(String gameId) {
        List<GameHistoryItem> items = adapter4.getItems();
        if (items != null) {
            // An explicit Iterator lets the item be removed during the walk without a
            // ConcurrentModificationException.
            for (Iterator<GameHistoryItem> iterator = items.iterator(); iterator.hasNext(); ) {
                GameHistoryItem item = iterator.next();
                if (item instanceof TeamGameCardItem) {
                    TeamGameCardItem gameItem = (TeamGameCardItem) item;
                    if (gameItem.gameId.equals(gameId)) {
                        iterator.remove();
                        break;
                    }
                }
            }

            adapter4.notifyDataSetChanged();
        }
    }

    @Override
    public void appendGames(List<GameHistoryItem> GameList) {
        // Same steps as showGames, but matching by trackId, which needs every appended item to be
        // a HuaMiGameCard while items is non-empty.
        mergeItems(true, GameList);
        removeInfoItemsAndSort();
        updateEmptyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; presenter is not null-checked here because onViewCreated, which
        // sets it up, runs before onResume.
        presenter.loadLocalGames((User)null);
        presenter.loadRemoteGames(null);
        refreshIfLoggedIn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    @Override
    public void onDeleteGame(final String gameId,final String id,boolean isTeamGame) {
        // One dialog is reused, so each branch below resets the title, message, cancel text and
        // confirm-button visibility left over from the last call.
        if (deleteDialog == null) {
            deleteDialog = new AttentionDialog(getActivity());
            deleteDialog.initViews();
        }

                // An empty or null gameId gets an information-only dialog with no confirm button,
                // whatever the creator id.
                if (TextUtils.isEmpty(gameId)){//is hua mi game
                    deleteDialog.setTitle(R.string.s_warning_delete_game);
                    deleteDialog.setMessage(R.string.s_delete_huami_data_warning);
                    deleteDialog.hideConfirmButton();
                    deleteDialog.setCancelText(R.string.str_login_goit_text);
                }else if (UserSession.getInstance().getUserId().equals(id)){//is the game creator
                    deleteDialog.setTitle(isTeamGame ?  R.string.s_delete_practice: R.string.s_delete_game);
                    deleteDialog.setMessage(isTeamGame ? R.string.s_delete_practice_content : R.string.s_be_alert_for_game_delete);
                    deleteDialog.setConfirmText(!isTeamGame ? R.string.s_delete_game : R.string.s_delete_practice);
                    deleteDialog.setCancelText(R.string.str_cancel);
                    deleteDialog.showConfirmButton();
                } else {//not creator
                    deleteDialog.setTitle(isTeamGame ? R.string.s_warning_delete_practice : R.string.s_warning_delete_game);
                    deleteDialog.setMessage(isTeamGame ?
                            R.string.s_practice_creator_can_delete : R.string.s_game_creator_can_delete);
                    deleteDialog.hideConfirmButton();
                    deleteDialog.setCancelText(R.string.str_login_goit_text);
                }
                // Listeners are set again on each call so that a confirm click deletes this call's
                // gameId, not an earlier one.
                deleteDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteGame(gameId);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();

     }
}
