/*
 * Builds a themed dialog with a title, a message or custom view, and up to two buttons. Callers
 * fill a MessageDialog.Builder through its setters or public fields, then call create, which
 * inflates the layout, hides any button without text and wires the click listeners. A button click
 * calls the supplied DialogInterface listener with the dialog and the button constant, then
 * reports the click to the analytics auto-track helper; the builder itself never dismisses the
 * dialog.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;

/**
 * 消息类型的弹窗
 */
public class MessageDialog extends Dialog {
    public MessageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only the positive button, message and title have setters; negativeText, negativeListener,
     * customView and cancelable are set as fields directly, and cancelable defaults to false.
     */
    public static class Builder {
        public Context context;
        public DialogInterface.OnClickListener positiveListener, negativeListener;
        public String positiveText, negativeText, message, title;
        public View customView;
        public boolean cancelable;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            // getText returns a CharSequence, so the cast to String needs a plain-text resource; a
            // styled resource returns a Spanned type and the cast throws.
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }
        @SuppressLint("InflateParams")
        public MessageDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final MessageDialog dialog = new MessageDialog(context, R.style.dialog);
            // A non-cancelable dialog ignores the back key and outside touches; a cancelable one
            // also closes on a touch outside.
            dialog.setCancelable(cancelable);
            if(cancelable)
                dialog.setCanceledOnTouchOutside(true);

            View layout = inflater.inflate(R.layout.common_dialog_view, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.title)).setText(title);

            // Null text hides the button; text without a listener shows a button whose click does
            // nothing.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Passes the built dialog and BUTTON_POSITIVE, leaving it to the
                            // listener to dismiss.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // message takes priority over customView; the custom view replaces everything in the
            // scroll container and fills it.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (customView != null) {
                ((LinearLayout) layout.findViewById(R.id.layout_scroll)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.layout_scroll)).addView(customView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            }
            // Returns the dialog unshown; callers call show() themselves.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
