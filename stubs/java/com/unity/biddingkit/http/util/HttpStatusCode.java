// Stand-in for the Unity copy of BiddingKit (com.unity.biddingkit, vendored by the app; not a public Maven artifact):
// HTTP status codes with an error message; unknown codes map to UNKNOWN.
package com.unity.biddingkit.http.util;

public enum HttpStatusCode {
    SUCCESS(200, "Success"),
    NO_CONTENT(204, "No content (no bid)"),
    BAD_REQUEST(400, "Bad request"),
    UNAUTHORIZED(401, "Unauthorized"),
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not found"),
    REQUEST_TIMEOUT(408, "Request timeout"),
    INTERNAL_SERVER_ERROR(500, "Internal server error"),
    BAD_GATEWAY(502, "Bad gateway"),
    SERVICE_UNAVAILABLE(503, "Service unavailable"),
    GATEWAY_TIMEOUT(504, "Gateway timeout"),
    UNKNOWN(-1, "Unknown HTTP status code");

    private final int code;
    private final String errorMessage;

    HttpStatusCode(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public static HttpStatusCode getValue(int code) {
        for (HttpStatusCode status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
