/*
 * Defers lazyLoad until the fragment is both resumed and visible. Visibility comes from
 * setUserVisibleHint when the host calls it, and from the hidden state otherwise.
 */
package app.fragment;

public abstract class LazyFragment<T extends Presenter> extends MvpFragment<T> {
    public boolean hasUserHint = false;
    public boolean isLoaded = false;
    public boolean isResumed = false;
    public boolean isVisibleToUser = false;

    public abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting every flag lets lazyLoad run again when the view is recreated.
        this.isLoaded = false;
        this.isVisibleToUser = false;
        this.hasUserHint = false;
        this.isResumed = false;
    }

    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        this.isVisibleToUser = !z;
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        // Without a user-visible hint, visibility follows the hidden state; once a hint arrives,
        // the hint alone decides.
        if (!this.hasUserHint) {
            this.isVisibleToUser = !isHidden();
        }
        tryLazyLoad();
    }

    // Loads once, after the fragment is both resumed and visible.
    public final void tryLazyLoad() {
        if (!this.isLoaded && this.isVisibleToUser && this.isResumed) {
            lazyLoad();
            this.isLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Example: a true hint before resume only sets the flags, and the later onResume then
        // triggers the load.
        this.isVisibleToUser = z;
        this.hasUserHint = true;
        tryLazyLoad();
    }
}
