/*
 * Shows custom-layout toasts through two shared static Toast objects: a centered one for showToast
 * and its wrappers, and a bottom one for showBottomToast. Because the same object is reused, a new
 * message replaces the view on the current toast; resetAndShowToast discards the centered one
 * first so that a fresh Toast is created.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.application.MyApplication;

public class ToastUtil {
    public static Toast toast;
    public static Toast bottomToast;

    public static void showToast(String text, int duration) {
        // Skips empty text and the literal text null.
        if (!TextUtils.isEmpty(text) && !text.equals("null")) {
            MyApplication application= MyApplication.getInstance();
            if (toast == null) {
                toast = new Toast(application);
            }
            // A new view is inflated for every message and set on the reused toast.
            View view=View.inflate(application, R.layout.common_toast,null);
            ((TextView)view.findViewById(R.id.content)).setText(text);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showLongToast(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void resetAndShowToast(Context context, String text) {
        toast = null;
        showToast(text, Toast.LENGTH_SHORT);
    }

    @SuppressLint("ShowToast")
    public static void showBottomToast(String text) {
        MyApplication application= MyApplication.getInstance();
        View view= LayoutInflater.from(application).inflate(R.layout.common_bottom_toast,null);
        TextView messageView= (TextView) view.findViewById(R.id.content);
        messageView.setText(text);
        if (bottomToast == null) {
            bottomToast = new Toast(application);
        }
        // Sits 200 pixels above the bottom edge and always uses the long duration; unlike
        // showToast it does not skip empty text.
        bottomToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        bottomToast.setDuration(Toast.LENGTH_LONG);
        bottomToast.setView(view);
        bottomToast.show();
    }

    @SuppressLint("ShowToast")
    public static void showShortToast(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

}
