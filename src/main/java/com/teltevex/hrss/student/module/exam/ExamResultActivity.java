/*
 * Shows the outcome of a submitted exam and decides whether a retake is offered. onLoadData reads
 * identifiers and face-recognition flags from the launching intent, puts the retake button in its
 * disabled state, and asks the presenter to load the result for userPageId. The presenter answers
 * through showExamResult, which fills the score, counts and timing, then picks the pass style and
 * the button state from the attempt counts. A retake either opens ExamBeforeActivity directly with
 * the same extras or first goes through face verification, whose outcome comes back as a
 * FaceVerifyEvent on EventBus; the page is registered for events between onStart and onDestroy.
 * Leaving the page by either back route posts an ExamBackEvent.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ExamBackEvent;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.exam.bean.ExamResultBean;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;

import exam.presenter.ExamResultPresenter;
import app.exam.view.ExamResultView2;
import app.common.util.DateTimeUtil;
import app.common.util.StyleUtil;
import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 描述：考试结果展示页面
 **/
public class ExamResultActivity extends BaseMVPActivity<ExamResultPresenter> implements ExamResultView2 {

    @BindView(R.id.rvExamResultParent)
    public RelativeLayout rvExamResultParent;
    @BindView(R.id.resultImg)
    public ImageView resultImg;
    @BindView(R.id.resultScore)
    public TextView resultScore;
    @BindView(R.id.examCenterText)
    public TextView examCenterText;
    @BindView(R.id.examResultPassOrSum)
    public TextView examResultPassOrSum;
    @BindView(R.id.resultRightSection)
    public TextView resultRightSection;
    @BindView(R.id.resultErroSection)
    public TextView resultErroSection;
    @BindView(R.id.resultNoAnswerSection)
    public TextView resultNoAnswerSection;
    @BindView(R.id.resultExamSumSection)
    public TextView resultExamSumSection;
    @BindView(R.id.resultExamTitleText)
    public TextView resultExamTitleText;
    @BindView(R.id.resultExamTimeText)
    public TextView resultExamTimeText;
    @BindView(R.id.resultExamuseTimeText)
    public TextView resultExamuseTimeText;
    @BindView(R.id.resultToExamInfo)
    public RelativeLayout resultToExamInfo;
    @BindView(R.id.bt_join_exam_agin)
    public Button btJoinExamAgin;

    /**
     * Created in onLoadData through createPresenter; both the first load and onReload go through
     * it.
     */
    public ExamResultPresenter resultPresenter;
    public Unbinder unbinder;
    /**
     * Shared StyleUtil instance that setButtonState needs, which is why onLoadData obtains it
     * before the first setButtonState call.
     */
    public StyleUtil styleHelper;
    @BindView(R.id.examNum)
    public TextView examNum;
    /**
     * trainId, examId, businessId and businessType come from the intent extras and are forwarded
     * unchanged to ExamBeforeActivity on a retake.
     */
    public String trainId;
    public String userPageId;
    /**
     * Compared with "true" in onLoadData; a match hides the whole retake row.
     */
    public String isHistory;
    @BindView(R.id.resultExamTitle)
    public TextView resultExamTitle;
    @BindView(R.id.rvResultExamAgin)
    public RelativeLayout rvResultExamAgin;
    /**
     * Never assigned in this class, so it stays false and the exam-info link starts hidden until
     * showExamResult applies isQuestionAuth.
     */
    public boolean examInfoVisible;
    /**
     * Handed to face verification and compared with the tag of each incoming FaceVerifyEvent, so
     * this page reacts only to verifications it started.
     */
    public String pageTag = "examResultActivty";
    /**
     * Read as strings from the intent. Only isFaceRecogBeforeExam is inspected here, where "1"
     * means verify before retaking; the other two are only passed on.
     */
    public String isFaceRecogBeforeExam  ;
    public String isFaceRecogCommitExam  ;
    public String isFaceRecogDuringExam  ;
    public String businessType;
    public String businessId;
    public String examId;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_exam_result;
    }


    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.titlebar_theme);
        setTitleText("交卷完成", true);
    }

    @Override
    public void onLoadData(Intent intent) {
        // Binding must come first, because setButtonState and setExamInfoVisible below already
        // touch bound views.
        unbinder = ButterKnife.bind(this);
        trainId = getIntent().getStringExtra("trainId");
        userPageId = getIntent().getStringExtra("userPageId");
        isHistory = getIntent().getStringExtra("isHistory");
        businessId = getIntent().getStringExtra("businessId");
        businessType = getIntent().getStringExtra("businessType");
        isFaceRecogBeforeExam = getIntent().getStringExtra("isFaceRecogBeforeExam");
        isFaceRecogCommitExam = getIntent().getStringExtra("isFaceRecogCommitExam");
        isFaceRecogDuringExam = getIntent().getStringExtra("isFaceRecogDuringExam");
        examId = getIntent().getStringExtra("examId");
        // The presenter and styleHelper must exist before the button is styled and the result is
        // requested.
        resultPresenter = createPresenter();
        styleHelper = StyleUtil.getInstance();
        // Starts in the grey, non-clickable state so the retake cannot be tapped before the loaded
        // result decides otherwise.
        setButtonState(1);
        // The loaded result comes back through showExamResult.
        resultPresenter.loadResult(userPageId);
        setExamInfoVisible(examInfoVisible);
        if (isHistory.equals("true")) {
            setRetakeVisible(false);
        } else {
            setRetakeVisible(true);
        }
        // The title-bar back arrow behaves like the system back key: it posts
        // ExamBackEvent("true") and then closes the page.
        setBackButtonClickListener(view -> {
                    EventBus.getDefault().post(new ExamBackEvent("true"));
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
        );
    }

    @Override
    public void onReload() {
        super.onReload();
        // Repeats the same load for the stored userPageId.
        resultPresenter.loadResult(userPageId);
    }

    @Override
    public boolean isNetHeaderVisible() {
        return true;
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * 1：考试机会已用完，2、3：可重考
     */
    public final void setButtonState(int prentcls) {
        // Values other than 1, 2 or 3 leave the button unchanged. Case 1 is grey and not
        // clickable. Case 2 is a solid blue retake button. Case 3 is pale blue with a blue outline
        // and blue text; showExamResult uses it after a pass when attempts remain.
        switch (prentcls) {
            case 1:
                styleHelper.setShapeBackground(btJoinExamAgin, "#CBCED5");
                styleHelper.setShapeStroke(btJoinExamAgin, 1, "#CBCED5");
                btJoinExamAgin.setTextColor(Color.parseColor("#FFFFFF"));
                btJoinExamAgin.setText("考试机会已用完");
                btJoinExamAgin.setClickable(false);
                break;
            case 2:
                btJoinExamAgin.setText("重考");
                styleHelper.setShapeBackground(btJoinExamAgin, "#316FFF");
                styleHelper.setShapeStroke(btJoinExamAgin, 1, "#316FFF");
                btJoinExamAgin.setTextColor(Color.parseColor("#FFFFFF"));
                btJoinExamAgin.setClickable(true);
                break;
            case 3:
                btJoinExamAgin.setText("重考");
                styleHelper.setShapeBackground(btJoinExamAgin, "#EDF3FF");
                styleHelper.setShapeStroke(btJoinExamAgin, 1, "#416DF6");
                btJoinExamAgin.setTextColor(Color.parseColor("#416DF6"));
                btJoinExamAgin.setClickable(true);
                break;
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
     */
    public final void setExamInfoVisible(boolean isVisible) {
        if (isVisible)
            resultToExamInfo.setVisibility(View.VISIBLE);
        else
            resultToExamInfo.setVisibility(View.GONE);
    }

    /**
     * Toggles the whole retake row, not just the button inside it.
     */
    public final void setRetakeVisible(boolean isVisible) {
        if (isVisible)
            rvResultExamAgin.setVisibility(View.VISIBLE);
        else
            rvResultExamAgin.setVisibility(View.GONE);
    }

    /**
     * Only 0 counts as a fail; 1 and any other value get the pass style.
     */
    public final void setPassState(int isPass) {
        //是否及格(0:不及格 1：及格)
        if (isPass == 0)
            applyResultStyle(0);
        else {
            applyResultStyle(1);
        }
    }

    /**
     * 显示已考次数与总次数
     */
    public final void setExamCountText(ExamResultBean resultBean) {
        // For example, nowExamCount 2 and examCount 3 give "(已考2次/共3次)".
        examNum.setText("(已考" + resultBean.getNowExamCount() + "次/共" + resultBean.getExamCount() + "次)");
    }

    /**
     * Style 0 is the fail look: fail backgrounds, red heading and grey score. Style 1 is the pass
     * look with an orange score. Any other value changes nothing.
     */
    public final void applyResultStyle(int style) {
        switch (style) {
            case 0:
                rvExamResultParent.setBackgroundResource(R.drawable.icon_result_bg_nopass);
                resultImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_result_nopass));
                examCenterText.setTextColor(Color.parseColor("#FF6D6D"));
                resultScore.setTextColor(Color.parseColor("#999999"));
                examCenterText.setText("不及格， 再接再厉 !");
                break;
            case 1:
                rvExamResultParent.setBackgroundResource(R.drawable.icon_result_bg_pass);
                resultImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_result_pass));
                examCenterText.setTextColor(Color.parseColor("#515151"));
                resultScore.setTextColor(Color.parseColor("#FFA132"));
                examCenterText.setText("恭喜您！考试及格");
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void onBackPressed() {
        // Posts the same event as the title-bar back arrow, so whatever listens is told in both
        // cases.
        EventBus.getDefault().post(new ExamBackEvent("true"));
        finish();
        super.onBackPressed();
    }

    @OnClick({R.id.bt_join_exam_agin, R.id.resultToExamInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the answer review for this attempt by userPageId; isTest false marks it as an
            // exam rather than a practice.
            case R.id.resultToExamInfo:
                Intent intent = new Intent(this, LookExamResultActivity.class);
                intent.putExtra("userPageId", userPageId);
                intent.putExtra("isTest",false);
                startActivity(intent);
                break;
            case R.id.bt_join_exam_agin:
                // With "1", face verification runs first and this page stays open until
                // onChangeTabEvent receives a success. Any other value opens ExamBeforeActivity at
                // once and closes this page.
                if (isFaceRecogBeforeExam.equals("1")){
                    FaceCameraVerifyActivity.startVerifyWithTag(this,true,pageTag);
                }else{
                    Intent intent1=new Intent(ExamResultActivity.this,ExamBeforeActivity.class);
                    intent1.putExtra("trainId",trainId);
                    intent1.putExtra("examId",examId);
                    intent1.putExtra("businessId",businessId);
                    intent1.putExtra("businessType",businessType);
                    intent1.putExtra("isFaceRecogBeforeExam",isFaceRecogBeforeExam);
                    intent1.putExtra("isFaceRecogCommitExam",isFaceRecogCommitExam);
                    intent1.putExtra("isFaceRecogDuringExam",isFaceRecogDuringExam);
                    startActivity(intent1);
                    finish();
                }

                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showExamResult(ExamResultBean resultBean) {
        // Returns early when the activity is already gone, so a result delivered to a closed page
        // touches no views.
        if (ExamActivity.isActivityGone(this)) {
            return;
        }
        // Concatenating with "" turns each value into text; a bare int passed to setText would be
        // read as a string resource id.
        resultScore.setText("" + resultBean.getScore());
        examResultPassOrSum.setText("及格线" + resultBean.getPassingScore() + " 总分" + resultBean.getTotalScore());
        resultRightSection.setText("" + resultBean.getRightCount());
        resultErroSection.setText("" + resultBean.getErrorCount());
        resultNoAnswerSection.setText("" + resultBean.getEmptyCount());
        resultExamSumSection.setText("" + resultBean.getTotalCount());
        resultExamTitleText.setText(resultBean.getExamName());
        // Decides whether the exam-info link is shown; it is applied by setExamInfoVisible below.
        boolean isAuthority = resultBean.isQuestionAuth();
        resultExamTimeText.setText("" + DateTimeUtil.formatToMinute(resultBean.getExamStartTime()));
        resultExamuseTimeText.setText(DateTimeUtil.formatDurationChinese(resultBean.getUseDuration()));
        setExamInfoVisible(isAuthority);
        setPassState(resultBean.getIsPass());
        // When examCount is 0, no counter text is shown and the retake button is always enabled.
        if (resultBean.getExamCount() == 0) {
            setButtonState(2);
            examNum.setText("");
        } else {
            // Only exact equality disables the button; a nowExamCount above examCount falls
            // through to the enabled branches. Example with examCount 3: nowExamCount 3 gives
            // style 1; nowExamCount 1 gives style 3 after a pass and style 2 after a fail, and the
            // counter is shown in all three cases.
            if (resultBean.getNowExamCount() == resultBean.getExamCount()) {
                setButtonState(1);
                setExamCountText(resultBean);
            } else {
                if (resultBean.getIsPass() == 1) {
                    setButtonState(3);
                    setExamCountText(resultBean);
                } else {
                    setButtonState(2);
                    setExamCountText(resultBean);
                }
            }

        }

    }

    @Override
    public ExamResultPresenter createPresenter() {
        return new ExamResultPresenter(this);
    }


    @Override
    public void onDestroy() {
        // Releases the view bindings; after this call the bound fields are null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check is needed because onStart runs again each time the page returns
        // to the foreground, while the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread. Events carrying another page's tag are ignored. On success,
     * ExamBeforeActivity opens with the stored extras and this page closes; any other result code
     * leaves the page as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(FaceVerifyEvent tabEvent) {
        if (!tabEvent.getPageTag().equals(pageTag)){
            return;
        }

        if (tabEvent.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
            ExamBeforeActivity.start(this, false, trainId,examId,businessId,businessType,isFaceRecogBeforeExam,isFaceRecogCommitExam,isFaceRecogDuringExam);
            finish();
        }else{
            tabEvent.getResultCode();
        }
    }

}
