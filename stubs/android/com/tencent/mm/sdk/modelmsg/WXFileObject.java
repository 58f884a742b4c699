/* Stand-in for the old WeChat SDK (com.tencent.mm.sdk.modelmsg, libammsdk.jar, not served): a local
 * file shared by its path; the file must exist. */
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import java.io.File;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public String filePath;

    public WXFileObject(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int type() {
        return TYPE_FILE;
    }

    @Override
    public boolean checkArgs() {
        return filePath != null && filePath.length() > 0 && new File(filePath).isFile();
    }

    @Override
    public void toBundle(Bundle bundle) {
        bundle.putString("wx_file_path", filePath);
    }
}
