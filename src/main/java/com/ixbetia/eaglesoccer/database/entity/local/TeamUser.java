/*
 * Stores one team membership: a player id tied to a team id, keyed by its own id. It also holds a
 * shirt number, a position code, a role code that starts at 1, and a linked UserSensor. Nothing
 * derives id from teamId or playerId, so the caller must supply a unique one. PropertyName gives
 * the field names for queries by id, team or player, and Serializable lets instances go through
 * Java serialization.
 */
package com.ixbetia.eaglesoccer.database.entity.local;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class TeamUser extends RealmObject implements Serializable {


    /**
     * id is the primary key and is package-private. Realm rejects inserting a second object with
     * an id that is already stored.
     */
    @PrimaryKey
    String id;

    private String teamId;

    private String playerId;

    private int number;

    private int position;

    /**
     * A new TeamUser starts with role 1, while number and position start at 0.
     */
    private int role = 1;

    /**
     * The sensor is a link to another Realm object and stays null until it is set.
     */
    private UserSensor userSensor;


    public TeamUser() {
    }


        public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }


    public UserSensor getUserSensor() {
        return userSensor;
    }

    public void setUserSensor(UserSensor userSensor) {
        this.userSensor = userSensor;
    }

    public interface PropertyName {
        String ID = "id";
        String TEAM_ID = "teamId";
        String PLAYER_ID = "playerId";
    }




}
