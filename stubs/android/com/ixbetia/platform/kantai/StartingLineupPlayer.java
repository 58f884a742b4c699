/*
 * Stand-in for a record of the maker's native collection library ("kantai"), whose Java side is
 * absent: a player of the starting lineup and his place.
 */
package com.ixbetia.platform.kantai;

public final class StartingLineupPlayer {
    final PlayerInfo player;
    final PlayerPosition position;

    public StartingLineupPlayer(PlayerInfo player, PlayerPosition position) {
        this.player = player;
        this.position = position;
    }

    public PlayerInfo getPlayer() {
        return player;
    }

    public PlayerPosition getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "StartingLineupPlayer{" + "player=" + player + ", " + "position=" + position + "}";
    }
}
