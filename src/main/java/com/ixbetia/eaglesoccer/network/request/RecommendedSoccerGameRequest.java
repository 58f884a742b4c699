/*
 * Carries a geo location, as a list of doubles, for a request for recommended games; the list is
 * stored as given, not copied.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendedSoccerGameRequest implements Serializable {


    private ArrayList<Double> geoLocation;

    public RecommendedSoccerGameRequest(ArrayList<Double> geoLocation) {


        this.geoLocation = geoLocation;
    }
}
