// Stand-in for Firebase Authentication's class PhoneAuthProvider (not served here): only the members
// the merged code in app/parcel2/TypedParcelCreator.kt uses (the token class, built with no data).
package com.google.firebase.auth;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    public static class ForceResendingToken {
        public ForceResendingToken() {
        }
    }
}
