package com.renrafen.lib.net;

import java.io.UnsupportedEncodingException;

/**
 * Pluggable encoder; an instance can be set globally and is then used by NetURLEncoder.
 */
public interface URLEncoder {
    /**
     * encode the string to usable url
     */
    String encode(String s, String charset) throws UnsupportedEncodingException;
}
