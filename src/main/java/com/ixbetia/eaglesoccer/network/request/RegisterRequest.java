/*
 * Collects the sign-up fields through setters only. Each field stays null until set, so one class
 * serves both the email form and the phone form, and each setter simply overwrites the earlier
 * value.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

/**
 * Body of registerWithEmail and signupVerifyAccessCode: the account (an email, or a phone number
 * with its SMS access code) and its password. Unset fields are left out of the JSON.
 */
public class RegisterRequest implements Serializable {

    private String email;
    private String phoneNumber;
    private String accessCode;
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
