/*
 * Pull-to-refresh list that puts a RecyclerView with an ItemIdAdapter inside a SwipeRefreshLayout
 * and passes refresh and paging to a RefreshListener. Nothing is wired until setRefreshListener
 * stores the listener and runs setupListeners. setupListeners registers this view with
 * EventDispatcher for codes 2001, 2002 and 2003, turns pull refresh on or off and enables
 * automatic load-more unless the listener opts out. Callbacks pass the tabIndex current at
 * callback time, and detaching from the window unregisters the three codes.
 */
package uniform.custom.widget.autoviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import event.bus.EventDispatcher;
import event.bus.EventObserver;

import java.util.List;

import app.adapter.ItemIdAdapter;
import app.model.item.ListItem;
import app.ui.callback2.RefreshListener;

import com.teltevex.hrss.student.R;

@SuppressLint("ViewConstructor")
public class CustomRecyclerView extends FrameLayout implements EventObserver {
    public Context context; // 当前View的上下文
    /**
     * Empty hook run at the start of every refresh; assign a LoadStateHook subclass to react to
     * it.
     */
    public LoadStateHook loadStateHook = new LoadStateHook();
    public RecyclerView recyclerView; // 滑动列表
    public ItemIdAdapter multiAdapter; // 适配器
    public SwipeRefreshLayout refreshLayout; // 下拉控件

    /**
     * Read when each refresh or load-more callback fires; 0 unless setTabIndex changes it.
     */
    public int tabIndex = 0;
    public RefreshListener refreshListener;


    public CustomRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 初始化界面
     */
    public final void initView(Context context) {
        this.context = context;
        // The layout has to contain detail_recycler_view and swipeLayout, or the fields below stay
        // null.
        LayoutInflater.from(context).inflate(R.layout.auto_recyler_view, this);
        recyclerView = this.findViewById(R.id.detail_recycler_view);
        refreshLayout = this.findViewById(R.id.swipeLayout);
        multiAdapter = new ItemIdAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(multiAdapter);
    }

    public void setupListeners() {
        // With no listener, nothing is registered or configured.
        if (refreshListener == null) return;

        // 注册事件监听
        EventDispatcher.getInstance().register(2001, this);
        EventDispatcher.getInstance().register(2002, this);
        EventDispatcher.getInstance().register(2003, this);


        // true turns the pull gesture off; otherwise each pull calls refreshData.
        if (refreshListener.isRefreshDisabled()) {
            refreshLayout.setEnabled(false);
        } else {
            refreshLayout.setEnabled(true);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        }

        // With load-more allowed, paging fires automatically at the list end, and the
        // not-full-page flag lets it fire even when the rows do not fill the screen.
        if (!refreshListener.isLoadMoreDisabled()) {
            multiAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    refreshListener.loadMoreData(getTabIndex());
                }
            });
            multiAdapter.getLoadMoreModule().setAutoLoadMore(true);
            multiAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        }
    }

    public final void refreshData() {
        // Paging is switched off before fresh data is requested so a load-more cannot overlap the
        // refresh; nothing here turns it back on, which callers can do through
        // getMultiAdapter().getLoadMoreModule().
        multiAdapter.getLoadMoreModule().setEnableLoadMore(false);
        loadStateHook.onLoadStateChanged();
        // Requires refreshListener to be set.
        refreshListener.refreshData(getTabIndex());
    }


    /**
     * 设置列表数据
     */
    public void setListData(List<ListItem> data) {
        // Replaces every row; the adapter parses each item's typeId into its view type.
        multiAdapter.setList(data);

    }

    public ItemIdAdapter getMultiAdapter() {
        return multiAdapter;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Each call registers the three codes again and reapplies the refresh and load-more
        // settings from the new listener.
        setupListeners();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }


    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same three codes that setupListeners registered.
        EventDispatcher.getInstance().unregister(2001, this);
        EventDispatcher.getInstance().unregister(2002, this);
        EventDispatcher.getInstance().unregister(2003, this);
    }

    public static class LoadStateHook {
        public void onLoadStateChanged() {

        }
    }

}
