/*
 * Shows the exam rules before an exam. It reads the exam ids and face-recognition flags from the
 * launching Intent and asks the presenter to enter the exam. The start button stays locked behind
 * a five-second countdown. After that, the user must mark the rules as read, either by tapping the
 * select text or by confirming the rules dialog, before the start button asks the presenter to
 * join. The presenter answers through showExamBefore with the notes and through onExamJoined with
 * a page id. onExamJoined passes that id and the stored extras on to ExamActivity and closes this
 * screen. Both back paths post an ExamBackEvent.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ExamBackEvent;
import com.teltevex.hrss.student.module.exam.bean.ExamBeforeBean;

import exam.presenter.ExamBeforePresenter;
import app.exam.view.ExamBeforeView;
import app.common.util.DialogManager;
import app.common.util.StyleUtil;
import app.common.util.HtmlImageGetter;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ExamBeforeActivity extends BaseMVPActivity<ExamBeforePresenter> implements ExamBeforeView {

    @BindView(R.id.boforeSelectText)
    public TextView boforeSelectText;
    @BindView(R.id.btBefore)
    public Button btBefore;
    @BindView(R.id.examInfoText)
    public TextView examInfoText;

    public Unbinder unbinder;

    public ExamBeforePresenter rulesPresenter;

    /**
     * Read from the Intent in onLoadData and passed unchanged to ExamActivity when the exam is
     * joined; the id and flag strings below follow the same path.
     */
    public Boolean isTest;
    public String trainId;

    public DialogManager examRulesHelper;

    public String examId;
    public String businessId;
    public String businessType;

    /**
     * Shown when the start button is tapped before agreement; confirming it through the manager's
     * look listener sets agreed.
     */
    public Dialog rulesDialog;

    public String faceRecogBeforeExam,faceRecogCommitExam,faceRecogDuringExam;

    // false 未同意   true 已同意
    public boolean agreed = false;

    // 考试准备 倒计时5秒
    public int time = 5;

    /**
     * Drives the countdown ticks; it is cancelled when time reaches zero or when the activity is
     * destroyed.
     */
    public Timer timer;

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.white);
        setTitleText("考场纪律", true);
}

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onLoadData(Intent mInitBundle) {
        isTest = getIntent().getBooleanExtra("isTest",false);
        getIntent().getStringExtra("userPageId");
        trainId = getIntent().getStringExtra("trainId");
        examId = getIntent().getStringExtra("examId");
        businessId = getIntent().getStringExtra("businessId");
        businessType = getIntent().getStringExtra("businessType");

        faceRecogBeforeExam = getIntent().getStringExtra("isFaceRecogBeforeExam");
        faceRecogCommitExam = getIntent().getStringExtra("isFaceRecogCommitExam");
        faceRecogDuringExam = getIntent().getStringExtra("isFaceRecogDuringExam");

        // Binding happens only here, so the view fields are null before this call and again after
        // unbind runs in onDestroy.
        unbinder = ButterKnife.bind(this);
        examRulesHelper = new DialogManager();
        examRulesHelper.setContext(this);
        rulesDialog = examRulesHelper.createLookDialog();
        // The toolbar back action posts the same event as onBackPressed, so listeners learn the
        // user left without starting.
        setBackButtonClickListener(v->{
            EventBus.getDefault().post(new ExamBackEvent("true"));
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        rulesPresenter = createPresenter();
        rulesPresenter.enterExam(examId);
        // 倒计时
        btBefore.setClickable(false);
        // This must follow ButterKnife.bind, because attaching a click listener makes a view
        // clickable again; both controls stay locked until the countdown unlocks them together.
        boforeSelectText.setClickable(false);
        buttonStyler = StyleUtil.getInstance();
        // The pale colour marks the locked or not-agreed state; updateAgreeState switches between
        // it and the strong colour.
        buttonStyler.setShapeBackground(btBefore, "#C6D6FD");

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the decrement and every view change are
                // posted to the UI thread, and time is only ever touched there.
                runOnUiThread(() -> {
                    time--;
                    // The views can be null if onDestroy unbound them before an already queued
                    // tick ran.
                    if (btBefore != null) {
                        btBefore.setText("倒计时：" + time + "s");
                    }
                    // time starts at 5, and ticks come every second after a one-second delay. The
                    // label reads 4s, 3s, 2s and 1s; at the fifth tick time hits 0 and the label
                    // switches to the start text. The controls therefore unlock about five seconds
                    // after loading.
                    if (time == 0) {
                        timer.cancel();
                        if (btBefore != null) {
                            btBefore.setText("开始考试");
                        }
                        if (boforeSelectText != null && btBefore != null) {
                            // The select text is made visible and usable only now, so agreement
                            // cannot be toggled during the countdown.
                            boforeSelectText.setVisibility(View.VISIBLE);
                            boforeSelectText.setClickable(true);
                            btBefore.setClickable(true);
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 1000, 1000);
        examRulesHelper.setOnIsLookListener(new DialogManager.IsLookListener() {
            @Override
            public void onAction() {
                // Confirming the dialog always sets agreement, whereas tapping the select text
                // flips it.
                agreed = true;
                updateAgreeState(agreed);
            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void showExamBefore(ExamBeforeBean examBeforeBean) {
        if(!ExamActivity.isActivityGone(this)) {
            String notes = examBeforeBean.getNotes();
            if (examInfoText != null) {
                // The notes are HTML; the HtmlImageGetter tied to examInfoText is passed as the
                // image getter for any embedded images.
                examInfoText.setText(Html.fromHtml(notes, new HtmlImageGetter(examInfoText), null));
            }
        }
    }

    @Override
    public ExamBeforePresenter createPresenter() {
        return new ExamBeforePresenter(this);
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_exam_before;
    }

    @OnClick({R.id.boforeSelectText,
            R.id.btBefore})
    public void onViewClicked(View view) {
        // One handler serves both bound ids and dispatches on the view id.
        switch (view.getId()) {
            case R.id.boforeSelectText:
                // 已阅读和未阅读
                agreed = !agreed;
                updateAgreeState(agreed);
                break;
            case R.id.btBefore:
                // Before agreement, the start button only opens the rules dialog and does not
                // join.
                if (agreed){
                    //跳转考试页面
                    rulesPresenter.joinExam(businessId,businessType,examId);
                }else {
                    //弹出框
                    rulesDialog.show();
                }
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateAgreeState(boolean isAgree) {
        if (isAgree) {
            Drawable drawableSelect = getResources().getDrawable(R.mipmap.ic_select);
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
            boforeSelectText.setCompoundDrawables(drawableSelect, null, null, null);

            buttonStyler.setShapeBackground(btBefore, "#316FFF");
        } else {
            Drawable drawableSelect = getResources().getDrawable(R.mipmap.ic_select_de);
            drawableSelect.setBounds(0, 0, drawableSelect.getMinimumWidth(), drawableSelect.getMinimumHeight());
            boforeSelectText.setCompoundDrawables(drawableSelect, null, null, null);

            buttonStyler.setShapeBackground(btBefore, "#C6D6FD");
        }
    }

    /**
     * userPageId becomes a string by concatenation (42 becomes "42") and is passed along with the
     * stored extras. Finishing afterwards keeps this screen off the back stack.
     */
    @Override
    public void onExamJoined(int userPageId) {
        // 确认后，进入考试页面
        ExamActivity.launch(this, isTest, userPageId+"", trainId, examId, businessId, businessType,faceRecogBeforeExam,faceRecogCommitExam,faceRecogDuringExam);
        finish();
    }

    /**
     * Builds the launch Intent. The extra keys must match those read in onLoadData, including the
     * isFaceRecog keys that feed the faceRecog fields.
     */
    public static void start(Context context, boolean isTest, String trainId, String examId, String businessId, String businessType, String faceRecogBeforeExam, String faceRecogCommitExam, String faceRecogDuringExam) {
        Intent intent = new Intent();
        intent.putExtra("isTest", isTest);
        intent.putExtra("trainId", trainId);
        intent.putExtra("examId", examId);
        intent.putExtra("businessId", businessId);
        intent.putExtra("businessType", businessType);
        intent.putExtra("isFaceRecogBeforeExam", faceRecogBeforeExam);
        intent.putExtra("isFaceRecogCommitExam", faceRecogCommitExam);
        intent.putExtra("isFaceRecogDuringExam", faceRecogDuringExam);
        intent.setClass(context, ExamBeforeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the toolbar back action, so both ways out post the event.
        EventBus.getDefault().post(new ExamBackEvent("true"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks; unbind then nulls the view fields, which the tick code
        // checks for.
        if (timer != null) {
            timer.cancel();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Assigned in onLoadData and used by updateAgreeState.
     */
    public StyleUtil buttonStyler;

}
