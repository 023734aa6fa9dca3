/*
 * Shows one training task: a header with cover image, title, validity period and study progress
 * above a two-page pager holding a brief page and a catalog page. onLoadData binds views, reads
 * the task id and builds the pager, storing the two pages as callbacks. The presenter's answer
 * arrives in showDetail, which fills the header and hands data to both pages through those
 * callbacks. Tab taps and page swipes both go through currentTab and updateTabs, which keep
 * labels, underlines and the visible page in step. The cover is downloaded on a worker thread and
 * shown through TopImageHandler.
 */
package com.teltevex.hrss.student.module.traintaskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.TrainTaskDetailBean;
import com.teltevex.hrss.student.module.traintaskdetail.brief.TaskBriefFragment;
import com.teltevex.hrss.student.module.traintaskdetail.catalog.TaskCatalogFragment;

import app.menu.contract.TextCallback;
import app.ui.dialog.TabPagerAdapter;
import app.train.detail.TrainDetailPresenter;
import app.train.detail.TrainDetailView;
import app.net.callback.TaskDetailCallback;
import app.common.util.BitmapUtils;
import app.common.util.TimeUtil;
import app.common.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import app.imageload.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import app.net.LoadingDialogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseMVPActivity;

/**
 * 任务详情
 */
@SuppressLint("NonConstantResourceId")
public class TrainingTaskDetailActivity extends BaseMVPActivity<TrainDetailPresenter> implements TrainDetailView {
    @BindView(R.id.content_view_pager)
    public ViewPager contentViewPager;
    @BindView(R.id.tv_brief)
    public TextView tvBrief;
    @BindView(R.id.line_brief)
    public View lineBrief;
    @BindView(R.id.tv_catalog)
    public TextView tvCatalog;
    @BindView(R.id.line_catalog)
    public View lineCatalog;
    //顶部背景
    @BindView(R.id.top_image)
    public ImageView topImage;
    @BindView(R.id.tv_task_cycle)
    public TextView tvTaskCycle;

    @BindView(R.id.tv_study_time)
    public TextView tvStudyTime;
    @BindView(R.id.tv_task_title)
    public TextView tvTaskTitle;
    @BindView(R.id.tv_learned_time)
    public TextView tvLearnedTime;
    @BindView(R.id.iv_top_head)
    public ImageView ivTopHead;
    @BindView(R.id.iv_study_time_task)
    public ImageView ivStudyTimeTask;
    @BindView(R.id.ll_study_options)
    public LinearLayout llStudyOptions;


    /**
     * 当前TAB
     */
    public int currentTab = 0;

    /**
     * TABS
     */
    public final String[] tabTitles = {
            String.valueOf(R.string.brief), String.valueOf(R.string.train_task_catalog)
    };

    /**
     * 页卡内容
     */
    public List<Fragment> fragments;
    /**
     * TAB分页数据改变回调
     */
    public TextCallback briefView;
    /**
     * TAB分页数据改变回调
     */
    public TaskDetailCallback catalogView;


    /**
     * TAB 页卡加载
     * 设置简介内容
     */
    public void setBriefView(TextCallback instance) {
        // setupViewPager fills this, so it stays null until the pager is built and showDetail must
        // come after that.
        this.briefView = instance;
    }

    /**
     * TAB 页卡加载
     * 设置目录内容
     */
    public void setCatalogView(TaskDetailCallback instance) {
        // Filled by setupViewPager alongside briefView, under the same order rule.
        this.catalogView = instance;
    }

    /**
     * 详情ID
     */
    public String detailId;

    /**
     * 顶部图片使用
     */
    public Bitmap coverBitmap;
    //状态栏处理
    public ImmersionBar immersionBar;
    /**
     * Created in onLoadData on the main thread, so its messages are handled there; loadCoverImage
     * needs it to exist first.
     */
    public TopImageHandler handler = null;

    /**
     * Launches this screen for one task; the id travels as the detailId extra that onLoadData
     * reads back.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent();
        intent.putExtra("detailId", detailId);
        intent.setClass(context, TrainingTaskDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_training_task_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Intent intent) {
        ButterKnife.bind(this);
        LoadingDialogHelper.showLoading(this);
        initStatusBar();
        detailId = getIntent().getStringExtra("detailId");
        handler = new TrainingTaskDetailActivity.TopImageHandler(this);
        setupViewPager();
        // setupViewPager leaves the pager on page 0; moving to page 1 fires onPageSelected, which
        // sets currentTab to 1 and restyles the tabs, so the screen opens on the catalog.
        contentViewPager.setCurrentItem(1);
    }

    /**
     * currentTab 0 means brief and 1 means catalog, the order setupViewPager adds the pages in.
     * Moving the pager can fire onPageSelected, which calls back here once more; that second pass
     * finds the pager already on the page and goes no further.
     */
    public final void updateTabs() {
        if (currentTab == 0) {
            setTabStyle(tvBrief, true);
            setTabStyle(tvCatalog, false);
            lineBrief.setVisibility(View.VISIBLE);
            lineCatalog.setVisibility(View.GONE);
        } else {
            setTabStyle(tvBrief, false);
            setTabStyle(tvCatalog, true);
            lineBrief.setVisibility(View.GONE);
            lineCatalog.setVisibility(View.VISIBLE);
        }
        contentViewPager.setCurrentItem(currentTab, true);
    }

    public final void setTabStyle(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 18 : 15);
    }

    public void initStatusBar() {
        //状态栏处理
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2F);
        // soft input: adjustPan | stateHidden
        immersionBar.keyboardMode(34);
        immersionBar.init();
    }

    @Override
    public TrainDetailPresenter createPresenter() {
        return new TrainDetailPresenter();
    }


    public final void setupViewPager() {
        // The pages are created only once, so a repeat call reuses them and the stored callbacks
        // keep pointing at them, while the adapter and listener are set again on every call.
        if (fragments == null) {
            fragments = new ArrayList<>();
            TaskBriefFragment taskBriefFragment = new TaskBriefFragment();
            setBriefView(taskBriefFragment);
            fragments.add(taskBriefFragment);
            TaskCatalogFragment trainCampCatalogFragment = new TaskCatalogFragment();
            setCatalogView(trainCampCatalogFragment);
            fragments.add(trainCampCatalogFragment);
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        contentViewPager.setAdapter(pagerAdapter);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // Swipes update currentTab and the tab styles along the same path a tab tap takes.
        contentViewPager.addOnPageChangeListener(listener);
        updateTabs();
    }

    /**
     * 加载顶部图片
     */
    public final void loadCoverImage(String coverUrl) {
        // The download runs off the main thread; the result is left in coverBitmap and message 2
        // tells the handler to show it on the main thread.
        new Thread(() -> {
            coverBitmap = BitmapUtils.downloadBitmap(coverUrl, 10);
            handler.sendEmptyMessage(2);
        }).start();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortToast(msg);
        // Closes the loading dialog that onLoadData or onReload opened.
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(TrainTaskDetailBean taskDetail) {
        String coverUrl = taskDetail.getCoverUrl();//上面的图片
        if (!TextUtils.isEmpty(coverUrl)) {
            // Only a non-empty URL starts the download, so without a cover the header background
            // stays as it was.
            loadCoverImage(coverUrl);
        }
        ImageLoader.getInstance().loadUrlForView(this, coverUrl, ivTopHead, 8);
        ivStudyTimeTask.setVisibility(View.VISIBLE);
        //任务有效期，长期有效
        int cycleType = taskDetail.getCycleType();
        // Cycle type 3 shows the permanent-validity label; any other type shows the dates, as
        // "任务周期： <start> ~ <end>".
        if (cycleType == 3) {
            tvTaskCycle.setText("长期有效");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("任务周期： ");
            stringBuilder.append(TimeUtil.formatDate(taskDetail.getStartTime()));
            stringBuilder.append(" ~ ");
            stringBuilder.append(TimeUtil.formatDate(taskDetail.getEndTime()));
            tvTaskCycle.setText(stringBuilder);
        }
        int courseNum = taskDetail.getCourseNum();
        // A task with no courses hides the study-time and progress row; otherwise progress shows
        // as a percentage, so 45 becomes "已完成45%".
        if (courseNum <= 0) {
            llStudyOptions.setVisibility(View.GONE);
        } else {
            llStudyOptions.setVisibility(View.VISIBLE);
            tvStudyTime.setText("学习时长" + TimeUtil.formatHoursPrecise(taskDetail.getLearnTotalTime()) + "小时");
            tvLearnedTime.setText("已完成" + taskDetail.getStudyProcess() + "%");
        }
        tvTaskTitle.setText(taskDetail.getName());
        // The catalog page receives the detail only when it has a task item list; the brief page
        // always receives the description.
        if (taskDetail.getTaskItemVoList() != null) {
            catalogView.onDetailLoaded(taskDetail);
        }
        briefView.showText(taskDetail.getDescription());
        LoadingDialogHelper.dismissLoading();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.iv_back, R.id.ll_brief, R.id.ll_catalog})
    public void onButtonClick(View view) {
        // A tab tap acts only when another tab is chosen; updateTabs then moves the pager, whose
        // onPageSelected runs updateTabs once more.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_brief:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabs();
                }
                break;
            case R.id.ll_catalog:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabs();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (null != coverBitmap) {
            coverBitmap = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onReload() {
        super.onReload();
        LoadingDialogHelper.showLoading(this);
        // A reload reopens the loading dialog, which showDetail or showError closes again.
        presenter.loadTaskDetail(detailId);
    }

    /**
     * The handler reads the bitmap the worker thread stored through this accessor.
     */
    public static Bitmap getCoverBitmap(TrainingTaskDetailActivity activity) {
        return activity.coverBitmap;
    }

    /**
     * Puts the downloaded cover into the header image. It holds the activity weakly, so a pending
     * message does not keep a closed screen alive; a message that arrives after the activity is
     * collected, or that carries any code other than 2, does nothing.
     */
    public static class TopImageHandler extends Handler {
        public WeakReference<TrainingTaskDetailActivity> activityRef;

        public TopImageHandler(TrainingTaskDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TrainingTaskDetailActivity activity = activityRef.get();
            if (msg.what == 2 && activity != null) {
                activity.topImage.setImageBitmap(getCoverBitmap(activity));
            }
        }
    }


}
