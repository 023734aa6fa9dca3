/*
 * Streams one URL into a named file under the Welms folder of external storage on a new background
 * thread, reporting through DownloadListener. All instances share one OkHttp client, built on
 * first use with a response cache in that folder. Start and progress callbacks run on the worker
 * thread, while success and failure are posted to the main thread through mainHandler. Setting
 * cancelled from another thread stops the copy loop, deletes the partial file and sends neither
 * success nor failure.
 */
package app.common.util;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载工具类
 */

public class FileDownloader {

    public Response response;
    /**
     * Volatile so the worker thread sees a cancel request set from another thread; the worker
     * resets it to false after acting on it.
     */
    public volatile boolean cancelled ;
    public boolean downloading;//是否正在下载
    /**
     * Running byte total that the copy loop adds to and passes to onProgress.
     */
    public long downloadedBytes = 0;
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public Handler mainHandler;//主线程中的handler
    public OkHttpClient httpClient;
    private static OkHttpClient sharedClient;
    public FileDownloader(Context context){
        mainHandler=new Handler(Looper.getMainLooper());
    }

    public interface DownloadListener{
        void onStart();
        void onFailure();
        void onSuccess(String filePath);
        void onProgress(long downloadedBytes,String filePath);
    }

    public void download(final String fileName,final String url,final DownloadListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(ContentValues.TAG, "downloadfile 开始");
                listener.onStart();
                downloading=true;
                File cacheFile = new File(Environment.getExternalStorageDirectory()+"/Welms");

                // The class-level lock lets concurrent downloads from any instance build the
                // shared client at most once; 1024 * 1024 * 10 is a 10,485,760-byte cache.
                synchronized (FileDownloader.class) {
                    if (sharedClient == null) {
                        Cache cache = new Cache(cacheFile.getAbsoluteFile(), 1024 * 1024 * 10);
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.cache(cache);
                        sharedClient = builder.build();
                    }
                }
                httpClient= sharedClient;

                Request request = new Request.Builder()
                        .url(url)
                        .get()//默认就是GET请求，可以不写
                        .build();
                FileOutputStream fos = null;
                try {
                    response=httpClient.newCall(request).execute();
                    // A non-2xx status is turned into an IOException so it takes the same failure
                    // path as network errors.
                    if (!response.isSuccessful()){
                        Log.d(ContentValues.TAG, "下载失败");
                        throw new IOException("Unexpected code " + response);
                    }
                    Log.d(ContentValues.TAG, "返回数据成功，开始写入");
                    InputStream inputStream = response.body().byteStream();

                    File extStore = Environment.getExternalStorageDirectory();
                    final String  dirPath=extStore.toString()+"/Welms";
                    final File exportFile=new File(dirPath,fileName);
                    // FileOutputStream truncates an existing file, so a repeated name overwrites
                    // the earlier download.
                    if(!exportFile.exists()){
                        exportFile.createNewFile();
                    }
                    fos = new FileOutputStream(exportFile);
                    byte[] buf = new byte[1024];
                    int ch = -1;
                    // Copies in 1 KB chunks; cancellation is checked after each read and before
                    // that chunk is written.
                    while ((ch = inputStream.read(buf)) != -1) {
                        if (cancelled) {
                            break;
                        }
                        fos.write(buf, 0, ch);
                        downloadedBytes += ch;
                        // Called on the worker thread, so a listener that updates views must
                        // switch to the main thread itself.
                        listener.onProgress(downloadedBytes,exportFile.getPath());
                    }

                    //如果下载被取消，删除已写入的文件
                    if (cancelled) {
                        // Clearing the flag lets a later download on this instance run to
                        // completion; the partially written file is then removed.
                        cancelled = false;
                        File filePath = new File(exportFile.getPath());
                        if (filePath.exists())
                            filePath.delete();
                    } else {
                        if (inputStream != null)
                            inputStream.close();
                        fos.close();
                        Log.d(ContentValues.TAG, "结束");
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(exportFile.getPath());
                            }
                        });
                    }
                }catch (Exception e){
                    // Any exception, including the non-2xx IOException, reaches the listener as
                    // onFailure on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                    e.printStackTrace();
                } finally {
                    // Releases the HTTP response and the file stream on every path, including
                    // cancel and failure.
                    if (response != null)
                        response.close();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Reset only after the finally block, so downloading stays true for the whole
                // transfer.
                downloading=false;
            }
        }).start();
    }
}
