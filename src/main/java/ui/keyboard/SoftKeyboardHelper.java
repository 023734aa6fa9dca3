/*
 * Infers the soft keyboard height on each global layout pass from the window's visible display
 * frame, pads the content view so it stays above the keyboard, and reports changes to a
 * KeyboardListener. The constructor captures the content view (the first child of
 * android.R.id.content if one exists), its original padding and the bar heights. setConfig must be
 * called before enable, because the listener reads config without a null check. enable and disable
 * set the soft input mode and add or remove the listener, but only on KitKat and later. The
 * listener has three modes: notifyOnly reports without padding, a content child keeps its original
 * padding plus the keyboard offset, and with no child the padding is replaced outright.
 */
package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 软键盘弹起相关处理
 *
 */
public class SoftKeyboardHelper {

    public KeyboardConfig config;
    public Activity activity;
    public Window window;
    public View decorView;
    public View contentView;
    public View contentChild;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public boolean layoutEnabled;
    public int statusBarHeight;
    public int navBarHeight;
    public int bottomInset;
    public int keyboardHeight;

    public SoftKeyboardHelper(final Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
        decorView = window.getDecorView();
        FrameLayout contentParent = (FrameLayout) decorView.findViewById(android.R.id.content);
        contentView = contentParent;
        contentChild = contentParent.getChildAt(0);
        // With no child, contentView is the content FrameLayout itself and contentChild stays
        // null, which sends the listener into its last branch.
        if (contentChild != null) {
            contentView = contentChild;
        }

        // The original padding is captured once, so the listener adds the keyboard offset to these
        // values rather than to padding it set earlier.
        paddingLeft = contentView.getPaddingLeft();
        paddingTop = contentView.getPaddingTop();
        paddingRight = contentView.getPaddingRight();
        paddingBottom = contentView.getPaddingBottom();

        // ScreenInfo是一个屏幕信息的辅助类，主要是获取Navbar、Statusbar的高度
        ScreenInfo screenInfo = new ScreenInfo(activity);
        statusBarHeight = screenInfo.getStatusBarHeight();
        navBarHeight = screenInfo.getNavBarHeight();
        bottomInset = screenInfo.getBottomInset();
        layoutEnabled = screenInfo.isLayoutEnabled();
    }

    public static SoftKeyboardHelper create(final Activity activity, Window window) {
        return new SoftKeyboardHelper(activity, window);
    }

    public void disable(int softInputMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(softInputMode);
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public void enable(int softInputMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setSoftInputMode(softInputMode);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void setConfig(KeyboardConfig config) {
        this.config = config;
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // When ScreenInfo reports layout as disabled, every layout pass is ignored.
                    if (!layoutEnabled) return;
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);

                    if(config.notifyOnly) {
                        // Example: content height 2000, visible bottom 1200 and nav bar 100 give
                        // diff 700, which exceeds 100 and so is reported as shown. This mode never
                        // pads, and it calls the listener on every pass, even when nothing
                        // changed.
                        int diff = contentView.getHeight() - rect.bottom - navBarHeight;
                        if(config.keyboardListener != null) {
                            config.keyboardListener.onKeyboardChanged(diff > navBarHeight, diff);
                        }
                    } else if (contentChild != null) {
                        int diff;
                        // The status bar height (and inset) is added when the config says the
                        // content extends under them, so diff measures how far the content's
                        // bottom lies below the visible frame.
                        if (config.fitStatusBarWithInset) {
                            diff = contentView.getHeight() + statusBarHeight + bottomInset - rect.bottom;
                        } else if (config.fitStatusBar) {
                            diff = contentView.getHeight() + statusBarHeight - rect.bottom;
                        } else {
                            diff = contentView.getHeight() - rect.bottom;
                        }

                        int keyboardHeight = diff;

                        // keyboardHeight excludes the nav bar, while diff keeps it for padding
                        // unless diff is exactly the nav bar height (no keyboard). With a 120 nav
                        // bar, diff 120 gives height 0 and padding 0, while diff 900 gives height
                        // 780 and padding 900 plus the original.
                        if (config.hasNavBar) {
                            keyboardHeight -= navBarHeight;
                        }

                        if (config.hasNavBar && diff == navBarHeight) {
                            diff -= navBarHeight;
                        }

                        // Padding and notification happen only when the height differs from the
                        // last stored value. A first pass measuring 0 matches the field's initial
                        // 0 and does nothing.
                        if (keyboardHeight != SoftKeyboardHelper.this.keyboardHeight) {
                            contentView.setPadding(paddingLeft,
                                    paddingTop,
                                    paddingRight,
                                    diff + paddingBottom);
                            SoftKeyboardHelper.this.keyboardHeight = keyboardHeight;
                            if(config.keyboardListener != null) {
                                config.keyboardListener.onKeyboardChanged(keyboardHeight > navBarHeight, keyboardHeight);
                            }
                        }
                    } else {
                        int diff = contentView.getHeight() - rect.bottom;
                        int keyboardHeight = diff;
                        // The nav bar is subtracted only when both adjust flags are set. On
                        // KitKat, or when DeviceUtils asks for compat padding, it is subtracted
                        // even without hasNavBar.
                        if(config.navBarAdjust && config.navBarAdjustEnabled) {
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || DeviceUtils.shouldUseCompatPadding()) {
                                keyboardHeight = diff - navBarHeight;
                            } else {
                                if (config.hasNavBar) {
                                    keyboardHeight = diff - navBarHeight;
                                }
                            }
                            if (config.hasNavBar && diff == navBarHeight) {
                                diff -= navBarHeight;
                            }
                        }

                        if (keyboardHeight != SoftKeyboardHelper.this.keyboardHeight) {
                            // Unlike the content-child branch, this replaces all padding: left and
                            // right become 0, and top becomes the status bar height (plus inset)
                            // when configured.
                            if (config.fitStatusBarWithInset) {
                                contentView.setPadding(0, statusBarHeight + bottomInset, 0, diff);
                            } else if (config.fitStatusBar) {
                                contentView.setPadding(0, statusBarHeight, 0, diff);
                            } else {
                                contentView.setPadding(0, 0, 0, diff);
                            }
                            SoftKeyboardHelper.this.keyboardHeight = keyboardHeight;
                            if(config.keyboardListener != null) {
                                config.keyboardListener.onKeyboardChanged(keyboardHeight > navBarHeight, keyboardHeight);
                            }
                        }
                    }
                }
            };
}
