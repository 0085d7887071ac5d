/*
 * Receives downloads started from the click WebView and hands each URL to the system
 * DownloadManager as a plain request. User agent, content disposition, MIME type and length are
 * all ignored.
 */
package landavik.click;

import android.app.DownloadManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

public final class DownloadClickListener
implements DownloadListener {
    public final WebClickHandler clickHandler;

    public DownloadClickListener(WebClickHandler webClickHandler) {
        this.clickHandler = webClickHandler;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        WebClickHandler handler = this.clickHandler;
        // Null or empty URLs are dropped. Otherwise the Context comes from the owning
        // WebClickHandler and the request keeps the DownloadManager defaults.
        if (!TextUtils.isEmpty(url)) {
            ((DownloadManager) handler.context.getSystemService("download")).enqueue(new DownloadManager.Request(Uri.parse(url)));
        }
    }
}
