/*
 * Streams a file from an absolute URL to disk and reports progress through the listener field.
 * download builds a one-off Retrofit client whose callbacks run on a new single-thread executor,
 * so listener calls arrive off the main thread. The call is kept so cancel() can stop it, and a
 * cancel before the response arrives ends in onFailure with code 1. The failure codes are 1 when
 * the request fails, 2 when the body is missing and 3 on an I/O error while creating or writing
 * the file.
 */
package app.net.api;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader {
    /**
     * Read again at every event, so it may be set or replaced during a download. A null value
     * silences all reports.
     */
    public DownloadListener listener = null;
    /**
     * Holds only the latest download's call. A second download replaces it, and cancel() then
     * reaches only the newer one.
     */
    public Call<ResponseBody> call;

    public void cancel() {
        Call<ResponseBody> call2 = this.call;
        if (call2 != null && !call2.isCanceled()) {
            this.call.cancel();
        }
    }

    public void download(String url, final File file) {
        // Retrofit's builder requires a base URL, but an absolute url passed to downloadFile
        // replaces it.
        Call<ResponseBody> downloadFile = new Retrofit.Builder().baseUrl("https://www.baidu.com").callbackExecutor(Executors.newSingleThreadExecutor()).build().create(ApiService.class).downloadFile(url);
        this.call = downloadFile;
        downloadFile.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.body() == null) {
                    FileDownloader.this.cancel();
                    DownloadListener downloadListener = FileDownloader.this.listener;
                    if (downloadListener != null) {
                        downloadListener.onFailure(2);
                    }
                    return;
                }
                InputStream byteStream = response.body().byteStream();
                long contentLength = response.body().contentLength();
                OutputStream outputStream = null;
                DownloadListener downloadListener3 = FileDownloader.this.listener;
                if (downloadListener3 != null) {
                    downloadListener3.onDownloadStart();
                }
                // mkdir creates only the immediate parent directory. An existing file is kept here
                // and then truncated by the FileOutputStream below.
                if (!file.exists()) {
                    if (file.getParentFile() != null && !file.getParentFile().exists()) {
                        file.getParentFile().mkdir();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        DownloadListener downloadListener4 = FileDownloader.this.listener;
                        if (downloadListener4 != null) {
                            downloadListener4.onFailure(3);
                        }
                    }
                }
                long j = 0;
                try {
                    outputStream = new BufferedOutputStream(new FileOutputStream(file));
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] bArr = new byte[8192];
                    while (true) {
                        int read = byteStream.read(bArr, 0, 8192);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(bArr, 0, read);
                        j += (long) read;
                        DownloadListener downloadListener5 = FileDownloader.this.listener;
                        if (downloadListener5 != null) {
                            // After 16384 of 65536 bytes this gives 16384*100/65536 = 25. The
                            // product is computed as a long before the int cast, so large files do
                            // not overflow it.
                            downloadListener5.onProgress((int) ((j * 100) / contentLength));
                        }
                    }
                    outputStream.flush();
                    DownloadListener downloadListener2 = FileDownloader.this.listener;
                    if (downloadListener2 != null) {
                        downloadListener2.onDownloaded(file.getAbsolutePath());
                    }
                } catch (IOException e4) {
                    e4.printStackTrace();
                    DownloadListener downloadListener6 = FileDownloader.this.listener;
                    if (downloadListener6 != null) {
                        downloadListener6.onFailure(3);
                    }
                } finally {
                    // Runs on success and failure alike. The finished call is marked cancelled and
                    // both streams are closed, which releases the response.
                    FileDownloader.this.cancel();
                    try {
                        byteStream.close();
                    } catch (IOException e6) {
                        e6.printStackTrace();
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e7) {
                            e7.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable th) {
                // Network errors, and cancellation before a response arrives, both land here.
                FileDownloader.this.cancel();
                DownloadListener downloadListener = FileDownloader.this.listener;
                if (downloadListener != null) {
                    downloadListener.onFailure(1);
                }
            }
        });
    }
}
