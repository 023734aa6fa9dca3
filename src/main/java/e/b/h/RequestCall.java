package e.b.h;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A built request. {@link #c(boolean)} chooses whether the callback runs on the main thread,
 * {@link #a(e.b.b.d_2)} sends the request asynchronously.
 */
public class RequestCall {

    private static Handler mainHandler;

    private final OkHttpClient client;
    /** Null when the URL must not or cannot be reached. */
    private final Request request;
    private final String url;
    private boolean onMainThread;

    RequestCall(OkHttpClient client, Request request, String url) {
        this.client = client;
        this.request = request;
        this.url = url;
    }

    /** true: the callback runs on the main thread; false: on the network thread. */
    public RequestCall c(boolean onMainThread) {
        this.onMainThread = onMainThread;
        return this;
    }

    /** Sends the request; the callback gets the parsed body or the failure. */
    public void a(e.b.b.d_2<?> callback) {
        enqueue(callback);
    }

    private <T> void enqueue(final e.b.b.d_2<T> callback) {
        if (request == null) {
            fail(callback, new ConnectException("Not reachable: " + url));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callback, new e.b.e.a_2(response.code(), response.message()));
                        return;
                    }
                    final T result = callback.parse(body == null ? "" : body.string());
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.e(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, e);
                }
            }
        });
    }

    private void fail(final e.b.b.d_2<?> callback, final Exception e) {
        deliver(new Runnable() {
            @Override
            public void run() {
                callback.c(e);
            }
        });
    }

    private void deliver(Runnable runnable) {
        if (!onMainThread) {
            runnable.run();
            return;
        }
        synchronized (RequestCall.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
