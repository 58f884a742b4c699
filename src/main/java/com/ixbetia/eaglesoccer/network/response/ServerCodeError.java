package com.ixbetia.eaglesoccer.network.response;

import java.io.Serializable;

/**
 * Code and message pair from the server. CODE_INVALID_PHONE_NUMBER and
 * CODE_LC_INVALID_PHONE_NUMBER are both 127, so that code cannot tell them apart and a switch may
 * not list both as cases.
 */
public class ServerCodeError implements Serializable {

    // Error code when register::

    // user name has already been registered
    public static final int CODE_USER_NAME_HAS_BEEN_REGISTERED = 202;

    // email has already been registered
    public static final int CODE_EMAIL_HAS_BEEN_REGISTERED = 203;

    // email format is incorrect
    public static final int CODE_INVALID_EMAIL = 125;

    // phone number has already been registered
    public static final int CODE_PHONE_NUMBER_HAS_BEEN_REGISTERED = 214;

    // invalid phone number
    public static final int CODE_INVALID_PHONE_NUMBER = 127;

    // invalid access code
    public static final int CODE_INVALID_ACCESSCODE = 603;

    // Lean Cloud failed send msg
    public static final int CODE_LC_FAILED_SEND_MSG = 602;

    // Lean Cloud too much to send msg
    public static final int CODE_LC_SEND_MSG_FREQUENTLY = 601;

    // Lean Cloud invalid phone number
    public static final int CODE_LC_INVALID_PHONE_NUMBER = 127;

    /**
     * 3001 to 3009 form one block. CODE_GAME_NOT_FOUND below is the only negative code.
     */
    public static final int CODE_SENSOR_TYPE_CONFUSE = 3001;
    // not found
    public static final int CODE_GAME_NOT_FOUND = -1;

    public static final int CODE_SENSOR_NOT_FOUND = 3002;

    public static final int CODE_SENSOR_RE_ADDED = 3003;

    // account has been verified with email address
    public static final int CODE_USER_HAS_VERIFIED_EMAIL = 3004;

    // account has been registered with other phone number
    public static final int CODE_USER_HAS_BINDED_OTHER_PHONE_NUMBER = 3005;

    // sub user has been claimed
    public static final int CODE_SUBUSER_HAS_BEEN_CLAIMED = 3006;

    // sub user not found
    public static final int CODE_SUBUSER_NOT_FOUND = 3007;

    // email has been bound
    public static final int CODE_SUBUSER_EMAIL_HAS_BEEN_BOUND = 3008;

    // phone number has been bound
    public static final int CODE_SUBUSER_PHONE_NUMBER_HAS_BEEN_BOUND = 3009;

    private int code;
    private String error;

    /**
     * Leaves code 0, which matches none of the constants, and error null.
     */
    public ServerCodeError() {

    }

    /**
     * Instantiates a new Server code error.
     *
     * @param code  the code
     * @param error the error
     */
    public ServerCodeError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
