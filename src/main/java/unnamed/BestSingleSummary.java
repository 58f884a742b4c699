/*
 * Collects six award categories, each pairing a Player with a display string, from a BestSingle
 * record. Each category's winner is found by matching its userId against the given player list.
 * Speeds and distances go through UnitUtil, counts through NumberFormatUtils, and the golden-boot
 * value is turned into text as it is. A category whose MostValue is null keeps whatever it held
 * before, so calling loadBestSingles again overwrites only the categories that are present.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.BestSingle;
import com.ixbetia.eaglesoccer.database.entity.remote.MostValue;
import com.ixbetia.eaglesoccer.utils.UnitUtil;

import java.util.List;

public class BestSingleSummary {
    /**
     * Non-static inner class, so each instance is tied to its enclosing summary; both fields stay
     * null until loadBestSingles fills them.
     */
    public class PlayerValue {
        public Player player;
        public String value;
    }

    public PlayerValue speedBullet = new PlayerValue();
    public PlayerValue playerMaker = new PlayerValue();
    public PlayerValue boxToBoxPlayer = new PlayerValue();
    public PlayerValue hustle = new PlayerValue();
    public PlayerValue goldenBoot = new PlayerValue();
    public PlayerValue kickSpeed = new PlayerValue();


    public void loadBestSingles(BestSingle bestSingle, List<Player> players) {
        // A null record leaves all six entries with a null player and a null value.
        if (bestSingle == null) return;
        // 各项数据转化为local values, 通过userId找到对应的球员
        MostValue speedBulletMV = bestSingle.getSpeedBullet();
        if (speedBulletMV != null) {
            // The player may come back null when no one in the list has this id, while the value
            // below is still set.
            speedBullet.player = findPlayer(players, speedBulletMV.getUserId());

            // String.valueOf prints the converted float in Java's default form, so a converted
            // 12.5 shows as "12.5" with no rounding or unit suffix.
            float value = UnitUtil.convertSpeed(speedBulletMV.getValue());
            speedBullet.value = String.valueOf(value);

        }

        MostValue playerMakerMV = bestSingle.getPlayerMaker();
        if (playerMakerMV != null) {
            playerMaker.player = findPlayer(players, playerMakerMV.getUserId());
            playerMaker.value = NumberFormatUtils.formatInteger(playerMakerMV.getValue());
        }

        MostValue boxToBoxMV = bestSingle.getBoxToBoxPlayer();
        if (boxToBoxMV != null) {
            boxToBoxPlayer.player = findPlayer(players, boxToBoxMV.getUserId());

            float value = UnitUtil.convertDistance(boxToBoxMV.getValue());
            boxToBoxPlayer.value = String.valueOf(value);
        }

        MostValue hustleMV = bestSingle.getHustle();
        if (hustleMV != null) {
            hustle.player = findPlayer(players, hustleMV.getUserId());
            hustle.value = NumberFormatUtils.formatInteger(hustleMV.getValue());
        }

        MostValue goldenBootMV = bestSingle.getGoldenBoot();
        if (goldenBootMV != null) {
            goldenBoot.player = findPlayer(players, goldenBootMV.getUserId());
            // Unlike the other categories, this value gets neither unit conversion nor integer
            // formatting.
            goldenBoot.value = String.valueOf(goldenBootMV.getValue());
        }

        MostValue kickSpeedMV = bestSingle.getKickSpeed();
        if (kickSpeedMV != null) {
            kickSpeed.player = findPlayer(players, kickSpeedMV.getUserId());
            float value = UnitUtil.convertSpeed(kickSpeedMV.getValue());
            kickSpeed.value = String.valueOf(value);
        }
    }


    /**
     * Linear scan that returns the first player whose id equals userId, or null if none matches. A
     * null userId never matches because equals is called on the player's id. The list and each
     * player's id must be non-null.
     */
    public Player findPlayer(List<Player> players, String userId) {
        for (Player p : players) {
            if (p.getId().equals(userId)) {
                return p;
            }
        }
        return null;
    }
}
