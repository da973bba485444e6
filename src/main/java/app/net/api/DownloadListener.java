/*
 * Receives FileDownloader events: start, percent progress, saved file path, or a numeric failure
 * code.
 */
package app.net.api;

public interface DownloadListener {
    void onDownloaded(String str);

    void onFailure(int i);

    void onProgress(int i);

    void onDownloadStart();
}
