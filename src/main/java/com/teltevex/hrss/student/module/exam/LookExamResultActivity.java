/*
 * Shows a read-only review of an answered exam or, when the isTest extra is set, only the wrongly
 * answered questions of a practice run. onLoadData reads the intent extras and asks the presenter
 * for data. The callbacks showQuestionDetail and showQuestionResult fill questionList, set up the
 * pager through setupQuestionPager, and build a bottom dialog holding a numbered question grid. A
 * tap in that grid sends a local broadcast, which jumpReceiver turns into a pager jump.
 * currentIndex is kept in step by the pager listener and by the previous and next buttons.
 * onDestroy unbinds the views, unregisters the receiver and dismisses the dialog.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.exam.adapter.QuestionNumberAdapter;
import app.exam.adapter.QuestionPagerAdapter;
import exam.presenter.ExamReviewPresenter;
import app.exam.view.ExamQuestionView;
import app.common.util.ScreenUtil;
import app.common.util.StatusBarUtil;
import app.common.util.StyleUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamResultBean;
import com.teltevex.hrss.student.module.exam.wight.MaxHeightRecyclerView;
import com.teltevex.hrss.student.module.exam.wight.MyViewPager;

import app.net.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 考试结果页面
 */

@SuppressLint("NonConstantResourceId")
public class LookExamResultActivity extends BaseMVPActivity<ExamReviewPresenter> implements ExamQuestionView {
    @BindView(R.id.look_exam_back_img)
    ImageView lookExamBackImg;
    @BindView(R.id.look_exam_currentNum)
    TextView lookExamCurrentNum;
    @BindView(R.id.look_exam_sumText)
    TextView lookExamSumText;
    @BindView(R.id.rv_look_exam_head)
    RelativeLayout rvLookExamHead;
    @BindView(R.id.look_exam_view_pager)
    MyViewPager lookExamViewPager;
    @BindView(R.id.look_exam_card)
    TextView lookExamCard;
    @BindView(R.id.look_bottom_exam_last)
    Button lookBottomExamLast;
    @BindView(R.id.look_bottom_exam_next)
    Button lookBottomExamNext;
    @BindView(R.id.look_exam_score)
    TextView lookExamScore;
    @BindView(R.id.look_exam_title)
    TextView lookExamTitle;

    /**
     * Created once in onLoadData through createPresenter, and every data request of this screen
     * goes through it.
     */
    private ExamReviewPresenter reviewPresenter;

    private String userPageId;
    /**
     * Questions shown in the pager. It stays null until a presenter callback arrives, which is why
     * the next button checks it first.
     */
    private List<ExamQuestionBean.QuestionsBean> questionList;
    /**
     * Zero-based index of the page shown. The pager listener sets it, and the previous and next
     * buttons move it while clamping it into range.
     */
    private int currentIndex = 0;
    /**
     * Built by showResultDialog but not shown there. Only the card button shows it, and the close
     * icon or a grid tap dismisses it.
     */
    private Dialog resultDialog;
    /**
     * Hold the right, wrong and empty counts of the most recent dialog build.
     */
    private TextView rightCountView, errorCountView, emptyCountView;
    private StyleUtil bottomButtonStyler;
    private boolean isTest;// 是否是查看错题
    private Unbinder unbinder;
    /**
     * Set in setupQuestionPager. Both data callbacks call that method before showResultDialog, so
     * it is already set before any grid tap can use it.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, 2131034512);
    }

    @Override
    public void onLoadData(Intent intent) {
        // 状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding has to happen before any bound view is touched below. The returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        userPageId = getIntent().getStringExtra("userPageId");
        isTest = getIntent().getBooleanExtra("isTest", false);
        lookExamViewPager.setCurrentItem(0);
        reviewPresenter = createPresenter();
        // Wrong-question mode hides the card button and loads data by the userPracticeId extra.
        // Otherwise the paper is loaded by userPageId.
        if (isTest) {
            lookExamTitle.setText("查看错题");
            lookExamCard.setVisibility(View.GONE);
            String userPracticeId = getIntent().getStringExtra("userPracticeId");
            reviewPresenter.loadReviewResult(userPracticeId);
        } else {
            lookExamCard.setVisibility(View.VISIBLE);
            reviewPresenter.loadReviewQuestion(userPageId);
        }
        // The counter starts at 1 so it matches page 0 before any data arrives.
        lookExamCurrentNum.setText("1");

        // These starting colours match the first page: the previous button gets the light shade
        // and the next button the strong one. This is the same pair onPageSelected sets for
        // position 0.
        bottomButtonStyler = StyleUtil.getInstance();
        bottomButtonStyler.setShapeBackground(lookBottomExamLast, "#C6D6FD");
        bottomButtonStyler.setShapeBackground(lookBottomExamNext, "#415FF6");
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * Returns the height left for the dialog's grid: screen height minus the status bar, a 60dp
     * header and two 50dp reserves. Example: a 2000px screen with an 80px status bar at density 3
     * gives 2000 − 80 − 180 − 150 − 150 = 1440px.
     */
    private int computeListMaxHeight() {
        int screenHeight = ScreenUtil.getScreenHeight();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        int headerHeight = ScreenUtil.dp2pxWithContext(this, 60.0F);
        int bottomSpace = ScreenUtil.dp2pxWithContext(this, 50.0F);
        int reservedSpace = ScreenUtil.dp2pxWithContext(this, 50.0F);
        int availableSpace = screenHeight - statusBarHeight - headerHeight - bottomSpace - reservedSpace;
        return availableSpace;
    }

    /**
     * Builds a fresh dialog on each call and replaces the earlier reference. The counts and grid
     * come from examQuestionBean, and sum is the total shown after the slash.
     */
    public void showResultDialog(int sum, ExamQuestionBean examQuestionBean) {
        // 初始化对话框
        resultDialog = new Dialog(LookExamResultActivity.this, R.style.custom_dialog);
        View contentView = LayoutInflater.from(LookExamResultActivity.this).inflate(R.layout.dialog_question_result, null);

        // 初始化控件
        doOnDialogInit(sum, examQuestionBean, contentView);
    }

    /**
     * Fills the dialog's views from the bean and wires its grid and close icon. The dialog is not
     * shown here.
     */
    private void doOnDialogInit(int sum, ExamQuestionBean examQuestionBean, View contentView) {
        // 初始化控件
        MaxHeightRecyclerView recyclerView = contentView.findViewById(R.id.rv_dialog_question);
        Button okBtn = contentView.findViewById(R.id.btn_dialog_ok);
        ImageView closeImg = contentView.findViewById(R.id.iv_dialog_close);
        TextView questionCount = contentView.findViewById(R.id.tv_dialog_question_count);

        // 静态文本
        TextView correctText = contentView.findViewById(R.id.tv_dialog_correct_text);
        correctText.setText("正确");

        // 动态数量
        rightCountView = contentView.findViewById(R.id.tv_dialog_correct_count);
        errorCountView = contentView.findViewById(R.id.tv_dialog_wrong_count);
        emptyCountView = contentView.findViewById(R.id.tv_dialog_empty_count);

        // 绑定数据
        rightCountView.setText(examQuestionBean.getRightCount());
        errorCountView.setText(examQuestionBean.getErrorCount());
        emptyCountView.setText(examQuestionBean.getEmptyCount());
        // Example: a sum of 25 is rendered as /25题.
        questionCount.setText("/" + sum + "题"); // 直接显示总题数

        // 隐藏按钮
        okBtn.setVisibility(View.GONE);

        // 列表最大高度
        recyclerView.setmMaxHeight(computeListMaxHeight());
        // 初始化网格
        setupQuestionGrid(recyclerView, examQuestionBean);

        // 底部弹出并铺满屏幕宽度
        resultDialog.setContentView(contentView);
        // Read only after setContentView. The view was inflated with no parent, so it has layout
        // params only once the dialog has attached it.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // Anchored to the bottom at full screen width, so the dialog slides up like a bottom
        // sheet.
        resultDialog.getWindow().setGravity(Gravity.BOTTOM);
        resultDialog.getWindow().setWindowAnimations(R.style.dialog_bottom_animation);

        // 关闭按钮
        closeImg.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                resultDialog.dismiss();
                // Reports the click to the analytics helper after the dialog has been dismissed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public ExamReviewPresenter createPresenter() {
        return new ExamReviewPresenter(this);
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_look_exam_result;
    }

    @Override
    public boolean isNetHeaderVisible() {
        return true;
    }

    /**
     * 设置题号网格列表
     *
     * @param recyclerView 目标 RecyclerView
     */
    private void setupQuestionGrid(RecyclerView recyclerView, ExamQuestionBean examQuestionBean) {
        // 创建 GridLayoutManager（6 列）
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        // Six columns, so 14 questions fill two full rows and leave 2 cells in a third.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 初始化 Adapter（传入题目列表数据）
        QuestionNumberAdapter adapter = new QuestionNumberAdapter(examQuestionBean.getExamQuestionInfos());
        // Grid cells map one to one onto examQuestionInfos, which is the same list as questionList
        // on both paths. So a cell's position is also its pager page index.
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, android.view.View view, int position) {
                // position 是点击的题号位置（从 0 开始）
                Intent intent = new Intent("com.wdexam.result.jumpposition");
                // The jump travels as a local broadcast that jumpReceiver turns into
                // jumpToQuestion. localBroadcastManager was already set by setupQuestionPager,
                // which runs before this dialog is built.
                intent.putExtra("index", position);
                localBroadcastManager.sendBroadcast(intent);
                // Closed so the chosen question is visible right away.
                resultDialog.dismiss();
            }
        });
    }

    /**
     * Turns a practice result into an ExamQuestionBean that keeps only the questions with result
     * 0. Each option is copied over, and false is passed as the last flag of every option and
     * question. The counts on the bean cover the whole result, while questionList, the sum text
     * and the dialog total cover only the kept questions. Example: 20 questions, 3 of them with
     * result 0, give a 3-page pager and /3 in the header.
     */
    private void showTestResult(TestExamResultBean o) {
        // Counts are passed in constructor order: empty, error, right.
        ExamQuestionBean examQuestionBean = new ExamQuestionBean(formatCount(o.getEmptyCount()), formatCount(o.getErrorCount()), formatCount(o.getRightCount()));
        List<TestExamResultBean.ExamQuestionInfosBean> examQuestionInfos = o.getExamQuestionInfos();
        List<ExamQuestionBean.QuestionsBean> questionsBeans = new ArrayList<>();
        for (TestExamResultBean.ExamQuestionInfosBean examQuestionInfo : examQuestionInfos) {
            // 只要错误答案
            int result = examQuestionInfo.getResult();
            if (result == 0) {
                List<ExamQuestionBean.QuestionsBean.OptionsBean> optionsBeans = new ArrayList<>();
                List<TestExamResultBean.ExamQuestionInfosBean.OptionsBean> options = examQuestionInfo.getOptions();
                for (TestExamResultBean.ExamQuestionInfosBean.OptionsBean option : options) {
                    optionsBeans.add(new ExamQuestionBean.QuestionsBean.OptionsBean(option.getOptionContent(),
                            option.getOptionNumber(), option.getQuestionId(), option.getResult(), option.getSort(), false));
                }
                questionsBeans.add(new ExamQuestionBean.QuestionsBean(
                        examQuestionInfo.getMark(),
                        examQuestionInfo.getAnswerId(),
                        examQuestionInfo.getDifficulty(),
                        examQuestionInfo.getQuestionId(),
                        examQuestionInfo.getRemark(),
                        examQuestionInfo.isReply(),
                        examQuestionInfo.getResult(),
                        examQuestionInfo.getRightAnswer(),
                        examQuestionInfo.getScore(),
                        examQuestionInfo.getTitle(),
                        examQuestionInfo.getType(),
                        examQuestionInfo.getUserAnswer(),
                        optionsBeans, false));
            }
        }
        examQuestionBean.setExamQuestionInfos(questionsBeans);
        examQuestionBean.setIsTest(true);
        examQuestionBean.setIsLookTest(true);
        // questionList is the same list object stored on the bean, so the pager and the grid share
        // one list.
        questionList = questionsBeans;
        lookExamSumText.setText("/" + questionList.size());
        setupQuestionPager(questionList);
        showResultDialog(questionList.size(), examQuestionBean);
    }

    /**
     * Attaches a new adapter and page listener, then registers jumpReceiver with the local
     * broadcast manager. onDestroy unregisters it.
     */
    private void setupQuestionPager(List<ExamQuestionBean.QuestionsBean> questions) {
        // 初始化 Adapter 并传入数据
        QuestionPagerAdapter adapter = new QuestionPagerAdapter(false, isTest, questions, getSupportFragmentManager());
        lookExamViewPager.setAdapter(adapter);
        // 添加页面切换监听
        lookExamViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes and jumps, so the previous and next
                // buttons step from the page actually shown.
                currentIndex = position;
                lookExamCurrentNum.setText((position + 1) + "");

                ExamQuestionBean.QuestionsBean questionsBean = questions.get(position);
                showScoreLabel(questionsBean.getType(), questionsBean.getScore());
                // On the first page the previous button turns light, on the last page the next
                // button turns light, and both are strong in between. Example: with 5 questions,
                // position 4 gives 4 + 1 == 5, so next turns light. With one question, position 0
                // takes the first branch.
                if (position == 0) {
                    bottomButtonStyler.setShapeBackground(lookBottomExamLast, "#C6D6FD");
                    bottomButtonStyler.setShapeBackground(lookBottomExamNext, "#415FF6");
                } else if ((position + 1) == questions.size()) {
                    bottomButtonStyler.setShapeBackground(lookBottomExamNext, "#C6D6FD");
                    bottomButtonStyler.setShapeBackground(lookBottomExamLast, "#415FF6");
                } else {
                    bottomButtonStyler.setShapeBackground(lookBottomExamLast, "#415FF6");
                    bottomButtonStyler.setShapeBackground(lookBottomExamNext, "#415FF6");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Registered only here, so jump broadcasts are handled only after a pager exists.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wdexam.result.jumpposition");
        localBroadcastManager.registerReceiver(jumpReceiver, intentFilter);
    }

    public void jumpToQuestion(int index) {
        // Jumps without animation. When the page changes, onPageSelected still runs and updates
        // currentIndex, the counter and the score label.
        lookExamViewPager.setCurrentItem(index, false);
    }

    /**
     * Example: type 2 with score 5 gives 多选题/5分. In wrong-question mode the score part is empty,
     * giving just 多选题. Types other than 1–4 leave the previous label in place.
     */
    private void showScoreLabel(int type, int score) {
        String scoreText = "";
        if (!isTest) {
            scoreText = "/" + score + "分";
        }
        switch (type) {
            case 1:
                lookExamScore.setText("单选题" + scoreText);
                break;
            case 2:
                lookExamScore.setText("多选题" + scoreText);
                break;
            case 3:
                lookExamScore.setText("判断题" + scoreText);
                break;
            case 4:
                lookExamScore.setText("高阶题" + scoreText);
                break;
        }
    }

    @Override
    public void showQuestionDetail(ExamQuestionBean questionDetailBean) {
        // Returns early when ExamActivity.isActivityGone reports this activity as gone, so no
        // views are touched.
        if (ExamActivity.isActivityGone(this)) return;
        questionList = questionDetailBean.getExamQuestionInfos();
        // A missing list is replaced by an empty one and written back. The sum text, pager and
        // dialog grid below then all see size 0 instead of null.
        if (null == questionList) {
            questionList = new ArrayList<>();
            questionDetailBean.setExamQuestionInfos(questionList);
        }
        questionDetailBean.setExam(false);
        // The first question's label is set by hand because onPageSelected does not fire for the
        // initial page 0.
        if (null != questionList && questionList.size() > 0) {
            ExamQuestionBean.QuestionsBean questionsBean = questionList.get(0);
            showScoreLabel(questionsBean.getType(), questionsBean.getScore());
        }
        lookExamTitle.setText(questionDetailBean.getName());
        lookExamSumText.setText("/" + questionDetailBean.getExamQuestionInfos().size());
        setupQuestionPager(questionList);
        showResultDialog(questionList.size(), questionDetailBean);
    }

    /**
     * Example: 7 becomes "7".
     */
    private String formatCount(int count) {
        return count + "";
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(this);
    }

    @Override
    public void showQuestionResult(TestExamResultBean o) {
        if (ExamActivity.isActivityGone(this)) return;
        showTestResult(o);
        // Only the kept wrong questions are in questionList here. When none were kept, the label
        // keeps its earlier text.
        if (null != questionList && questionList.size() > 0) {
            ExamQuestionBean.QuestionsBean questionsBean = questionList.get(0);
            showScoreLabel(questionsBean.getType(), questionsBean.getScore());
        }
    }

    @Override
    public void onDestroy() {
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Runs even if setupQuestionPager never did. LocalBroadcastManager treats unregistering an
        // unknown receiver as a no-op.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpReceiver);
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Routed here by the generated view binding for these four views.
     */
    @OnClick({R.id.look_exam_back_img, R.id.look_exam_card, R.id.look_bottom_exam_last, R.id.look_bottom_exam_next})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.look_exam_back_img:
                finish();
                break;
            case R.id.look_exam_card:
                if (resultDialog != null) {
                    resultDialog.show();
                }
                break;
            case R.id.look_bottom_exam_last:
                // Clamped at 0, so a tap on the first page stays there.
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = 0;
                }
                lookExamViewPager.setCurrentItem(currentIndex);
                break;
            case R.id.look_bottom_exam_next:
                // Ignored until a presenter callback has filled questionList.
                if (null == questionList) {
                    break;
                }
                currentIndex++;
                // A step past the end pulls currentIndex back to the last page, and with an empty
                // list Math.max keeps it at 0. Example: with 3 questions at index 2, a tap makes
                // it 3, which is clamped back to 2.
                if (currentIndex < questionList.size()) {
                    lookExamViewPager.setCurrentItem(currentIndex);
                } else {
                    if (currentIndex >= questionList.size()) {
                        // 停在最后一题
                        currentIndex = Math.max(questionList.size() - 1, 0);
                        lookExamViewPager.setCurrentItem(currentIndex);
                    }
                }
                break;
        }
    }

    /**
     * Handles jumps sent by the question grid. An index missing from the intent defaults to 0.
     */
    private BroadcastReceiver jumpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.wdexam.result.jumpposition")) {
                int index = intent.getIntExtra("index", 0);
                LookExamResultActivity.this.jumpToQuestion(index);
            }
        }
    };

}
