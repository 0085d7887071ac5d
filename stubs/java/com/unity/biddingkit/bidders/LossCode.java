// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// auction loss reasons; the string value is the OpenRTB loss reason code put into loss notice URLs.
package com.unity.biddingkit.bidders;

public enum LossCode {
    OUTBID("102");

    private final String stringValue;

    LossCode(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
