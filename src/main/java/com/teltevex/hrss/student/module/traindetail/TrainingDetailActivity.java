/*
 * Shows one training's detail: a header with image, title, dates and study progress above a
 * ViewPager with a brief tab and a schedule tab. launch passes the id in the detailId extra, and
 * onCreate then asks TrainingDetailPresenter for the detail and the schedule list. onDetailSuccess
 * fills the header and hands the description and bean to the tab views. onScheduleListSuccess
 * flattens the schedule into stage headers and items, marks the item studied last and closes the
 * loading dialog. The top image is decoded on a worker thread and posted back through
 * ImageHandler, while updateTabs keeps currentTab, the tab labels and the pager page in step.
 */
package com.teltevex.hrss.student.module.traindetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.module.traindetail.brief.BriefFragment;
import com.teltevex.hrss.student.module.traindetail.schedule.ScheduleClassFragment;

import app.shared.student.core.feature.detail.TrainingDetailPresenter;
import app.shared.student.core.feature.detail.TrainingDetailView;
import app.shared.student.core.feature.detail.TrainingPagerAdapter;
import app.shared.student.core.feature.detail.tab.BriefView;
import app.shared.student.core.feature.detail.tab.ScheduleView;
import app.shared.student.core.util.BitmapUtil;
import app.shared.student.core.util.TimeUtil;
import app.shared.student.core.util.ToastUtil;
import app.shared.student.core.util.bar.StatusBarHelper;

import image.load.ImageLoader;

import ui.dialog.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class TrainingDetailActivity extends BaseMVPActivity<TrainingDetailPresenter> implements TrainingDetailView {
    @BindView(R.id.content_viewPager)
    public ViewPager contentViewPager;
    @BindView(R.id.tv_brief)
    public TextView tvBrief;
    @BindView(R.id.line_brief)
    public View lineBrief;
    @BindView(R.id.tv_schedule)
    public TextView tvSchedule;
    @BindView(R.id.line_schedule)
    public View lineSchedule;
    @BindView(R.id.topImage)
    public ImageView topImage;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_trainTitle)
    public TextView tvTrainTitle;
    @BindView(R.id.tv_trainTTime)
    public TextView tvTrainTTime;
    @BindView(R.id.tv_train_long)
    public TextView tvTrainLong;
    @BindView(R.id.pb_time)
    public ProgressBar progressBarTime;

    /**
     * Read from the launch Intent in initView and sent with both presenter requests, so it must be
     * set before loadData runs.
     */
    public String detailId;
    public StatusBarHelper statusBarConfig;
    public BriefFragment briefFragment;
    public ScheduleClassFragment scheduleFragment;
    /**
     * briefView and scheduleView point at the same two fragments created in initViewPager.
     */
    public BriefView briefView;
    public ScheduleView scheduleView;
    /**
     * Selected tab: 0 is brief and 1 is schedule, matching the order in which the fragments are
     * added to the pager.
     */
    public int currentTab = 0;
    public String[] tabTitles = {String.valueOf(2131689550), String.valueOf(2131689566)};

    public List<Fragment> fragments;
    /**
     * Written by the image thread in loadTopImage and read on the handler's thread when message 2
     * arrives.
     */
    public Bitmap topBitmap;
    public ImageHandler imageHandler = null;

    public static void launch(Context context, String detailId) {
        Intent intent = new Intent();
        // This key must match the one initView reads back.
        intent.putExtra("detailId", detailId);
        intent.setClass(context, TrainingDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onDetailSuccess(ScheduleDetailBean detailBean) {

        String url = detailBean.getIconUrl();
        // The same URL feeds both the background-loaded top image and the rounded head image.
        loadTopImage(url);
        ImageLoader.getInstance().loadRoundImage(this, url, ivHead, 8);
        tvTrainTitle.setText(detailBean.getName());
        // Shows the start and end dates joined by a tilde.
        tvTrainTTime.setText(TimeUtil.formatDate(detailBean.getTrainStartTime()) + "~" + TimeUtil.formatDate(detailBean.getTrainEndTime()));

        briefView.setDescription(detailBean.getDescription());
        scheduleView.setDetail(detailBean);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onScheduleListSuccess(ScheduleClassListBean stageClassListBean) {
        // A null bean skips all list work, but the loading dialog is still dismissed below.
        if (stageClassListBean != null) {
            int index = 0;
            String tempTime = null;
            tvTrainLong.setText("学习时长" + TimeUtil.formatHours(stageClassListBean.getTotalLearnLength()) + "小时 已学习" +
                    stageClassListBean.getTotalStudyProcess() + "%");
            List<MenuListBean> menuList;
            progressBarTime.setProgress(stageClassListBean.getTotalStudyProcess());

            List<MenuListBean> scheduleList = new ArrayList<>();

            menuList = stageClassListBean.getMenuList();
            if (menuList != null && menuList.size() > 0) {
                String stage = null;
                for (int i = 0; i < menuList.size(); i++) {
                    MenuListBean item = menuList.get(i);
                    String stageName = item.getStageName();
                    // Example: items A1 and A2 in stage S1 and B1 in S2 become [S1 header, A1, A2,
                    // S2 header, B1], and adding the S2 header sets hideBottomLine on A2. Only
                    // consecutive items are grouped, so a stage name that appears again later gets
                    // a second header.
                    if (stage == null || !stage.equals(stageName)) {
                        MenuListBean itemNew = new MenuListBean();
                        itemNew.setStageName(item.getStageName());
                        itemNew.setItemType(2);

                        if (scheduleList.size() > 0) {
                            MenuListBean listBean = scheduleList.get(scheduleList.size() - 1);
                            listBean.setHideBottomLine(true);
                        }
                        scheduleList.add(itemNew);
                        stage = stageName;
                    }

                    // The response's own beans are reused as item rows with type 1, while headers
                    // are new beans with type 2.
                    item.setItemType(1);
                    scheduleList.add(item);

                    // Each timed item is compared with the latest time so far, and index moves
                    // when the new time is later.
                    if (item.getLastStudyTime() != null) {
                        if (tempTime == null) {
                            tempTime = item.getLastStudyTime();
                            // index is a position in scheduleList, headers included, not in
                            // menuList.
                            index = scheduleList.size() - 1;
                        } else {
                            if (TimeUtil.isBefore(tempTime, item.getLastStudyTime())) {
                                tempTime = item.getLastStudyTime();
                                index = scheduleList.size() - 1;
                            }
                        }
                    }
                }
                // If no item has a last study time, index stays 0 and the first stage header is
                // the entry marked.
                scheduleList.get(index).setLastUpdateTime(true);
            }
            scheduleView.setScheduleList(scheduleList);
        }
        // On success the dialog shown in initView closes here; onDetailSuccess leaves it open.
        LoadingDialog.dismiss();
    }

    @Override
    public void onRequestFailed(String errorMsg) {
        // Shared by both requests; a failure in either one closes the loading dialog.
        ToastUtil.show(errorMsg);
        LoadingDialog.dismiss();
    }

    @Override
    public void initView(Intent intent) {
        super.initView(intent);
        ButterKnife.bind(this);

        detailId = getIntent().getStringExtra("detailId");
        // The handler must exist before onDetailSuccess starts loadTopImage, since the worker
        // thread posts to it.
        imageHandler = new ImageHandler(this);
        initViewPager();
        initStatusBar();
        // Opens on the schedule page; the page listener added in initViewPager then sets
        // currentTab to 1 and restyles the tabs.
        contentViewPager.setCurrentItem(1);
        LoadingDialog.show(this);
    }

    public final void initViewPager() {
        // Fragments are built only once, so a later call reuses them and only rebuilds the
        // adapter.
        if (fragments == null) {
            fragments = new ArrayList<>();

            briefFragment = new BriefFragment();
            setBriefView(briefFragment);
            fragments.add(briefFragment);

            scheduleFragment = new ScheduleClassFragment();
            setScheduleView(scheduleFragment);
            fragments.add(scheduleFragment);
        }

        TrainingPagerAdapter tabPagerAdapter = new TrainingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        contentViewPager.setAdapter(tabPagerAdapter);
        // Swiping between pages keeps currentTab and the tab styles in step with the pager.
        contentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        updateTabs();
    }

    @OnClick({R.id.btn_brief, R.id.btn_schedule, R.id.btn_back})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Goes through the overridden onBackPressed, so result 2 is set just as it is for
                // the system back key.
                this.onBackPressed();
                break;
            case R.id.btn_brief:
                // Tapping the tab that is already selected does nothing.
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabs();
                }
                break;
            case R.id.btn_schedule:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabs();
                }
                break;
        }
    }

    public final void updateTabs() {
        if (currentTab == 0) {
            setTabStyle(tvBrief, true);
            setTabStyle(tvSchedule, false);
            lineBrief.setVisibility(View.VISIBLE);
            lineSchedule.setVisibility(View.GONE);
        } else {
            setTabStyle(tvBrief, false);
            setTabStyle(tvSchedule, true);
            lineBrief.setVisibility(View.GONE);
            lineSchedule.setVisibility(View.VISIBLE);
        }

        // Smooth-scrolls to the tab's page; when called from onPageSelected the pager is already
        // on it.
        contentViewPager.setCurrentItem(currentTab, true);
    }

    public final void setTabStyle(TextView textView, boolean selected) {
        textView.setSelected(selected);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The selected tab's text is bold at 18dp; the other tab's is plain at 15dp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 18 : 15);
    }

    public void setBriefView(BriefView briefView) {
        this.briefView = briefView;
    }

    public void setScheduleView(ScheduleView scheduleView) {
        this.scheduleView = scheduleView;
    }

    @Override
    public TrainingDetailPresenter createPresenter() {
        return new TrainingDetailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, so this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Relies on presenter and detailId being ready by the time super.onCreate returns.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (statusBarConfig != null) {
            // Releases the status bar helper built in initStatusBar.
            statusBarConfig.destroy();
        }
    }

    public final void loadData() {
        presenter.loadDetail(detailId);
        presenter.loadScheduleList(detailId);
    }

    public void initStatusBar() {
        StatusBarHelper config = StatusBarHelper.with(this);
        config.setDarkFont(true, 0.2f);
        config.setMode(34);
        statusBarConfig = config;
        config.apply();
    }

    @Override
    public Object getLayoutRes() {
        return 2131427384;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned result code of 2 reloads both the detail and the schedule with the loading
        // dialog shown; other codes are ignored.
        switch (resultCode) {
            case 2:
                LoadingDialog.show(this);
                loadData();
                break;
            default:
                break;
        }
    }

    public final void loadTopImage(String urlPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, so it only stores the bitmap and leaves the view
                // update to the handler.
                topBitmap = BitmapUtil.loadBitmap(urlPath, 10);
                imageHandler.sendEmptyMessage(2);
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        if (topBitmap != null) {
            topBitmap = null;
        }
        // Every back navigation through this method reports result 2 to the caller.
        setResult(2);
        super.onBackPressed();
    }

    public static class ImageHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while an image message is still queued.
         */
        public WeakReference<TrainingDetailActivity> activityRef;

        public ImageHandler(TrainingDetailActivity activity) {
            activityRef = new WeakReference<TrainingDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    TrainingDetailActivity activity = activityRef.get();
                    // The activity may already be gone when the image finishes loading
                    if (activity != null) {
                        activity.topImage.setImageBitmap(activity.topBitmap);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
