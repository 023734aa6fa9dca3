package app.common.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 考试相关的弹框：交卷确认、交卷时的人脸验证选择、考试时间到、考场纪律确认和考试记录说明。
 * <p>
 * The dialogs are built in code: a white rounded card with a title, a message and a row (or
 * column) of text buttons. Listeners are read when a button is tapped, so they may be set after
 * the dialog is shown. A button whose listener is not set just closes its dialog.
 */
public class DialogManager {
    private static final int COLOR_PRIMARY = Color.parseColor("#2C73FF");
    private static final int COLOR_SECONDARY = Color.parseColor("#666666");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DIVIDER = Color.parseColor("#E5E5E5");

    private Context context;
    private SubmitSureListener submitSureListener;
    private SubmitAgainSureListener submitAgainSureListener;
    private NoContinueSubmitListener noContinueSubmitListener;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private ExitListener exitListener;
    private IsLookListener isLookListener;

    /**
     * Must be called with an Activity before any dialog is built.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Tells the examinee that the exam time is over. Back and taps outside do not close it; only
     * its button does.
     */
    public void showNonCancelableDialog() {
        final Dialog dialog = createDialog(false);
        LinearLayout card = createCard("提示", "考试时间已到，请交卷");
        LinearLayout buttons = addButtonRow(card, false);
        addButton(buttons, "知道了", COLOR_PRIMARY, false, v -> dialog.dismiss());
        showCard(dialog, card);
    }

    /**
     * Shows the submit confirmation and returns it, so the listeners can close it. message may
     * contain HTML (for example a coloured count of unanswered questions). The sure button calls
     * the SubmitSureListener when allAnswered is true and the SubmitAgainSureListener otherwise;
     * the cancel button calls the NoContinueSubmitListener.
     */
    public Dialog showSubmitDialog(final boolean allAnswered, String cancelText, String message, String sureText) {
        final Dialog dialog = createDialog(true);
        LinearLayout card = createCard("提示", Html.fromHtml(message));
        LinearLayout buttons = addButtonRow(card, false);
        addButton(buttons, cancelText, COLOR_SECONDARY, false, v -> {
            if (noContinueSubmitListener != null) {
                noContinueSubmitListener.onAction();
            } else {
                dialog.dismiss();
            }
        });
        addButton(buttons, sureText, COLOR_PRIMARY, true, v -> {
            if (allAnswered && submitSureListener != null) {
                submitSureListener.onAction();
            } else if (!allAnswered && submitAgainSureListener != null) {
                submitAgainSureListener.onAction();
            } else {
                dialog.dismiss();
            }
        });
        showCard(dialog, card);
        return dialog;
    }

    /**
     * Shows the choice offered when the paper needs face verification to be submitted: verify and
     * submit (ConfirmListener), go back to the exam (CancelListener), or leave without verifying
     * (ExitListener). cancelable decides whether back and taps outside close it.
     */
    public Dialog showOptionDialog(boolean cancelable) {
        final Dialog dialog = createDialog(cancelable);
        LinearLayout card = createCard("人脸验证", "交卷前需要进行人脸识别验证，请选择");
        LinearLayout buttons = addButtonRow(card, true);
        addButton(buttons, "去验证并交卷", COLOR_PRIMARY, false, v -> {
            if (confirmListener != null) {
                confirmListener.onAction();
            } else {
                dialog.dismiss();
            }
        });
        addButton(buttons, "继续答题", COLOR_SECONDARY, true, v -> {
            if (cancelListener != null) {
                cancelListener.onAction();
            } else {
                dialog.dismiss();
            }
        });
        addButton(buttons, "放弃验证并离开考试", COLOR_SECONDARY, true, v -> {
            if (exitListener != null) {
                exitListener.onAction();
            } else {
                dialog.dismiss();
            }
        });
        showCard(dialog, card);
        return dialog;
    }

    /**
     * Builds (but does not show) the reminder to read the exam rules. Its confirm button calls the
     * IsLookListener and closes the dialog; its cancel button only closes it.
     */
    public Dialog createLookDialog() {
        final Dialog dialog = createDialog(true);
        LinearLayout card = createCard("考场纪律", "请仔细阅读考场纪律，确认已阅读并遵守后方可开始考试");
        LinearLayout buttons = addButtonRow(card, false);
        addButton(buttons, "取消", COLOR_SECONDARY, false, v -> dialog.dismiss());
        addButton(buttons, "我已阅读", COLOR_PRIMARY, true, v -> {
            if (isLookListener != null) {
                isLookListener.onAction();
            }
            dialog.dismiss();
        });
        setCard(dialog, card);
        return dialog;
    }

    /**
     * Shows what the exam records mean, in particular when a record is invalid.
     */
    public void show() {
        final Dialog dialog = createDialog(true);
        LinearLayout card = createCard("考试记录说明", "列表展示您每次参加本场考试的记录。考试中人脸验证未通过或多次离开考试页面时，该次考试记录为无效，不计成绩。");
        LinearLayout buttons = addButtonRow(card, false);
        addButton(buttons, "知道了", COLOR_PRIMARY, false, v -> dialog.dismiss());
        showCard(dialog, card);
    }

    public void setOnSubmitSureListener(SubmitSureListener submitSureListener) {
        this.submitSureListener = submitSureListener;
    }

    public void setOnSubmitAginSureListener(SubmitAgainSureListener submitAgainSureListener) {
        this.submitAgainSureListener = submitAgainSureListener;
    }

    public void setOnNoContinueSubmitListener(NoContinueSubmitListener noContinueSubmitListener) {
        this.noContinueSubmitListener = noContinueSubmitListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void setOnIsLookListener(IsLookListener isLookListener) {
        this.isLookListener = isLookListener;
    }

    private Dialog createDialog(boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * A white rounded card holding the title and the message.
     */
    private LinearLayout createCard(String title, CharSequence message) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(COLOR_TEXT);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        card.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(COLOR_TEXT);
        messageView.setTextSize(15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setLineSpacing(dp(4), 1f);
        messageView.setPadding(dp(20), dp(12), dp(20), dp(20));
        card.addView(messageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return card;
    }

    /**
     * Adds a divider and the container for the buttons: side by side, or one under the other
     * when vertical is set.
     */
    private LinearLayout addButtonRow(LinearLayout card, boolean vertical) {
        card.addView(createDivider(), ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        card.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return row;
    }

    /**
     * withDivider puts a line before the button, between it and the previous one.
     */
    private void addButton(LinearLayout row, String text, int color, boolean withDivider, View.OnClickListener listener) {
        boolean vertical = row.getOrientation() == LinearLayout.VERTICAL;
        if (withDivider) {
            if (vertical) {
                row.addView(createDivider(), ViewGroup.LayoutParams.MATCH_PARENT, 1);
            } else {
                row.addView(createDivider(), 1, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = vertical
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
                : new LinearLayout.LayoutParams(0, dp(48), 1f);
        row.addView(button, params);
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setBackgroundColor(COLOR_DIVIDER);
        return divider;
    }

    /**
     * Puts the card into the dialog at 80% of the screen width on a transparent window.
     */
    private void setCard(Dialog dialog, LinearLayout card) {
        dialog.setContentView(card);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void showCard(Dialog dialog, LinearLayout card) {
        setCard(dialog, card);
        dialog.show();
    }

    private int dp(float value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public interface SubmitSureListener {
        void onAction();
    }

    public interface SubmitAgainSureListener {
        void onAction();
    }

    public interface NoContinueSubmitListener {
        void onAction();
    }

    public interface ConfirmListener {
        void onAction();
    }

    public interface CancelListener {
        void onAction();
    }

    public interface ExitListener {
        void onAction();
    }

    public interface IsLookListener {
        void onAction();
    }
}
