package app.menu.contract;

/**
 * <p>Description: 文本回调 <p>
 */

public interface TextCallback {
    /**
     * Receives a piece of text for the implementer to display.
     */
    void showText(String text);
}
