/*
 * Starts real-identity verification by passing context, token and listener straight to
 * RPVerify.start.
 */
package app.face.verify;

import android.content.Context;

import com.alibaba.security.realidentity.RPVerify;

public class FaceVerifier {

    public static void start(Context context, String verifyToken, VerifyListener listener) {
        RPVerify.start(context, verifyToken, listener);
    }

}
