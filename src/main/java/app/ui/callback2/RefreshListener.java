/*
 * Owner callbacks for list refresh and paging, keyed by tab index.
 */
package app.ui.callback2;

public interface RefreshListener {
    boolean isLoadMoreDisabled() ;
    void loadMoreData(int tabIndex);
    void refreshData(int tabIndex);
    boolean isRefreshDisabled();
}
