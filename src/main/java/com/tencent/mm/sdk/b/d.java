/*
 * Turns a marked string into readable text: strings starting with "!" hold a length prefix, an
 * encoded part and a plain tail. Results pass through E for decoding and F for storage by original
 * string.
 */
package com.tencent.mm.sdk.b;

import unnamed.CodecManager;

public final class d {
    private CodecManager.Codec E;
    private c<String, String> F;

    public final String i(String str) {
        String stripped = str;
        try{
            if (!str.startsWith("!")) {
                return str;
            }
            else if (this.F.a(str)) {
                return this.F.get(str);
            }
            else {
                stripped = str.substring(1);
                String[] arry = stripped.split("@");
                if (arry.length > 1) {
                    int i = Integer.valueOf(arry[0]).intValue();
                    // With "!3@abcXYZ", stripped is "3@abcXYZ", i is 3, str2 is "abc" and rest is
                    // "XYZ".
                    String str2 = stripped.substring(arry[0].length() + 1, (arry[0].length() + i) + 1);
                    String rest = stripped.substring((arry[0].length() + 1) + i);
                    String sss = this.E.decode(str2) + rest;
                    this.F.put(str, sss);
                    return sss;
                }

                // Without '@', or with nothing after it (split drops trailing empty strings), the
                // string is returned without its "!".
                return stripped;
            }
        }catch (Exception err){
            err.printStackTrace();
            // Any failure, such as a non-numeric prefix or a length running past the end, returns
            // the stripped text with a "[td]" prefix.
            return "[td]"+stripped;
        }



    }

}
