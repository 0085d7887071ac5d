package app.ads;

import com.lanbelor.ads.avazusdk.data.ResponseData;

/**
 * Result of a Landavik config request: onResponse with the parsed response, onFailure with a
 * reason when the request itself failed, onComplete when the request ended.
 */
public interface ResponseCallback {

    void onResponse(ResponseData response);

    void onFailure(String reason);

    void onComplete();
}
