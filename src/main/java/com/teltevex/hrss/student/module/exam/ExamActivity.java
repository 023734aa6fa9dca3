/*
 * Runs one exam or practice session. It asks the presenter for questions, shows them in a pager
 * with a pop-up answer card, and saves each question's answer as the user pages away from it. In
 * exam mode a main-thread Handler ticks once a second. Each tick counts down the remaining time,
 * can start a midway face check, plays the five- and one-minute alerts and, at zero, opens a
 * self-closing time-up dialog. A process-wide lifecycle observer counts how long and how often the
 * app is left, then warns or forces submission. Submitting with face verification enabled first
 * opens FaceCameraVerifyActivity; its outcome returns as a FaceVerifyEvent, and onChangeTabEvent
 * then submits or resumes the countdown. The static get/set helpers let the inner observer, the
 * handler and the nested timer tasks reach the activity's fields.
 */
package com.teltevex.hrss.student.module.exam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.exam.adapter.QuestionNumberAdapter;
import app.exam.adapter.QuestionPagerAdapter;
import exam.presenter.ExamQuestionPresenter;
import app.exam.view.TestExamListView;
import app.common.util.DateTimeUtil;
import app.common.util.DialogManager;
import app.common.util.LogUtil;
import app.common.util.ScreenUtil;
import app.common.util.StatusBarUtil;
import app.common.util.StyleUtil;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ExamBackEvent;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.exam.bean.ExamQuestionBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitExamBean;
import com.teltevex.hrss.student.module.exam.bean.SubmitTestExamBean;
import com.teltevex.hrss.student.module.exam.bean.TestExamListBean;
import com.teltevex.hrss.student.module.exam.wight.MaxHeightRecyclerView;
import com.teltevex.hrss.student.module.exam.wight.MyViewPager;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.utils.NetWorkStateReciver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;

/**
 * Exam mode and practice mode share the pager, the answer card and the submit dialogs. testMode is
 * read once in onLoadData and picks the branch in most methods below, including onResume, onPause
 * and onDestroy.
 */
@SuppressLint("NonConstantResourceId")
public class ExamActivity extends BaseMVPActivity<ExamQuestionPresenter> implements TestExamListView {

	@BindView(R.id.bottom_exam_card)
	Button bottomExamCard;
	@BindView(R.id.bottom_exam_last)
	Button bottomExamLast;
	@BindView(R.id.bottom_exam_next)
	Button bottomExamNext;

	@BindView(R.id.tv_exam_current_num)
	TextView examCurrentNum;
	@BindView(R.id.tv_exam_sum)
	TextView examSumText;
	@BindView(R.id.exam_tag)
	TextView examTag;
	@BindView(R.id.tv_question_info)
	TextView examQuestioInfo;
	@BindView(R.id.tv_exam_use_time)
	TextView examUseTime;
	@BindView(R.id.rv_exam_head)
	RelativeLayout rvExamHead;
	@BindView(R.id.exam_back_img)
	ImageView examBackImg;
	@BindView(R.id.vp_exam_view)
	MyViewPager examViewPager;
	@BindView(R.id.tv_test_exam_title)
	TextView testExamTitle;

	/**
	 * The previous/next buttons step and clamp this index to 0..questions.size()-1, and
	 * onPageSelected overwrites it after every page change, so both paths stay in sync.
	 */
	private int currentIndex =0; //当前位置

	/**
	 * Stays null until showQuestion or loadTestQuestions runs; confirmSubmit treats null as
	 * nothing loaded and just finishes. The isReply flags on these beans are what every
	 * answered/unanswered count reads.
	 */
	private List<ExamQuestionBean.QuestionsBean> questions;

	private ExamQuestionPresenter questionPresenter;

	/**
	 * The exam_tag click writes the mark straight onto this bean, and onPageSelected replaces it
	 * with the bean of the newly selected page.
	 */
	private ExamQuestionBean.QuestionsBean currentQuestion;// 当前题目信息
	private boolean currentMarked = false; //是否标记了当前问题

	/**
	 * Built once per question load by showAnswerCard but shown only when bottom_exam_card is
	 * tapped.
	 */
	private Dialog cardDialog;//答题卡布局

	//网络状态监听
	private NetWorkStateReciver networkReceiver;
	//后台计数
	private int backgroundSeconds  = 0;
	//切换次数
	private int leaveCount = 0;
	//弹窗倒计时
	private int countdownSeconds = 5;
	//是否超出切出页面次数
	private boolean backgroundTimeout = false;
	//是否在前台
	private boolean inForeground = true;
	//人脸识别标识
	private String pageTagValue = "examActivity";
	//允许切屏次数
	private int switchScreenNum = 0;
	/**
	 * Forwarded only to the result pages, while the commit and during-exam flags below are
	 * compared with "1" to switch verification on. All three come from launch extras read in exam
	 * mode only.
	 */
	private String faceRecogBeforeExam;
	private String faceRecogCommitExam;
	private String faceRecogDuringExam;
	//考试时长
	private int durationMinutes;
	//交卷弹框
	Dialog submitDialog;
	//处理弹框
	private DialogManager dialogHelper;


	//是否曾在前台。
	private boolean foregroundedBefore;
	//刷新未做题和以做题数量
	private TextView answeredCountText;
	/**
	 * Both views are found inside the answer-card layout in showAnswerCard, so refreshCardCounts
	 * cannot run before that.
	 */
	private TextView unansweredCountText;

	/**
	 * readExamExtras reads these extras back under the same keys. Practice mode instead reads
	 * userPracticeId and PracticeId, which callers must put on their own intent.
	 */
	public static void launch(Context context, boolean isTest, String userPageId, String trainId, String examId, String businessId, String businessType, String isFaceRecogBeforeExam, String isFaceRecogCommitExam, String isFaceRecogDuringExam) {
		Intent intent = new Intent();
		intent.putExtra("isTest", isTest);
		intent.putExtra("userPageId", userPageId);
		intent.putExtra("trainId", trainId);
		intent.putExtra("examId", examId);
		intent.putExtra("businessId", businessId);
		intent.putExtra("businessType", businessType);
		intent.putExtra("isFaceRecogBeforeExam", isFaceRecogBeforeExam);
		intent.putExtra("isFaceRecogCommitExam", isFaceRecogCommitExam);
		intent.putExtra("isFaceRecogDuringExam", isFaceRecogDuringExam);
		intent.setClass(context, ExamActivity.class);
		context.startActivity(intent);
	}

	// 答卷集合
	private List<String> selectedOptions = new ArrayList<>();

	//考试和练习标识
	boolean testMode = false;
	//试卷的答题id
	String userPageId;
	//试卷id
	String examId;
	//培训id
	String trainId;
	//业务id
	String businessId;
	//业务类型
	String businessType;
	//人脸识别
	private boolean faceVerifyOngoing = false; // 是否正在进行人脸验证

	//试卷的答题id
	private String userPracticeId;
	//试卷id
	private String practiceId;
	//回答问题的数量
	int answeredTotal = 0;

	/**
	 * Reused by formatUseTime with its zone set to GMT, so a duration in milliseconds formats as
	 * hours:minutes:seconds counted from the epoch.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");  //将毫秒转换为时分秒格式
	/**
	 * Reused buffer that formatUseTime sets to the remaining duration before formatting;
	 * startTimeMillis is overwritten on each call.
	 */
	Date currentDate = new Date();
	long startTimeMillis;

	//是否交卷成功
	boolean submitted = false;


	/**
	 * Released in onDestroy after the local receiver is unregistered.
	 */
	private Unbinder unbinder;
	/**
	 * Set when the countdown reaches zero; from then on back presses and failed face checks show
	 * the non-cancelable dialog instead of the normal submit flow.
	 */
	private boolean timeUp = false;
	/**
	 * Seconds left in the exam, set to duration * 60 by startCountdown and lowered by one on each
	 * tick of timerHandler.
	 */
	int remainingSeconds = 0;
	/**
	 * When false, a tick does not queue the next one, so the countdown pauses until
	 * onChangeTabEvent restarts it.
	 */
	boolean timerRunning = true; // 标志位，控制计时器
	// 剩余时间文本
	private String useTimeText = "";
	// 定时器
	private Timer countdownTimer;
	// 播放结束提醒音效
	MediaPlayer mediaPlayer;
	/**
	 * Opened for each alert and closed right after setDataSource has taken the descriptor.
	 */
	AssetFileDescriptor soundFd;
	/**
	 * Shared by the time-up and leave-warning dialogs, so it points at the text of whichever
	 * opened last.
	 */
	TextView timeUpText;
	StyleUtil buttonStyler;

	/**
	 * Set when the user leaves through the exit option; finishExam then only posts ExamBackEvent
	 * and finishes, with no result page.
	 */
	private boolean exitRequested = false;

	/**
	 * Set after too many leaves or five failed face checks. finishExam then routes to
	 * ExeptionActivity, and leave-warning dialogs submit with invalid type 2.
	 */
	private boolean examInvalid = false;
	/**
	 * Set in onChangeTabEvent when a face check passes while a midway check is flagged. Together
	 * with faceVerifyTriggered or faceVerifyOngoing, it stops further midway checks from starting.
	 */
	private boolean submitPending = false; // 人脸识别验证后是否提交


	/**
	 * Assigned in setupQuestionPager; answer-card item clicks send their jump broadcast through
	 * it.
	 */
	private androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;

	/**
	 * Set once by checkMidwayFaceVerify, so the answer-count check starts at most one midway
	 * verification.
	 */
	private boolean faceVerifyTriggered = false;// 是否已触发中途验证

	/**
	 * Created in setupCardRecycler over the same questions list, so notifyDataSetChanged redraws
	 * answered and marked states straight from the beans.
	 */
	private QuestionNumberAdapter questionCardAdapter;

	@Override
	public void onLoadData(Intent intent) {
		//状态栏使用深色图标
		this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Views must be bound before anything below touches them. questionPresenter must exist before
		// readExamExtras or readPracticeExtras asks it to load questions.
		unbinder = ButterKnife.bind(this);
		//初始化绑定
		questionPresenter = this.createPresenter();
		dialogHelper = new DialogManager();
		dialogHelper.setContext(this);

		// Must be read before either extras reader runs, because the lifecycle callbacks later
		// branch on it without re-reading the intent.
		testMode = getIntent().getBooleanExtra("isTest", false);
		if (testMode) {
			examUseTime.setText("");
			testExamTitle.setVisibility(View.VISIBLE);
			readPracticeExtras();
		} else {
			testExamTitle.setVisibility(View.GONE);
			readExamExtras();
		}
		// Shows question 1 until the presenter delivers questions; after that onPageSelected keeps
		// the number current.
		examViewPager.setCurrentItem(0);
		examCurrentNum.setText("1");

		// Gives 'last' #C6D6FD and 'next' #415FF6, the same pair onPageSelected applies on page 0.
		buttonStyler = StyleUtil.getInstance();
		buttonStyler.setShapeBackground(bottomExamLast, "#C6D6FD");
		buttonStyler.setShapeBackground(bottomExamNext, "#415FF6");

	}

	/**
	 * Exam mode: keeps every launch extra for later submit beans and result pages, and creates the
	 * lifecycle observer that showQuestion may register.
	 */
	private void readExamExtras() {
		examTag.setVisibility(View.VISIBLE);//显示收藏
		//初始化后台监听
		appObserver = new ApplicationObserver();

		// Later parsed with Integer.parseInt in both submit-bean builders, so a null or
		// non-numeric value throws there.
		userPageId = getIntent().getStringExtra("userPageId");
		trainId = getIntent().getStringExtra("trainId");// 进考试才记录的id
		examId = getIntent().getStringExtra("examId");// 进考试才记录的id
		businessId = getIntent().getStringExtra("businessId");// 进考试才记录的id
		businessType = getIntent().getStringExtra("businessType");// 进考试才记录的id

		faceRecogBeforeExam = getIntent().getStringExtra("isFaceRecogBeforeExam");
		faceRecogCommitExam = getIntent().getStringExtra("isFaceRecogCommitExam");
		faceRecogDuringExam = getIntent().getStringExtra("isFaceRecogDuringExam");

		// The loaded paper arrives in showQuestion.
		questionPresenter.loadQuestion(userPageId);
	}

	private void readPracticeExtras() {
		examTag.setVisibility(View.GONE);//隐藏收藏
		userPracticeId = getIntent().getStringExtra("userPracticeId");
		practiceId = getIntent().getStringExtra("PracticeId");
		// The practice list arrives in showTestList, which converts it and feeds the same pager
		// code.
		questionPresenter.loadTestExamList(userPracticeId);
	}

	@Override
	public void showLoading() {
		LoadingDialogHelper.dismissLoading();
	}

	@Override
	public void showEmpty() {
		// Posts the same ExamBackEvent("true") that finishExam sends on exit, then closes with
		// nothing shown.
		EventBus.getDefault().post(new ExamBackEvent("true"));
		this.finish();
	}

	@Override
	public void showNetworkError() {
		// Goes through finishExam, which picks a result page unless an exit was requested.
		finishExam();
	}


	@Override
	public Object getLayoutResource() {
		return R.layout.activity_exam;
	}

	/**
	 * super is never called, so back never closes the exam directly. It opens the submit dialog,
	 * or the non-cancelable dialog once time is up.
	 */
	@Override
	public void onBackPressed() {
		if (timeUp) {
			dialogHelper.showNonCancelableDialog();
			return;
		}
		confirmSubmit(); // 普通的弹框

	}

	//------------------------------------------------考试模式-----------------------------------------
	@Override
	public void showQuestion(ExamQuestionBean questionBean) {
		// The presenter may answer after the user has left, so a finishing or destroyed activity
		// ignores the data.
		if (isActivityGone(this)) {
			return;
		}
		//允许切屏时监听前后台切换
		switchScreenNum = questionBean.getSwitchScreenNum();
		// The observer is registered only when switching is allowed at all; onDestroy removes it
		// unless the count is -1.
		if (switchScreenNum > 0) {
			ProcessLifecycleOwner.get().getLifecycle().addObserver(appObserver);
		}
		questionBean.setExam(true);
		//开启定时器
		durationMinutes = questionBean.getDuration();
		// The countdown starts as soon as the paper arrives; a duration of zero or less leaves the
		// time field blank and never ticks.
		startCountdown(durationMinutes); // 开始考试计时

		questions = questionBean.getQuestions();//设置考试题目
		examSumText.setText("/" + questions.size());//设置考试总数

		// The paper needs at least one question; get(0) throws on an empty list.
		currentQuestion = questions.get(0);
		updateQuestionTypeLabel(testMode, currentQuestion.getType(), currentQuestion.getScore());
		setupQuestionPager(questions);

		// Only builds the card dialog; the card button shows it later.
		showAnswerCard(questions.size(), questions);
	}

	/**
	 * Builds the bottom answer-card dialog without showing it. The count views go into fields so
	 * later refreshes can reach them.
	 */
	public void showAnswerCard(int total, List<ExamQuestionBean.QuestionsBean>  questions) {
		cardDialog = new Dialog(this, R.style.PopDialogStyle);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_popupwindow, null);

		LinearLayout ll_exam_top = view.findViewById(R.id.ll_exam_top);
		ll_exam_top.setVisibility(View.GONE);

		MaxHeightRecyclerView rv_answer_number = view.findViewById(R.id.rv_answer_number);
		Button btn_exam = view.findViewById(R.id.btn_exam);
		ImageView img_exam_close = view.findViewById(R.id.img_exam_close);
		TextView answer_count = view.findViewById(R.id.tv_answer_count); //答题卡 -- 答题结果
		answeredCountText = view.findViewById(R.id.tv_answered_count);
		unansweredCountText = view.findViewById(R.id.tv_unanswered_count);

		// computeMaxCardHeight converts its dp sizes to pixels, so the limit handed to the list is
		// in pixels.
		int maxHeightDp = computeMaxCardHeight();
		rv_answer_number.setmMaxHeight(maxHeightDp);

		// 统计已做和未作答的题目数量
		refreshCardCounts();
		answer_count.setText("/" + total + "题");

		// 初始化RecyclerView
		setupCardRecycler(rv_answer_number, questions);

		cardDialog.setContentView(view);

		// 设置对话框的布局参数
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Stretches the dialog content to the full screen width in pixels, so the card spans the
		// bottom edge.
		layoutParams.width = getResources().getDisplayMetrics().widthPixels; // 宽度匹配屏幕
		view.setLayoutParams(layoutParams);

		cardDialog.getWindow().setGravity(Gravity.BOTTOM);
		// 底部弹窗动画
		cardDialog.getWindow().setWindowAnimations(2131755240);

		btn_exam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the submit dialog first, then closes the card beneath it.
				confirmSubmit();
				cardDialog.dismiss();
			}
		});

		img_exam_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cardDialog.dismiss();
			}
		});
	}


	/**
	 * Recounts from the isReply flags on each call, and also redraws the grid when the adapter
	 * exists.
	 */
	public void refreshCardCounts() {
		// 刷新答题卡
		if (questionCardAdapter != null) {
			questionCardAdapter.notifyDataSetChanged();
		}
		answeredCountText.setText("" + countAnswered(true));
		unansweredCountText.setText("" + countAnswered(false));
	}

	/**
	 * Counts both groups in one pass and returns one of them. With 10 questions and 7 replied,
	 * true gives 7 and false gives 3; a null list gives 0 either way.
	 */
	private int countAnswered(boolean answered) {
		int  a = 0;
		int  b = 0;
		if (questions == null) {
			return 0;
		}
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).isReply()) {
				a++;
			}else {
				b++;
			}
		}
		if (answered) {
			return a;
		}else {
			return b;
		}
	}

	/**
	 * Subtracts the status bar and four fixed blocks from the screen height. At a density factor
	 * of 3 the blocks are 180+150+150+234 = 714 px, so a 2340 px screen with a 72 px status bar
	 * yields 1554.
	 */
	private int computeMaxCardHeight() {
		int screenHeight = ScreenUtil.getScreenHeight();
		int statusBarHeight = StatusBarUtil.getStatusBarHeight(this); // 获取状态栏高度
		int topTitleHeight = ScreenUtil.dp2pxWithContext(this, 60); // 考试标题栏高度
		int answerCountHeight = ScreenUtil.dp2pxWithContext(this, 50); // 答题结果高度
		int submitBarHeight = ScreenUtil.dp2pxWithContext(this, 50); // 交卷栏高度
		int extraPadding = ScreenUtil.dp2pxWithContext(this, 78); // 额外预留高度

		int maxHeightDp = screenHeight // 屏幕高度
				- statusBarHeight  // 减去状态栏高度
				- topTitleHeight  // 减去topBar标题栏高度
				- answerCountHeight  // 减去答题结果高度
				- submitBarHeight  // 减去交卷栏高度
				- extraPadding;  // 额外预留的padding和间距

		return maxHeightDp;
	}


	/**
	 * Lays question numbers out six per row. A tap sends a local jumptoposition broadcast that
	 * jumpReceiver turns into a pager jump, so the receiver must already be registered by
	 * setupQuestionPager.
	 */
	private void setupCardRecycler(RecyclerView rv_answer_number, List<ExamQuestionBean.QuestionsBean>  questions) {
		GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
		layoutManager.setOrientation(OrientationHelper.VERTICAL);
		rv_answer_number.setLayoutManager(layoutManager);

		questionCardAdapter = new QuestionNumberAdapter(questions);
		rv_answer_number.setAdapter(questionCardAdapter);

		// 点击跳转到对应题目
		questionCardAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// 点击后，跳转到指定题目
				Intent intent = new Intent("com.wdexam.jumptoposition");
				// The grid position equals the pager index because both use the same question list
				// in the same order.
				intent.putExtra("index", position);
				getBroadcastManager(ExamActivity.this).sendBroadcast(intent);
				// 关闭弹窗
				cardDialog.dismiss();
			}
		});
	}


	//-------设置作答题目-------

	private void setupQuestionPager(List<ExamQuestionBean.QuestionsBean> questionBeanList){
		// One adapter page per question, in list order; page index and question index are the same
		// throughout this class.
		QuestionPagerAdapter examPagerAdapter = new QuestionPagerAdapter(true, testMode,questionBeanList, getSupportFragmentManager());
		examViewPager.setAdapter(examPagerAdapter);
		examViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// The last page index seen by onPageScrolled, used to tell which way the user is
			// moving.
			private int lastPosition = 0;

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				//向右滑动
				if (position > lastPosition) {
					// Moving forward, the page just left is at position - 1. Swiping from page 2
					// to 3, position becomes 3 at the end of the scroll and question 2 is saved.
					lastPosition = position;
					ExamQuestionBean.QuestionsBean currentQuestion = questionBeanList.get(position - 1);
					//交卷:  走单题还是多题的提交方式
					submitOnPageSwitch(testMode, currentQuestion);
				} else if (position < lastPosition) {//向左滑动
					// Moving back, position drops as soon as the drag starts, so position + 1 is
					// the page being left. Going from 3 to 2 saves question 3.
					lastPosition = position;
					ExamQuestionBean.QuestionsBean nextQuestion = questionBeanList.get(position + 1);
					//交卷
					submitOnPageSwitch(testMode, nextQuestion);
				}
			}

			// 滑动之后的回调
			@Override
			public void onPageSelected(int position) {
				//先设置当前的页面信息
				currentIndex = position;
				// Page state is rebuilt from the question itself, so a mark set with exam_tag
				// survives paging away and back.
				currentQuestion = questionBeanList.get(currentIndex);
				//设置标记样式
				currentMarked = (currentQuestion.getMark() == 1);
				// The icon follows the bean's mark, so a mark toggled earlier shows again on
				// return.
				updateMarkIcon(currentMarked);//设置标记的状态（页面切换）
				updateQuestionTypeLabel(testMode, currentQuestion.getType(), currentQuestion.getScore());

				examCurrentNum.setText((position + 1) + "");
				// Page 0 dims 'last' and the final page dims 'next'. A one-question paper matches
				// position 0 first, so only 'last' is dimmed.
				if (position == 0) {
					buttonStyler.setShapeBackground(bottomExamNext, "#415FF6");
					buttonStyler.setShapeBackground(bottomExamLast, "#C6D6FD");
				} else if (position + 1 == questions.size()){
					buttonStyler.setShapeBackground(bottomExamNext, "#C6D6FD");
					buttonStyler.setShapeBackground(bottomExamLast, "#415FF6");
				} else {
					buttonStyler.setShapeBackground(bottomExamNext, "#415FF6");
					buttonStyler.setShapeBackground(bottomExamLast, "#415FF6");
				}
			}
		});
		// Registered each time the pager is built and unregistered in onDestroy; it carries both
		// the jumptonext and jumptoposition actions.
		broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.wdexam.jumptonext");
		intentFilter.addAction("com.wdexam.jumptoposition");
		broadcastManager.registerReceiver(jumpReceiver, intentFilter);
	}

	/**
	 * Saves the question just left: practice mode through submitAnswers, exam mode through
	 * questionPresenter.saveAnswer.
	 */
	private void submitOnPageSwitch(boolean testMode, ExamQuestionBean.QuestionsBean currentQuestion) {
		if (testMode) {
			submitAnswers(false, currentQuestion);
		} else {
			submitSingleAnswer(currentQuestion);
		}
	}

	/**
	 * Shows one of two confirm dialogs, depending on whether every question has a reply. Both lead
	 * to the same submit paths: practice submission, a face-verification option dialog, or a
	 * direct exam submission.
	 */
	private void confirmSubmit() {
		// 交卷弹框开始
		//是否已经答完全部的题目
		if (questions == null) {
			finish();
			return;
		}
		// Also refreshes answeredTotal, which countUnanswered reads in the other branch, so this
		// call must come first.
		boolean isAllAnswered = isAllAnswered();
		if (isAllAnswered) {
			// 所有题目都已经回答
			final Dialog dialog = dialogHelper.showSubmitDialog(true, "继续答题", "是否要进行交卷？", "交卷");
			// The helper keeps one listener per action, so these must be set after the dialog is
			// shown and before the user can tap.
			dialogHelper.setOnSubmitSureListener(new DialogManager.SubmitSureListener() {
				@Override
				public void onAction() {
					// 交卷操作
					dialog.dismiss();
					//根据不同的模式调用不同的接口
					if (testMode) {
						//调用练习交卷的按钮
						submitAnswers(true, null);
					} else {
						//人脸识别处理
						if (faceRecogCommitExam.equals("1")) {
							// With commit verification on, confirming only marks the paper as
							// submitted and opens the face check. The actual submission happens in
							// onChangeTabEvent once the check succeeds.
							submitDialog = dialogHelper.showOptionDialog(true);
							dialogHelper.setConfirmListener(new DialogManager.ConfirmListener() {
								@Override
								public void onAction() {
									submitted = true;
									// 交卷并触发人脸识别
									FaceCameraVerifyActivity.startVerifyWithTag(ExamActivity.this, false, pageTagValue);
									submitDialog.dismiss();
								}
							});

							dialogHelper.setCancelListener(new DialogManager.CancelListener() {
								@Override
								public void onAction() {
									submitDialog.dismiss();
								}
							});


							dialogHelper.setExitListener(new DialogManager.ExitListener() {
								@Override
								public void onAction() {
									// Leaving from this dialog still submits the whole paper,
									// tagged with invalid type 1.
									SubmitExamBean submitExamBean = buildAllSubmitBean();
									submitExamBean.setInvalidType(1);
									questionPresenter.submitExam(submitExamBean);// 提交试卷
									//点击取消之后提交离开
									exitRequested = true;

									//离开考试
									submitDialog.dismiss();
									// exitRequested is set before finishing, so any later
									// finishExam call goes back without opening a result page.
									finish();
								}
							});

						} else {
							// Without commit verification the whole paper is submitted at once.
							questionPresenter.submitExam(buildAllSubmitBean());// 提交试卷
						}
					}
				}
			});
			dialogHelper.setOnNoContinueSubmitListener(new DialogManager.NoContinueSubmitListener() {
				@Override
				public void onAction() {
					// 不交卷的操作
					dialog.dismiss();
				}
			});
		} else {
			// 仍有未回答的题目
			int unanswered = countUnanswered();
			// The unanswered count is wrapped in a font tag inside the message. For example, 10
			// questions with 7 answered shows 3.
			final Dialog dialog = dialogHelper.showSubmitDialog(false, "继续答题", "您还有 " + "<font color = '#2C73FF'>" + unanswered + "</font> " + "道题目未作答，确认交卷？", "交卷");
			dialogHelper.setOnSubmitAginSureListener(new DialogManager.SubmitAgainSureListener() {
				@Override
				public void onAction() {
					dialog.dismiss();
					//继续交卷：
					if (testMode) {
						submitAnswers(true, null);
					} else {
						//人脸识别处理
						if (faceRecogCommitExam.equals("1")) {
							// Same three choices as the all-answered branch; only the dialog text
							// differs.
							submitDialog = dialogHelper.showOptionDialog(true);
							dialogHelper.setConfirmListener(new DialogManager.ConfirmListener() {
								@Override
								public void onAction() {
									submitted = true;

									FaceCameraVerifyActivity.startVerifyWithTag(ExamActivity.this, false, pageTagValue);
									submitDialog.dismiss();
								}
							});

							dialogHelper.setCancelListener(new DialogManager.CancelListener() {
								@Override
								public void onAction() {
									submitDialog.dismiss();
								}
							});

							dialogHelper.setExitListener(new DialogManager.ExitListener() {
								@Override
								public void onAction() {
									SubmitExamBean submitExamBean = buildAllSubmitBean();
									submitExamBean.setInvalidType(1);
									questionPresenter.submitExam(submitExamBean);// 提交试卷
									//点击取消之后提交离开
									exitRequested = true;
									//离开考试
									submitDialog.dismiss();
									finish();
								}
							});

						} else {
							questionPresenter.submitExam(buildAllSubmitBean());// 提交试卷
						}
					}

				}
			});
			dialogHelper.setOnNoContinueSubmitListener(new DialogManager.NoContinueSubmitListener() {
				@Override
				public void onAction() {
					// 不交卷的操作
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * Counts replies into the answeredTotal field as a side effect. An empty list returns true (0
	 * == 0); a null list throws, so callers check for null first.
	 */
	private boolean isAllAnswered() {
		// 检查所有题目是否都已回答
		answeredTotal = 0;
		for (int i = 0; i < questions.size(); i++) {
			if (questions.get(i).isReply()) {
				answeredTotal++;
			}
		}
		return answeredTotal == questions.size();
	}

	/**
	 * Relies on answeredTotal from the last isAllAnswered call and clamps any negative difference
	 * to 0.
	 */
	private int countUnanswered() {
		if (questions == null && questions.size() == 0) {
			return 0;
		}
		int  cout = questions.size() - answeredTotal;
		return 	cout > 0 ? cout : 0; // 确保 cout 不会小于 0
	}

	/**
	 * Created only by readExamExtras, so it stays null in practice mode.
	 */
	private ApplicationObserver appObserver;


	/**
	 * Turns the local jump broadcasts into pager moves: jumptonext advances one page,
	 * jumptoposition goes to the index extra (0 if absent).
	 */
	private BroadcastReceiver jumpReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.wdexam.jumptonext")) {
				goToNextQuestion();
			} else if (intent.getAction().equals("com.wdexam.jumptoposition")) {
				int index = intent.getIntExtra("index",0);
				goToQuestion(index);
			}
		}
	};

	// 跳转到下一题
	public void goToNextQuestion() {
		// ViewPager clamps a target past the last page, so calling this on the final question
		// keeps it there.
		int currentItem = examViewPager.getCurrentItem();
		// 切换到下一题
		examViewPager.setCurrentItem(currentItem + 1);
	}

	// 指定跳转到某一题
	public void goToQuestion(int position) {
		// 切换到指定题目，不使用动画
		examViewPager.setCurrentItem(position, false);
	}


	/**
	 * These helpers take the activity explicitly and read or write one field each; the inner
	 * observer, the handler and the nested timer tasks reach the activity's state through them.
	 */
	private int getBackgroundSeconds(ExamActivity examActivity) {
		return examActivity.backgroundSeconds;
	}

	public static void submitOnPageSwitchFor(ExamActivity examActivity, boolean testMode, ExamQuestionBean.QuestionsBean currentQuestion) {
		examActivity.submitOnPageSwitch(testMode, currentQuestion);
	}

	private int setCurrentIndex(ExamActivity examActivity, int position) {
		return examActivity.currentIndex = position;
	}

	private ExamQuestionBean.QuestionsBean getCurrentQuestion(ExamActivity examActivity) {
		return examActivity.currentQuestion;
	}

	private ExamQuestionBean.QuestionsBean setCurrentQuestion(ExamActivity examActivity, ExamQuestionBean.QuestionsBean currentQuestion) {
		return examActivity.currentQuestion = currentQuestion;
	}

	private boolean isCurrentMarked(ExamActivity examActivity) {
		return examActivity.currentMarked;
	}

	private boolean setCurrentMarked(ExamActivity examActivity, boolean currentMarked) {
		return examActivity.currentMarked = currentMarked;
	}

	public static void updateMarkIconFor(ExamActivity examActivity, boolean currentMarked) {
		examActivity.updateMarkIcon(currentMarked);
	}

	/**
	 * setCompoundDrawables draws with the bounds it is given rather than the drawable's intrinsic
	 * size, so each icon gets its minimum size as bounds first. The icon sits above the tag text.
	 */
	private void updateMarkIcon(boolean marked) {
		if (marked) {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_exam_loveing);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			examTag.setCompoundDrawables(null, drawable, null, null);
		} else {
			Drawable drawable = getResources().getDrawable(R.drawable.ic_exam_love);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			examTag.setCompoundDrawables(null, drawable, null, null);
		}
	}

	public static void updateQuestionTypeLabelFor(ExamActivity examActivity, boolean testMode, int questionType, int score) {
		examActivity.updateQuestionTypeLabel(testMode, questionType, score);
	}

	/**
	 * Scores are appended only in exam mode. Type 2 with score 5 shows the multiple-choice label
	 * followed by /5分, while unknown types leave the previous text unchanged.
	 */
	private void updateQuestionTypeLabel(boolean testMode, int questionType, int score) {
		String scoreText = testMode ? "" : "/" + score + "分";

		switch (questionType) {
			case 1:
				examQuestioInfo.setText("单选题" + scoreText);
				break;
			case 2:
				examQuestioInfo.setText("多选题" + scoreText);
				break;
			case 3:
				examQuestioInfo.setText("判断题" + scoreText);
				break;
			case 4:
				examQuestioInfo.setText("高阶题" + scoreText);
				break;
			default:
				break;
		}
	}

	//计算剩余时间
	public String formatUseTime(int remainingSeconds) {
		// The start and end times cancel out, so the formatted value is just remainingSeconds *
		// 1000 milliseconds; 1799 seconds shows as 00:29:59.
		long startTimestampMillis = Calendar.getInstance().getTimeInMillis();
		startTimeMillis = startTimestampMillis;
		long endTimestampMillis = startTimeMillis + remainingSeconds * 1000;
		long millis = endTimestampMillis - startTimeMillis;
		currentDate.setTime(millis);
		//使用格林尼治时间
		timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		return timeFormat.format(currentDate);
	}




	/**
	 * The tick loop starts only in exam mode (testMode false) and when duration is positive.
	 * remainingSeconds becomes duration * 60, so 30 minutes gives 1800, and the first tick comes
	 * one second later. In practice mode the time field is only cleared.
	 */
	private void startCountdown(int duration) {
		// 设置考试剩余时间
		if (!testMode) {
			if (duration <= 0) {
				examUseTime.setText("");
				return;
			}
			remainingSeconds = duration * 60;
			// Message code 1 is the only one timerHandler acts on; the first tick lands one second
			// after the paper loads.
			timerHandler.sendEmptyMessageDelayed(1, 1 * 1000);
		} else {
			examUseTime.setText("");
		}
	}


	/**
	 * Exam-mode save for one question; the presenter gets both the bean and the question it came
	 * from.
	 */
	private void submitSingleAnswer(ExamQuestionBean.QuestionsBean questionsBean) {
		SubmitExamBean submitExamBean = buildSingleSubmitBean(questionsBean);
		questionPresenter.saveAnswer(submitExamBean, questionsBean);
	}


	/**
	 * Practice-mode save or submit. Each exam answer entry is copied into a practice entry with
	 * only its answer, question id and type, under the same commit time. isAll picks
	 * submitTestExam over saveTestAnswer, and when it is false the question must not be null.
	 */
	private void submitAnswers(boolean isAll, ExamQuestionBean.QuestionsBean questionsBean) {
		SubmitExamBean answerBean = (isAll) ? buildAllSubmitBean() : buildSingleSubmitBean(questionsBean);

		String commitTime = answerBean.getCommitTime();
		List<SubmitExamBean.AnswerListBean> answerList = answerBean.getAnswerList();

		List<SubmitTestExamBean.AnswerListBean> submitList = new ArrayList<>();
		for (SubmitExamBean.AnswerListBean bean : answerList) {
			SubmitTestExamBean.AnswerListBean submitBean = new SubmitTestExamBean.AnswerListBean(
					bean.getAnswer(),
					bean.getQuestionId(),
					bean.getQuestionType()
			);
			submitList.add(submitBean);
		}

		if (isAll) {
			questionPresenter.submitTestExam(new SubmitTestExamBean(commitTime, userPracticeId, submitList));
		} else {
			questionPresenter.saveTestAnswer(new SubmitTestExamBean(commitTime, userPracticeId, submitList));
		}
	}


	/**
	 * Adds one entry per question, in paper order, with an empty answer string for unanswered
	 * ones. The second field of each entry takes getMark(). The bean uses practiceId in practice
	 * mode and userPageId in exam mode, parsed as ints, and is also kept in allSubmitBean.
	 */
	private SubmitExamBean buildAllSubmitBean() {
		List<SubmitExamBean.AnswerListBean> answerList = new ArrayList<>();
		answerList.clear();
		// 检查每个问题的回答状态
		for (int i = 0; i < questions.size(); i++) {
			ExamQuestionBean.QuestionsBean questionBean = questions.get(i);
			boolean isAnswered = questionBean.isReply();
			int score = questionBean.getMark();
			int questionId = questionBean.getQuestionId();
			int type = questionBean.getType();
			if (isAnswered) {
				String answerStr = buildAnswerString(type, questionBean.getOptions());
				answerList.add(new SubmitExamBean.AnswerListBean(answerStr, score, questionId, type));
			} else {
				// 对于未回答的问题，将答案设置为空字符串
				answerList.add(new SubmitExamBean.AnswerListBean("", score, questionId, type));
			}
		}

		// The commit time is taken once, so every entry in the bean shares it.
		String commitTime = DateTimeUtil.getCurrentDateTime();
		if (testMode) {
			allSubmitBean = new SubmitExamBean(commitTime, Integer.parseInt(practiceId), answerList);
		} else {
			allSubmitBean = new SubmitExamBean(commitTime, null, Integer.parseInt(userPageId), answerList);
		}
		return allSubmitBean;
	}

	SubmitExamBean allSubmitBean;
	SubmitExamBean singleSubmitBean;

	/**
	 * Same shape as buildAllSubmitBean but with a single entry, and the result is kept in
	 * singleSubmitBean.
	 */
	private SubmitExamBean buildSingleSubmitBean(ExamQuestionBean.QuestionsBean questionBean) {
		List<SubmitExamBean.AnswerListBean> answerList = new ArrayList<>();
		int score = questionBean.getMark();
		int type = questionBean.getType();
		int questionId = questionBean.getQuestionId();
		String answerStr = buildAnswerString(type, questionBean.getOptions());
		SubmitExamBean.AnswerListBean answerListBean = new SubmitExamBean.AnswerListBean(answerStr, score, questionId, type);
		answerList.add(answerListBean);
		String commitTime = DateTimeUtil.getCurrentDateTime();
		if (testMode) {
			singleSubmitBean = new SubmitExamBean(commitTime, Integer.parseInt(practiceId), answerList);
		} else {
			singleSubmitBean = new SubmitExamBean(commitTime, null, Integer.parseInt(userPageId), answerList);
		}
		return singleSubmitBean;
	}

	/**
	 * For type 2, joins the selected option numbers in option order with commas, so picks A and C
	 * give "A,C". Any other type returns the last selected option number, or "" when nothing is
	 * selected.
	 */
	private String buildAnswerString(int questionType, List<ExamQuestionBean.QuestionsBean.OptionsBean> options) {
		// 构建答案字符串
		StringBuilder multiAnswerBuilder = new StringBuilder();
		String result = "";
		// The shared list is cleared at entry, so it holds only this call's picks.
		selectedOptions.clear();

		if (questionType == 2) {
			// 多选题处理
			for (int j = 0; j < options.size(); j++) {
				ExamQuestionBean.QuestionsBean.OptionsBean optionBean = options.get(j);
				if (optionBean.isSelect()) {
					String option = optionBean.getOptionNumber();
					selectedOptions.add(option);
				}
			}

			// 使用 StringBuilder 拼接多选答案
			for (int j = 0; j < selectedOptions.size(); j++) {
				String selectedOption = selectedOptions.get(j);
				if (j == 0) {
					multiAnswerBuilder.append(selectedOption);
				} else {
					multiAnswerBuilder.append("," + selectedOption);
				}
			}
			result = multiAnswerBuilder.toString();

			LogUtil.info("多选题结果" + result);
		} else {
			// 单选题处理
			for (int j = 0; j < options.size(); j++) {
				ExamQuestionBean.QuestionsBean.OptionsBean optionBean = options.get(j);
				if (optionBean.isSelect()) {
					result = optionBean.getOptionNumber();
				}
			}
		}
		return result;
	}

	/**
	 * Practice path: the list is converted into exam beans so the rest of the screen treats both
	 * modes alike.
	 */
	@Override
	public void showTestList(TestExamListBean testExamListBean) {
		List<TestExamListBean.QuestionsBean> questionsBean = testExamListBean.getQuestions();
		loadTestQuestions(questionsBean);
	}

	/**
	 * Opens a non-cancelable dialog whose button shows a five-second countdown driven by
	 * TimeUpTask. When the count ends, or when the button is tapped, the paper is submitted, or
	 * the face check starts first when commit verification is on.
	 */
	public void showTimeUpDialog() {
		Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.dialog_submit);

		Button btn_submit = dialog.findViewById(R.id.btn_submit);
		timeUpText = dialog.findViewById(R.id.tv_time_up);// 显示5秒之后交卷
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Window window = dialog.getWindow();
		//弹出框不能直接取消
		dialog.setCancelable(false);
		timeUpText.setText(getResources().getText(R.string.dialog_submit_five));
		//设置弹框
		window.setWindowAnimations(R.style.ReddemStyle);

		// 结束考试，时间到，自动弹框提交
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();// 关闭交卷弹框
				// Stops the auto-submit countdown, so tapping and the timer cannot both submit.
				countdownTimer.cancel();
				submitted = true;
				if (faceRecogCommitExam.equals("1")) {
					submitted = true;
					//跳转到人脸识别的界面
					FaceCameraVerifyActivity.startVerifyWithTag(ExamActivity.this, false, getPageTag(ExamActivity.this));
				} else {
					submitted = true;
					questionPresenter.submitExam(buildAllSubmitBean());// 提交试卷
				}
			}
		});

		// Reset before scheduling: the task lowers it once a second, giving 4, 3, 2, 1 and then 0,
		// at which point it submits.
		countdownSeconds = 5;
		countdownTimer = new Timer();
		TimeUpTask timeUpTask = new TimeUpTask(this, btn_submit, dialog);
		countdownTimer.schedule(timeUpTask, 1000, 1000);
		dialog.show();
	}

	private static int getCountdownSeconds(ExamActivity examActivity) {
		return examActivity.countdownSeconds;
	}


	private static String getUseTimeText(ExamActivity examActivity) {
		return examActivity.useTimeText;
	}

	/**
	 * Post-decrement returns the old value; callers ignore it and read the field again.
	 */
	private static int decrementCountdownSeconds(ExamActivity examActivity) {
		return examActivity.countdownSeconds--;
	}

	private static Timer getCountdownTimer(ExamActivity examActivity) {
		return examActivity.countdownTimer;
	}

	public static boolean isExamInvalid(ExamActivity examActivity) {
		return examActivity.examInvalid;
	}

	public static boolean setExamInvalid(ExamActivity examActivity, boolean isValid) {
		return examActivity.examInvalid = isValid;
	}


	public static ExamQuestionPresenter getPresenter(ExamActivity examActivity) {
		return examActivity.questionPresenter;
	}

	public static boolean setExitRequested(ExamActivity examActivity, boolean isEixt) {
		return examActivity.exitRequested = isEixt;
	}

	public static DialogManager getDialogHelper(ExamActivity examActivity) {
		return examActivity.dialogHelper;
	}

	public static boolean setSubmitted(ExamActivity examActivity, boolean commitExam) {
		return examActivity.submitted = commitExam;
	}

	public static SubmitExamBean buildSubmitBeanFor(ExamActivity examActivity) {
		return examActivity.buildAllSubmitBean();
	}

	public static boolean setFaceVerifyOngoing(ExamActivity examActivity, boolean faceVerifyOngoing) {
		return examActivity.faceVerifyOngoing = faceVerifyOngoing;
	}


	public static boolean setInForeground(ExamActivity examActivity, boolean b) {
		return examActivity.inForeground = b;
	}

	public static Dialog getSubmitDialog(ExamActivity examActivity) {
		return examActivity.submitDialog;
	}

	public static Dialog setSubmitDialog(ExamActivity examActivity, Dialog submitDialog) {
		return examActivity.submitDialog = submitDialog;
	}

	public static androidx.localbroadcastmanager.content.LocalBroadcastManager getBroadcastManager(ExamActivity examActivity) {
		return examActivity.broadcastManager;
	}

	public static boolean isActivityGone(Activity activity) {
		// isDestroyed exists only from API 17, so older devices check only null and isFinishing.
		return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
	}

	public static boolean setTimeUp(ExamActivity examActivity, boolean timeUp) {
		return examActivity.timeUp = timeUp;
	}

	public static void playCountdownSoundFor(ExamActivity examActivity, boolean compareResult) {
		examActivity.playSound(compareResult);
	}

	/**
	 * true plays the five-minute asset, false the one-minute asset. The completion listener stops
	 * and releases the player and clears the field, so the next alert builds a fresh one.
	 */
	private void playSound(boolean compareResult) {
		AssetManager assetManager = getResources().getAssets();
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (getPlayer(ExamActivity.this) != null) {
					getPlayer(ExamActivity.this).stop();
					getPlayer(ExamActivity.this).release(); // 释放资源
					setPlayer(ExamActivity.this, null); // 将 mediaPlayer 设置为 null
				}
			}
		});

		try {
			if (compareResult) {
				soundFd = assetManager.openFd("5分钟.mp3");
			} else {
				soundFd = assetManager.openFd("1分钟.mp3");
			}
			// reset returns a reused player to its idle state, which setDataSource requires.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(soundFd.getFileDescriptor(), soundFd.getStartOffset(), soundFd.getLength());
			soundFd.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static MediaPlayer setPlayer(ExamActivity examActivity, MediaPlayer mediaPlayer) {
		return examActivity.mediaPlayer = mediaPlayer;
	}

	public static MediaPlayer getPlayer(ExamActivity examActivity) {
		return examActivity.mediaPlayer;
	}

	private static int getSwitchScreenNum(ExamActivity examActivity) {
		return examActivity.switchScreenNum;
	}


	public static void confirmSubmitFor(ExamActivity examActivity) {
		examActivity.confirmSubmit();
	}

	public static List getQuestions(ExamActivity examActivity) {
		return examActivity.questions;
	}

	public static boolean setTimerRunning(ExamActivity examActivity, boolean timerRunning) {
		return examActivity.timerRunning = timerRunning;

	}

	public static String setUseTimeText(ExamActivity examActivity, String useTimeText) {
		return examActivity.useTimeText = useTimeText;
	}


	public static int setLeaveCount(ExamActivity examActivity, int leaveCount) {
		return examActivity.leaveCount = leaveCount;
	}

	/**
	 * Post-increment returns the value before counting this second.
	 */
	public static int incrementBackgroundSeconds(ExamActivity examActivity) {
		return examActivity.backgroundSeconds++;
	}

	public static int getLeaveCount(ExamActivity examActivity) {
		return examActivity.leaveCount;
	}

	public static int incrementLeaveCount(ExamActivity examActivity) {
		return examActivity.leaveCount++;
	}

	public static boolean isBackgroundTimeout(ExamActivity examActivity) {
		return examActivity.backgroundTimeout;
	}

	public static boolean setBackgroundTimeout(ExamActivity examActivity, boolean backgroundTimeout) {
		return examActivity.backgroundTimeout = backgroundTimeout;
	}

	public static int getDurationMinutes(ExamActivity examActivity) {
		return examActivity.durationMinutes;
	}
	public static boolean isForegroundedBefore(ExamActivity examActivity) {
		return examActivity.foregroundedBefore;
	}

	public static boolean setForegroundedBefore(ExamActivity examActivity, boolean foregroundedBefore) {
		return examActivity.foregroundedBefore = foregroundedBefore;
	}

	public static String getFaceRecogCommitExam(ExamActivity examActivity) {
		return examActivity.faceRecogCommitExam;
	}


	public static boolean isTestMode(ExamActivity examActivity) {
		return examActivity.testMode;
	}

	public static boolean isTimerRunning(ExamActivity examActivity) {
		return examActivity.timerRunning;
	}

	public static Handler getTimerHandler(ExamActivity examActivity) {
		return examActivity.timerHandler;
	}

	public static void submitAnswersFor(ExamActivity examActivity, boolean isAll, ExamQuestionBean.QuestionsBean questionsBean) {
		examActivity.submitAnswers(isAll, questionsBean);
	}

	/**
	 * Created on the main thread at field setup, so the tick code can touch views directly. Each
	 * message is one second of exam time.
	 */
	private Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				LogUtil.info("进入倒计时" + remainingSeconds + "*-*-*");
				// While time remains, each tick lowers the count, shows it and queues the next
				// tick if timerRunning allows.
				if (remainingSeconds > 0) {
					//剩余时间
					remainingSeconds--;
					setUseTimeText(ExamActivity.this, formatUseTime(remainingSeconds));
					if (examUseTime != null) {
						examUseTime.setText(useTimeText);
					}
					if (isTimerRunning(ExamActivity.this)) {
						getTimerHandler(ExamActivity.this).sendEmptyMessageDelayed(1, 1 * 1000);
					}
					//考试过半时进行人脸识别
					int totalDuration = getDurationMinutes(ExamActivity.this) * 60;

					// A 30-minute exam gives 1800 seconds, so this matches when 900 remain. The
					// check starts face verification and pauses the countdown unless a check is
					// already running or a midway check has already passed.
					if (totalDuration/2 == remainingSeconds) {
						if (faceVerifyTriggered && submitPending) {
							return; // 已触发中途验证且验证已通过时，不再启动新的验证
						}

						if (!isFaceVerifyOngoing(ExamActivity.this) && getFaceRecogDuringExam(ExamActivity.this).equals("1")) {

							// 设置标志位，防止重复触发
							setFaceVerifyOngoing(ExamActivity.this, true);
							// 暂停考试计时器
							setTimerRunning(ExamActivity.this, false);

							//跳转到人脸识别的界面
							FaceCameraVerifyActivity.startVerifyWithTag(ExamActivity.this, false, getPageTag(ExamActivity.this));
						}
					}

					// The alerts compare the formatted text, so they fire exactly at 300 and 60
					// seconds left, and only while the app is in the foreground.
					if (getUseTimeText(ExamActivity.this).equals("00:05:00")) {
						if (isInForeground(ExamActivity.this)) {//判断此刻是否在考试
							playCountdownSoundFor(ExamActivity.this, true);
							ToastUtil.showBottomToast("距离考试结束：" + "剩余" + "5分钟");
						}
					} else if (getUseTimeText(ExamActivity.this).equals("00:01:00")) {
						if (isInForeground(ExamActivity.this)) {//判断此刻是否在考试
							playCountdownSoundFor(ExamActivity.this, false);
							ToastUtil.showBottomToast("距离考试结束：" + "剩余" + "1分钟");
						}
					}
				} else {
					// Reached at zero: no tick is queued, so counting stops and the time-up dialog
					// takes over.
					setTimeUp(ExamActivity.this, true);
					showTimeUpDialog();
				}
			}
		}
	};

	// 作答过半时触发中途人脸识别
	public void checkMidwayFaceVerify() {
		// Practice mode never triggers a midway face check.
		if (!testMode) {
			if (faceVerifyOngoing && submitPending) {
				return;
			}
			if (!faceVerifyTriggered) {
				int repliedCount = 0;
				for (int i = 0; i < questions.size(); i++) {
					if (questions.get(i).isReply()) {
						repliedCount++;
					}
				}
				// Integer division sets the threshold: with 9 questions, 9 / 2 = 4, so the fourth
				// reply starts the check and pauses the countdown.
				if (repliedCount >= questions.size() / 2 && faceRecogDuringExam.equals("1")) {
					faceVerifyTriggered = true;
					timerRunning = false;
					FaceCameraVerifyActivity.startVerifyWithTag(this, false, pageTagValue);
				}
			}
		}
	}

	public static boolean isInForeground(ExamActivity examActivity) {
		return examActivity.inForeground;
	}

	public static String getFaceRecogDuringExam(ExamActivity examActivity) {
		return examActivity.faceRecogDuringExam;
	}


	public static boolean isFaceVerifyOngoing(ExamActivity examActivity) {
		return examActivity.faceVerifyOngoing;
	}

	public static int setBackgroundSeconds(ExamActivity examActivity, int backgroundSeconds) {
		return examActivity.backgroundSeconds = backgroundSeconds;
	}

	/**
	 * Registered on ProcessLifecycleOwner, so it reacts to the whole app going to the background
	 * or coming back, not just this screen.
	 */
	public class ApplicationObserver implements LifecycleObserver {
		//程序退到后台
		@OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
		public void onBackground() {
			// 记录用户已离开页面
			setInForeground(ExamActivity.this, false);

			// 启动计时器，跟踪用户的离开时长
			Timer timer = new Timer();
			// A new timer runs for each stay in the background. Returning within five seconds
			// cancels it uncounted; at five seconds it sets the timeout flag and counts one leave.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// 切出应用的计数
					incrementBackgroundSeconds(ExamActivity.this);

					// 判断是否超时
					if (isInForeground(ExamActivity.this)) {
						timer.cancel();
					} else if (getBackgroundSeconds(ExamActivity.this) >= 5) {
						setBackgroundTimeout(ExamActivity.this, true);
						timer.cancel();
						incrementLeaveCount(ExamActivity.this);
					}
				}
			}, 1000, 1000);
		}

		//程序回到前台
		@OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
		public void onForeground() {
			setInForeground(ExamActivity.this, true);

			// Each return starts the background-second count from zero for the next leave.
			setBackgroundSeconds(ExamActivity.this,0);
			// With switchScreenNum 3, the first and second timed-out leaves only warn, and warn
			// only after an earlier foregrounding. The third marks the exam invalid and shows the
			// forced-submit dialog.
			if (getLeaveCount(ExamActivity.this) > 0) {
				if (isBackgroundTimeout(ExamActivity.this)) {
					// 未超过允许次数时给出警告
					if (isForegroundedBefore(ExamActivity.this) && getLeaveCount(ExamActivity.this) < getSwitchScreenNum(ExamActivity.this) && !(isActivityGone(ExamActivity.this))) {
						showLeaveWarningDialog();
					}
					// 用户多次离开考试页面，或者超出最大次数限制
					if (getLeaveCount(ExamActivity.this) >= getSwitchScreenNum(ExamActivity.this)) {
						setExamInvalid(ExamActivity.this, true);
						// 用户多次离开考试页面，达到强制交卷的条件
						showLeaveWarningDialog();
					}
				}
			}
			// 重置标记状态
			setBackgroundTimeout(ExamActivity.this,false);
			// Ensures the warning is skipped on the first foreground event after the observer is
			// registered.
			setForegroundedBefore(ExamActivity.this, true);
		}
	}

	/**
	 * The text explains either that the exam was invalidated or how many leaves were counted. The
	 * button and the five-second LeaveWarnTask submit with invalid type 2 when the exam is
	 * invalid; otherwise they only close the dialog.
	 */
	public void showLeaveWarningDialog() {
		final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.dialog_submit);

		Button btn_submit = dialog.findViewById(R.id.btn_submit);
		timeUpText = dialog.findViewById(R.id.tv_time_up);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Window window = dialog.getWindow();
		//弹出框不能直接取消
		dialog.setCancelable(false);
		timeUpText.setText("");
		if (isExamInvalid(ExamActivity.this)) {
			timeUpText.setText("检测到您已累计" + getSwitchScreenNum(ExamActivity.this) + "次试图离开考试页面，系统将强制交卷");
		}else {
			timeUpText.setText("你试图离开考试页面，警告" + getLeaveCount(ExamActivity.this) + "次（超过" + getSwitchScreenNum(ExamActivity.this) + "次，系统将强制交卷");
		}
		//设置弹框
		window.setWindowAnimations(R.style.ReddemStyle);

		// 离开次数超限时，点击后强制交卷
		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();// 关闭弹框
				// Cancels the shared countdown timer so the task cannot act again after the tap.
				countdownTimer.cancel();
				if (isExamInvalid(ExamActivity.this)) {
					SubmitExamBean submitExamBean = buildAllSubmitBean();
					submitExamBean.setInvalidType(2);
					questionPresenter.submitExam(submitExamBean);// 提交试卷
				}
			}
		});

		countdownSeconds = 5;
		countdownTimer = new Timer();

		LeaveWarnTask leaveWarnTask = new LeaveWarnTask(this, btn_submit, dialog);
		countdownTimer.schedule(leaveWarnTask, 1000, 1000);
		dialog.show();
	}

	public static String getPageTag(ExamActivity examActivity) {
		return examActivity.pageTagValue;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onChangeTabEvent(FaceVerifyEvent verifyEvent) {
		// Face results for other screens share this event type, so only results tagged with this
		// page's value are handled.
		if (!verifyEvent.getPageTag().equals(pageTagValue)) {
			return;
		}

		//标志位
		ExamInfoActivity.firstLoad =false;
		// On success, a pending commit (submitted set) posts ExamBackEvent and submits the whole
		// paper, and any midway check is marked passed.
		if (verifyEvent.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
			//人脸识别成功
			if (submitted){
				EventBus.getDefault().post(new ExamBackEvent("true"));
				questionPresenter.submitExam(buildAllSubmitBean());// 提交试卷
			}
			//中途验证已通过
			if (faceVerifyTriggered || faceVerifyOngoing) {
				submitPending = true;
			}
			if (remainingSeconds > 0) {
				timerRunning = true;
				// Dropping queued ticks before sending an immediate one keeps a single tick chain;
				// two chains would make the countdown run twice as fast.
				timerHandler.removeMessages(1);
				timerHandler.sendEmptyMessage(1);
			}
		}else if ((verifyEvent.getResultCode() == FaceVerifyEvent.FACE_VERIFY_FAIL)) {//人脸识别失败
			// Five or more failures invalidate the exam and submit it with invalid type 1, even if
			// the countdown resumes below.
			if (verifyEvent.getFailNum() >= 5) {
				examInvalid = true;// 5次，必须交卷
				SubmitExamBean submitExamBean = buildAllSubmitBean();
				submitExamBean.setInvalidType(1);
				questionPresenter.submitExam(submitExamBean);// 提交试卷
				EventBus.getDefault().post(new ExamBackEvent("true"));
			}
			if (timeUp) {
				dialogHelper.showNonCancelableDialog();
			}else {
				if (remainingSeconds > 0) {
					timerRunning = true;
					timerHandler.removeMessages(1);
					timerHandler.sendEmptyMessage(1);
				}
			}

		}
	}

	@Override
	public void onDestroy() {
		// Exam mode alone registered EventBus and may have added the lifecycle observer, so only
		// it undoes them.
		if (!testMode) {
			//进行移除消息重置
			if (timerHandler != null) {
				timerHandler.removeCallbacksAndMessages(null);
			}
			EventBus.getDefault().unregister(this);
			if (switchScreenNum != -1) {
				LogUtil.info("解除绑定****");
				ProcessLifecycleOwner.get().getLifecycle().removeObserver(appObserver);
			}
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Done in both modes because setupQuestionPager registers the jump receiver in either
		// mode.
		androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpReceiver);
		unbinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		//考试页面时注销网络监听
		if (!testMode) {
			// Pairs with the registration in onResume, which happens only in exam mode.
			unregisterReceiver(networkReceiver);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (!testMode) {
			// The isRegistered check prevents registering twice, since onStart runs the same
			// registration first.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}

			if (networkReceiver == null) {
				networkReceiver = new NetWorkStateReciver();
			}
			IntentFilter intentFilofilter = new IntentFilter();
			intentFilofilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			registerReceiver(networkReceiver, intentFilofilter);
		}
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!testMode) {
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
		}
	}


	/**
	 * An exit request just returns to the caller. An unsubmitted or invalid paper opens a result
	 * page through launchResultPage, which adds allowSwitchScreenNum: ExeptionActivity when
	 * invalid, ExamResultActivity otherwise. A valid submitted paper opens ExamResultActivity
	 * without that extra.
	 */
	private void finishExam() {
		//离开考试的时候
		if (exitRequested == true) {
			EventBus.getDefault().post(new ExamBackEvent("true"));
			finish();
		} else {
			if (!submitted || examInvalid) {
				//启动结果页面
				if (examInvalid) {
					launchResultPage(new Intent(this, ExeptionActivity.class));
				} else {
					launchResultPage(new Intent(this, ExamResultActivity.class));
				}
			} else {
				//进入回看界面
				Intent intent = new Intent(this, ExamResultActivity.class);
				intent.putExtra("userPageId", userPageId);
				intent.putExtra("trainId", trainId);
				intent.putExtra("businessId", businessId);
				intent.putExtra("businessType", businessType);
				intent.putExtra("isFaceRecogBeforeExam", faceRecogBeforeExam);
				intent.putExtra("isFaceRecogCommitExam", faceRecogCommitExam);
				intent.putExtra("isFaceRecogDuringExam", faceRecogDuringExam);
				intent.putExtra("examId", examId);
				intent.putExtra("isHistory", "false");
				startActivity(intent);
				finish();
			}
		}
	}

	private void launchResultPage(Intent intent) {
		intent.putExtra("userPageId", userPageId);
		intent.putExtra("trainId", trainId);
		intent.putExtra("isFaceRecogBeforeExam", faceRecogBeforeExam);
		intent.putExtra("isFaceRecogCommitExam", faceRecogCommitExam);
		intent.putExtra("isFaceRecogDuringExam", faceRecogDuringExam);
		intent.putExtra("examId", examId);
		intent.putExtra("businessType", businessType);
		intent.putExtra("businessId", businessId);
		intent.putExtra("isHistory", "false");
		intent.putExtra("allowSwitchScreenNum", "" + switchScreenNum);
		startActivity(intent);
		finish();
	}

	@Override
	public void showSubmitting() {
		// The presenter calls this once submission starts, so the screen closes immediately.
		finish();
	}

	/**
	 * 答题结束
	 */
	@Override
	public void hideSubmitting() {
		// Practice finish: opens the practice result page with both exam and practice ids and
		// forwards any result request.
		Intent intent = new Intent(this, ExamTestResultActivity.class);
		intent.putExtra("userPageId", userPageId);
		intent.putExtra("userPracticeId", userPracticeId);
		intent.putExtra("PracticeId", practiceId);
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		startActivity(intent);
		finish();
	}

	@Override
	public void hideLoading() {
		if (!isActivityGone(this)) {
			LoadingDialogHelper.showLoading(this);
		}
	}

	@Override
	public ExamQuestionPresenter createPresenter() {
		return new ExamQuestionPresenter(this);
	}

	/**
	 * Wraps practice questions in exam beans so the pager, card and submit code handle both modes.
	 * Every option starts unselected and every question unreplied.
	 */
	private void loadTestQuestions(List<TestExamListBean.QuestionsBean> questionsBean) {
		//处理items中的数据
		ExamQuestionBean examQuestionInfosBean = new ExamQuestionBean("", "", "");
		examQuestionInfosBean.setIsTest(true);
		examQuestionInfosBean.setIsLookTest(false);//关闭点击
		List<ExamQuestionBean.QuestionsBean> questionsBeans = new ArrayList<>();
		//传递考试题目
		for (TestExamListBean.QuestionsBean bean : questionsBean) {
			List<TestExamListBean.QuestionsBean.OptionsBean> optionsBean = bean.getOptions();
			List<ExamQuestionBean.QuestionsBean.OptionsBean> OptionsBean = new ArrayList<>();
			for (TestExamListBean.QuestionsBean.OptionsBean option : optionsBean) {
				ExamQuestionBean.QuestionsBean.OptionsBean optionsBean1 = new ExamQuestionBean.QuestionsBean.OptionsBean(
						option.getOptionContent(),
						option.getOptionNumber(),
						option.getQuestionId(),
						option.getResult(),
						option.getSort(),
						false
				);
				OptionsBean.add(optionsBean1);
			}
			ExamQuestionBean.QuestionsBean questionsBean1 = new ExamQuestionBean.QuestionsBean(
					bean.getMark(),
					bean.getAnswerId(),
					bean.getDifficulty(),
					bean.getQuestionId(),
					"",
					false,
					1,
					"",
					bean.getScore(),
					bean.getTitle(),
					bean.getType(),
					"",
					OptionsBean,
					false
			);
			questionsBeans.add(questionsBean1);
		}

		//设置考试题目
		examQuestionInfosBean.setExamQuestionInfos(questionsBeans);
		questions = examQuestionInfosBean.getExamQuestionInfos();
		//设置考试总数
		examSumText.setText("/" + questions.size());


		// Reads the label from the first raw question, so an empty practice list throws here.
		TestExamListBean.QuestionsBean questionsBean1 = questionsBean.get(0);

		updateQuestionTypeLabel(testMode, questionsBean1.getType(), questionsBean1.getScore());
		setupQuestionPager(questionsBeans);

		//	刷新待答题目
		showAnswerCard(questionsBeans.size(), questionsBeans);
	}



	/**
	 * Static so it holds only the references it is given. Each run hops to the UI thread, because
	 * the Timer thread cannot touch views.
	 */
	private static class TimeUpTask extends TimerTask {
		private final ExamActivity activity;
		private final Button button;
		private final Dialog dialog;

		public TimeUpTask(ExamActivity activity, Button button, Dialog dialog) {
			this.activity = activity;
			this.button = button;
			this.dialog = dialog;
		}

			@Override
			public void run() {
				activity.runOnUiThread(new TimeUpRunnable(this));
			}

	}
	private static class TimeUpRunnable implements Runnable {
		private final TimeUpTask task;

		public TimeUpRunnable(TimeUpTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			// After the decrement the button shows 4 through 0. At 0 the timer stops and the paper
			// is submitted, or the face check starts first.
			ExamActivity.decrementCountdownSeconds(task.activity);
			task.button.setText("知道了（" + ExamActivity.getCountdownSeconds(task.activity) + "S后关闭）");
			if (ExamActivity.getCountdownSeconds(task.activity) == 0) {
				ExamActivity.getCountdownTimer(task.activity).cancel();// 取消倒计时

				if (task.dialog != null) {
					if (ExamActivity.getFaceRecogCommitExam(task.activity).equals("1")) {
						ExamActivity.setSubmitted(task.activity, true);
						FaceCameraVerifyActivity.startVerifyWithTag(task.activity, false, ExamActivity.getPageTag(task.activity));
					} else {
						ExamActivity.getPresenter(task.activity).submitExam(ExamActivity.buildSubmitBeanFor(task.activity));
					}
					task.dialog.dismiss();// 关闭交卷弹框
				}
			}
		}
	}

	/**
	 * Same timing as TimeUpTask, but at zero it submits an invalid paper with type 2 and leaves
	 * that dialog open, or just closes the warning.
	 */
	private static class LeaveWarnTask extends TimerTask {
		private final ExamActivity activity;
		private final Button button;
		private final Dialog dialog;

		public LeaveWarnTask(ExamActivity activity, Button button, Dialog dialog) {
			this.activity = activity;
			this.button = button;
			this.dialog = dialog;
		}

		@Override
		public void run() {
			activity.runOnUiThread(new LeaveWarnRunnable(this));
		}
	}


	private static class LeaveWarnRunnable implements Runnable {
		private final LeaveWarnTask task;

		public LeaveWarnRunnable(LeaveWarnTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			ExamActivity.decrementCountdownSeconds(task.activity);
			task.button.setText("知道了（" + ExamActivity.getCountdownSeconds(task.activity) + "S后关闭）");
			if (ExamActivity.getCountdownSeconds(task.activity) == 0) {
				ExamActivity.getCountdownTimer(task.activity).cancel();// 取消倒计时

				if (task.dialog != null) {
					if (ExamActivity.isExamInvalid(task.activity)) {
						SubmitExamBean submitExamBean = ExamActivity.buildSubmitBeanFor(task.activity);
						submitExamBean.setInvalidType(2);
						ExamActivity.getPresenter(task.activity).submitExam(submitExamBean);// 提交试卷
					} else {
						task.dialog.dismiss();// 关闭弹框
					}
				}
			}
		}
	}

	@OnClick({R.id.exam_back_img, R.id.exam_tag,
			R.id.bottom_exam_card, R.id.btn_back, R.id.bottom_exam_next,
			R.id.bottom_exam_last})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.exam_back_img) {//左上角退出事件
			confirmSubmit();
		} else if (id == R.id.exam_tag) {//考试-收藏题目
			// The toggle is stored on the question bean as 1 or 0, so onPageSelected and the
			// answer card both read it back.
			currentMarked = !currentMarked;
			if (currentMarked) {
				currentQuestion.setMark(1);
			} else {
				currentQuestion.setMark(0);
			}
			updateMarkIcon(currentMarked);
			questionCardAdapter.notifyDataSetChanged();
		} else if (id == R.id.btn_back) {//交卷
			confirmSubmit();
		} else if (id == R.id.bottom_exam_last) {//上一页
			// Stepping below the first question stays on question 0.
			currentIndex--;
			if (currentIndex < 0) {
				currentIndex = 0;
			}
			examViewPager.setCurrentItem(currentIndex);
		} else if (id == R.id.bottom_exam_next) {//下一页
			currentIndex++;
			// Stepping past the end clamps to the last index, so currentIndex never exceeds
			// questions.size() - 1.
			if (currentIndex < questions.size()) {
				examViewPager.setCurrentItem(currentIndex);
			} else if (currentIndex >= questions.size()) {
				currentIndex = questions.size() - 1;
				examViewPager.setCurrentItem(currentIndex);
			}

		} else if (id == R.id.bottom_exam_card) {//答题卡
			// The card exists only after questions load; before then the tap does nothing.
			if (cardDialog != null) {
				cardDialog.show(); // 显示底部弹窗（答题卡）
			}
		}
	}

}
