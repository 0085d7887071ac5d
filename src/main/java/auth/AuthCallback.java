/*
 * Receives sign-in outcomes: a user on success, a failure type on failure.
 */
package auth;

import app.login.AuthUser;

import mivatia.ai.arch.auth.core.AuthFailedType;

public interface AuthCallback {
    void onAuthResult(int type, AuthUser user);
    void onAuthFailed(int type, AuthFailedType authFailedType);
}
