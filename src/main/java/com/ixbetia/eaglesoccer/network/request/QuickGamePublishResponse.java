/*
 * Holds a single quick-game publish result code, which can be read and set.
 */
package com.ixbetia.eaglesoccer.network.request;

import com.ixbetia.eaglesoccer.database.entity.local.QuickGamePublishCode;

import java.io.Serializable;

public class QuickGamePublishResponse implements Serializable {

    private QuickGamePublishCode result;

    public QuickGamePublishCode getResult() {
        return result;
    }

    public void setResult(QuickGamePublishCode result) {
        this.result = result;
    }

}
