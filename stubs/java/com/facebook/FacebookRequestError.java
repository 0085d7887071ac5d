// Stand-in for Facebook SDK's class FacebookRequestError (reached by the merged code through its full constructor, not served here): only the members the merged code in app/crop/work/ParcelCreator.kt uses.
package com.facebook;

import org.json.JSONObject;

public class FacebookRequestError {
    public final int requestStatusCode;
    public final int errorCode;
    public final int subErrorCode;
    public final String errorType;
    public final String errorMessage;
    public final String errorUserTitle;
    public final String errorUserMessage;
    public final JSONObject requestResultBody;
    public final JSONObject requestResult;
    public final boolean errorIsTransient;

    public FacebookRequestError(int requestStatusCode, int errorCode, int subErrorCode, String errorType,
            String errorMessage, String errorUserTitle, String errorUserMessage, JSONObject requestResultBody,
            JSONObject requestResult, boolean errorIsTransient) {
        this.requestStatusCode = requestStatusCode;
        this.errorCode = errorCode;
        this.subErrorCode = subErrorCode;
        this.errorType = errorType;
        this.errorMessage = errorMessage;
        this.errorUserTitle = errorUserTitle;
        this.errorUserMessage = errorUserMessage;
        this.requestResultBody = requestResultBody;
        this.requestResult = requestResult;
        this.errorIsTransient = errorIsTransient;
    }
}
