/*
 * Lists a training task's items in a RecyclerView and turns the adapter's clicks into presenter
 * calls whose answers come back through the view callbacks. A course click stores the train and
 * course ids and asks for the task rule, then showRule opens the course detail page with those ids
 * and the rule's flags. A live click stores the room title, id and channel and asks to enter the
 * room. showResult then opens the live room if record-audio permission is held, or requests it and
 * opens the room from onRequestPermissionsResult. The stored fields are what tie each click to its
 * later callback, so a second click before the answer overwrites them.
 */
package com.teltevex.hrss.student.module.traintaskdetail.catalog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.TrainTaskDetailBean;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.live.CourseRoomActivity;

import app.net.callback.ResultCallback;
import app.net.callback.TaskDetailCallback;
import app.train.task.TaskActionPresenter;
import app.train.task.TaskActionView;
import app.train.task.TaskListAdapter;
import app.common.util.PermissionUtil;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;
import app.fragment.MvpFragment;

@SuppressLint("NonConstantResourceId")
public class TaskCatalogFragment extends MvpFragment<TaskActionPresenter> implements TaskDetailCallback, ResultCallback,TaskActionView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public TaskListAdapter adapter;
    public String trainId,courseId,liveRoomTitle,liveRoomId,liveRoomChannel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_catalog;
    }

    @Override
    public void onCourseClick(String trainId,String courseId) {
        this.trainId = trainId;
        this.courseId = courseId;
        presenter.loadTaskRule(trainId);
    }

    @Override
    public void onDetailLoaded(TrainTaskDetailBean bean) {
        // A null bean or a null or empty item list keeps whatever the adapter already shows; the
        // adapter is created in initData, so that must have run first.
        if (bean != null && bean.getTaskItemVoList() != null && bean.getTaskItemVoList().size() > 0) {
            adapter.setNewInstance(bean.getTaskItemVoList());
            // The lock settings are applied only when new items were set.
            adapter.setGateCondition(bean.getLockMode(), bean.getLockCourseRate(), bean.getLockExamCondition());
        }
    }

    @Override
    public void onLiveClick(String title, String roomId, String channel) {
        liveRoomTitle = title;
        liveRoomId = roomId;
        liveRoomChannel = channel;
        presenter.enterLiveRoom(roomId);
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(getContext());
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortToast(msg);
        // The loading dialog is dismissed as well, so an error does not leave it on screen.
        hideLoading();
    }

    @Override
    public void showResult(boolean success, String msg) {
        if (success) {
            if (PermissionUtil.hasRecordAudioPermission(getActivity())) {
                // liveRoomId must hold a decimal integer, because Integer.parseInt throws
                // NumberFormatException otherwise.
                CourseRoomActivity.launch(getActivity(),liveRoomTitle, Integer.parseInt(liveRoomId), false, liveRoomChannel, "我是主播", "", "");
            }else {
                // Request code 101 is what onRequestPermissionsResult matches before launching the
                // room after a grant.
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 101);
            }
        }else {
            ToastUtil.resetAndShowToast(getActivity(),msg);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter = new TaskListAdapter(null, getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, as only RECORD_AUDIO is requested; a denial or an
        // empty result launches nothing.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CourseRoomActivity.launch(getActivity(),liveRoomTitle, Integer.parseInt(liveRoomId), false, liveRoomChannel, "我是主播", "", "");
        }
    }

    @Override
    public TaskActionPresenter createPresenter() {
        return new TaskActionPresenter();
    }

    @Override
    public void showRule(TaskRuleBean ruleBean) {
        Intent intent = new Intent(getContext(), CourseDetailPageActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("trainId", trainId);
        intent.putExtra("taskType", "2");
        // Without a rule, only the ids and the task type are sent, and isTrainTimePassed is left
        // out.
        if(ruleBean != null){
            intent.putExtra("isDraw", ruleBean.getIsDraw());
            intent.putExtra("isFaceRecognize", ruleBean.getIsCourseFaceRecognize());
            intent.putExtra("isAlertWindow", ruleBean.getIsAlertWindow());
            intent.putExtra("alertWindowTip", ruleBean.getAlertWindowTip());
            intent.putExtra("alertTime", ruleBean.getAlertTime());
            intent.putExtra("studyProcess", ruleBean.getPassStudyProcess());
            intent.putExtra("isTrainTimePassed", "1");
        }
        ((Activity)getContext()).startActivityForResult(intent,1);
    }
}
