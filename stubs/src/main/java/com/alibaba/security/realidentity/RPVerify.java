package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain stand-in for Alibaba's real-person verification SDK, which is not available here. It
 * does not verify anyone: it shows no screen, checks no face and sends nothing. start() reports
 * AUDIT_PASS to the listener on the main thread, as the SDK does once its own check has passed,
 * so the app goes on to ask its server for the verification result, and the server decides.
 */
public class RPVerify {

    /**
     * The SDK prepares itself here. The stand-in has nothing to prepare.
     */
    public static void init(Context context) {
    }

    /**
     * The result arrives later on the main thread, never during this call. The token is handed
     * back as the listener's message.
     */
    public static void start(Context context, final String verifyToken, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_PASS, "1", verifyToken);
            }
        });
    }
}
