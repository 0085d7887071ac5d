package com.renrafen.lib.net;

import java.io.UnsupportedEncodingException;

/**
 * Encodes with the global net url encoder. If the global url encoder is null, it
 * uses the java net url encoder instead.
 */
public class NetURLEncoder {

    /**
     * Uses the global encoder from NetManager when one is set, otherwise java.net.URLEncoder with
     * the given charset.
     */
    public static String encode(String s, String charset) throws UnsupportedEncodingException {
        URLEncoder encoder = NetManager.getInstance().getGlobalURLEncoder();
        if (encoder != null) {
            return encoder.encode(s, charset);
        } else {
            return java.net.URLEncoder.encode(s, charset);
        }
    }
}
