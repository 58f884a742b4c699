/*
 * Builds a new Game marked as practice, with its creator set to the current session user's id.
 * Callers set the game type on that same instance, and getGame returns it without copying.
 */
package com.ixbetia.eaglesoccer.feature.game.data.viewmodel;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import java.io.Serializable;

import unnamed.UserSession;

public class PracticeModel implements Serializable {

    Game mGame;

    public PracticeModel() {
        mGame = new Game();
        mGame.setPractice(true);
        mGame.setCreatorId(UserSession.getInstance().getUserId());
    }

    public Game getGame() {
        return mGame;
    }

    public void setPracticeType(int type) {
        mGame.setGameType(type);
    }

}
