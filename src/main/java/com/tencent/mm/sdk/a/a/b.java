/*
 * Builds a short byte key from a string, an int and a second string. The three are concatenated
 * with a fixed suffix, characters 1 through 8 are taken, and the result is Base64-encoded.
 */
package com.tencent.mm.sdk.a.a;

import unnamed.Base64Encoder;

public final class b {
    public static byte[] a(String str, int i, String str2) {
        StringBuffer stringBuffer = new StringBuffer();
        if (str != null) {
            stringBuffer.append(str);
        }
        stringBuffer.append(i);
        stringBuffer.append(str2);
        stringBuffer.append("mMcShCsTr");
        // The int adds at least one character and the suffix adds nine, so the string always has
        // at least 10 characters and substring(1, 9) cannot go out of range.
        return Base64Encoder.encode(stringBuffer.toString().substring(1, 9).getBytes()).getBytes();
    }
}
