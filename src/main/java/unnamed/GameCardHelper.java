/*
 * Turns stored Game records into game history cards. fillCard sets a card's clock times and picks
 * its status from the game's demo, sync and report state; it reads the current user from
 * UserSession and looks for a stored report in the caller's Realm. The conversion methods run a
 * single game through GameHistoryRepository and keep only its card.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.GameHistoryItem;
import com.ixbetia.eaglesoccer.feature.gamehistory.data.viewmodel.TeamGameCardItem;

import java.util.Collections;
import java.util.List;

import io.realm.Realm;

/**
 * Builds the game cards of the game history and the game report from stored games.
 */
public class GameCardHelper {

    /** The game's report can be opened. */
    public static final int STATUS_REPORT = 1;
    /** The game has ended and its sensor data can be synced. */
    public static final int STATUS_SYNC = 0;
    /** The game has not ended, so there is nothing to sync yet. */
    public static final int STATUS_NOT_ENDED = 2;

    /**
     * Fills in the card's clock times and its status: STATUS_REPORT once the game's data (or this
     * user's part of it) is synced or its report is on the phone (not yet uploaded), or for a demo
     * game; STATUS_SYNC for an ended game still to sync; STATUS_NOT_ENDED otherwise. The realm is
     * the one the game was read from.
     */
    public static void fillCard(TeamGameCardItem card, Game game, Realm realm) {
        // The kickoff time is used when set, else the start time; 0 means unset, and a game with
        // both at 0 gets an empty start string.
        long start = game.getKickoffTime() != 0 ? game.getKickoffTime() : game.getStartTime();
        card.startTime = start != 0 ? TimeFormatUtil.formatClockTime(start) : "";
        card.endTime = game.getEndTime() != 0 ? TimeFormatUtil.formatClockTime(game.getEndTime()) : "";

        // The order matters. A demo, synced or reported game is STATUS_REPORT even with an end
        // time of 0, and only after that does the end time choose the status. Example: an ended,
        // unsynced game, with no entry for this user and no report, gets STATUS_SYNC.
        if (game.isDemoGame() || game.isDataSynced() || isSyncedForCurrentUser(game)
                || RealmManager.getInstance().getGameReport(game.getId(), realm) != null) {
            card.gameStatus = STATUS_REPORT;
        } else if (game.getEndTime() != 0) {
            card.gameStatus = STATUS_SYNC;
        } else {
            card.gameStatus = STATUS_NOT_ENDED;
        }
    }

    private static boolean isSyncedForCurrentUser(Game game) {
        String userId = UserSession.getInstance().getUserId();
        // With no signed-in user, or no list of synced users, the game counts as not synced for
        // this user.
        if (userId == null || game.getDataSyncedUserIds() == null) return false;
        for (RealmString id : game.getDataSyncedUserIds()) {
            // Null entries in the stored list are skipped.
            if (id != null && userId.equals(id.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The game's card as the game history shows it; null for no game.
     */
    public static GameHistoryItem toHistoryItem(Game game) {
        // The same object toTeamGameCardItem returns, typed as a history item.
        return toTeamGameCardItem(game);
    }

    /**
     * The game's card as the game history shows it (a quick game card for a quick game); null for
     * no game.
     */
    public static TeamGameCardItem toTeamGameCardItem(Game game) {
        if (game == null) return null;
        // The history list's own conversion is reused, so this card is built exactly like the
        // cards in the list.
        List<GameHistoryItem> items = new GameHistoryRepository().toGameHistoryItems(Collections.singletonList(game));
        // The list holds the day header first, then the card.
        return (TeamGameCardItem) items.get(items.size() - 1);
    }
}
