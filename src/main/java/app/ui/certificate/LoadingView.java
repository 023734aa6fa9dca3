/*
 * Single callback for switching a loading indicator on or off.
 */
package app.ui.certificate;

public interface LoadingView {

    void setLoading(boolean flag);

}
