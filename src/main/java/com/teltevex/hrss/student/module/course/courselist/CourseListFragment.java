/*
 * Shows a course's catalog as an expandable list and routes user actions on its items through
 * CatalogPresenter, whose show* callbacks update the list or forward to the host activity, which
 * is cast to CourseDetailBridge. initData must run first: it reads trainId, courseId and taskType
 * from the activity intent, builds the presenter and the adapter, and starts the first catalog
 * load. Opening an item goes showProgress, an optional train-time check, loadItemInfo,
 * handleItemClick, then openItemByType, which ends in playback inside the activity or in a reader,
 * exam or live-room screen started with request code 1000. A successful return from any of those
 * screens reloads the catalog.
 */
package com.teltevex.hrss.student.module.course.courselist;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CourseItemInfo;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.bean.ResourcePlayAuth;
import com.teltevex.hrss.student.module.course.ALiReaderActivity;
import com.teltevex.hrss.student.module.course.CourseDetailBridge;
import com.teltevex.hrss.student.module.exam.ExamActivity;
import com.teltevex.hrss.student.module.live.CourseRoomActivity;

import app.common.util.PermissionUtil;
import app.common.util.ToastUtil;
import app.course.catalog.CatalogAdapter;
import app.course.catalog.CatalogPresenter;
import app.course.catalog.CatalogView;
import app.course.catalog.CourseActionCallback;
import app.fragment.BaseFragment;
import app.net.LoadingDialogHelper;
import app.ui.course.ItemClickListener;

import java.lang.ref.SoftReference;
import java.util.List;

public class CourseListFragment extends BaseFragment implements CatalogView, ItemClickListener<ItemBean>, CatalogAdapter.StudyListener, CourseActionCallback {

    /**
     * The held fragment is created when this holder class is first initialised, and the reference
     * is never replaced afterwards.
     */
    public static class InstanceHolder {
        public static final SoftReference<CourseListFragment> instance =
                new SoftReference(new CourseListFragment());

        public static SoftReference getReference() {
            return instance;
        }
    }

    /**
     * Returns a new fragment after the soft reference has been cleared.
     */
    public static CourseListFragment getInstance() {
        // getReference returns a raw SoftReference, so this cast is unchecked. A fragment created
        // here is not cached, so once the reference is cleared every call returns a different
        // instance.
        CourseListFragment fragment = (CourseListFragment) InstanceHolder.getReference().get();
        return fragment != null ? fragment : new CourseListFragment();
    }

    @BindView(R.id.tv_err)
    public TextView tvErr;
    @BindView(R.id.rv_course_list)
    public RecyclerView rvCourseList;

    /**
     * Holds the last list passed to showItems, which is also the tree that isAllStudied walks; it
     * is null when initData hands it to the adapter.
     */
    public List<ItemBean> items;
    public CatalogAdapter adapter;
    public CatalogPresenter presenter;
    /**
     * trainId, courseId and taskType come from the intent in initData. roomId, roomName and
     * practiceId are set by the action callbacks just before the presenter request whose result
     * reads them.
     */
    public String trainId;
    public String roomId;
    public String courseId;
    public String practiceId;
    public String roomName;
    public String taskType;

    /**
     * Scratch flag that isAllStudied resets and the recursive check may clear, so between calls it
     * only reflects the last check.
     */
    public boolean allStudied = true;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    /**
     * The field is updated even for an empty list, so isAllStudied then reports true. In that case
     * the method returns before touching the adapter, which keeps whatever rows it last had.
     */
    public final void showItems(List<ItemBean> items, ItemBean lastItem, boolean isRefresh) {
        this.items = items;
        if (items == null || items.size() == 0) {
            showErrorView(rvCourseList, tvErr, R.drawable.uikit_pic_nocourse, R.string.catalog_no_course);
            return;
        }
        tvErr.setVisibility(View.INVISIBLE);
        rvCourseList.setVisibility(View.VISIBLE);
        adapter.resetSelection(isRefresh);
        adapter.setNewInstance(items);
    }

    @Override
    public void showLiveResult(boolean isSuccess, String result) {
        LoadingDialogHelper.dismissLoading();
        if (isSuccess) {
            if (PermissionUtil.requestRecordAudio(getActivity())) {
                Intent intent = new Intent(getActivity(), CourseRoomActivity.class);
                intent.putExtra("room_name", roomName);
                intent.putExtra("room_id", Integer.parseInt(roomId));
                startActivityForResult(intent, 1000);
            }
        } else {
            ToastUtil.resetAndShowToast(getActivity(), result);
        }
    }

    @Override
    public void showCatalog(List<ItemBean> items, ItemBean lastItem, boolean isRefresh) {
        showItems(items, lastItem, isRefresh);
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showCatalogError(String msg) {
        ToastUtil.showShortToast(msg);
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showTrainTimeResult(ItemBean item, String result) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity == null) {
            return;
        }
        if (result.equals("1")) {
            setAdapterState(false);
            ToastUtil.showShortToast(getString(R.string.no_more_study_time));
        } else {
            setAdapterState(true);
            activity.setQuality(Integer.parseInt(result));
            presenter.loadItemInfo(item);
        }
    }

    @Override
    public void showItemInfo(ItemBean item, CourseItemInfo info) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity == null || info == null) {
            return;
        }
        if (info.getDateExpireStatus() != null && info.getDateExpireStatus() == 2) {
            ToastUtil.showShortToast(getString(R.string.course_invalid_msg));
            return;
        }
        handleItemClick(item, activity);
    }

    @Override
    public void showItemError(String msg) {

    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortToast(msg);
        setAdapterState(false);
    }

    @Override
    public void showPreview(String resId, String url, ItemBean itemBean) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity == null) {
            return;
        }
        activity.pausePlayer();
        String pageIndex = "1";
        ItemBean.StudyInfo studyInfo = itemBean.getStudyInfo();
        if (studyInfo != null) {
            pageIndex = studyInfo.getPlayLength();
        }

        activity.pausePlayer();
        Intent intent = new Intent(getActivity(), ALiReaderActivity.class);
        intent.putExtra("resId", resId);
        intent.putExtra("token", url);
        intent.putExtra("docName", itemBean.getName());
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("courseId", courseId);
        intent.putExtra("trainId", trainId);
        intent.putExtra("courseItemId", itemBean.getId());
        intent.putExtra("max", itemBean.getDuration());
        intent.putExtra("type", itemBean.getType());
        intent.putExtra("taskType", taskType);
        startActivityForResult(intent, 1000);
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showPlayAuth(ResourcePlayAuth playAuth, ItemBean itemBean, boolean userAction) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity != null) {
            activity.playWithAuth(playAuth, itemBean, itemBean.getName(), itemBean.getId(), userAction);
        }
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showPlayAuthError(String msg) {
        LoadingDialogHelper.dismissLoading();
    }


    @Override
    public void showPreviewError(String msg) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showPracticeJoined(boolean isSuccess, String result) {
        LoadingDialogHelper.dismissLoading();
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("PracticeId", practiceId);
            intent.putExtra("userPracticeId", result);
            intent.putExtra("isTest", true);
            intent.setClass(getActivity(), ExamActivity.class);
            startActivityForResult(intent, 1000);
        } else {
            ToastUtil.resetAndShowToast(getActivity(), result);
        }

    }

    @Override
    public void openResource(String resId, String url, ItemBean itemBean) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity == null) {
            return;
        }
        activity.pausePlayer();

        String pageIndex = "1";
        ItemBean.StudyInfo studyInfo = itemBean.getStudyInfo();
        if (studyInfo != null) {
            pageIndex = studyInfo.getPlayLength();
        }

        activity.pausePlayer();
        Intent intent = new Intent(getActivity(), ALiReaderActivity.class);
        intent.putExtra("resId", resId);
        intent.putExtra("token", url);
        intent.putExtra("docName", itemBean.getName());
        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("courseId", courseId);
        intent.putExtra("trainId", trainId);
        intent.putExtra("taskType",taskType);
        intent.putExtra("courseItemId", itemBean.getId());
        intent.putExtra("max", itemBean.getDuration());
        intent.putExtra("type", itemBean.getType());
        startActivityForResult(intent, 1000);
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new CatalogPresenter(this);
        trainId = getActivity().getIntent().getExtras().getString("trainId");
        courseId = getActivity().getIntent().getExtras().getString("courseId");
        taskType = getActivity().getIntent().getExtras().getString("taskType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setLayoutManager(layoutManager);
        rvCourseList.setNestedScrollingEnabled(false);
        adapter = new CatalogAdapter(R.layout.holder_course_item, items, getContext(), this, presenter, this);
        rvCourseList.setAdapter(adapter);
        adapter.setActionCallback(this);
        adapter.setRestricted(taskType);
        loadCourseItems(courseId, trainId, taskType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            CourseDetailBridge activity = (CourseDetailBridge) getActivity();
            if (activity == null) {
                return;
            }

            activity.playerView.setControlBarCanShow(false);
            activity.refreshCover();
            presenter.loadCatalog(courseId, trainId, taskType, false);
        }

    }

    @Override
    public void onItemAction(ItemBean item) {
        if (getActivity() != null) {
            ((CourseDetailBridge) getActivity()).resetPlayer();
            ((CourseDetailBridge) getActivity()).setCourseName(item.getName());
        }
    }

    @Override
    public void onItemClick(View view, int position, ItemBean itemBean) {
        itemBean.setShowChildren(!itemBean.isShowChildren());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onVideoAction(String resId, String time) {
        presenter.reportProgress(resId, trainId, time, taskType);
    }

    @Override
    public void onDetailAction(String paperId) {
        practiceId = paperId;
        LoadingDialogHelper.showLoading(getContext());
        presenter.joinPractice(paperId);
    }

    @Override
    public void onExamAction(String roomName, String roomId) {
        this.roomName = roomName;
        this.roomId = roomId;
        LoadingDialogHelper.showLoading(getContext());
        presenter.enterLive(roomId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
                Intent intent = new Intent(getActivity(), CourseRoomActivity.class);
                intent.putExtra("room_name", roomName);
                intent.putExtra("room_id", Integer.parseInt(roomId));
                startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    public void showProgress(ItemBean item, TextView tvStatus) {
        CourseDetailBridge activity = (CourseDetailBridge) getActivity();
        if (activity == null) {
            return;
        }
        if (activity.getQuality() == 1) {
            presenter.checkTrainTime(item, trainId);
        } else {
            tvStatus.setText(getString(R.string.viewing));
            presenter.loadItemInfo(item);
        }
    }

    /**
     * Face verification, or a study process equal to "2", opens the item now with a loading
     * dialog. Otherwise the item is only passed to selectItem. getStudyProcess must not return
     * null when study info exists.
     */
    public final void handleItemClick(ItemBean item, CourseDetailBridge activity) {
        ItemBean.StudyInfo studyInfo = item.getStudyInfo();
        if (activity.faceVerified || (studyInfo != null && studyInfo.getStudyProcess().equals("2"))) {
            LoadingDialogHelper.showLoading(getContext());
            openItemByType(item, activity);
        } else {
            activity.selectItem(item);
        }
    }

    /**
     * Types 1 and 2 request play authorisation with userAction set to true, and the answer comes
     * back in showPlayAuth. Every other type resets the player and sets the course name first;
     * type 3 then loads a preview, type 4 loads the item URL, and any other type loads nothing.
     */
    public void openItemByType(ItemBean item, CourseDetailBridge activity) {
        if (item.getType() == 1 || item.getType() == 2) {
            presenter.loadPlayAuth(item, true);
        } else {
            activity.resetPlayer();
            activity.setCourseName(item.getName());
            if (item.getType() == 3) {
                presenter.loadPreview(item);
            } else if (item.getType() == 4) {
                presenter.loadItemUrl(item);
            }
        }
    }

    public boolean isAllStudied() {
        allStudied = true;
        checkAllStudied(items);
        return allStudied;
    }

    /**
     * Walks the item tree depth first, clearing allStudied at the first item of non-zero type
     * whose study process is missing or not "2". Type-0 items are not checked themselves, but
     * their children are. For example, a type-0 chapter holding item A (type 1, process "2") and
     * item B (type 1, no study info) recurses and stops at B. The early return ends only the
     * current level, and the flag is never set back to true.
     */
    public final void checkAllStudied(List<ItemBean> items) {
        if (items == null || items.size() == 0) {
            return;
        }

        for (ItemBean item : items) {
            if (item.getType() != 0 && (item.getStudyInfo() == null || !item.getStudyInfo().getStudyProcess().equals("2"))) {
                allStudied = false;
                return;
            } else if (item.getChildrenList() != null && item.getChildrenList().size() > 0) {
                checkAllStudied(item.getChildrenList());
            }
        }
    }

    /**
     * Reloads the catalog as a refresh once the selected item is the last unlocked one and
     * playback passes its lock rate plus 6. For example, with a lock rate of 60, a playTime of 67
     * triggers the reload and 66 does not. hasBeenRefreshed limits this to once per item object.
     */
    public void checkUnlockRefresh(int playTime) {
        ItemBean currentItem = getAdapter().getSelectedItem();
        ItemBean lastUnlockItem = getAdapter().getLastUnlockedItem();
        if (currentItem != null && lastUnlockItem != null && lastUnlockItem.isLastUnLock() && currentItem.getId() == lastUnlockItem.getId()) {
            if (!currentItem.isHasBeenRefreshed() && (playTime > (currentItem.getLockCourseRate() + 6))) {
                //禁止重复刷新
                currentItem.setHasBeenRefreshed(true);
                presenter.loadCatalog(courseId, trainId, taskType, true);
            }
        }
    }

    /**
     * Only courseId is stored here; the trainId and taskType arguments are used for the request
     * but do not replace the fields.
     */
    public void loadCourseItems(String courseId, String trainId, String taskType) {
        this.courseId = courseId;
        LoadingDialogHelper.showLoading(getContext());
        presenter.loadCatalog(courseId, trainId, taskType, false);
    }

    public CatalogAdapter getAdapter() {
        return adapter;
    }

    public void setAdapterState(boolean selectable) {
        getAdapter().setSelectable(selectable);
    }
}
