/*
 * Shows a paged, pull-to-refresh list of live course rooms and opens the one the user enters. The
 * paging state (page, total, courseLives) is shared by three paths: the swipe listener, the
 * bottom-of-list scroll check, and the presenter callbacks showCourseLives and showError. Those
 * callbacks append a page, replace the list on page 1, or roll page back when a later page fails
 * or comes back empty. Tapping enter stores the room's id, title and teacher id and asks the
 * presenter to enter the room; onEnterResult or onRequestPermissionsResult then launches
 * CourseRoomActivity with those stored fields.
 */
package com.teltevex.hrss.student.module.live;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CourseLiveBean;

import app.common.util.LogUtil;
import app.common.util.PermissionUtil;
import app.common.util.StatusBarUtil;
import app.common.util.ToastUtil;
import app.live.room.CourseLiveAdapter;
import app.live.room.LiveRoomPresenter;
import app.live.room.LiveRoomView;
import app.net.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseMVPActivity;

public class CourseLiveListActivity extends BaseMVPActivity<LiveRoomPresenter> implements LiveRoomView {
    /**
     * Stub for the empty page, inflated at most once through emptyView on an empty or failed load
     * of page 1.
     */
    @BindView(R.id.view_empty)
    public ViewStub viewEmpty;
    /**
     * Null until the first inflate; afterwards only its visibility is toggled, because a ViewStub
     * cannot be inflated a second time.
     */
    public View emptyView;
    @BindView(R.id.rv_course_live_list)
    public RecyclerView mCourseLiveListRl;
    @BindView(R.id.layout_refresh)
    public SwipeRefreshLayout layoutRefresh;

    public CourseLiveAdapter adapter;

    /**
     * total is the count from the last non-empty response and stays 0 until one arrives, which
     * blocks loading further pages.
     */
    public int roomId, total;
    /**
     * 1-based page last requested; raised before a load-more request and lowered again if that
     * page fails or is empty, so the next scroll retries it.
     */
    public int page = 1;
    public String roomName, teacherId;
    public List<CourseLiveBean.CourseLive> courseLives = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, 2131034512);
        setTitleText(getResources().getString(2131689888), true);
        // The @BindView fields stay null until this call, and onLoadData and every callback below
        // dereference them.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadData(Intent extra) {
        presenter = createPresenter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCourseLiveListRl.setLayoutManager(manager);
        adapter = new CourseLiveAdapter(this, new CourseLiveAdapter.OnCourseActionListener() {
            @Override
            public void onCourseDetailClick(View v, int postion, List<CourseLiveBean.CourseLive> list) {
                LogUtil.info("============mRecyclerViewOnItemClick================");
            }

            @Override
            public void onEnterClick(View v, int postion, List<CourseLiveBean.CourseLive> list) {
                LogUtil.info("============mRecyclerViewOnEnterRoomClick================");
                // These fields are stored before enterRoom because the later launch in
                // onEnterResult or onRequestPermissionsResult reads only them; teacherId is the
                // item's update user id made a string.
                roomId = list.get(postion).getId();
                roomName = list.get(postion).getTitle();
                teacherId = list.get(postion).getUpdateUserId() + "";
                presenter.enterRoom(roomId);
            }
        });
        mCourseLiveListRl.setAdapter(adapter);

        layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                synchronized (this) {
                    // Refresh restarts paging at page 1, so showCourseLives clears the old items
                    // before adding the new ones.
                    page = 1;
                    presenter.loadCourseLives(page);
                }
            }
        });
        mCourseLiveListRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState 有3种 正在滚动 停止滚动 拖拽状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once the list can move no further down, i.e.
                    // the last item is in view.
                    if (!recyclerView.canScrollVertically(1)) {
                        LogUtil.error("=====================bottom========================");
                        // Example: with total 25 and 20 items loaded, the next page is requested;
                        // with 25 loaded, or total still 0, the toast shows and the return skips
                        // the top check.
                        if (total != 0 && courseLives.size() < total) {
                            page++;
                            presenter.loadCourseLives(page);
                        } else {
                            ToastUtil.showShortToast("暂无更多直播间");
                            return;
                        }
                    }
                    if (!recyclerView.canScrollVertically(-1)) {
                        LogUtil.error("=====================top========================");
                    }
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(false);
        }
        // A failed page 1 leaves nothing to show, so the empty view replaces the list. A later
        // failure keeps the list and rolls back: if page 3 fails, page returns to 2 and the next
        // bottom scroll requests 3 again.
        if (page == 1) {
            mCourseLiveListRl.setVisibility(View.GONE);
            //首次加载失败，展示空页面
            if (emptyView == null) {
                emptyView = viewEmpty.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            page--;
        }
    }

    @Override
    public void showCourseLives(CourseLiveBean courseLiveBean) {
        if (layoutRefresh != null) {
            layoutRefresh.setRefreshing(false);
        }
        // A null bean or empty list is handled like a failure: empty view on page 1, otherwise the
        // loaded items stay visible and page is rolled back; total is left unchanged.
        if (courseLiveBean == null || courseLiveBean.getList().size() == 0) {
            if (page == 1) {
                mCourseLiveListRl.setVisibility(View.GONE);
                //首次加载无数据，展示空页面
                if (emptyView == null) {
                    emptyView = viewEmpty.inflate();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                mCourseLiveListRl.setVisibility(View.VISIBLE);
                page--;
            }
        } else {
            List<CourseLiveBean.CourseLive> list = courseLiveBean.getList();
            total = courseLiveBean.getTotal();
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            mCourseLiveListRl.setVisibility(View.VISIBLE);
            // Dropping the old items on page 1 makes a refresh replace the list instead of
            // appending duplicates.
            if (page == 1) {
                courseLives.clear();
                adapter.setCourseLives(courseLives);
            }
            courseLives.addAll(list);
            adapter.setCourseLives(courseLives);
        }
    }

    @Override
    public LiveRoomPresenter createPresenter() {
        return new LiveRoomPresenter(this);
    }


    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void onEnterResult(boolean success, String error) {
        if (success) {
            // Without record-audio permission this branch launches nothing.
            if (PermissionUtil.hasRecordAudioPermission(this)) {
                CourseRoomActivity.launch(this, roomName, roomId, false, teacherId, "我是主播", "", "");
            }
        } else {
            ToastUtil.resetAndShowToast(this, error);
        }
    }

    @Override
    public Object getLayoutResource() {
        return 2131427360;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request code 101 the room is launched with the stored fields once the permission
        // is granted.
        if (requestCode == 101 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CourseRoomActivity.launch(this, roomName, roomId, false, teacherId, "我是主播", "", "");
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // Same restart as a swipe refresh, passing the first page directly.
        page = 1;
        presenter.loadCourseLives(1);
    }
}
