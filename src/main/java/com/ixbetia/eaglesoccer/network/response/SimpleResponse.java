/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.ixbetia.eaglesoccer.network.response;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
}
