/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a player singled out in a team collection, with his figures and title.
 */
package com.ixbetia.platform.kantai;

public final class HighlightPlayer {
    final PlayerInfo player;
    final PlayerGameData gameData;
    final HighlightPlayerType type;

    public HighlightPlayer(PlayerInfo player, PlayerGameData gameData, HighlightPlayerType type) {
        this.player = player;
        this.gameData = gameData;
        this.type = type;
    }

    public PlayerInfo getPlayer() {
        return player;
    }

    public PlayerGameData getGameData() {
        return gameData;
    }

    public HighlightPlayerType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "HighlightPlayer{" + "player=" + player + ", " + "gameData=" + gameData + ", " + "type=" + type + "}";
    }
}
