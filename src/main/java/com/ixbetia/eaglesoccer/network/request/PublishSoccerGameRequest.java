/*
 * Names a game to publish together with a geo location given as a list of doubles; both are stored
 * as given.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;
import java.util.List;

public class PublishSoccerGameRequest implements Serializable {

    private String gameId;
    private List<Double> geoLocation;

    public PublishSoccerGameRequest(String gameId, List<Double> geoLocation) {
        this.gameId = gameId;
        this.geoLocation = geoLocation;
    }

}
