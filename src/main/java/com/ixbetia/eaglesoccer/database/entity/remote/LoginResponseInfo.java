/*
 * Serializable wrapper for a login response, holding the LoginUserResponse.LoginResponseUser found
 * under result, with a plain getter and setter.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

public class LoginResponseInfo implements Serializable {

    private LoginUserResponse.LoginResponseUser result;

    public LoginUserResponse.LoginResponseUser getResult() {
        return result;
    }

    public void setResult(LoginUserResponse.LoginResponseUser result) {
        this.result = result;
    }

}
