/*
 * Receives soft keyboard visibility and height changes from SoftKeyboardHelper.
 */
package ui.keyboard;

/**
 * 软键盘监听
 *
 */
public interface KeyboardListener {
    void onKeyboardChanged(boolean isShowKeyboard, int keyboardHeight);
}
