/*
 * Shows a course detail page with its intro, cover, name, average rating and a comment button.
 * initData reads intent extras into inherited fields and asks CourseDetailPresenter for the course
 * detail and its evaluation. The presenter answers through showCourseDetail, showEvaluation and
 * the error callbacks. Tapping the comment text opens a CourseJudgeDialog only after 30 percent of
 * the course is learned, and ActivityClickListener handles the dialog's confirm and close buttons.
 */
package com.teltevex.hrss.student.module.course;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CourseDetailBean;
import com.teltevex.hrss.student.bean.CourseEvaluationInfo;
import com.teltevex.hrss.student.module.course.courseIntro.CourseIntroFragment;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;
import com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailActivity;

import app.ui.course.CourseDetailPresenter;
import app.ui.course.CourseDetailView;
import app.ui.course.CourseJudgeDialog;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import java.lang.ref.WeakReference;

public class CourseDetailPageActivity extends CourseDetailBridge implements CourseDetailView, View.OnClickListener {

    /**
     * Stays null until showCourseDetail receives data; onClick ignores taps while it is null.
     */
    public CourseDetailBean courseDetail;
    /**
     * Derived from myScore: a nonzero personal score counts as already commented.
     */
    public boolean hasCommented;
    public float myScore;

    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        trainId = getIntent().getExtras().getString("trainId");
        courseId = getIntent().getExtras().getString("courseId");
        taskType = getIntent().getExtras().getString("taskType");
        topSelector.setDefaultSelectedPosition(1);
        // Both loads start right after the presenter is created, and their results arrive through
        // the view callbacks below.
        studyRecorder = new CourseDetailPresenter(this);
        studyRecorder.loadCourseDetail(courseId, trainId, taskType);
        studyRecorder.loadEvaluation(courseId);
        // Absent extras fall back to 0, except alertTime, which falls back to 2, and
        // isFromHomePage, which falls back to false.
        studyMode = getIntent().getIntExtra("isDraw", 0);
        faceVerifyMode = getIntent().getIntExtra("isFaceRecognize", 0);//人脸识别
        timingMode = getIntent().getIntExtra("isAlertWindow", 0);
        courseNo = getIntent().getStringExtra("alertWindowTip");
        timeoutMinutes = getIntent().getIntExtra("alertTime", 2);//弹窗提醒的时间
        getIntent().getIntExtra("studyProcess", 0);
        quality = getIntent().getIntExtra("isTrainTimePassed", 0);
        isPlayerPrepared = getIntent().getBooleanExtra("isFromHomePage", false);
        // This activity is the click listener set here, so its onClick handles taps on the comment
        // text.
        tvComment.setOnClickListener(this);

    }


    @Override
    public boolean setupStatusBar() {
        StatusBarUtil.setStatusBarStyle(this, false, true, 2131034512);
        return true;
    }


    public void showCommentDialog() {
        // The dialog is built once, with the score and flag current at that moment, and reused
        // until closing or onCommentSuccess drops it.
        if (visibleFragment == null) {
            visibleFragment = CourseJudgeDialog.newInstance((int) myScore, hasCommented);
        }
        // Each show passes a new listener that holds the activity only weakly.
        visibleFragment.showWithListener(getSupportFragmentManager(), new ActivityClickListener(this));
    }

    @Override
    public void showEvaluation(CourseEvaluationInfo evaluation) {
        if (evaluation != null) {
            float aveScore = evaluation.getAveScore();
            // Round the average up to whole stars, at most five
            int aveStar = (int) aveScore;
            if (aveScore > aveStar) aveStar++;
            aveStar = aveStar > 5 ? 5 : aveStar;
            // Example: 3.2 gives 4 stars and the text 3.2分; 4.96 gives 5 stars and 5.0分; 0 leaves
            // the bar unchanged and shows 3.0分.
            if (aveScore != 0) {
                ratingBar.setRating(aveStar);
                aveScore = (float) (Math.round(aveScore * 10)) / 10;//保留一位小数
            } else {
                aveScore = 3;//默认是3分
            }
            tvCommentScore.setText(aveScore + "分");
            myScore = evaluation.getMyScore();
            hasCommented = myScore != 0;

            if (hasCommented) {
                tvComment.setText(getString(R.string.already_comment));
            } else {
                tvComment.setText(getString(R.string.commit_comment));
            }
        }
    }


    @Override
    public void onCommentSuccess() {
        // Dropping the dialog makes the next showCommentDialog build a new one from the updated
        // score.
        if (visibleFragment != null) {
            visibleFragment.dismiss();
            visibleFragment = null;
        }
        tvComment.setText(getString(R.string.already_comment));
        hasCommented = true;
    }

    @Override
    public void onLearningLengthReported() {

    }

    @Override
    public void showCommentError(String msg) {
        ToastUtil.showShortToast("评价课程失败");
    }

    @Override
    public void showLearningLengthError(String msg) {

    }

    @Override
    public void showDetailError(String msg) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showEvaluationError(String msg) {
        ToastUtil.showShortToast("获取评价信息失败");
    }

    @Override
    public void onLearningLogSaved() {

    }

    @Override
    public void showLearningLogError(String msg) {
    }

    @Override
    public void showCourseDetail(CourseDetailBean detail) {
        // Both the intro fragment and the detail must be present, but the loading dialog is
        // dismissed either way.
        if (introFragment != null && detail != null) {
            courseDetail = detail;
            introFragment.setIntro(detail.getDescription());
            courseName = detail.getName();
            updateCoverUrl(detail.getPic());
            setCourseName(courseName);
        }
        LoadingDialogHelper.dismissLoading();
    }


    @Override
    public void onBackPressed() {
        // Result code 2 is set before any navigation happens.
        setResult(2);
        // isPlayerPrepared holds the isFromHomePage extra; taskType "2" opens the task detail and
        // any other value opens the training detail, both with trainId.
        if (isPlayerPrepared) {
            if (taskType.equals("2")) {
                TrainingTaskDetailActivity.start(this, trainId);
            } else {
                TrainingDetailActivity.startWithDetailId(this, trainId);
            }
        }
        if (visibleFragment != null) visibleFragment.setPositiveCallback(null);
        super.onBackPressed();
    }

    /**
     * Handles the comment dialog's buttons and reaches the activity only through a WeakReference.
     */
    public class ActivityClickListener implements View.OnClickListener {

        public WeakReference<CourseDetailPageActivity> activityRef;

        public ActivityClickListener(CourseDetailPageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (activityRef != null) {
                CourseDetailPageActivity activity = activityRef.get();

                if (v.getId() == R.id.btn_sure) {
                    // The chosen score is carried in the view's tag
                    float point = (float) v.getTag();
                    // The score is sent as a truncated integer string (4.5 becomes "4"), and
                    // myScore is updated before the server replies; onCommentSuccess later marks
                    // the comment as done.
                    activity.studyRecorder.submitComment(courseId, String.valueOf((int) point));
                    activity.myScore = point;
                } else if (v.getId() == R.id.iv_close) {
                    // Close clears the callback and drops the dialog, so the next tap builds a
                    // fresh one.
                    if (activity.visibleFragment != null) {
                        activity.visibleFragment.setPositiveCallback(null);
                        activity.visibleFragment.dismiss();
                        activity.visibleFragment = null;
                    }
                }
            }
            // Every click is tracked, whichever button was pressed.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Without a loaded detail, the tap is only tracked.
        if (courseDetail == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CourseDetailBean.UserLearnInfo userLearnInfo = courseDetail.getUserLearnInfo();
        // Commenting is allowed only after at least 30 percent of the course is learned
        if (userLearnInfo != null && userLearnInfo.getLearnRate() >= 30) {
            // Example: a learn rate of 29 shows the toast and 30 opens the dialog; missing learn
            // info also shows the toast.
            showCommentDialog();
        } else {

            ToastUtil.showShortToast(getString(R.string.just_comment_while_learn_enough));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }
}
