/*
 * Shows the outcome of a practice session and offers a review of wrong answers or a new attempt.
 * onLoadData resets the score progress view to 0 out of 100, reads userPracticeId and PracticeId,
 * and asks the presenter for the result. showTestResult then fills the counts, converts the
 * returned questions into QuestionsBean objects for a six-column number grid, and sets the score
 * percentage and its colour. The buttons open the wrong-answer review only when there are errors,
 * start a retake through the presenter's joinPractice (which answers in onPracticeJoined), or
 * close the page with RESULT_OK.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;
import com.teltevex.hrss.student.module.exam.wight.ExamResultView;

import exam.presenter.TestExamResultPresenter;
import app.exam.adapter.QuestionNumberAdapter;
import app.exam.view.TestExamResultView;
import app.common.util.StatusBarUtil;
import app.common.util.StyleUtil;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ExamTestResultActivity extends BaseMVPActivity<TestExamResultPresenter> implements TestExamResultView {
    /**
     * The bound fields are assigned in onLoadData and cleared by the unbinder in onDestroy.
     */
    @BindView(R.id.testResultRecycle)
    public RecyclerView testResultRecycle;
    @BindView(R.id.testExamName)
    public TextView testExamName;
    @BindView(R.id.test_right_exam_text)
    public TextView testRightExamText;
    @BindView(R.id.test_erro_text)
    public TextView testErroText;
    @BindView(R.id.test_no_answer_text)
    public TextView testNoAnswerText;
    /**
     * Raw question list and error count from the last result. errorCount stays 0 until
     * showTestResult runs, and it gates the review button.
     */
    public List<TestExamResultBean.ExamQuestionInfosBean> questionInfos;
    public int errorCount;
    public String userPracticeId;
    public TestExamResultPresenter testPresenter;
    public Unbinder unbinder;
    /**
     * Converted questions shown in the grid. fillQuestions refills this same list in place, and
     * setupRecycler builds its adapter on it.
     */
    public List<ExamQuestionBean.QuestionsBean> questions = new ArrayList<>();
    @BindView(R.id.test_exam_num_text)
    public TextView testExamNumText;
    @BindView(R.id.publicExamTitle)
    public TextView publicExamTitle;
    @BindView(R.id.publicExamBack)
    public ImageView publicExamBack;
    @BindView(R.id.examView)
    public ExamResultView examView;
    @BindView(R.id.examResultJoinAgain)
    public LinearLayout examResultJoinAgain;
    @BindView(R.id.bottomExamResult)
    public LinearLayout bottomExamResult;
    @BindView(R.id.lookTestExamInfo)
    public Button lookTestExamInfo;
    @BindView(R.id.rvTestExamAgin)
    public RelativeLayout rvTestExamAgin;
    /**
     * Read from the "PracticeId" extra; it is sent to joinPractice and forwarded to ExamActivity
     * on a retake.
     */
    public String practiceId;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_test_exam_result;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.titlebar_theme);
    }

    @Override
    public void onLoadData(Intent intent) {
        unbinder = ButterKnife.bind(this);
        // Sets the maximum to 100 and the progress to 0, so the view shows an empty score until
        // showTestResult sets the percentage.
        examView.setMaxProgress(100.0);
        publicExamTitle.setText("练习结果");
        examView.setProgress(0.0);
        userPracticeId = getIntent().getStringExtra("userPracticeId");
        getIntent().getStringExtra("userPageId");
        practiceId = getIntent().getStringExtra("PracticeId");
        testPresenter = createPresenter();
        testPresenter.loadTestResult(userPracticeId);
        StatusBarUtil.setStatusBarStyle(this, false, false, R.color.test_page_bg);
        StyleUtil.getInstance();

    }

    @Override
    public boolean isNetHeaderVisible() {
        return true;
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    public final void fillQuestions(List<TestExamResultBean.ExamQuestionInfosBean> arrayList) {
        // Cleared first so a repeated load does not append duplicates.
        questions.clear();
        // An empty list skips conversion but still reaches setupRecycler, giving an empty grid.
        if (arrayList.size() > 0 && arrayList != null) {
            for (TestExamResultBean.ExamQuestionInfosBean questionInfosBean :
                    arrayList) {
                List<TestExamResultBean.ExamQuestionInfosBean.OptionsBean> optionsBeans = questionInfosBean.getOptions();
                List<ExamQuestionBean.QuestionsBean.OptionsBean>optionsList=new ArrayList<>();
                for (TestExamResultBean.ExamQuestionInfosBean.OptionsBean optionsBean :
                        optionsBeans) {
                    // Each option is copied field by field, with false passed as the final
                    // argument.
                    optionsList.add(new ExamQuestionBean.QuestionsBean.OptionsBean(optionsBean.getOptionContent(),
                            optionsBean.getOptionNumber(), optionsBean.getQuestionId(), optionsBean.getResult(),
                            optionsBean.getSort(), false));
                }

                // Questions keep the order of the result list, so grid positions follow the server
                // order.
                ExamQuestionBean.QuestionsBean questionBean = new ExamQuestionBean.QuestionsBean(questionInfosBean.getMark(),
                        questionInfosBean.getAnswerId(), questionInfosBean.getDifficulty(), questionInfosBean.getQuestionId()
                        , questionInfosBean.getRemark(), questionInfosBean.isReply()
                        , questionInfosBean.getResult(), questionInfosBean.getRightAnswer(), 0, questionInfosBean.getTitle(),
                        questionInfosBean.getType(), questionInfosBean.getUserAnswer(), optionsList,false);
                questions.add(questionBean);
            }

        }
        // A new adapter is attached on every fill, so the grid always reflects the current
        // questions list.
        setupRecycler(testResultRecycle);
    }

    @Override
    public TestExamResultPresenter createPresenter() {
        return new TestExamResultPresenter(this);
    }


    public final void setupRecycler(RecyclerView testResultRecycle) {
        // Six numbers per row, scrolling vertically; for example, 20 questions give rows of 6, 6,
        // 6 and 2.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        manager.setOrientation(RecyclerView.VERTICAL);
        testResultRecycle.setLayoutManager(manager);
        QuestionNumberAdapter adapter = new QuestionNumberAdapter(questions);
        testResultRecycle.setAdapter(adapter);
    }

    public final void setScoreProgress(String percentageScore) {
        // The string comes from showTestResult's US-locale format. The test is strictly greater
        // than 50, so exactly 50 gets the orange style.
        double v = Double.valueOf(percentageScore);
        examView.setProgress(v);
        if (v > 50) {
            applyProgressStyle(0);
        } else {
            applyProgressStyle(1);
        }
    }

    public final void setProgressColors(String startColor, String endColor) {
        // The gradient runs from startColor to endColor, and the solid progress colour is the
        // start colour.
        examView.setGradientColors(startColor, endColor);
        examView.setProgressColor(Color.parseColor(startColor));
    }

    public final void applyProgressStyle(int style) {
        // Style 0 is blue and style 1 is orange; any other value leaves the colours unchanged.
        switch (style) {
            case 0:
                setProgressColors("#80AAFF", "#416DF6");
                break;
            case 1:
                setProgressColors("#FFAA32", "#FF7F32");
                break;
        }
    }

    @Override
    public void onPracticeJoined(long userPracticeId) {
        // Reached after joinPractice for a retake. The received value is sent as the
        // "userPracticeId" extra, ExamActivity is opened in practice mode, and this page closes.
        Intent intent = new Intent(this, ExamActivity.class);
        intent.putExtra("userPracticeId", userPracticeId + "");
        intent.putExtra("PracticeId", practiceId + "");
        intent.putExtra("isTest", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void showTestResult(TestExamResultBean resultBean) {
        // Skips all view updates when the activity is already gone.
        if (ExamActivity.isActivityGone(this)) return;
        testExamName.setText(resultBean.getPracticeName());
        testRightExamText.setText(resultBean.getRightCount() + "");
        testErroText.setText(resultBean.getErrorCount() + "");
        testNoAnswerText.setText(resultBean.getEmptyCount() + "");
        questionInfos = resultBean.getExamQuestionInfos();
        errorCount = resultBean.getErrorCount();
        int rightCount = resultBean.getRightCount();
        int totalCount = resultBean.getTotalCount();
        fillQuestions(questionInfos);
        // The total shown comes from the size of the question list, not from totalCount.
        testExamNumText.setText("/共" + resultBean.getExamQuestionInfos().size() + "题");
        // Locale.US keeps the decimal separator a dot, so Double.valueOf in setScoreProgress can
        // parse the text whatever the device language.
        @SuppressLint("DefaultLocale") DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // The percentage is rounded to a whole number before formatting. For example, 7 right out
        // of 9 gives 77.78, which rounds to 78, is formatted as "78.00", parses back to 78.0 and
        // gets the blue style. With both counts 0, the float division is NaN and Math.round
        // returns 0.
        int v = Math.round((float) rightCount / totalCount * 100);
        String score = df.format(v);
        setScoreProgress(score);
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            // Releases the view bindings set up in onLoadData.
            unbinder.unbind();
        }
        super.onDestroy();
    }


    @OnClick({R.id.look_test_exam_info, R.id.public_exam_back, R.id.rv_test_exam_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.look_test_exam_info:
                // The review opens only when the loaded result had wrong answers; otherwise a
                // short toast says there are none.
                if (errorCount > 0) {
                    Intent intent = new Intent(this, LookExamResultActivity.class);
                    intent.putExtra("isTest", true);
                    intent.putExtra("userPracticeId", userPracticeId);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast("暂无错题！");
                }
                break;
            case R.id.rv_test_exam_agin:
                //重考或继续考
                testPresenter.joinPractice(practiceId);
                break;
            case R.id.public_exam_back:
                // RESULT_OK tells a caller that started this page for a result that it closed
                // through its own back button.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
