/*
 * Shows the result page of an exam attempt that was invalidated, either by a failed face check or
 * by leaving the exam screen too often. It offers a retry, a link to the answer details and a way
 * back. onLoadData binds the views, copies the exam identifiers from the launching Intent and asks
 * ExamErrorPresenter to load the record for userPageId. The presenter answers through
 * showExamError, which fills the texts and decides which buttons appear. A retry either goes
 * straight to ExamBeforeActivity or first opens face verification, whose outcome comes back as an
 * EventBus FaceVerifyEvent matched by pageTag.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import exam.presenter.ExamErrorPresenter;
import app.exam.view.ExamErrorView;
import app.common.util.DateTimeUtil;
import app.common.util.NumberFormatUtil;
import app.common.util.StatusBarUtil;
import app.common.util.StyleUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ExamBackEvent;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.exam.bean.ExamErroBean;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.net.LoadingDialogHelper;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ExeptionActivity extends BaseMVPActivity<ExamErrorPresenter> implements ExamErrorView {


    /**
     * Filled from the Intent, then overwritten in showExamError with the record's switch count,
     * and the message shows that second value.
     */
    public String userPageId;
    public String allowSwitchScreenNum;


    @BindView(R.id.bt_exam_ExePtion)
    public RelativeLayout btExamExePtion;
    @BindView(R.id.public_exam_back)
    public ImageView publicExamBack;
    @BindView(R.id.exam_result_title)
    public TextView examResultTitle;
    @BindView(R.id.exam_time_text)
    public TextView examTimeText;
    @BindView(R.id.use_exam_time_text)
    public TextView useExamTimeText;
    @BindView(R.id.total_exam_text)
    public TextView totalExamText;
    @BindView(R.id.total_exam_score)
    public TextView totalExamScore;
    @BindView(R.id.exeption_history_text)
    public TextView exeptionHistoryText;
    @BindView(R.id.simple_text)
    public TextView simpleText;
    @BindView(R.id.little_text)
    public TextView littleText;
    @BindView(R.id.exam_total_score)
    public TextView examTotalScore;
    @BindView(R.id.rv_Exeption_bottom)
    public RelativeLayout rvExeptionBottom;
    @BindView(R.id.exeption_toExamInfo)
    public RelativeLayout exeption_toExamInfo;
    @BindView(R.id.public_exam_title)
    public TextView publicExamTitle;

    public Unbinder unbinder;
    public StyleUtil viewTinter;
    public ExamErrorPresenter examErrorPresenter;
    /**
     * Each is read from an Intent extra in onLoadData and is null when that extra is absent. They
     * are passed unchanged to ExamBeforeActivity on retry.
     */
    public String trainId, examId, businessId, isHistory, businessType;
    public String isFaceRecogBeforeExam, isFaceRecogDuringExam, isFaceRecogCommitExam;


    @Override
    public Object getLayoutResource() {
        return R.layout.activity_exeption_exam_result;
    }


    /**
     * Handed to face verification and compared with each FaceVerifyEvent, so events raised for
     * other screens are ignored here.
     */
    public String pageTag = ExeptionActivity.class.getSimpleName();

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, 2131034512);
    }

    @Override
    public void onLoadData(Intent savedInstanceState) {
        // Binding must come first, because every view field used below, starting with
        // publicExamTitle, is null until it is filled.
        unbinder = ButterKnife.bind(this);
        publicExamTitle.setText("考试结果");
        viewTinter = StyleUtil.getInstance();
        examErrorPresenter = createPresenter();
        userPageId = getIntent().getStringExtra("userPageId");
        trainId = getIntent().getStringExtra("trainId");
        businessId = getIntent().getStringExtra("businessId");
        isHistory = getIntent().getStringExtra("isHistory");
        businessType = getIntent().getStringExtra("businessType");
        isFaceRecogBeforeExam = getIntent().getStringExtra("isFaceRecogBeforeExam");
        isFaceRecogCommitExam = getIntent().getStringExtra("isFaceRecogCommitExam");
        isFaceRecogDuringExam = getIntent().getStringExtra("isFaceRecogDuringExam");
        examId = getIntent().getStringExtra("examId");
        allowSwitchScreenNum = getIntent().getStringExtra("allowSwitchScreenNum");
        // The answer-details entry stays hidden until the loaded record grants access to it.
        setExamInfoVisible(false);
        examErrorPresenter.loadErrors(userPageId);

        StatusBarUtil.setStatusBarStyle(this, false, false, R.color.mainBlue_0BC4FF);
    }

    @Override
    public boolean isNetHeaderVisible() {
        return true;
    }

    @Override
    public void onReload() {
        super.onReload();
        // Repeats the same load with the stored userPageId, so a reload shows the same attempt.
        examErrorPresenter.loadErrors(userPageId);
    }


    @Override
    public ExamErrorPresenter createPresenter() {
        return new ExamErrorPresenter(this);
    }


    @Override
    public void showLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    public final void setExamInfoVisible(boolean visible) {
        if (visible) {
            exeption_toExamInfo.setVisibility(View.VISIBLE);
        } else {
            exeption_toExamInfo.setVisibility(View.GONE);
        }
    }


    public final void jumpToExamBefore() {
        ExamBeforeActivity.start(this, false, trainId, examId, businessId, businessType, isFaceRecogBeforeExam, isFaceRecogCommitExam, isFaceRecogDuringExam);
        // finish() after starting the next screen takes this result page off the back stack, so
        // backing out of the retry does not return here.
        finish();
    }


    @Override
    public void showExamError(ExamErroBean bean) {
        // Returns without touching any view when ExamActivity.isActivityGone(this) is true.
        if (ExamActivity.isActivityGone(this)) return;

        String examName = bean.getExamName();
        String enterTime = bean.getEnterTime();
        int useDuration = bean.getUseDuration();
        int totalCount = bean.getTotalCount();
        int examCount = bean.getExamCount();
        int nowExamCount = bean.getNowExamCount();
        String exceptionTime = bean.getExceptionTime();
        int invalidType = bean.getInvalidType();
        int switchScreenNum = bean.getSwitchScreenNum();
        setExamInfoVisible(bean.isQuestionAuth()); //true：可以查看解析   false：无权查看考试试题解析

        // The screen-switch message below uses this value from the record, not the Intent extra.
        // For example, a count of 3 renders as "...超过3次".
        allowSwitchScreenNum = switchScreenNum +"";

        examResultTitle.setText(examName);
        examTimeText.setText(enterTime);
        useExamTimeText.setText(DateTimeUtil.formatDurationChinese(useDuration));
        totalExamText.setText(totalCount + "");
        examTotalScore.setText(NumberFormatUtil.formatDecimal(bean.getTotalScore()));
        // invalidType 1 produces the face-check failure text, and every other value produces the
        // screen-switch text.
        if (invalidType == 1) {
            exeptionHistoryText.setText(exceptionTime + "\n人脸验证失败");
        } else {
            exeptionHistoryText.setText(exceptionTime + "\n考试过程中切换屏幕离开考场超过" + allowSwitchScreenNum + "次");
        }
        // The comparison is on strings, so only the exact extra "true" hides the whole retry area.
        if (isHistory.equals("true")) {
            rvExeptionBottom.setVisibility(View.GONE);
            btExamExePtion.setVisibility(View.GONE);
        } else {
            btExamExePtion.setVisibility(View.VISIBLE);
            rvExeptionBottom.setVisibility(View.VISIBLE);
            // With examCount 0, no attempt counter is shown. When all attempts are used, for
            // example 3 of 3, the button is greyed, relabelled and then hidden. Otherwise, for
            // example 1 of 3, the counter shows "(已考1次/共3次)".
            if (examCount == 0) {
                littleText.setText("");
            } else if (nowExamCount == examCount) {
                viewTinter.setShapeBackground(btExamExePtion, "#CBCED5");
                simpleText.setText("考试机会已用完");
                btExamExePtion.setVisibility(View.GONE);
                littleText.setText("");
            } else {
                littleText.setText("(已考" + nowExamCount + "次/共" + examCount + "次)");
            }
        }
    }


    @Override
    public void hideLoading() {
        LoadingDialogHelper.showLoading(this);
    }


    @Override
    public void onBackPressed() {
        // Posts ExamBackEvent before closing, the same as the back icon does, so subscribers
        // elsewhere learn that the user left this page.
        EventBus.getDefault().post(new ExamBackEvent("true"));
        finish();
        super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(FaceVerifyEvent faceVerifyEvent) {
        if (!faceVerifyEvent.getPageTag().equals(pageTag)) return;
        if (faceVerifyEvent.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
            jumpToExamBefore();
        } else {
            faceVerifyEvent.getResultCode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Paired with the registration in onStart. Staying registered through onStop lets the
        // verification result arrive while the face screen covers this one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page comes back to the foreground, and this check prevents a
        // second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.bt_exam_ExePtion, R.id.exeption_toExamInfo, R.id.public_exam_back})
    public void onViewClicked(View view) {
        // All three bound views reach this method through the listeners set at bind time, and the
        // view id picks the action.
        switch (view.getId()) {
            case R.id.bt_exam_ExePtion:
                // Only the flag value "1" requires face verification before retrying, and in that
                // case the retry continues in onChangeTabEvent.
                if (isFaceRecogBeforeExam.equals("1")) {
                    FaceCameraVerifyActivity.startVerifyWithTag(ExeptionActivity.this, true, pageTag);
                } else {
                    jumpToExamBefore();
                }
                break;
            case R.id.public_exam_back:
                EventBus.getDefault().post(new ExamBackEvent("true"));
                finish();
                break;
            case R.id.exeption_toExamInfo:

                // Opens the answer details for the same attempt, with isTest set to false.
                Intent intent = new Intent(this, LookExamResultActivity.class);
                intent.putExtra("userPageId", userPageId);
                intent.putExtra("isTest", false);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
