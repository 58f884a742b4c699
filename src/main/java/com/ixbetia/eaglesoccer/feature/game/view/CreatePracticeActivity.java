/*
 * Lets the user set up a practice on two tabs, individual and team, and then start it. gameType
 * follows the tab (2 individual, 1 team) and decides both the next button's style and what next()
 * does. Team and player picks arrive as ContentItem events on the shared EventBus and are written
 * into practiceModel's game, while a CloseEvent finishes the screen. next() takes the name and
 * location from the current fragment and gives the game a fresh id. It then either saves the game
 * and opens team practice, or, for individual practice, checks sensor health before onStartAnyway
 * saves the game with the current user as its only player.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWithSensorActivity;
import com.ixbetia.eaglesoccer.feature.base.TabStyleWrapper;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.PracticeModel;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import unnamed.ContentItem;
import unnamed.EnabledBackgroundStyle;
import unnamed.ListContentItem;
import unnamed.PracticeTeamFragment;
import unnamed.RealmManager;
import unnamed.StringContentItem;
import unnamed.UserSession;
import unnamed.BasePresenter;
import unnamed.EventBus;
import unnamed.ActivityNavigator;
import unnamed.GameHelper;
import unnamed.CloseEvent;
import unnamed.IndividualPracticeFragment;

public class CreatePracticeActivity extends TabStyleWithSensorActivity {

  FontTextView mTvTopBarTitle;
  FontTextView mFtvNext;
  private int gameType = 2;  // 2: individual practice, 1: team practice
  private Game game;
  /**
   * Holds the game being built; the event handler fills its team and players, and next() reads it
   * back.
   */
  private PracticeModel practiceModel = new PracticeModel();
  /**
   * Keeps the bus subscription so onDestroy can cancel it.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_create_practice;
  }

  @Override
  public void initTabs() {
    super.initTabs();
    isLowEnergy();
    setCurrentTab(0);
    // The caller's "gameType" extra overrides the field, falling back to 2 when it is absent.
    gameType = getIntent().getIntExtra("gameType", 2);
    setupTopBar();
    bindEvents();
    // switch to team practice when a team has enough sensors
    if (hasEnoughSensors()) {
      // Mirrors the team branch of the tab listener for the flag and the right icon; gameType
      // itself is left as read from the intent.
      inTeamPractice = false;
      setCurrentTab(1);
      mIvRight.setImageDrawable(null);
    }
  }

  /**
   * Returns true as soon as any one team created by the current user has two members with sensor
   * info for that team. The count restarts for each team, so two teams with one sensor each give
   * false. For members [sensor, none, sensor], count goes 1, 1, 2 and the method returns true on
   * the third member.
   */
  private boolean hasEnoughSensors() {
    List<Team> teams = RealmManager.getInstance().getTeamsByCreator(realm, UserSession.getInstance().getUserId());
    for (Team t : teams) {
      int count = 0;
      for (Player player : t.getMembers()) {
        if (player.getSensorInfoFromTeamUser(t.getId()) != null) {
          count++;
        }

        if (count >= 2) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public BasePresenter getPresenter() {
    return null;
  }

  private void bindEvents() {
    subscriptions.add(
        EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
            // A StringContentItem carries a team id and selects that whole team, while a
            // ListContentItem carries individual player ids. Any other ContentItem leaves the
            // empty list below, which clears the game's players.
            if (o instanceof ContentItem) {
              RealmList<Player> players = new RealmList<>();
              if (o instanceof StringContentItem) {
                String id = ((StringContentItem) o).value;
                Team t = RealmManager.getInstance().getTeam(realm, id);

                players = t.getMembers();
                practiceModel.getGame().setTeam(t);
                practiceModel.getGame().setTeamId(t.getId());
              } else if (o instanceof ListContentItem) {
                List<String> list = ((ListContentItem) o).items;
                // This branch leaves the game's team as it was, so the teamId read later still
                // comes from an earlier team pick.
                players = new RealmList<>();
                for (String playerId : list) {
                  Player player = RealmManager.getInstance().getPlayer(playerId, realm);
                  players.add(player);
                }
              }

              // Each event replaces the whole player list rather than adding to it.
              practiceModel.getGame().setPlayers(players);
              final ArrayList<String> playerList = new ArrayList<>();
              for (Player player : players) {
                playerList.add(player.getId());
              }

              Team team = practiceModel.getGame().getTeam();
              // teamId stays null until a team has been picked; the selection is then skipped, but
              // the button is still re-evaluated.
              final String teamId = team != null ? team.getId() : null;

              // The bus may post from any thread, but the fragment and the next button are views and
              // must be updated on the UI thread.
              runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  // pick out the selected players for the local team
                  if (teamId != null && getCurrentFragment() instanceof PracticeTeamFragment) {
                    ((PracticeTeamFragment) getCurrentFragment()).setSelection(teamId, playerList);
                  }
                  updateNextButton();
                }
              });
            } else if (o instanceof CloseEvent) {
              finish();
            }
          }
        })
    );

    // Position 0 is the individual tab and any other position is team, matching the order of
    // getFragmentClasses.
    setTabSelectListener(new TabStyleWrapper.TabSelectListener() {
      @Override
      public void onTabSelected(int position) {
        if (position == 0) {
          inTeamPractice = true;
          gameType = 2;
          mIvRight.setVisibility(View.VISIBLE);
          // Redraws the saved sensor connection state that the team tab had replaced.
          showConnState(connState);
        } else {
          inTeamPractice = false;
          gameType = 1;
          mIvRight.setImageDrawable(null);
          // Team practice needs no sensor check here; the override below sets the ready label and
          // refreshes the button.
          onSensorReady();
        }

        // Re-evaluated after gameType changes, because updateNextButton takes a different path for
        // each type.
        updateNextButton();
      }
    });
  }

  private void setupTopBar() {
    mTvTopBarTitle.setText(getString(R.string.s_practice));
    mIvLeft.setImageResource(R.drawable.common_topnav_back);
    // Gives the button its first style before any event or tab change.
    updateNextButton();
  }

  @Override
  public Class[] getFragmentClasses()  {
    // This order sets the tab positions and must stay in step with getTabIconIds and getTabTitles.
    return new Class[] {
        IndividualPracticeFragment.class,
        PracticeTeamFragment.class
    };
  }

  @Override
  public List<Integer> getTabIconIds() {
      return Arrays.asList(
          R.drawable.practice_individual_tab,
          R.drawable.practice_team_tab);
  }

  @Override
  public List<String> getTabTitles() {
      return Arrays.asList(getString(R.string.s_individual),
          getString(R.string.s_team));
  }

  /**
   * Reached through the next button's click listener set up by the view binder.
   */
  @SuppressWarnings("unused")
  public void next() {
    game = practiceModel.getGame();
    practiceModel.setPracticeType(gameType);
    // The current tab's fragment must extend CreatePracticeFragment, or this cast throws.
    CreatePracticeFragment fragment = ((CreatePracticeFragment) getCurrentFragment());
    // Name and location stay null if the user never typed into those fields, because only the
    // fragment's text watchers set them.
    game.setName(fragment.practiceName);
    game.setLocation(fragment.practiceLocation);

    // Each press gives the same game object a new id.
    String id = GameHelper.createId();
    game.setId(id);
    if (gameType == 2) {

      // An unhealthy sensor returns without saving, so the individual game is only saved through
      // onStartAnyway.
      if (!isSensorHealthy()) {
        showDiscardDialog();
        return;
      }
      onStartAnyway();

    } else {
      // Team practice saves the game with the team and players gathered from the bus events.
      RealmManager.getInstance().saveGame(realm, game);
      ActivityNavigator.openTeamPractice(this, practiceModel.getGame().getId());
    }
  }

  @Override
  public void onStartAnyway() {
    // game is only assigned in next(), so a call before next() does nothing.
    if (this.game != null) {
      // The current user, copied into a new Player, becomes the individual game's only player and
      // replaces any earlier picks.
      Player player = createPlayerFrom(UserSession.getInstance().getUser());
      RealmList<Player> players = new RealmList<>();
      players.add(player);
      this.game.setGameReady(true);
      practiceModel.getGame().setPlayers(players);
      RealmManager.getInstance().saveGame(realm, this.game);
      presenter.onGameSelected(this.game.getId());
      presenter.onSensorSelected(this.game.getId());
      ActivityNavigator.openIndividualPractice(this, this.game.getId());
    }
  }

  private Player createPlayerFrom(User user) {
    Player player = new Player();
    player.setId(user.getId());
    player.setAge(user.getAge());
    player.setAvatar(user.getAvatar());
    player.setGender(user.getGender());
    player.setHeight(user.getHeight());
    player.setName(user.getName());
    return player;
  }



  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops bus events from reaching this activity after it is destroyed, since the handler calls
    // finish and posts UI work.
    subscriptions.unsubscribe();
  }

  /**
   * Individual practice: enabled only if hasActiveSensor() holds and the label reads the "ready"
   * text. Team practice: enabled only with a team and at least one player.
   */
  private void updateNextButton() {
    if (gameType == 2) {
      if (hasActiveSensor()) {
        enableReadyButton2();
      } else {
        EnabledBackgroundStyle.applyDisabledStyle(this, mFtvNext);
      }
      // Returns early, so the individual path never reaches the shared enable below and is enabled
      // only through enableReadyButton2.
      return;

    } else {
      Team team = practiceModel.getGame().getTeam();
      List<Player> players = practiceModel.getGame().getPlayers();
      // A chosen team with an empty player list still leaves the button disabled.
      if (team == null || players == null || players.size() <= 0) {
        EnabledBackgroundStyle.applyDisabledStyle(this, mFtvNext);
        return;
      }
    }

    EnabledBackgroundStyle.applyEnabledStyle(this, mFtvNext);
  }

  private void enableReadyButton2() {
      if (getString(R.string.s_i_am_ready).equalsIgnoreCase(mFtvNext.getText().toString())) {
          EnabledBackgroundStyle.applyEnabledStyle(this, mFtvNext);
      }
  }

  @Override
  protected void onSensorReady() {
      super.onSensorReady();
      // The label is set before updateNextButton so that enableReadyButton2 sees the ready text.
      mFtvNext.setText(R.string.s_i_am_ready);
      updateNextButton();
  }

  @Override
  protected void onRefreshStart() {
      super.onRefreshStart();
      // Sets the no-sensor label, which keeps enableReadyButton2 from enabling the button until
      // onSensorReady runs again.
      mFtvNext.setText(R.string.s_no_sensor_available);
  }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        goBack();
    }

  @Override
  protected void updateUi() {
    updateNextButton();
  }
}
