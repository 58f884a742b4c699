/*
 * Holds the name, team id, player ids and location for creating a practice.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.util.List;

public class CreatePracticeRequest {
    public String name;
    public String teamId;
    public List<String> playerIds;
    public String location;
}
