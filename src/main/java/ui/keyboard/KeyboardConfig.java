/*
 * Plain flags and a listener with no logic; they stay false and null until a caller sets them.
 */
package ui.keyboard;

/**
 * 软键盘处理配置，由 SoftKeyboardHelper 在布局变化时读取
 */
public class KeyboardConfig {

    public boolean notifyOnly;
    public boolean fitStatusBar;
    public boolean fitStatusBarWithInset;
    public boolean hasNavBar;
    public boolean navBarAdjust;
    public boolean navBarAdjustEnabled;
    public KeyboardListener keyboardListener;
}
