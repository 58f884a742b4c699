/*
 * Identifies a video to delete by both its media id and its file id, each set once.
 */
package com.ixbetia.eaglesoccer.network.request;

import java.io.Serializable;

public class DeleteVideoRequest implements Serializable {

    // Media ID
    public String mediaId;

    //File ID
    public String fileId;

    // Compose Request
    public DeleteVideoRequest(String mediaId, String fileId) {
        this.mediaId = mediaId;
        this.fileId = fileId;
    }

}
