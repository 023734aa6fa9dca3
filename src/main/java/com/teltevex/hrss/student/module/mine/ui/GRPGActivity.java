/*
 * Loads and shows a student's study-time summary and training-class counts. onLoadData binds the
 * views, creates the StudyTimePresenter and starts both loads. Each reply is routed by the class
 * of its payload to one of two final overloads, and each overload copies only non-empty strings
 * into its text views. showLoading and hideLoading let the presenter drive the shared loading
 * dialog around its requests.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.LearnedTimeBean;
import com.teltevex.hrss.student.bean.TrainCampTimeBean;

import app.presenter.StudyTimePresenter;
import app.view.StudyTimeView;

import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseMVPActivity;

/**
 * Shows two separate results, learned time and training-class counts. Both arrive through
 * showTrainCampTime(BaseBean).
 */
public class GRPGActivity extends BaseMVPActivity<StudyTimePresenter> implements StudyTimeView {
    @BindView(R.id.mStudyTimeTv)
    public TextView mStudyTimeTv;
    @BindView(R.id.mTodayStudyTimeTv)
    public TextView mTodayStudyTimeTv;
    @BindView(R.id.mThisWeekStudyTimeTv)
    public TextView mThisWeekStudyTimeTv;
    @BindView(R.id.mThisMonthStudyTimeTv)
    public TextView mThisMonthStudyTimeTv;
    @BindView(R.id.mCampTotalTimeTv)
    public TextView mCampTotalTimeTv;
    @BindView(R.id.mCampNotStatedTimeTv)
    public TextView mCampNotStatedTimeTv;
    @BindView(R.id.mCampTrainingTimeTv)
    public TextView mCampTrainingTimeTv;
    @BindView(R.id.mCampIncompleteTimeTv)
    public TextView mCampIncompleteTimeTv;
    @BindView(R.id.mCampCompleteTimeTv)
    public TextView mCampCompleteTimeTv;

    /**
     * Assigned in onLoadData from createPresenter, so it is null before that.
     */
    public StudyTimePresenter presenter;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_grpg;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.titleFFFFFF);
        // The title comes from a string resource, so it follows the device locale.
        setTitleText(getResources().getString(R.string.personal_training_situation),true);

    }

    @Override
    public void onLoadData(Intent intent) {
        ButterKnife.bind(this);
        // The presenter is created after the bind, so any view writes it triggers find the fields
        // already bound.
        presenter = createPresenter();
        // Both loads are issued together. showTrainCampTime(BaseBean) tells the replies apart by payload type,
        // so the order they come back in does not matter.
        presenter.loadLearnedTime();
        presenter.loadTrainCampTime();
    }

    @Override
    public void showTrainCampTime(BaseBean bean) {
        // A null payload, or a payload of any other class, is ignored and leaves the views
        // unchanged.
        if (bean.getData() != null) {
            if (bean.getData() instanceof LearnedTimeBean) {
                showLearnedTime((LearnedTimeBean) bean.getData());
            } else if (bean.getData() instanceof TrainCampTimeBean) {
                // The cast makes the call resolve to the TrainCampTimeBean overload rather than
                // back to this BaseBean method.
                showTrainCampTime((TrainCampTimeBean) bean.getData());
            }
        }
    }

    @Override
    public StudyTimePresenter createPresenter() {
        // Each call builds a new presenter tied to this view; onLoadData keeps the one it uses in
        // presenter.
        return new StudyTimePresenter(this);
    }

    /**
     * 显示学习概况
     */
    public final void showLearnedTime(LearnedTimeBean learnedTimeBean) {
        String totalLearnTime = learnedTimeBean.getTotalLearnTime();
        // A null or empty string leaves that view's current text in place, so a reply that carries
        // only some fields updates only those views.
        if (!TextUtils.isEmpty(totalLearnTime)) {
            mStudyTimeTv.setText(totalLearnTime);
        }
        String todayLearnTime = learnedTimeBean.getTodayLearnTime();
        if (!TextUtils.isEmpty(todayLearnTime)) {
            mTodayStudyTimeTv.setText(todayLearnTime);
        }
        String thisWeekLearnTime = learnedTimeBean.getThisWeekLearnTime();
        if (!TextUtils.isEmpty(thisWeekLearnTime)) {
            mThisWeekStudyTimeTv.setText(thisWeekLearnTime);
        }
        String thisMonthLearnTime = learnedTimeBean.getThisMonthLearnTime();
        if (!TextUtils.isEmpty(thisMonthLearnTime)) {
            mThisMonthStudyTimeTv.setText(thisMonthLearnTime);
        }
    }

    /**
     * 显示培训班情况
     */
    public final void showTrainCampTime(TrainCampTimeBean trainCampTimeBean) {
        String allTrainCount = trainCampTimeBean.getAllTrainCount();
        // Counts arrive as strings and are shown as they are, without parsing; an empty count
        // keeps the existing text.
        if (!TextUtils.isEmpty(allTrainCount)) {
            mCampTotalTimeTv.setText(allTrainCount);
        }

        String notStartTrainCount = trainCampTimeBean.getNotStartTrainCount();
        if (!TextUtils.isEmpty(notStartTrainCount)) {
            mCampNotStatedTimeTv.setText(notStartTrainCount);
        }
        String runningTrainCount = trainCampTimeBean.getRunningTrainCount();
        if (!TextUtils.isEmpty(runningTrainCount)) {
            mCampTrainingTimeTv.setText(runningTrainCount);
        }
        String endTrainCount = trainCampTimeBean.getEndTrainCount();
        if (!TextUtils.isEmpty(endTrainCount)) {
            mCampCompleteTimeTv.setText(endTrainCount);
        }

    }

    @Override
    public void showLoading() {
        // The presenter calls this and hideLoading around its requests; the dialog is held by
        // LoadingDialogHelper, not by this activity.
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }
}
