/* Stand-in for the Huami OAuth SDK (com.huami.android.oauth.net, not served): the priority of a
 * network request, from lowest to highest; the queue compares ordinals. */
package com.huami.android.oauth.net;

public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
