/*
 * Static helpers for account teardown, image-to-Base64 encoding, a debuggable-build check and MD5
 * hex hashing. logoutToLogin ties the session pieces together: it wipes cached user state through
 * clearUserData, opens the login screen, then announces the logout through postLogoutEvent. The
 * other helpers chain in the same way: compressBytesToBase64 downsamples raw image bytes and hands
 * the bitmap to bitmapToBase64, and md5 hands its digest to bytesToHex.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.teltevex.hrss.student.application.MyApplication;
import com.teltevex.hrss.student.bean.event.LogoutEvent;
import com.teltevex.hrss.student.module.login.LoginActivity;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtil {

    /**
     * 清除用户数据
     */
    public static void clearUserData() {
        // Resets the in-memory user object and the real-name flag before clearing the stored
        // preferences.
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setRealNameVerified(false);
        PrefsCache.getInstance().clearAll();
    }

    /**
     * 位图转base64
     *
     * @param bitmap  位图
     * @param quality JPEG压缩质量，0到100之间
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // NO_WRAP leaves out line breaks, giving one unbroken Base64 string; JPEG keeps no alpha
        // channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 字节数组按1/8采样解码后转base64
     */
    public static String compressBytesToBase64(byte[] compressBytes) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = false;
        // Decodes at 1/8 scale in each dimension, so a 4000x3000 image becomes 500x375 (1/64 of
        // the pixels) before it is re-encoded at JPEG quality 100.
        newOpts.inSampleSize = 8;
        Bitmap bitmap = BitmapFactory.decodeByteArray(compressBytes, 0, compressBytes.length, newOpts);
        return bitmapToBase64(bitmap, 100);
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // Reads the debuggable bit from the installed application's flags; any exception
            // leaves the result false.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ex) {
        }
        return debuggable;
    }

    public static void postLogoutEvent() {
        LogoutEvent event = new LogoutEvent();
        // Posts the event with action 1 to every subscriber registered on the default EventBus
        // instance.
        event.setAction(1);
        EventBus.getDefault().post(event);
    }

    /**
     * 跳转登录页面并发送登出事件
     */
    public static void logoutToLogin() {
        // User data is cleared before the login screen starts; FLAG_ACTIVITY_NEW_TASK is required
        // because the activity is started from the application context rather than from an
        // activity.
        clearUserData();
        Intent intent = new Intent(MyApplication.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
        postLogoutEvent();
    }

    /**
     * MD5加密
     */
    public static String md5(String string) {
        byte[] hash = new byte[0];
        try {
            // String.getBytes uses the platform default charset, so the digest of non-ASCII input
            // depends on that charset.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return bytesToHex(hash);
    }

    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The 0xF mask undoes sign extension: byte 0xAF is -81, -81 >> 4 is -6, and -6 & 0xF
            // is 10, giving 'A'; the low nibble -81 & 0xF is 15, giving 'F'. A 16-byte MD5 digest
            // thus becomes 32 uppercase hex characters.
            int hi = (b >> 4) & 0xF;
            int lo = b & 0xF;
            result.append(HEX_CHARS[hi]);
            result.append(HEX_CHARS[lo]);
        }
        return result.toString();
    }
}
