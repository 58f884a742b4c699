/*
 * Combines the local Realm cache and the remote API into card lists and profiles for the team
 * screens. Remote team lists pass through TeamListCacheWriter, which stores them in Realm, before
 * TeamCardMapper turns them into cards. Local lists go straight to the mapper, so both paths give
 * the same card layout. Remote profiles are also written to Realm, with stats serialised to JSON
 * that LocalTeamDataSource later parses back. Quitting a team is forwarded to the server
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.TeamProfileRealm;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.SimpleInfoItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamListCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.TeamManagerCardItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class TeamDataRepository {

    private LocalTeamDataSource localSource;
    private RemoteTeamDataSource remoteSource;

    public TeamDataRepository() {
        localSource = new LocalTeamDataSource();
        remoteSource = new RemoteTeamDataSource();
    }

    /**
     * templateType chooses the card kind in TeamCardMapper. showSelectedTeam is the team id marked
     * as selected on selectable cards.
     */
    public Observable<List<BaseCardItem>> loadLocalTeamCards(String userId, int templateType, String showSelectedTeam) {
        return localSource.loadTeamList(userId)
                .map(new TeamCardMapper(templateType, showSelectedTeam));
    }

    public Observable<List<BaseCardItem>> loadRemoteTeamCards(String userId, int templateType, String showSelectedTeam) {
        // The cache writer has to come first: it takes and returns a TeamListEntity, while the
        // mapper turns that entity into cards.
        return remoteSource.fetchTeamList(userId).map(new TeamListCacheWriter())
                .map(new TeamCardMapper(templateType, showSelectedTeam));
    }

    public Observable<TeamProfileEntity> loadLocalTeamProfile(String teamId) {
        return localSource.loadTeamProfile(teamId);
    }

    public Observable<TeamProfileEntity> loadRemoteTeamProfile(String teamId) {
        return remoteSource.fetchTeamProfile(teamId)
                .map(new Func1<TeamProfileEntity, TeamProfileEntity>() {
                    @Override
                    public TeamProfileEntity call(TeamProfileEntity entity) {
                        // A TeamProfileRealm row holds only the team id and the stats as a JSON
                        // string. The Team itself is saved separately with saveTeam.
                        TeamProfileRealm profile = new TeamProfileRealm();

                        Team team = entity.getResult().getTeam();
                        profile.realmSet$teamId(team.getId());

                        PlayerStatEntity stats = entity.getResult().getTeamStats();
                        profile.realmSet$teamStats(new Gson().toJson(stats));

                        // The Realm is opened and closed within this map call, so it stays on the
                        // thread running the map.
                        Realm realm = RealmManager.getInstance().getRealm();
                        RealmManager.getInstance().saveRealmObject(realm, profile);
                        RealmManager.getInstance().saveTeam(realm, team);
                        realm.close();

                        return entity;
                    }
                });
    }

    public Observable<Object> quitTeam(String teamId) {
        return remoteSource.quitTeam(teamId);
    }

    /**
     * Raw Func1 from TeamListEntity to a list of cards. It sorts the teams and splits them into
     * teams the current user created and teams they joined. Each non-empty group is emitted under
     * its own header, with created teams first.
     */
    class TeamCardMapper implements Func1 {

        /**
         * Card type: 18 produces selectable cards, while 12 and any other value produce manager
         * cards.
         */
        private int mode;
        private String selectedTeamId;

        @Override
        public Object call(Object o) {
            return mapToCards((TeamListEntity) o);
        }

        public TeamCardMapper(int mode, String selectedTeamId) {
            this.mode = mode;
            this.selectedTeamId = selectedTeamId;
        }

        public List<BaseCardItem> mapToCards(TeamListEntity entity) {

            List<BaseCardItem> mList = new ArrayList<>();

            List<Team> teams = null;
            // The session's user id decides grouping. It must be non-null, because equals is
            // called on it.
            String userId = UserSession.getInstance().getUserId();

            // A null or empty team list yields an empty card list with no headers.
            if (entity.getResult().getTeams() != null && entity.getResult().getTeams().size() > 0) {
                teams = entity.getResult().getTeams();
                // Cached results arrive as RealmResults, a read-only live result that
                // Collections.sort cannot reorder, so they are copied to a plain list first.
                if (teams instanceof RealmResults) {
                    teams = RealmListConverter.realmResultsToList((RealmResults<Team>) teams);

                }
                // Uses Team's natural ordering. Each group's list keeps that order, because teams
                // are appended in sequence.
                Collections.sort(teams);
            } else {
                return mList;
            }

            Map<String, List<BaseCardItem>> teamMap = new LinkedHashMap<>();

            for (Team team : teams) {

                String key;
                BaseCardItem ic;

                // A team whose creator id differs from the user's, including a null creator id,
                // lands in the joined group.
                if (userId.equals(team.getCreatorId())) {
                    key = "MyTeam";
                } else {
                    key = "MyJoinedTeam";
                }

                List<BaseCardItem> listCard = teamMap.get(key);

                if (listCard == null) {
                    listCard = new ArrayList<>();

                    teamMap.put(key, listCard);
                }

                switch (mode) {
                    case 18:
                        ic = toSelectableCard(team, selectedTeamId);
                        break;
                    case 12:
                    default:
                        ic = toManagerCard(team);
                        break;
                }

                listCard.add(ic);
            }

            // For example, team A created by the user and joined teams B and C give [my-team
            // header, A, joined header, B, C]. The headers are SimpleInfoItem type 15.
            List<BaseCardItem> list1 = teamMap.get("MyTeam");
            if (list1 != null && list1.size() > 0) {
                SimpleInfoItem info = new SimpleInfoItem(15);
                info.title = ZeppApplication.getAppContext().getString(R.string.s_my_team);
                mList.add(info);
                mList.addAll(list1);
            }

            List<BaseCardItem> list2 = teamMap.get("MyJoinedTeam");
            if (list2 != null && list2.size() > 0) {
                SimpleInfoItem info = new SimpleInfoItem(15);
                info.title = ZeppApplication.getAppContext().getString(R.string.s_my_joined_team);
                mList.add(info);
                mList.addAll(list2);
            }

            return mList;
        }

        private BaseCardItem toManagerCard(Team team) {

            TeamManagerCardItem card = new TeamManagerCardItem(12);
            card.teamName = team.getName();

            // For example, a 5-member team created by someone else reads "5 <members> | <created
            // by> <creator name>" using the localised strings. The creator suffix is left off for
            // the user's own teams.
            card.content = team.getMembersCount()
                    + " " + ZeppApplication.getAppContext().getString(R.string.s_members);

            String userId = UserSession.getInstance().getUserId();
            if (!userId.equals(team.getCreatorId())) {
                card.content += " | " + ZeppApplication.getAppContext().getString(R.string.s_create_by)
                        + " " + team.getCreatorName();
            }

            card.teamAvata = team.getAvatar();
            // getNewMembers must return a non-null list. Each member is converted to a PlayerInfo
            // to supply the card's member avatars.
            List<Player> ps = team.getNewMembers();

            List<PlayerInfo> pis = new ArrayList<>();
            for (Player p : ps) {
                PlayerInfo pi = RealmManager.getInstance().toPlayerInfo(p);
                pis.add(pi);
            }
            card.members = pis;
            card.presetAvatar = team.getPresetAvatar();
            card.creatorId = team.getCreatorId();
            card.teamId = team.getId();

            return card;
        }

        private BaseCardItem toSelectableCard(Team team, String selectedTeamId) {

            // Same text and avatar fields as the manager card, but without member avatars and with
            // a selection flag added.
            TeamListCardItem card = new TeamListCardItem(18);
            card.teamName = team.getName();

            card.content = team.getMembersCount()
                    + " " + ZeppApplication.getAppContext().getString(R.string.s_members);

            String userId = UserSession.getInstance().getUserId();
            if (!userId.equals(team.getCreatorId())) {
                card.content += " | " + ZeppApplication.getAppContext().getString(R.string.s_create_by)
                        + " " + team.getCreatorName();
            }

            card.teamAvata = team.getAvatar();
            card.presetAvatar = team.getPresetAvatar();
            card.creatorId = team.getCreatorId();
            card.teamId = team.getId();

            // The card is marked selected only when a non-empty id equals the team's id; otherwise
            // isSelected keeps its default.
            if (!TextUtils.isEmpty(selectedTeamId) && team.getId().equals(selectedTeamId)) {
                card.isSelected = true;
            }

            return card;
        }
    }

    /**
     * Writes a fetched team list into Realm and passes the same entity on, so the mapper sees the
     * server data.
     */
    class TeamListCacheWriter implements Func1<TeamListEntity, TeamListEntity> {

        @Override
        public TeamListEntity call(TeamListEntity entity) {
            return saveTeams(entity);
        }

        public TeamListEntity saveTeams(TeamListEntity entity) {

            List<Team> teams = entity.getResult().getTeams();
            // A null or empty list skips the Realm work entirely, including removeStaleTeams.
            if (teams != null && teams.size() > 0) {

                Realm realm = RealmManager.getInstance().getRealm();
                RealmManager.getInstance().saveTeams(realm, teams);
                // removeStaleTeams receives the same list right after the save, inside the same
                // Realm instance, which is then closed.
                RealmManager.getInstance().removeStaleTeams(realm, teams);
                realm.close();
            }
            return entity;
        }
    }
}
