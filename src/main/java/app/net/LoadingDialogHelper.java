/*
 * Shows and hides one progress Dialog held in a static field that every caller shares. Each show
 * method inflates progress_dialog into a Dialog with the loading_dialog style, shows it, sets the
 * view, then blocks dismissal by outside touches. showLoading and showLoadingIfIdle keep a dialog
 * that is already up, while showLoadingWithText replaces it with one that shows a tip text.
 * dismissLoading closes the dialog and clears the field.
 */
package app.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

@SuppressLint("InflateParams")
public class LoadingDialogHelper {

    /**
     * Shared across all screens; null before the first show and after dismissLoading closes a
     * showing dialog.
     */
    public static Dialog loadingDialog;

    /**
     * 关闭进度圈
     */
    public static void dismissLoading() {
        // A dialog that exists but is not showing is neither dismissed nor cleared here.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;

        }
    }

    public static void configureDialog() {
        // Dereferences loadingDialog, so it is called only after a show method has assigned it.
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 展示进度圈
     */
    public static void showLoading(Context context) {
        // Returns early when a dialog is already up, so repeated calls keep the first one instead
        // of stacking dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        dismissLoading();// 先关闭Loading
        // No dialog is built for a missing context or for an Activity that is finishing, because
        // its window is going away.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View waitingDialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.show();
        loadingDialog.setContentView(waitingDialogLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        configureDialog();
    }


    /*
     * 展示带文字的进度条
     */
    public static void showLoadingWithText(Context context, String text) {
        // Unlike showLoading, a dialog that is already showing is closed and replaced here rather
        // than kept.
        dismissLoading();// 先关闭Loading
        LayoutInflater inflater = LayoutInflater.from(context);
        View waitingDialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        LinearLayout waitingDialogLayout2 = (LinearLayout) waitingDialogLayout
                .findViewById(R.id.ll_waiting_dialog);
        TextView textView = (TextView) waitingDialogLayout
                .findViewById(R.id.textView_tips);
        // The tip TextView is made visible only on this path; the other show methods leave it as
        // the layout defines it.
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.show();
        // Only the inner ll_waiting_dialog container becomes the content, stretched to fill the
        // dialog window.
        loadingDialog.setContentView(waitingDialogLayout2, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        configureDialog();
    }


    /**
     * Same as showLoading but without the dismissLoading call; when nothing is showing, the two
     * behave the same.
     */
    public static void showLoadingIfIdle(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View waitingDialogLayout = inflater.inflate(R.layout.progress_dialog, null);
        loadingDialog = new Dialog(context, R.style.loading_dialog);
        loadingDialog.show();
        loadingDialog.setContentView(waitingDialogLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingDialog.setCanceledOnTouchOutside(false);
    }

}
