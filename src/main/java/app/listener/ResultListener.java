/*
 * Callback contract that delivers a scan result string together with an integer result code.
 */
package app.listener;

public interface ResultListener {
    void onResult(String scanResult, int resultCode);
}
