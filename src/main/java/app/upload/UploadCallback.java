/*
 * Receives an upload's outcome: an ErrorType failure, an UploadResult, or cancellation.
 */
package app.upload;

import com.renrafen.storage.upload.ErrorType;

public interface UploadCallback {
    void onError(ErrorType error);
    void onSuccess(UploadResult result);
    void onCancel();
}
