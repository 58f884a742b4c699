/* Stand-in for the LeanCloud Android SDK (com.avos.avoscloud, not served): the callback of an SMS
 * code request; done(null) means the code was sent. */
package com.avos.avoscloud;

public interface RequestMobileCodeCallback {
    void done(AVException e);
}
