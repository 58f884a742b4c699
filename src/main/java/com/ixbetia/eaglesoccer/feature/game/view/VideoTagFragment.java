/*
 * Presents a two-step tagging screen for a game clip: the user picks a tag event from one grid,
 * then picks players from a second grid when the event needs them and the game type allows it.
 * onViewCreated reads the clip time and game id from the arguments and loads the game and lineup
 * through the presenter. It then fills both adapters and wires item clicks that switch which grid
 * and buttons are visible. onClick handles close, back and done. Done posts a TagSubmitEvent on
 * the event bus with the chosen event and player ids, records analytics and pops the back stack.
 * setPresenter must have run before onViewCreated.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.capture.data.SportTagInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker2;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.LineupPlayerAdapter;
import unnamed.SportTagAdapter;
import unnamed.SportTagCatalog;
import unnamed.TagContract;
import unnamed.TagPresenterImpl;
import unnamed.TagSubmitEvent;
import unnamed.UserSession;

public class VideoTagFragment extends BaseFragment implements TagContract.TagView {

    FontTextView mTvTagTitle;
    GridView mGvTagEvent;
    GridView mGvTagPlayer;
    ImageView mIvClose;
    FontTextView mTvBack;
    FontTextView mTvDone;

    private SportTagAdapter tagEventAdapter;
    private LineupPlayerAdapter tagPlayerAdapter;

    /**
     * Rebuilt on each done press and sent in the submit event.
     */
    private ArrayList<String> selectedPlayerIds = new ArrayList<>();

    /**
     * Set only by the delayed event-click handler and read when done is pressed.
     */
    private Integer tagEventId;
    private String gameId;
    private long clientCreatedTime;

    private Game game;

    private TagContract.TagPresenter presenter;

    public VideoTagFragment() {

    }

    @Override public String getTitle() {
        return null;
    }

    @Override public BasePresenter getPresenter() {
        return presenter;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tag, container, false);
        // Binding before returning root makes every view field non-null by the time onViewCreated
        // runs.
        ButterKnife.bind(this, root);

        // presenter 通过 setPresenter 回传
        new TagPresenterImpl(this);
        return root;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle extras = getArguments();

        // Missing keys leave clientCreatedTime at 0 and gameId null, and both are passed to the
        // presenter as they are.
        if (extras != null && extras.containsKey("clientCreatedTime")) {
            clientCreatedTime = extras.getLong("clientCreatedTime");
        }

        if (extras != null && extras.containsKey("gameId")) {
            gameId = extras.getString("gameId");
        }

        setTagTitle(true);

        // game is dereferenced without checks here, in the click handlers and in onClick, so
        // getGame must return a game for this id.
        game = presenter.getGame(gameId);

        // Both action buttons stay hidden until an event is chosen.
        mTvBack.setVisibility(View.GONE);
        mTvDone.setVisibility(View.GONE);

        List<SportTagInfo> tagInfos;
        // Practice games offer the key tag set, and other games offer the orientation set.
        if (game.isPractice()) {
            tagInfos = SportTagCatalog.getKeyTags();
        } else {
            tagInfos = SportTagCatalog.getTagsForOrientation();
        }

        // The cast requires the catalog to return an ArrayList.
        tagEventAdapter = new SportTagAdapter(getActivity(), (ArrayList<SportTagInfo>) tagInfos);
        mGvTagEvent.setAdapter(tagEventAdapter);
        mGvTagEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, final int position,
                long id) {
                // 延迟300ms后再更新界面
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {

                        // After unbinding, the bound field is null, so a run that fires after the
                        // view is gone is skipped.
                        if (mGvTagEvent == null) return;

                        SportTagInfo item = (SportTagInfo) tagEventAdapter.getItem(position);

                        // Example: tag_player_num 0 keeps the event grid and shows only done; 1 or
                        // more hides the event grid and shows back, done and the player grid. Game
                        // type 2 forces false, so the player step never appears there.
                        boolean needPlayer = item.getTag_player_num() > 0;

                        if (game.getGameType() == 2) {
                            needPlayer = false;
                        }

                        mGvTagEvent.setVisibility(needPlayer ? View.GONE : View.VISIBLE);
                        mTvDone.setVisibility(View.VISIBLE);
                        mTvBack.setVisibility(needPlayer ? View.VISIBLE : View.GONE);
                        mGvTagPlayer.setVisibility(needPlayer ? View.VISIBLE : View.GONE);

                        // Stored even when no player step follows, so done can submit right away.
                        tagEventId = item.getTagEventId();

                        // Game types other than 1 or 2 skip both the selection reset and the title
                        // change.
                        if (game.getGameType() == 1) {
                            // Clearing drops players chosen for a previously picked event.
                            tagPlayerAdapter.clearSelection();

                            if (item.getTag_player_num() == 1) {
                                tagPlayerAdapter.setMultiSelect(false);
                            } else if (item.getTag_player_num() > 1) {
                                tagPlayerAdapter.setMultiSelect(true);
                            }

                            tagPlayerAdapter.notifyDataSetChanged();

                            setTagTitle(false);
                        } else if (game.getGameType() == 2) {
                            setTagTitle(true);
                        }
                    }
                }, 300);

                // The highlight changes at once, while the grid switch waits for the delayed run.
                tagEventAdapter.setSelectedIndex(position);
            }
        });

        // No click can run its delayed handler while onViewCreated is still executing, so this
        // adapter already exists when that handler uses it.
        tagPlayerAdapter = new LineupPlayerAdapter(game.getTeamId(),
            presenter.getPlayers(gameId, clientCreatedTime));
        mGvTagPlayer.setAdapter(tagPlayerAdapter);
        mGvTagPlayer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
                // Each tap flips that player's selection, and the adapter's multi-select flag
                // decides whether other selections stay.
                tagPlayerAdapter.togglePosition(position);
            }
        });
    }

    /**
     * true shows the event prompt and false shows the player prompt.
     */
    private void setTagTitle(boolean isTagEvent) {
        if(isTagEvent) {
            mTvTagTitle.setText(getResources().getString(R.string.s_tag_event));
        } else {
            mTvTagTitle.setText(getResources().getString(R.string.s_tag_player));
        }
    }

    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_close) {

            // Closing reports event id 0 with no players and submits nothing.
            AnalyticsTracker2.trackVideoTag(game.getGameType(), 0, false,game.isPractice());
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (id == R.id.tv_back) {

            // Back restores the event step but keeps tagEventId and the adapter's player
            // selection.
            mGvTagEvent.setVisibility(View.VISIBLE);
            mGvTagPlayer.setVisibility(View.GONE);

            mTvBack.setVisibility(View.GONE);
            mTvDone.setVisibility(View.GONE);
            setTagTitle(true);

        } else if (id == R.id.tv_done) {
            // Cleared first so the list holds only this submission's ids.
            selectedPlayerIds.clear();
            if (game.getGameType() == 2) {
                // Type 2 tags the signed-in user instead of lineup players.
                selectedPlayerIds.add(UserSession.getInstance().getUserId());
            } else {
                // Selected positions index into the adapter's lineup and are mapped to player ids.
                ArrayList<Integer> positions = tagPlayerAdapter.getSelectedPositions();
                if (positions != null) {
                    for (Integer index : positions) {
                        Player player = tagPlayerAdapter.getPlayer(index);
                        selectedPlayerIds.add(player.getId());
                    }
                }
            }

            // 这两个事件不关联球员
            if (tagEventId == 812 || tagEventId == 810) {
                // Example: event 812 with two selected players submits an empty list, and
                // analytics then reports that no players were tagged.
                selectedPlayerIds.clear();
            }

            // The event bus carries the submission, and the fragment pops itself without waiting
            // for any result.
            EventBus.getInstance().post(new TagSubmitEvent(clientCreatedTime, tagEventId, selectedPlayerIds));

            AnalyticsTracker2.trackVideoTag(game.getGameType(),tagEventId,selectedPlayerIds.size()>0,game.isPractice());

            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override public void showTaggedEvent(Integer tagEventId) {

    }

    @Override public void showTaggedIds(ArrayList<String> playerIds) {

    }

    @Override public void showSubmitResult() {

    }

    @Override public void finishTagging() {

    }

    /**
     * The TagPresenterImpl constructed in onCreateView supplies the presenter here, before
     * onViewCreated calls getGame.
     */
    @Override public void setPresenter(TagContract.TagPresenter presenter) {
        this.presenter = presenter;
    }
}
