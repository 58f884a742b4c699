/*
 * Lists the collected videos for one user and team from the local Realm store, shown through a
 * recycler adapter and refreshed on every resume. `onViewCreated` reads the `"user_id"` and
 * `"teamId"` arguments. `onResume` then queries `RealmManager`, maps each `Video` to a card item
 * and hands the list to the adapter built in `createAdapter`. That adapter shares one
 * `VideoMorePopup` whose listener does three things: it shows a loading dialog when an action
 * starts, reloads the list when the action succeeds, and ends with a success or failure toast.
 * `setVideos` needs `createAdapter` to have run first, because `adapter` stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.feature.base.RecyclerViewBaseFragment;
import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionBaseItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.CollectionPlayerItem;
import com.ixbetia.eaglesoccer.feature.teammanager.adapter.UserProfileCollectionRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionVideosFragment extends RecyclerViewBaseFragment {

    /**
     * Assigned only in `createAdapter`; `setVideos` writes straight into it, so any load before
     * that call throws.
     */
    UserProfileCollectionRecyclerAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Popup passed to every adapter this fragment builds; created once, then dismissed in
     * `onPause` so it does not outlive the visible screen.
     */
    private VideoMorePopup presenter;
    private String userId;
    private String teamId;
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_xrecyclerview, container, false  /* attachToRoot */);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // `getArguments()` must be non-null here; a missing key leaves the id null, and that null
        // goes unchanged into the collected-videos query.
        userId = getArguments().getString("user_id");
        teamId = getArguments().getString("teamId");
    }

    @Override public BasePresenter getPresenter() {
        return null;
    }

    @Override public String getTitle() {
        return null;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override public RecyclerViewBaseAdapter createAdapter() {
        List<BaseCardItem> cardItems = new ArrayList<>();

        // The guard keeps one popup and one listener across repeated `createAdapter` calls, so a
        // rebuilt adapter reuses the existing popup.
        if(presenter == null){

            presenter = new VideoMorePopup(activity);
            presenter.setOnActionListener(new VideoActionListener() {
                @Override
                public void onAction() {
                    // The popup closes before the loading dialog opens; the later
                    // `onActionChanged` callback is what closes that dialog again.
                    presenter.dismiss();
                    initTopBar();
                }

                @Override
                public void onActionChanged(boolean success) {
                    // Only a successful action reloads from the database; a failure keeps the
                    // current list and just shows the failure toast.
                    if(success){
                        loadCollectionVideos();
                    }
                    hideLoadingAndToast(success);
                }

            });
        }
        adapter = new UserProfileCollectionRecyclerAdapter(activity, cardItems,presenter);
        return adapter;
    }



    private void initTopBar() {
        // The dialog is built lazily on first use, then reused; the `isShowing` check stops a
        // second action from calling `show` on an already visible dialog.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showLoadingDialog(getActivity());
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoadingAndToast(boolean success){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if(success){
            ToastUtils.showSuccessToast(activity, R.string.s_completed);
        }else{
            ToastUtils.showFailToast(activity, R.string.s_failed);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloading on each resume picks up collection changes made while the fragment was in the
        // background.
        loadCollectionVideos();
    }

    @Override public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.dismiss();
        }
    }



    private void loadCollectionVideos() {

        RealmManager dbManager = RealmManager.getInstance();
        setVideos(dbManager.getCollectedVideos(getRealm(), userId, teamId));
    }

    private List<BaseCardItem> toCardItems(List<Video> videos) {

        List<BaseCardItem> cardItems = new ArrayList<>();
        CollectionBaseItem cardItem;
        for (Video video : videos) {

            cardItem = new CollectionPlayerItem(4);
            cardItem.thumbnailPath = video.getThumbUrl();
            cardItem.videoPath = video.getVideoUrl();
            cardItem.id = video.getPrimaryKey();
            cardItem.authorId = video.getAuthorId();
            // videos that were never updated fall back to their creation time
            cardItem.updatedAt = video.getUpdatedAt() == 0L ? video.getCreatedAt() : video.getUpdatedAt();
            cardItem.title = video.getTitle();
            cardItem.clientCreatedTime = video.getClientCreatedTime();
            cardItems.add(cardItem);
        }

        return cardItems;
    }

    /**
     * Replaces the adapter's items with a freshly built list rather than merging, so an empty
     * input clears the screen.
     */
    public void setVideos(List<Video> videos){
        List<BaseCardItem> cardItems = toCardItems(videos);

        adapter.setItems(cardItems);
    }
}
