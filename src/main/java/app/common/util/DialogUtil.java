/*
 * Shows a full-screen popup dialog with an optional title, optional content and up to two buttons,
 * and reports the choice through a Callback. Views are inflated fresh on each call and nothing is
 * kept between calls.
 */
package app.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.hrss.student.R;

public class DialogUtil {

    /**
     * 显示确认弹窗
     */
    public static void showConfirmDialog(Context context, String content, String title, String confirmMsg, boolean showCancel, final Callback callback) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popup_dialog_layout, null, false);
        Button tvReject = inflate.findViewById(R.id.reject);
        LinearLayout popup_dialog_root_ll = inflate.findViewById(R.id.popup_dialog_root_ll);
        Button tvConfirm = inflate.findViewById(R.id.confirm);
        ImageView dialogClose = inflate.findViewById(R.id.dialog_close);
        // showCancel controls the second button and the close icon together.
        if (showCancel) {
            tvConfirm.setVisibility(View.VISIBLE);
            dialogClose.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
            dialogClose.setVisibility(View.GONE);
        }
        TextView tvTitle = inflate.findViewById(R.id.dialog_title);
        TextView tvContent = inflate.findViewById(R.id.dialog_content);

        // Empty or null content hides the content area instead of leaving a blank line.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // The reject-id button is the confirm action. It takes confirmMsg as its label and keeps
        // the layout's label when confirmMsg is empty.
        if (!TextUtils.isEmpty(confirmMsg)) {
            tvReject.setText(confirmMsg);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // The focusable flag passed here is replaced by setFocusable(false) below.
        PopupWindow popup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The confirm-id button acts as cancel: it closes the popup first, then calls onCancel.
        tvConfirm.setOnClickListener(v -> {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
            if (callback != null) {
                callback.onCancel();
            }
        });
        // The confirm callback fires only while the popup is showing, and it runs before the popup
        // closes.
        tvReject.setOnClickListener(v -> {
            if (popup != null && popup.isShowing()) {
                if (callback != null) {
                    callback.onConfirm();
                }
                popup.dismiss();
            }
        });
        popup_dialog_root_ll.setOnClickListener(v -> {
            //啥也不干，防止点击空白区域隐藏。
        });
        popup.setFocusable(false);
        popup.showAtLocation(popup.getContentView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Receives the dialog's result. Each tap calls at most one of its methods.
     */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }


}
