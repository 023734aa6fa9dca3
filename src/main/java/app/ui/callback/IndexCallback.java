/*
 * Single-method callback that reports a newly selected index as an int.
 */
package app.ui.callback;

public interface IndexCallback {

    void onIndexChanged(int index);
}
