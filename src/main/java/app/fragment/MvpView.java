package app.fragment;

/**
 * Marker for the view side of a presenter. It declares no methods; each screen's view interface
 * adds its own.
 */
public interface MvpView {
}
