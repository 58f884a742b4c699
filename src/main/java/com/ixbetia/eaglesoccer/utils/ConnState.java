/*
 * Five connection states, from not connected through connected to disconnected or error.
 */
package com.ixbetia.eaglesoccer.utils;

import java.io.Serializable;

public enum ConnState implements Serializable {
    NOCONNECT,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROE,
}
