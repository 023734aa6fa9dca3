package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * Focuses the field and opens the soft keyboard for it. The field may be an EditText or a view
     * that holds one (AutoEditTextView); then the EditText inside takes the focus. The keyboard
     * request is posted to the view, so it also works while the screen is still being laid out.
     */
    public static void showKeyboard(Activity activity, View field) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        field.requestFocus();
        field.post(() -> {
            View focused = field.findFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(focused != null ? focused : field, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
