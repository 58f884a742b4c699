/*
 * Serializable wrapper whose result field holds a VideosEntity, exposed through a plain getter and
 * setter.
 */
package com.ixbetia.eaglesoccer.database.entity.remote;

import java.io.Serializable;

public class GameVideoResponse implements Serializable {

    private VideosEntity result;

    public VideosEntity getResult() {
        return result;
    }

    public void setResult(VideosEntity result) {
        this.result = result;
    }

}
