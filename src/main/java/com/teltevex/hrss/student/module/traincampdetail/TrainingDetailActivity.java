/*
 * Shows a training camp's detail screen: a header with name, date range and study progress, a top
 * image, and a two-page pager (brief and schedule) whose tab labels restyle together with the
 * pager. onLoadData binds the views, reads detailId and the study type from the intent, builds the
 * pager and asks SchedulePresenter for the schedule detail and the class list. The presenter
 * answers through showScheduleDetail, showScheduleClasses, showTrainCheckCert or showError.
 * Opening the certificate depends on the fetched UserTrainCheckCert: it is shown at once or after
 * a face verification whose result arrives over EventBus and triggers a refetch, with
 * pendingFaceVerify tying that refetch to opening the certificate. The top image is downloaded on
 * a background thread and placed on screen through TopImageHandler.
 */
package com.teltevex.hrss.student.module.traincampdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.module.traincampdetail.brief.BriefFragment;
import com.teltevex.hrss.student.module.traincampdetail.schedule.ScheduleClassFragment;

import app.ui.dialog.TabPagerAdapter;
import app.study.schedule.SchedulePresenter;
import app.study.schedule.ScheduleView;
import app.menu.adapter.MenuListAdapter;
import app.menu.contract.MenuView;
import app.menu.contract.TextCallback;
import app.common.util.BitmapUtils;
import app.common.util.TimeUtil;
import app.common.util.ToastUtil;
import ui.certificate.CertificateImageView;
import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;
import uniform.custom.widget.views.CustomCommonRows19;

/**
 * Serves as the ScheduleView for the SchedulePresenter built in createPresenter, so the show*
 * methods below receive the presenter's results.
 */
@SuppressLint("NonConstantResourceId")
public class TrainingDetailActivity extends BaseMVPActivity<SchedulePresenter> implements ScheduleView {

    @BindView(R.id.content_view_pager) public ViewPager contentViewPager;
    @BindView(R.id.tv_brief) public TextView tvBrief;
    @BindView(R.id.line_brief) public View lineBrief;
    @BindView(R.id.tv_schedule) public TextView tvSchedule;
    @BindView(R.id.line_shedule) public View lineSchedule;
    @BindView(R.id.top_image) public ImageView topImage;
    @BindView(R.id.layout_header) public CustomCommonRows19 layoutHeader;
    /**
     * 证书信息
     */
    @BindView(R.id.rl_big_certificate) public RelativeLayout rlBigCertificate; // 显示证书的全屏 View

    @BindView(R.id.ll_certificate) public LinearLayout LLCertificate; // 点击可看证书

    @BindView(R.id.iv_certificate) public ImageView ivCertificate;

    /**
     * Index of the selected tab: 0 means the brief page and any other value means the schedule
     * page; updateTabStyle reads it and moves the pager to match.
     */
    public int currentTab = 0;

    /**
     * Filled once by initViewPager in the order brief, then schedule, so a list position equals
     * the tab index used by currentTab.
     */
    public List<Fragment> fragments;

    /**
     * Refers to the same schedule fragment object stored in fragments; class lists and schedule
     * details are forwarded to it.
     */
    public MenuView scheduleView;
    /**
     * Refers to the brief fragment, which receives the schedule description text.
     */
    public TextCallback briefView;
    public String studyType;

    public final String[] tabTitles = { String.valueOf(R.string.str_brief), String.valueOf(R.string.str_schedule) };
    public ImmersionBar immersionBar;


    public String detailId;

    public CertificateImageView certificateHelper; // 证书工具类

    /**
     * Set only by a successful face verification event and cleared in showTrainCheckCert, so only
     * the refetch that follows verification opens the certificate automatically.
     */
    public boolean pendingFaceVerify; // 扫脸后是否需要拉证书接口的标志

    /**
     * Stays null until showTrainCheckCert runs, and is null again if the presenter delivers null;
     * handleCertificate then shows a tip instead of the certificate.
     */
    public UserTrainCheckCert userCert; // 是否有证书信息

    // 消息处理机制
    public TopImageHandler handler = null;

    // 下载下来的bitmap
    public Bitmap topBitmap;

    /**
     * Starts the screen without a study type, so studyType is null after onLoadData.
     */
    public static void startWithDetailId(Context context, String detailId) {
        Intent i = new Intent();
        i.putExtra("detailId", detailId);
        i.setClass(context, TrainingDetailActivity.class);
        context.startActivity(i);
    }

    /**
     * Starts the screen with both extras; onLoadData reads them back under the same keys
     * "detailId" and "study_type".
     */
    public static void startWithStudyType(Context context, String detailId, String studyType) {
        Intent i = new Intent();
        i.putExtra("detailId", detailId);
        i.putExtra("study_type", studyType);
        i.setClass(context, TrainingDetailActivity.class);
        context.startActivity(i);
    }

    /**
     * Android requires window features to be requested before any content is added, so the request
     * comes ahead of super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }


    /**
     * Releases the certificate bitmap and drops the top image reference, then unregisters from
     * EventBus, balancing the registration made in onStart.
     */
    @Override
    public void onDestroy() {
        if (topBitmap!=null){
            topBitmap = null;
        }
        setResult(2);
        if (certificateHelper != null) {
            certificateHelper.releaseBitmap();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Every finish reports result code 2 to the caller; onActivityResult below treats code 2 as a
     * request to reload.
     */
    @Override
    public void finish() {
        setResult(2);
        super.finish();
    }

    /**
     * onStart runs on each return to the foreground and EventBus rejects registering the same
     * subscriber twice, so registration is guarded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The certificate image is saved only when the first two requested permissions are both
        // granted; a result with fewer than two entries counts as not granted.
        if (requestCode == 1) {
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                certificateHelper.saveImage();
            } else {
                Toast.makeText(TrainingDetailActivity.this, 2131689860, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Besides answering true, restyles the status bar each time it is asked.
     */
    @Override
    public boolean isNetHeaderVisible() {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.c_recycle_bg);
        return true;
    }

    /**
     * ButterKnife.bind must run first because every later step touches bound views; the handler is
     * created before loadTrainingData so the image download triggered by the detail result can
     * post to it.
     */
    @Override
    public void onLoadData(Intent intent) {
        ButterKnife.bind(this);
        detailId = getIntent().getStringExtra("detailId");
        studyType = getIntent().getStringExtra("study_type");
        setStudyType(studyType);
        handler = new TopImageHandler(this);
        initViewPager();
        initImmersionBar();
        // Opens on the schedule page; the page listener added in initViewPager then sets
        // currentTab to 1 and restyles the tabs.
        contentViewPager.setCurrentItem(1);
        certificateHelper = new CertificateImageView(this, rlBigCertificate);
        // The loading dialog is dismissed in showScheduleClasses or showError, not when the detail
        // arrives.
        LoadingDialogHelper.showLoading(this);
        loadTrainingData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showScheduleDetail(ScheduleDetailBean scheduleDetailBean) {
        String url = scheduleDetailBean.getIconUrl();


        //调用Handler来更新UI

        loadTopImage(url);


        CustomCommonRows19.ViewAttribute att =layoutHeader.getViewAttribute();

        att.setTitle(scheduleDetailBean.getName());
        att.setSubtitle(TimeUtil.formatDate(scheduleDetailBean.getTrainStartTime())+"~"+TimeUtil.formatDate(scheduleDetailBean.getTrainEndTime()));
        att.setIconUrl(url);
        layoutHeader.setViewAttribute(att);


        briefView.showText(scheduleDetailBean.getDescription());

        scheduleView.showScheduleDetail(scheduleDetailBean);

        // getIsConfigCert is a boxed value: null or any value other than 1 hides the certificate
        // entry and skips the certificate request.
        if(scheduleDetailBean.getIsConfigCert()!=null&&scheduleDetailBean.getIsConfigCert()==1){
          LLCertificate.setVisibility(View.VISIBLE);
            // Appending to an empty string turns the id into text, so an id of 42 is sent as "42".
            presenter.loadTrainCheckCert(scheduleDetailBean.getId()+"");
        }else{
            LLCertificate.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 0 makes the brief label selected and shows its underline; any other index does the same
     * for the schedule label, then the pager scrolls to the tab with animation.
     */
    public final void updateTabStyle() {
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
        contentViewPager.setCurrentItem(currentTab, true);
    }

    /**
     * A selected label becomes bold at 18dp; an unselected one returns to the default typeface at
     * 15dp.
     */
    public final void setTabStyle(TextView textView, boolean selected) {
        textView.setSelected(selected);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selected ? 18 : 15);
    }

    public String getStudyType() {
        return studyType;
    }

    public void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.keyboardMode(34);
        immersionBar.init();
    }

    /**
     * Both requests use detailId, so it must already have been read from the intent; their results
     * come back separately through showScheduleDetail and showScheduleClasses.
     */
    public final void loadTrainingData() {
        presenter.loadScheduleDetail(detailId);
        presenter.loadScheduleClasses(detailId);
    }

    @Override
    public SchedulePresenter createPresenter() {
        return new SchedulePresenter();
    }

    /**
     * Fragments are created only when the list is still null, so a later call reuses the same
     * brief and schedule fragments and the presenter callbacks keep reaching them.
     */
    public final void initViewPager() {
        if (fragments == null) {
            fragments = new ArrayList<>();

            BriefFragment fragment1 = new BriefFragment();
            setBriefView(fragment1);
            fragments.add(fragment1);

            ScheduleClassFragment fragment2 = new ScheduleClassFragment();
            setScheduleView(fragment2);
            fragments.add(fragment2);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        contentViewPager.setAdapter(adapter);
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        contentViewPager.addOnPageChangeListener(onPageChangeListener);
        // Applies the labels' styles for currentTab right away, before any page event has fired.
        updateTabStyle();
    }

    public void setBriefView(TextCallback briefView) {
        this.briefView = briefView;
    }

    public void setScheduleView(MenuView scheduleView) {
        this.scheduleView = scheduleView;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    @OnClick({ R.id.iv_back, 2131231327, 2131231352, R.id.ll_certificate })
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case 2131231327:
                if (currentTab != 0) {
                    currentTab = 0;
                    updateTabStyle();
                }
                break;
            case 2131231352:
                if (currentTab != 1) {
                    currentTab = 1;
                    updateTabStyle();
                }
                break;
            case R.id.ll_certificate:
                handleCertificate();
                break;
        }
    }

    /**
     * An authentication flag of 0 shows the certificate at once; a flag of 1 shows it only when
     * the user's status is non-zero, otherwise starts face verification; any other flag value does
     * nothing.
     */
    public final void handleCertificate() {

        if (userCert==null) {
            ToastUtil.showShortToast(getString(R.string.strTip));
            return ;
        }

        // 没有人脸识别
        if (userCert.getIsAuthentication() == 0) {
            certificateHelper.show(userCert.getUrl());
        }
        // 有人脸识别
        else if (userCert.getIsAuthentication() == 1) {
            // 未验证
            if (userCert.getUserAuthenStatus() == 0) {
                // The tag passed here is the one onChangeTabEvent checks, so only events from this
                // verification are acted on.
                FaceCameraVerifyActivity.startVerifyWithTag(this, true,"FACECAMERAVERIFYACTIVITY");
            }
            // 已经验证
            else {
                certificateHelper.show(userCert.getUrl());
            }
        }

    }

    /**
     * 在FaceCameraVerifyActivity中验证结束并修改了人脸识别的状态后，会post FaceVerifyEvent。
     * 这里通过该event调用接口，重新拉取证书信息
     *
     * @param faceVerifyEvent 人脸验证事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(FaceVerifyEvent faceVerifyEvent) {
        // Events tagged for other pages are ignored.
        if (!faceVerifyEvent.getPageTag().equals("FACECAMERAVERIFYACTIVITY"))
            return;
        if (faceVerifyEvent.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
            // Marks the refetch so showTrainCheckCert opens the certificate once the fresh data
            // arrives.
            pendingFaceVerify = true;
            LoadingDialogHelper.showLoading(this);
            presenter.loadTrainCheckCert(detailId);
        } else {
            ToastUtil.showShortToast(getString(R.string.strCertificateError));
        }
    }

    /**
     * The download runs off the main thread; the result is written to topBitmap and a message with
     * what 2 is sent so the handler can set it on the image view.
     */
    public final void loadTopImage(final String urlpath){
        new Thread(new Runnable() {
            @Override
            public void run() {
                topBitmap = BitmapUtils.downloadBitmap(urlpath,10);

                Message msg = new Message();
                msg.what = 2;
                // Only the what value of the Message is used; sendEmptyMessage posts a new message
                // with what 2.
                handler.sendEmptyMessage(msg.what);
            }
        }).start();
    }

    /**
     * A static handler holding the activity through a WeakReference, so a queued message does not
     * keep a closed activity alive; it runs on the thread that created it in onLoadData.
     */
    public static class TopImageHandler extends Handler {
        public WeakReference<TrainingDetailActivity> activityRef;

        public TopImageHandler(TrainingDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                TrainingDetailActivity activity = activityRef.get();
                // the activity may already have been collected
                if (activity == null) {
                    return;
                }
                activity.topImage.setImageBitmap(activity.topBitmap);
            }
        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showScheduleClasses(ScheduleClassListBean scheduleClassListBean) {
        if (scheduleClassListBean != null) {

            //加载进度条
            CustomCommonRows19.ViewAttribute  att =layoutHeader.getViewAttribute();
            layoutHeader.setViewAttribute(att);
            // Progress is shown only when the course count is present and non-zero, with text such
            // as "学习时长" plus the formatted hours and the percentage studied.
            if(scheduleClassListBean.getCourseCount()!=null&&scheduleClassListBean.getCourseCount()!=0) {
                att.setProgressVisible(true);
                att.setProgressText("学习时长"+TimeUtil.formatHours(scheduleClassListBean.getTotalLearnLength())+"小时 已学习"+scheduleClassListBean.getTotalStudyProcess()+"%");
                att.setProgress(scheduleClassListBean.getTotalStudyProcess());
            }else{
                att.setProgressVisible(false);
            }
            layoutHeader.setViewAttribute(att);
            // Flattens the menu into a single list: a directory row is inserted whenever the stage
            // name differs from the previous item's, so stages A, A, B become [dir A, lesson 1,
            // lesson 2, dir B, lesson 3].
            List<MenuListBean> list = new ArrayList<>();
            List<MenuListBean> menuList = scheduleClassListBean.getMenuList();

            String currentStageName = null;
            String maxDate=null;
            int maxPos = 0;
            if (menuList != null && menuList.size() > 0) {
                for (int index = 0; index < menuList.size(); index++) {
                    MenuListBean menuListBean = menuList.get(index);
                    // Only the previous item is compared, so a stage that comes back after another
                    // stage gets a second directory row; a null stage name leaves currentStageName
                    // null, so the next item starts a new directory row.
                    if (currentStageName == null || !currentStageName.equals(menuListBean.getStageName())) {
                        MenuListBean stageName = new MenuListBean();
                        stageName.setStageName(menuListBean.getStageName());
                        stageName.setItemType(MenuListAdapter.TYPE_DIRECTORY);
                        currentStageName = menuListBean.getStageName();
                        // The row just before a new directory, here lesson 2 ahead of dir B, gets
                        // its bottom line hidden; the first directory has nothing before it.
                        if(list.size()>0){
                            MenuListBean headListBean = list.get(list.size() - 1);
                            headListBean.setHideBottomLine(true);
                        }

                        list.add(stageName);
                    }
                    menuListBean.setItemType(MenuListAdapter.TYPE_LECTURE);
                    list.add(menuListBean);

                    // Tracks the item with the latest study time: maxPos indexes the flattened
                    // list including directory rows, and is replaced only when
                    // TimeUtil.isAfter(maxDate, candidate) is true, so on a tie the earlier item
                    // stays.
                    if(menuListBean.getLastStudyTime()!=null){
                        if(maxDate==null){
                            maxDate=menuListBean.getLastStudyTime();
                            maxPos=list.size()-1;
                        }else{
                            boolean isBig=TimeUtil.isAfter(maxDate,menuListBean.getLastStudyTime());
                            if(isBig){
                                maxPos=list.size()-1;
                                maxDate=menuListBean.getLastStudyTime();
                            }
                        }
                    }
                }
                // Only one lecture is flagged, and none when no item has a last study time.
                if (maxDate != null) {
                    MenuListBean menuListBean= list.get(maxPos);
                    menuListBean.setLastUpdateTime(true);
                }
            }

            scheduleView.showMenuList(list);
        }
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * 查询用户是否拥有证书。
     */
    @Override
    public void showTrainCheckCert(UserTrainCheckCert trainCheckCert) {
        // Stores the certificate info even when it is null, which handleCertificate treats as
        // having no certificate.
        userCert = trainCheckCert;
        if(pendingFaceVerify){
            // The flag is cleared before handleCertificate runs, so later refetches do not reopen
            // the certificate.
            pendingFaceVerify = false;
            LoadingDialogHelper.dismissLoading();
            handleCertificate(); // 在这里跳转预览界面，要保证后台返回
        }
        // The certificate icon reflects only whether any certificate object was returned.
        if(trainCheckCert!=null){
            ivCertificate.setImageResource(R.drawable.yes_certificate);
        }else{
            ivCertificate.setImageResource(R.drawable.no_certificate);

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            LoadingDialogHelper.showLoading(this);
            loadTrainingData();
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortToast(msg);
        LoadingDialogHelper.dismissLoading();
    }


    @Override
    public Object getLayoutResource() {
        return R.layout.activity_train_camp_detail;
    }
}
