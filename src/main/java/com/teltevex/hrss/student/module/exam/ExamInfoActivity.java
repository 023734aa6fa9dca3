/*
 * Shows one exam's details card and the user's past attempts at it, and starts the exam flow from
 * its action buttons. onLoadData reads the business, exam and type ids from the launching intent
 * and builds two views into the outer list's footer area. It then asks the presenter for the exam
 * info and for page 1 of the history; the view callbacks showExamInfo and showExamHistory fill the
 * card and the nested history list. Scrolling the outer list to its bottom while hasMoreData is
 * true requests the next page of ten. A button click may pass through face verification, whose
 * outcome arrives as a FaceVerifyEvent on the EventBus and leads on to ExamBeforeActivity.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ExamBackEvent;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.bean.event.RefreshStudyFragmentEvent;
import com.teltevex.hrss.student.module.exam.bean.ExamHistoryBean;
import com.teltevex.hrss.student.module.exam.bean.ExamInfoBean;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.exam.adapter.ExamHistoryAdapter;
import exam.presenter.ExamInfoPresenter;
import app.exam.view.ExamHistoryView;
import app.common.util.DateTimeUtil;
import app.common.util.DialogManager;
import app.common.util.FontUtil;
import app.common.util.LogUtil;
import app.common.util.NumberFormatUtil;
import app.common.util.ScreenUtil;
import app.common.util.StyleUtil;
import app.common.util.ToastUtil;
import app.user.cache.UserInfoCache;
import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 考试信息界面
 */
@SuppressLint("NonConstantResourceId")
public class ExamInfoActivity extends BaseMVPActivity<ExamInfoPresenter> implements ExamHistoryView, View.OnClickListener {

    /**
     * Outer list, bound in onLoadData through ExamInfoActivity_ViewBinding; it carries the info
     * card and the history block as its two footer views.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Adapter of the nested history list inside the second footer view; this is the adapter that
     * receives the history records and whose data the item click reads.
     */
    public ExamHistoryAdapter historyAdapter;
    /**
     * Outer adapter, created with null data; in this class only the two footer views are added to
     * it.
     */
    public ExamHistoryAdapter mainAdapter;

    public static boolean firstLoad = true;
    /**
     * True until the first showExamHistory call; only that call flags the first record as head or
     * shows emptyLayout for an empty result.
     */
    public boolean firstPage = true;
    /**
     * Set true whenever a page returns at least one row and false on an empty or null page; the
     * scroll listener asks for another page only while it is true.
     */
    public boolean hasMoreData = false;
    /**
     * One-based page number sent as a string to loadHistory with page size "10"; nextPage raises
     * it before each further request and onMessageEvent sets it back to 1.
     */
    public int pageNum = 1;

    /**
     * 存储所有考试历史记录数据
     */
    public List<ExamHistoryBean.ListBean> historyList = new ArrayList<>();

    public Unbinder unbinder;
    /**
     * Copied from ExamInfoBean in showExamInfo, so these three flags stay null until the info
     * arrives; the value 1 turns on a face check in onClick and checkAndStartExam.
     */
    public Integer faceRecogBeforeExam;
    public Integer faceRecogCommitExam;
    public Integer faceRecogDuringExam;

    public RelativeLayout scoreCardLayout;
    /**
     * Background of scoreCardLayout, recoloured in place by showExamInfo and showState to mark the
     * card as open or ended.
     */
    public GradientDrawable cardBackground;
    public TextView typeText;
    public ImageView resultIcon;
    public TextView questionCountText;
    public TextView totalScoreText;
    public TextView passingScoreText;
    public TextView durationText;
    public TextView statusText;
    public TextView validDateText;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout buttonContainer;
    public LinearLayout actionLayout;
    public LinearLayout emptyLayout;
    public ImageView refreshIcon;

    /**
     * Both this pair and countPrefixText/countSuffixText are found in the activity layout and
     * receive the same taken/total text in showExamInfo.
     */
    public TextView examCountTextTop;
    public TextView examCountTotalTop;
    public TextView countPrefixText;
    public TextView countSuffixText;

    /**
     * Dialog shown when refreshIcon is clicked.
     */
    public DialogManager helper;
    public ExamInfoPresenter infoPresenter;
    public LinearLayout continueLayout;
    /**
     * Latest exam info; checkAndStartExam does nothing while it is null.
     */
    public ExamInfoBean examInfo;

    public String businessId;  //业务id
    public String examId;  //考试项目id
    public String examType; //考试类型
    /**
     * Read from the "trainId" extra, which launch does not put, so it is null unless the caller
     * adds it; it is forwarded to the history detail screens.
     */
    public String trainId;

    /**
     * Tags given to startVerifyWithTag and matched in onChangeTabEvent to tell which verification
     * finished: the real-name tag continues with checkAndStartExam, the exam-info tag with
     * goToExamBefore.
     */
    public String pageTagExamInfo = "examInfoActivity";
    public String pageTagRealName = "isRealNameAuthenticationFlag";

    /**
     * Static accessors over the instance fields; the scroll listener and item click listener call
     * them with ExamInfoActivity.this.
     */
    public static Integer getFaceRecogBeforeExam(ExamInfoActivity activity) {
        return activity.faceRecogBeforeExam;
    }

    public static Integer getFaceRecogCommitExam(ExamInfoActivity activity) {
        return activity.faceRecogCommitExam;
    }

    public static Integer getFaceRecogDuringExam(ExamInfoActivity activity) {
        return activity.faceRecogDuringExam;
    }

    public static int getPageNum(ExamInfoActivity activity) {
        return activity.pageNum;
    }

    /**
     * Post-increment returns the old page; callers ignore the result and read getPageNum
     * afterwards, so from page 1 the next request asks for "2".
     */
    public static int nextPage(ExamInfoActivity activity) {
        return activity.pageNum++;
    }

    public static boolean getHasMoreData(ExamInfoActivity activity) {
        return activity.hasMoreData;
    }

    public static ExamHistoryAdapter getHistoryAdapter(ExamInfoActivity activity) {
        return activity.historyAdapter;
    }

    public static ExamInfoPresenter getPresenter(ExamInfoActivity activity) {
        return activity.infoPresenter;
    }

    public static String getTrainId(ExamInfoActivity activity) {
        return activity.trainId;
    }

    public static String getBusinessId(ExamInfoActivity activity) {
        return activity.businessId;
    }

    public static String getExamId(ExamInfoActivity activity) {
        return activity.examId;
    }

    public static String getExamType(ExamInfoActivity activity) {
        return activity.examType;
    }

    /**
     * The context is cast to Activity, so it must be one or a ClassCastException is thrown; the
     * extra keys, including the spelling "bussiness_id", must match those read in onLoadData, and
     * request code 2 pairs with the result code 2 set on leaving.
     */
    public static void launch(Context context, String bussinessId, String examId, String type) {
        Intent intent = new Intent(context, ExamInfoActivity.class);
        intent.putExtra("bussiness_id", bussinessId);
        intent.putExtra("exam_id", examId);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Shared StyleUtil instance used to paint the shape colour of secondaryButton in showState.
     */
    public StyleUtil buttonStyler;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_exam_info;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.colorWhite);
        // This title stays until showExamInfo replaces it with the exam name.
        setTitleText("..........", true);
    }

    @Override
    public void onLoadData(Intent intent) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Binding must happen before setupMainList, which uses recyclerView.
        unbinder = ButterKnife.bind(this);
        actionLayout = findViewById(R.id.action_layout);
        examCountTextTop = findViewById(R.id.examCountTextTop);
        examCountTotalTop = findViewById(R.id.examCountTotalTop);
        primaryButton = findViewById(R.id.primaryButton);
        continueLayout = findViewById(R.id.continueLayout);
        primaryButton.setOnClickListener(this);
        secondaryButton = findViewById(R.id.secondaryButton);
        buttonContainer = findViewById(R.id.buttonContainer);
        countPrefixText = findViewById(R.id.countPrefixText);
        countSuffixText = findViewById(R.id.countSuffixText);
        secondaryButton.setOnClickListener(this);
        // Extra keys here match those written by launch.
        trainId = getIntent().getStringExtra("trainId");
        businessId = getIntent().getStringExtra("bussiness_id");
        examId = getIntent().getStringExtra("exam_id");
        examType = getIntent().getStringExtra("type");

        helper = new DialogManager();
        helper.setContext(this);

        // Kept in infoPresenter so the scroll listener and onMessageEvent reuse the same presenter
        // for every request.
        infoPresenter = createPresenter();

        buttonStyler = StyleUtil.getInstance();

        // The toolbar back button returns result code 2 with the original intent; unlike
        // onBackPressed it posts no RefreshStudyFragmentEvent.
        setBackButtonClickListener(view -> {
            setResult(2, getIntent());
            finish();
        });

        setupMainList();
        // The footer view is passed to addFooterView before the header view. Building it fills typeText,
        // resultIcon and the other info-card fields.
        mainAdapter.addFooterView(createFooterView());
        // Second footer holds the nested history list, its empty layout and the refresh icon;
        // createHeaderView also creates historyAdapter, which showExamHistory needs.
        mainAdapter.addFooterView(createHeaderView());

        // Info and the first history page are requested one after the other without waiting on
        // each other.
        infoPresenter.loadExamInfo(businessId, examId, examType);

        infoPresenter.loadHistory(businessId, examId, examType, pageNum + "", "10");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks run only when scrolling comes to rest, so one fling to the bottom
                // triggers at most one page request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否已到达底部
                    if (!recyclerView.canScrollVertically(1)) {
                        // Example: after page 1 returned rows, hasMoreData is true, so reaching
                        // the bottom makes pageNum 2 and requests page "2"; if that page is empty,
                        // hasMoreData turns false and later bottom hits request nothing.
                        LogUtil.error("=====================bottom========================");
                        // 检查是否还有更多数据
                        if (getHasMoreData(ExamInfoActivity.this)) {
                            // 加载下一页数据
                            nextPage(ExamInfoActivity.this);
                            //加载数据
                            getPresenter(ExamInfoActivity.this).loadHistory(getBusinessId(ExamInfoActivity.this), getExamId(ExamInfoActivity.this), getExamType(ExamInfoActivity.this), getPageNum(ExamInfoActivity.this) + "", "10");
                        }
                    }

                    // 判断是否已到达顶部
                    if (!recyclerView.canScrollVertically(-1)) {
                        // Reaching the top is only logged.
                        LogUtil.error("=====================top========================");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }


    @Override
    public void showLoading() {
        // The loading dialog is not shown when ExamActivity.isActivityGone reports this activity
        // as gone.
        if (!ExamActivity.isActivityGone(ExamInfoActivity.this))
            LoadingDialogHelper.showLoading(this);
    }


    @Override
    public void showExamInfo(ExamInfoBean item) {
        // A reply that arrives after the activity is gone is dropped before any view is touched.
        if (ExamActivity.isActivityGone(ExamInfoActivity.this))
            return;
        faceRecogBeforeExam = item.getIsFaceRecogBeforeExam(); //是否考前人脸：0：否，1：是
        faceRecogCommitExam = item.getIsFaceRecogCommitExam(); //是否交卷人脸：0：否，1：是
        faceRecogDuringExam = item.getIsFaceRecogDuringExam(); //是否考中人脸：0：否，1：是
        examInfo = item;
        Integer type = item.getType(); //考试类型 1：模拟考试 2：正式考核
        int duration = item.getDuration(); //考试时长
        Integer result = item.getResult(); //0：不合格，1：合格
        int ifEnd = item.getIfEnd(); //是否已结束 0,否 1,是
        int ifStart = item.getIfStart();//是否已开始 0,否 1,是
        int leftExamNum = item.getLeftExamNum(); //剩余考试次数
        int totalExamNum = item.getTotalExamNum(); //考试总次数
        // Type values other than 1 and 2 leave typeText as it was.
        switch (type) {
            case 1:
                typeText.setText("模拟考试");
                break;
            case 2:
                typeText.setText("正式考核");
                break;
        }

        // A result of -1 hides the tag, 0, 1 and 2 pick a tag image; any other value leaves the
        // icon unchanged.
        switch (result) {
            case -1:
                resultIcon.setVisibility(View.GONE);
                break;
            case 0:
                resultIcon.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(R.mipmap.icon_fail_tag);
                break;
            case 1:
                resultIcon.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(R.mipmap.icon_qual_tag);
                break;
            case 2:
                resultIcon.setVisibility(View.VISIBLE);
                resultIcon.setImageResource(R.mipmap.icon_cont_tag);
                break;
        }

        setTitleText(item.getName(), true);
        questionCountText.setText(String.valueOf(item.getTotalQuestionNum()));
        totalScoreText.setText(NumberFormatUtil.formatDecimal(item.getTotalScore()));// 总分
        passingScoreText.setText(NumberFormatUtil.formatDecimal(item.getPassingScore()));// 及格
        durationText.setText(String.valueOf(duration));
        int limitTimeFlag = item.getIsLimitTime(); //是否限时考试 1, 是 0, 否
        // With a time limit the range is shown only when both dates are non-empty; otherwise, and
        // for flag values other than 0 and 1, validDateText keeps its previous text.
        if (limitTimeFlag == 1) {//限时考试
            if (!TextUtils.isEmpty(item.getExamStartDate()) && !TextUtils.isEmpty(item.getExamEndDate())) {
                String formattedStart = DateTimeUtil.formatToMinute(item.getExamStartDate());
                String formattedEnd = DateTimeUtil.formatToMinute(item.getExamEndDate());
                validDateText.setText(formattedStart + "至" + formattedEnd);
            }
        } else if (limitTimeFlag == 0) {//非限时始终显示为固定值
            validDateText.setText("长期有效");
        }
        // Taken count is total minus left; for total 3 and left 1 the two views read "(已考2次" and
        // "/共3次)".
        countPrefixText.setText("(" + "已考" + (totalExamNum - leftExamNum) + "次");
        countSuffixText.setText("/" + "共" + totalExamNum + "次)");
        examCountTextTop.setText("(" + "已考" + (totalExamNum - leftExamNum) + "次");
        examCountTotalTop.setText("/" + "共" + totalExamNum + "次)");

        // Case choice, for example: total 0, not ended, started, result 0 gives state 2 (enter
        // exam); total 3, left 0, started, not ended gives state 1 (attempts used up); ended
        // always gives state 3.
        if (totalExamNum == 0) {
            if (ifEnd == 1) {//考试结束，无次数
                showState(3);
            } else {
                if (ifStart == 1) {//考试开始，无次数
                    if (result == 1) {//合格，无次数
                        // A passed result shows actionLayout with primaryButton instead of calling
                        // showState, so secondaryButton and buttonContainer are hidden here
                        // explicitly.
                        actionLayout.setVisibility(View.VISIBLE);
                        if ((result == 0)) {
                            primaryButton.setBackground(getResources().getDrawable(R.drawable.to_exam_btn_b_bg)); //不合格按钮变色
                            primaryButton.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else if ((result == 1)) {
                            primaryButton.setBackground(getDrawable(R.drawable.to_exam_btn_bg));
                            primaryButton.setTextColor(getResources().getColor(R.color.navTitleColor));
                        }
                        statusText.setVisibility(View.GONE);
                        cardBackground.setColor(getResources().getColor(R.color.colorBackgroundLight));
                        secondaryButton.setVisibility(View.GONE);
                        buttonContainer.setVisibility(View.GONE);
                        // With no attempt count the continue row stays hidden, while the passed
                        // branch with attempts left below shows it.
                        continueLayout.setVisibility(View.GONE);
                    } else {//未合格，无次数，进入考场
                        showState(2);
                    }
                } else {
                    //考试未开始
                    showState(0);
                }
            }
        } else {
            if (ifEnd == 1) {
                //考试结束
                showState(3);
            } else {
                if (ifStart == 1) {//考试开始
                    if (leftExamNum > 0) {//有剩余次数
                        if (result == 1) {//1,合格
                            // Passed with attempts left: actionLayout and continueLayout are shown
                            // and the enter button is hidden.
                            actionLayout.setVisibility(View.VISIBLE);
                            if ((result == 0)) {
                                primaryButton.setBackground(getResources().getDrawable(R.drawable.to_exam_btn_b_bg)); //不合格按钮变色
                                primaryButton.setTextColor(getResources().getColor(R.color.colorWhite));
                            } else if ((result == 1)) {
                                primaryButton.setBackground(getDrawable(R.drawable.to_exam_btn_bg));
                                primaryButton.setTextColor(getResources().getColor(R.color.navTitleColor));
                            }
                            statusText.setVisibility(View.GONE);
                            cardBackground.setColor(getResources().getColor(R.color.colorBackgroundLight));
                            secondaryButton.setVisibility(View.GONE);
                            buttonContainer.setVisibility(View.GONE);
                            continueLayout.setVisibility(View.VISIBLE);
                            setButtonBottomMargin(0);
                        } else {
                            showState(2);
                            // Must follow showState(2), which hides buttonContainer; this line
                            // shows it again.
                            buttonContainer.setVisibility(View.VISIBLE);
                            // Overrides the 32dp bottom margin that showState(2) just set.
                            setButtonBottomMargin(0);
                        }
                    } else { //考试开始，有次数，无剩余
                        showState(1);
                    }
                } else {
                    //考试未开始
                    showState(0);
                }
            }
        }
    }

    /**
     * Always hides actionLayout first; states 0 and 1 show a grey, unclickable secondaryButton, 2
     * a blue clickable "进入考场" button, 3 hides both button areas and shows statusText on the ended
     * card colour. Any other value only hides actionLayout.
     */
    public final void showState(int type) {
        actionLayout.setVisibility(View.GONE);
        switch (type) {
            case 0://考试未开始，「考试未开始」
                secondaryButton.setVisibility(View.VISIBLE);
                buttonStyler.setShapeBackground(secondaryButton, "#CBCED5");
                secondaryButton.setTextColor(Color.parseColor("#FFFFFF"));
                secondaryButton.setText("考试未开始");
                // setOnClickListener in onLoadData made the button clickable; clearing it here
                // makes clicks do nothing until state 2 sets it clickable again.
                secondaryButton.setClickable(false);
                statusText.setVisibility(View.GONE);
                cardBackground.setColor(getResources().getColor(R.color.colorBackgroundLight));
                break;
            case 1://考试开始，无剩余，「考试机会已用完」
                secondaryButton.setVisibility(View.VISIBLE);
                buttonStyler.setShapeBackground(secondaryButton, "#CBCED5");
                secondaryButton.setTextColor(Color.parseColor("#FFFFFF"));
                secondaryButton.setText("考试机会已用完");
                secondaryButton.setClickable(false);
                statusText.setVisibility(View.GONE);
                cardBackground.setColor(getResources().getColor(R.color.colorBackgroundLight));
                break;
            case 2://考试开始，「进入考场」
                secondaryButton.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                cardBackground.setColor(getResources().getColor(R.color.colorBackgroundLight));
                buttonContainer.setVisibility(View.GONE);
                buttonStyler.setShapeBackground(secondaryButton, "#227FFF");
                secondaryButton.setText("进入考场");
                setButtonBottomMargin(32);
                secondaryButton.setClickable(true);
                break;
            case 3://考试结束
                secondaryButton.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                cardBackground.setColor(getResources().getColor(R.color.collapsed_info_text));
                break;
        }
    }

    /**
     * 设置按钮底部距离
     */
    public final void setButtonBottomMargin(int value) {
        // The cast requires secondaryButton to sit in a LinearLayout; value is in dp and converted
        // to pixels before it is stored.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) secondaryButton.getLayoutParams();
        params.bottomMargin = ScreenUtil.dp2px(value);
        secondaryButton.setLayoutParams(params);
    }

    /**
     * 创建考试信息视图
     */
    public final View createFooterView() {
        // Inflated without a parent; bindHeaderViews takes the info-card views out of this view,
        // so these fields exist only after this call.
        View footerView = getLayoutInflater().inflate(R.layout.item_all_footer, null, false);
        bindHeaderViews(footerView);
        return footerView;
    }

    /**
     * 配置历史记录列表
     */
    public final void setupHistoryList(RecyclerView historyRecyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive through setList for page 1 and addData for later pages.
        historyAdapter = new ExamHistoryAdapter(R.layout.content_agreement_2, null);
        historyRecyclerView.setAdapter(historyAdapter);
        // The position indexes the list returned by getData on historyAdapter. Records with isValid 0
        // open ExeptionActivity, and any other value opens ExamResultActivity. Both get the record
        // id as "userPageId" and "isHistory" as the string "true".
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the adapter's current data, so positions cover every page loaded so far.
                List<ExamHistoryBean.ListBean> list = getHistoryAdapter(ExamInfoActivity.this).getData();
                ExamHistoryBean.ListBean listBean = list.get(position);
                int recordId = list.get(position).getId();
                Intent intent;
                if (listBean.getIsValid() == 0) {
                    intent = new Intent(ExamInfoActivity.this, ExeptionActivity.class);
                } else {
                    intent = new Intent(ExamInfoActivity.this, ExamResultActivity.class);
                }
                intent.putExtra("userPageId", String.valueOf(recordId));
                intent.putExtra("trainId", getTrainId(ExamInfoActivity.this));
                intent.putExtra("isHistory", "true");//true表示查看历史记录
                // The three face flags go in as Integer extras and are null if the exam info has
                // not arrived yet.
                intent.putExtra("isFaceRecogBeforeExam", getFaceRecogBeforeExam(ExamInfoActivity.this));
                intent.putExtra("isFaceRecogCommitExam", getFaceRecogCommitExam(ExamInfoActivity.this));
                intent.putExtra("isFaceRecogDuringExam", getFaceRecogDuringExam(ExamInfoActivity.this));
                startActivity(intent);
            }
        });
    }

    /**
     * 绑定头部视图组件
     */
    public final void bindHeaderViews(View headerView) {
        typeText = headerView.findViewById(R.id.typeText);
        resultIcon = headerView.findViewById(R.id.resultIcon);
        questionCountText = headerView.findViewById(R.id.questionCountText);
        totalScoreText = headerView.findViewById(R.id.totalScoreText);
        passingScoreText = headerView.findViewById(R.id.passingScoreText);
        durationText = headerView.findViewById(R.id.durationText);
        statusText = headerView.findViewById(R.id.statusText);
        validDateText = headerView.findViewById(R.id.validDateText);
        scoreCardLayout = headerView.findViewById(R.id.scoreCardLayout);
        // The cast requires scoreCardLayout's background to be a GradientDrawable; this same
        // drawable is later recoloured by showState.
        cardBackground = (GradientDrawable) scoreCardLayout.getBackground();

        Typeface dinBoldFont = FontUtil.loadTypeface(this, "DINAlternateBold");
        // If the font cannot be loaded the four number views keep their default typeface.
        if (dinBoldFont != null) {
            questionCountText.setTypeface(dinBoldFont);
            totalScoreText.setTypeface(dinBoldFont);
            passingScoreText.setTypeface(dinBoldFont);
            durationText.setTypeface(dinBoldFont);
        }
    }

    /**
     * 创建并配置头部视图
     */
    public final View createHeaderView() {
        // Holds the nested history list, emptyLayout and refreshIcon; the returned view becomes
        // the outer list's second footer.
        View headerView = getLayoutInflater().inflate(R.layout.item_layout_3, null, false);
        RecyclerView historyRecyclerView = headerView.findViewById(R.id.historyRecyclerView);
        emptyLayout = headerView.findViewById(R.id.emptyLayout);
        refreshIcon = headerView.findViewById(R.id.refreshIcon);
        // Clicks reach onClick, which shows the dialog.
        refreshIcon.setOnClickListener(this);
        setupHistoryList(historyRecyclerView);
        return headerView;
    }

    @Override
    public void showExamHistory(ExamHistoryBean item) {
        List<ExamHistoryBean.ListBean> list = item.getList();
        if (firstPage) {
            if (list != null && list.size() > 0) {
                // Only the first row of the first page is flagged as head; rows from later pages
                // and later reloads are not.
                list.get(0).setIsShowHead("true");
            } else {
                // 显示空布局
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Cleared after the first call, so empty results later no longer show emptyLayout through
        // this branch.
        firstPage = false;
        if (list != null && list.size() > 0) {
            // Any page with rows hides emptyLayout, so a non-empty reload clears an earlier empty
            // state.
            emptyLayout.setVisibility(View.GONE);
            hasMoreData = true;
            // Page 1 replaces the whole list through setList, which also covers the reload from
            // onMessageEvent. Later pages go to addData with only the new rows.
            if (pageNum == 1) {
                // historyList is cleared and refilled, so it holds only the latest first page;
                // later pages go to the adapter alone.
                historyList.clear();
                historyList.addAll(list);
                historyAdapter.setList(historyList);
            } else {
                historyAdapter.addData(list);
            }
        } else {
            // An empty or null page stops further paging until a reload.
            hasMoreData = false;
        }
    }


    public final void setupMainList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Holds no rows; it only hosts the two footer views added in onLoadData.
        mainAdapter = new ExamHistoryAdapter(R.layout.content_agreement_2, null);
        recyclerView.setAdapter(mainAdapter);
    }

    @Override
    public ExamInfoPresenter createPresenter() {
        return new ExamInfoPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Posts the refresh event with 2 before setting result code 2 and closing.
        EventBus.getDefault().post(new RefreshStudyFragmentEvent(2));
        setResult(2, getIntent());
        super.onBackPressed();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(FaceVerifyEvent event) {
        String pageTag = event.getPageTag();
        if (pageTag.equals(pageTagRealName)) {
            // Results other than FACE_VERIFY_SUCCESS are ignored, so a failed check leaves the
            // screen as it was.
            if (event.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS)
                checkAndStartExam();

        } else if (pageTag.equals(pageTagExamInfo)) {
            if (event.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS)
                goToExamBefore();
        }

    }

    /**
     * 点击事件处理方法
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both buttons take the same start path.
        if (viewId == R.id.secondaryButton || viewId == R.id.primaryButton) {
            // Unboxing the three Integer flags throws if the button is clicked before showExamInfo
            // has set them. With no face check the exam starts directly. With one, the real-name
            // verification runs only when isRealNameVerified is false, and its result comes back through
            // onChangeTabEvent.
            boolean needVerify = (faceRecogBeforeExam == 1) || (faceRecogCommitExam == 1) || (faceRecogDuringExam == 1);
            if (needVerify) {
                if (UserInfoCache.getInstance().isRealNameVerified()) {
                    checkAndStartExam();
                } else
                    FaceCameraVerifyActivity.startVerifyWithTag(this, true, pageTagRealName);
            } else {
                checkAndStartExam();
            }
        } else if (viewId == R.id.refreshIcon) {
            helper.show();
        }
    }

    public final void checkAndStartExam() {
        if (examInfo != null) {
            // Example: a limited exam whose start and end dates are both set and for which
            // isWithinRange returns a negative value for the current time shows a toast and stops;
            // without a limit or without both dates the check is skipped.
            if (examInfo.getIsLimitTime() == 1) {
                String startTime = examInfo.getExamStartDate();
                String endTime = examInfo.getExamEndDate();
                String currentTime = DateTimeUtil.getCurrentDateTime();

                // 检查日期是否为空
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // 判断当前时间是否在开始时间和结束时间范围内
                    if (DateTimeUtil.isWithinRange(currentTime, startTime, endTime) < 0) {
                        ToastUtil.showLongToast("当前时间不在考试时间范围");
                        return;
                    }
                }
            }
            // With a pre-exam face check the result returns through onChangeTabEvent under
            // pageTagExamInfo and then calls goToExamBefore; otherwise the exam screen opens
            // directly.
            if (faceRecogBeforeExam == 1) {
                FaceCameraVerifyActivity.startVerifyWithTag(this, true, pageTagExamInfo);
            } else
                goToExamBefore();
        }
    }

    public final void goToExamBefore() {
        // The three face flags are passed as strings built by concatenation.
        ExamBeforeActivity.start(this, false, businessId, examId, businessId, examType + "", faceRecogBeforeExam + "", faceRecogCommitExam + "", faceRecogDuringExam + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onLoadData never ran.
        if (unbinder != null)
            unbinder.unbind();
        // Pairs with the registration in onStart so no event reaches this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamBackEvent event) {
        // 处理接收到的事件
        infoPresenter.loadExamInfo(businessId, examId, examType);
        pageNum = 1;
        infoPresenter.loadHistory(businessId, examId, examType, pageNum + "", "10");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart repeats each time the screen returns to the foreground. register is called only when isRegistered
        // returns false.
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is needed for onChangeTabEvent and onMessageEvent to receive events.
            EventBus.getDefault().register(this);
        }
    }
}
