/*
 * Five sensor states: none, full energy, low energy, busy, error.
 */
package com.ixbetia.eaglesoccer.utils;

public enum SensorState {
    NONE,
    FULL_ENERGY,
    LOW_ENERGY,
    BUSY,
    ERROR,
}
