/*
 * Carries an access token, a code and an int client type for login.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class LoginRequest implements Serializable {


    private String accessToken;

    private int clientType;

    private String code;

    /**
     * The constructor takes the code before the client type, unlike the field order.
     */
    public LoginRequest(String accessToken, String code, int clientType) {
        this.accessToken = accessToken;
        this.clientType = clientType;
        this.code = code;
    }
}
