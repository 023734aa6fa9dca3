/*
 * Drives the student home screen: an auto-scrolling banner with dot indicators, an organization
 * picker, and cards for recent study, the upcoming exam and up to two trainings. lazyLoad asks the
 * presenter for the organization list. showOrgList then restores the saved organization or picks
 * the first one and requests user info, and showUserInfo requests the three card loads, whose show
 * callbacks fill or hide each card. Each card keeps its bean as its view tag, and the click
 * handlers read that tag back to open detail screens. A Timer thread advances the banner every
 * three seconds by posting to BannerHandler, and the timer task and onPageSelected share
 * bannerPosition under the fragment's monitor.
 */
package com.teltevex.hrss.student.module.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CommingExamBean;
import com.teltevex.hrss.student.bean.HomeRecentStudyBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.OrgListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.teltevex.hrss.student.bean.event.ChangeMainTabEvent;
import com.teltevex.hrss.student.bean.event.ChangeMechanismEvent;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.main.MainActivity;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;

import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;
import student.home.Releasable;
import student.home.HomePresenter;
import student.home.HomeView;
import student.home.banner.BannerPagerAdapter;
import student.home.popup.ListDropdownPopup;
import student.home.popup.OnItemSelectListener;
import student.home.popup.SelectItem;
import app.common.util.ScreenUtil;
import app.common.util.ToastUtil;

import app.net.LoadingDialogHelper;
import app.fragment.LazyFragment;

import app.imageload.CircleCropTransformation;
import app.imageload.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends LazyFragment<HomePresenter> implements ViewPager.OnPageChangeListener, HomeView, OnItemSelectListener {
    /**
     * Request code for every detail screen opened here; onActivityResult reacts only when this
     * code comes back with result code 2.
     */
    private static final int REQ_OPEN_DETAIL = 100;

    //页面元素
    @BindView(R.id.v_status)
    public View viewStatus;
    @BindView(R.id.v_full)
    public View viewFull;
    @BindView(R.id.vs_empty)
    public ViewStub viewEmpty;
    @BindView(R.id.vp_banner)
    public ViewPager vpBanner;
    @BindView(R.id.layout_live)
    public LinearLayout layoutLive;
    @BindView(R.id.tv_selected_org)
    public TextView tvSelectedOrg;
    @BindView(R.id.v_org_selector)
    public View viewOrgSelector;
    @BindView(R.id.ll_banner_dots_root)
    public LinearLayout ll_banner_dots_root;
    @BindView(R.id.layout_recent_study)
    public HomeImmediateStudyItemView layoutRecentStudy;
    @BindView(R.id.layout_training)
    public LinearLayout layoutTraining;
    @BindView(R.id.layout_training_one)
    public HomeTrainingItemView layoutTrainingOne;
    @BindView(R.id.layout_training_two)
    public HomeTrainingItemView layoutTrainingTwo;
    @BindView(R.id.training_header)
    public AutoHomeHeaderView trainingHeader;
    @BindView(R.id.layout_coming_exam)
    public RelativeLayout layoutComingExam;
    @BindView(R.id.tv_mock_exam)
    public TextView tvMockExam;
    @BindView(R.id.tv_exam_title)
    public TextView tvExamTitle;
    @BindView(R.id.tv_exam_time)
    public TextView tvExamTime;
    @BindView(R.id.tv_exam_length)
    public TextView tvExamLength;

    /**
     * Inflated from viewEmpty the first time the organization list comes back empty. A ViewStub
     * can be inflated only once, so later empty results just make this view visible again.
     */
    public View emptyView;
    /**
     * Released in onRequestPermissionsResult when a result for request code 101 arrives.
     */
    public Releasable permissionHelper;
    /**
     * Created in initData; the banner timer task sends its page-change messages through it.
     */
    public BannerHandler bannerHandler;
    /**
     * Backs the organization dropdown. showOrgList clears and refills it rather than replacing it,
     * and while it is null, showOrgSelector does nothing.
     */
    public List<SelectItem> orgItems;

    //commingExam 入口
    public CommingExamBean commingExam;
    /**
     * Background timer that drives banner auto-scroll. startBannerTimer replaces it and
     * onDestroyView cancels it.
     */
    public Timer bannerTimer;
    /**
     * Created on the first showOrgSelector call that has items, then reused and only toggled.
     */
    public ListDropdownPopup orgPopWindow = null;

    /**
     * Index of the current banner page. onPageSelected writes it and the timer task reads and
     * adjusts it, both under the fragment's monitor; -1 is a temporary wrap-around marker.
     */
    public int bannerPosition = 0;
    /**
     * Cleared while a finger is down on the banner, and set again on release or cancel; while it
     * is false, timer ticks post no message.
     */
    public boolean autoScrollEnabled = true;
    /**
     * True when an item in the latest organization list has the branch saved under organ_branch.
     */
    public boolean hasBranchSelected = false;
    /**
     * The first onResume only sets this flag; each later resume reloads the three cards.
     */
    public boolean resumedOnce = false;

    /**
     * Moves the banner pager when a timer message arrives. It holds the fragment only through a
     * weak reference, so a pending message does not keep the fragment alive, and it does nothing
     * once the fragment has been collected.
     */
    public static class BannerHandler extends Handler {
        public final WeakReference<HomeFragment> fragmentRef;

        public BannerHandler(HomeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (msg.what == 0) {
                    // Message code 0 means "go to page arg1" with a smooth scroll; the resulting
                    // onPageSelected then updates the dots and bannerPosition.
                    fragment.vpBanner.setCurrentItem(msg.arg1, true);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initBanner(JSONArray bannerList) {
        ArrayList<View> viewList = new ArrayList<>();

        // Returns early when the dot container is not bound.
        if (ll_banner_dots_root == null) {
            return;
        }

        // Clears old dots so that calling this again does not stack a second set of indicators.
        if (ll_banner_dots_root.getChildCount() > 0) {
            ll_banner_dots_root.removeAllViews();
        }

        int defaultBanner[] = new int[]{R.mipmap.img_home_banner_1, R.mipmap.img_home_banner_2};
        int size;
        if (bannerList == null || bannerList.length() == 0) {
            // Must equal the length of defaultBanner, since the loop indexes that array directly.
            size = 2;
            for (int i = 0; i < size; ++i) {
                int resourceId = defaultBanner[i];
                RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.view_pager, null);
                ImageView imageView = view.findViewById(R.id.iv_pager_pic);
                com.bumptech.glide.Glide.with(activity)
                        .load(resourceId)
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCropTransformation(getContext(), 8)))
                        .dontAnimate()
                        .into(imageView);
                viewList.add(view);
                ll_banner_dots_root.addView(createDotView(i));
            }
        } else {
            size = bannerList.length();
            for (int i = 0; i < bannerList.length(); i++) {
                Map<String, Object> jsonObject = null;
                try {
                    // Each entry is read as a map keyed by field name.
                    jsonObject = (Map<String, Object>) bannerList.get(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = (String) jsonObject.get("pictureUrl");

                RelativeLayout view = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.view_pager, null);
                ImageView imageView = view.findViewById(R.id.iv_pager_pic);
                ImageLoader.getInstance().loadUrl(getContext(), url, imageView, 5);
                viewList.add(view);
                ll_banner_dots_root.addView(createDotView(i));
            }
        }

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(viewList);
        vpBanner.setAdapter(pagerAdapter);
        vpBanner.addOnPageChangeListener(this);
        // Pauses auto-scroll while the banner is pressed. Returning false leaves the event to the
        // pager, so manual swiping still works.
        vpBanner.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    autoScrollEnabled = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    autoScrollEnabled = true;
                    break;
            }
            return false;
        });

        // The page count lets the timer know when to wrap back to the first page.
        startBannerTimer(size);
    }

    /**
     * Cancels any previous timer and drops its queued messages, then starts a new timer. Each tick
     * computes the next page from bannerPosition. With size 3: position 0 gives arg1 1, and
     * position 1 gives arg1 2. Position 2 equals size-1, so it becomes -1 and arg1 is 0, which
     * wraps to the first page. If a tick finds -1 still set, the position is reset to 0 and arg1
     * is 1. With size 1, every tick targets page 0.
     */
    public final void startBannerTimer(int size) {
        if (bannerTimer != null) {
            bannerTimer.cancel();
            if (bannerHandler != null) {
                bannerHandler.removeMessages(0);
            }
        }
        bannerTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                //垫底处理
                synchronized (HomeFragment.this) {
                    if (HomeFragment.this.bannerPosition == -1) {
                        HomeFragment.this.bannerPosition = 0;
                    } else if (HomeFragment.this.bannerPosition == size - 1) {
                        HomeFragment.this.bannerPosition = -1;
                    }
                    msg.arg1 = HomeFragment.this.bannerPosition + 1;
                }
                // When auto-scroll is paused the tick sends nothing, but the position adjustment
                // above has already happened.
                if (autoScrollEnabled) {
                    bannerHandler.sendMessage(msg);
                }
            }
        };
        // Timer runs its tasks on its own background thread, which is why the page change goes
        // through the Handler instead of touching the ViewPager here. The first tick comes after
        // 3000 ms, then every 3000 ms.
        bannerTimer.schedule(task, 3000, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ViewGroup.LayoutParams layoutParams = viewStatus.getLayoutParams();
        layoutParams.height = ScreenUtil.getStatusBarHeight();
        viewStatus.setLayoutParams(layoutParams);
        setDrawable(tvSelectedOrg, R.mipmap.icon_arrow_down, 3);

        initBanner(null);
        bannerHandler = new BannerHandler(this);
    }

    /**
     * Maps gravity 1 to 4 onto the left, top, right and bottom drawable slots; any other value
     * sets the tag but attaches no drawable.
     */
    public final void setDrawable(TextView textView, int rid, int gravity) {
        Drawable drawable = getResources().getDrawable(rid);
        // 设置边界
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // 记录当前 drawable 的资源 id
        textView.setTag(rid);

        switch (gravity) {
            case 1:
                textView.setCompoundDrawables(drawable, null, null, null);
                break;
            case 2:
                textView.setCompoundDrawables(null, drawable, null, null);
                break;
            case 3:
                textView.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                textView.setCompoundDrawables(null, null, null, drawable);
                break;
        }
    }

    /**
     * Returns the dot ImageView taken out of its inflated wrapper. The dot at index 0 starts
     * selected and every other dot starts unselected.
     */
    public final ImageView createDotView(int i) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_pager_dot, null);
        ImageView imageView = layout.findViewById(R.id.iv_dot_normal);

        // 从父布局中移除，才能加入指示点容器
        layout.removeAllViews();

        if (i == 0) {
            imageView.setImageResource(R.drawable.dot_selected);
        } else {
            imageView.setImageResource(R.drawable.dot_no_selected);
        }

        return imageView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < ll_banner_dots_root.getChildCount(); j++) {
            ImageView imageView = (ImageView) ll_banner_dots_root.getChildAt(j);
            if (j == i) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot_no_selected);
            }
        }
        synchronized (this) {
            bannerPosition = i;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_OPEN_DETAIL && resultCode == 2) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.switchTab(2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                permissionHelper.release();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_selected_org, R.id.layout_recent_study, R.id.layout_training_one, R.id.layout_training_two, R.id.layout_coming_exam
    })
    public void onClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_selected_org:
                showOrgSelector(tvSelectedOrg);
                break;
            case R.id.layout_recent_study:
                HomeRecentStudyBean recentStudyBean = (HomeRecentStudyBean) layoutRecentStudy.getTag();
                if (recentStudyBean == null) {
                    return;
                }

                HomeRecentStudyBean.CourseDto courseDto = recentStudyBean.getCourseDto();
                if (courseDto != null) {
                    String status = courseDto.getStatus();
                    // Status "8" marks an invalid course, the same case that showRecentStudy
                    // renders as masked. Clicking it only shows a hint.
                    if (status.equals("8")) {
                        ToastUtil.showShortToast(getString(R.string.invalid_course_click_hint));
                        return;
                    }
                }
                // The loading dialog opened here is closed by showRuleError or showScheduleError
                // if the request fails.
                LoadingDialogHelper.showLoading(getContext());
                // The task type is turned into a string with "" +. Type "2" goes through
                // loadTaskRule, which ends in showTaskRule; anything else goes through
                // loadScheduleDetail, which ends in showScheduleDetail.
                if (("" + recentStudyBean.getTaskType()).equals("2")) {
                    presenter.loadTaskRule("" + recentStudyBean.getLastPlayTaskId());
                } else {
                    presenter.loadScheduleDetail("" + recentStudyBean.getLastPlayTaskId());
                }

                break;
            case R.id.layout_training_one:
                // Both training cards open TrainingDetailActivity with the item's id and
                // study_type "1", differing only in which tag they read.
                HomeTrainingBean.TrainingBean item1 = (HomeTrainingBean.TrainingBean) layoutTrainingOne.getTag();
                if (item1 == null) {
                    return;
                }

                intent = new Intent();
                intent.putExtra("detailId", item1.getId());
                intent.putExtra("study_type", "1");
                intent.setClass(getActivity(), TrainingDetailActivity.class);
                startActivityForResult(intent, REQ_OPEN_DETAIL);
                break;
            case R.id.layout_training_two:
                HomeTrainingBean.TrainingBean item2 = (HomeTrainingBean.TrainingBean) layoutTrainingTwo.getTag();
                if (item2 == null) {
                    return;
                }

                intent = new Intent();
                intent.putExtra("detailId", item2.getId());
                intent.putExtra("study_type", "1");
                intent.setClass(getActivity(), TrainingDetailActivity.class);
                startActivityForResult(intent, REQ_OPEN_DETAIL);
                break;
            case R.id.layout_coming_exam:

                // Set by showCommingExam; it is null when there is no upcoming exam, and the click
                // then does nothing.
                if (commingExam == null) {
                    return;
                }

                // Numeric ids are passed as strings through "" + concatenation.
                intent = new Intent(getActivity(), ExamInfoActivity.class);
                intent.putExtra("bussiness_id", "" + commingExam.getTrainId());
                intent.putExtra("exam_id", "" + commingExam.getContentId());
                intent.putExtra("type", "1");
                startActivityForResult(intent, REQ_OPEN_DETAIL);
                break;
            default:
                break;
        }
    }

    public final void showOrgSelector(TextView target) {
        // Does nothing until showOrgList has built the item list. The popup is built once when
        // items exist; later calls reuse and toggle it.
        if (orgItems == null) {
            return;
        }
        if (orgPopWindow == null && orgItems.size() > 0) {
            orgPopWindow = new ListDropdownPopup(getActivity(), orgItems, target, viewOrgSelector);
            orgPopWindow.setPopWindowOnItemSelectListener(this);
        }
        orgPopWindow.toggle();
    }

    /**
     * 保存职训机构埋点所需信息
     */
    public final void saveTrackInfo(String actor,String organ,String name,String userId,String branch){
        PrefsCache.getInstance().putString("actor", actor);
        PrefsCache.getInstance().putString("organ", organ);
        PrefsCache.getInstance().saveString("organ_name", name);
        PrefsCache.getInstance().putString("organ_branch", branch);
    }

    @Override
    public void onItemSelected(SelectItem vItem) {
        OrgListBean orgInfo = (OrgListBean) vItem.getData();
        if (orgInfo != null) {
            saveTrackInfo(orgInfo.getActor(),orgInfo.getOrgan(),orgInfo.getName(),orgInfo.getUserId(),orgInfo.getBranch());
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMechanismEvent(orgInfo.getName()));
        }
        LoadingDialogHelper.showLoading(getContext());

        presenter.loadRecentStudy();
        presenter.loadCommingExam();
        presenter.loadHomeTraining();
    }

    /**
     * 显示用户信息
     */
    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            UserInfoCache.getInstance().setUserInfo(userInfo);
            // The user counts as real-name verified only when both the identity and the face verification
            // status are 1.
            if (userInfo.getIdAuthStatus() == 1 && userInfo.getFaceAuthStatus() == 1) {
                UserInfoCache.getInstance().setRealNameVerified(true);
            } else {
                UserInfoCache.getInstance().setRealNameVerified(false);
            }

            presenter.loadRecentStudy();
            presenter.loadCommingExam();
            presenter.loadHomeTraining();
        }
    }

    @Override
    public void showUserInfoError() {
    }

    @Override
    public void showRecentStudy(HomeRecentStudyBean studyBean) {
        if (studyBean != null && studyBean.getCourseDto() != null) {
            layoutRecentStudy.setVisibility(View.VISIBLE);
            layoutRecentStudy.setTag(studyBean);
            HomeRecentStudyBean.CourseDto courseDto = studyBean.getCourseDto();
            HomeRecentStudyBean.LastPlayCourseItem item = studyBean.getLastPlayCourseItem();

            if (courseDto.getStatus().equals("8")) {
                layoutRecentStudy.bindData(null, "******", getString(R.string.invalid_course_tip), "上次学习：" + studyBean.getUpdateTime());
                int color = getContext().getResources().getColor(R.color.invalid_course_bg);
                layoutRecentStudy.setStatusColor(color);
            } else {
                layoutRecentStudy.bindData(courseDto.getPic(), courseDto.getName(), item.getName(), "上次学习：" + studyBean.getUpdateTime());
            }
        } else {
            layoutRecentStudy.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecentStudyError(String errorMsg) {
        ToastUtil.showShortToast(errorMsg);
    }

    @Override
    public void showTraining(HomeTrainingBean trainingBean) {
        List<HomeTrainingBean.TrainingBean> list = trainingBean.getList();
        LoadingDialogHelper.dismissLoading();
        if (list == null || list.size() == 0) {
            layoutTraining.setVisibility(View.GONE);
        } else {
            HomeTrainingBean.TrainingBean item0 = list.get(0);
            if (item0 == null) {
                layoutTrainingOne.setVisibility(View.GONE);
            } else {
                layoutTraining.setVisibility(View.VISIBLE);
                layoutTrainingOne.setVisibility(View.VISIBLE);
                trainingHeader.setVisibility(View.VISIBLE);

                layoutTrainingOne.setResourceData(item0);
                layoutTrainingOne.setTag(item0);
                //点击“查看更多”
                trainingHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMainTabEvent(2));
                    }
                });
            }

            if (list.size() == 1) {
                layoutTrainingTwo.setVisibility(View.GONE);
            } else {
                HomeTrainingBean.TrainingBean item1 = list.get(1);
                if (item1 != null) {
                    layoutTrainingTwo.setTag(item1);
                    layoutTrainingTwo.setVisibility(View.VISIBLE);
                    layoutTrainingTwo.setResourceData(item1);
                    layoutTrainingTwo.setTag(item1);
                }
            }
        }
    }

    @Override
    public void showTrainingError(String errorMsg) {
        ToastUtil.showShortToast(errorMsg);
        layoutTrainingOne.setVisibility(View.GONE);
        layoutTrainingTwo.setVisibility(View.GONE);
    }

    /**
     * 绑定考试数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showCommingExam(CommingExamBean commingExam) {
        if (commingExam != null) {
            this.commingExam = commingExam;
            layoutComingExam.setVisibility(View.VISIBLE);
            int contentType = commingExam.getExamType();
            tvMockExam.setText(contentType == 1 ? "模拟考试" : "正式考核");
            tvExamTitle.setText(commingExam.getExamName());
            tvExamTime.setText("考试时间:" + commingExam.getStartDate().replaceAll("-", ".").substring(0, commingExam.getStartDate().length() - 3));
            tvExamLength.setText("时长:" + commingExam.getDuration() + "分钟");

        } else {
            this.commingExam = null;
            layoutComingExam.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommingExamError(String errorMsg) {
        ToastUtil.showShortToast(errorMsg);
        layoutComingExam.setVisibility(View.GONE);
    }

    @Override
    public void showScheduleDetail(ScheduleDetailBean scheduleBean) {
        HomeRecentStudyBean item = (HomeRecentStudyBean) layoutRecentStudy.getTag();
        if (item == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), CourseDetailPageActivity.class);
        intent.putExtra("isFromHomePage", true);
        intent.putExtra("courseId", "" + item.getCourseId());
        intent.putExtra("trainId", "" + item.getLastPlayTaskId());
        intent.putExtra("taskType", "1");
        intent.putExtra("isDraw", scheduleBean.getIsDraw());
        intent.putExtra("isFaceRecognize", scheduleBean.getIsFaceRecognize());
        intent.putExtra("isAlertWindow", scheduleBean.getIsAlertWindow());
        intent.putExtra("alertWindowTip", scheduleBean.getAlertWindowTip());
        intent.putExtra("alertTime", scheduleBean.getAlertTime());
        intent.putExtra("studyProcess", scheduleBean.getStudyProcess());
        intent.putExtra("isTrainTimePassed", scheduleBean.getIsTrainTimePassed());
        startActivityForResult(intent, REQ_OPEN_DETAIL);
    }

    @Override
    public void showOrgList(List<OrgListBean> orgList) {
        if (orgList == null || orgList.size() == 0) {
            hasBranchSelected = false;
            viewFull.setVisibility(View.GONE);
            if (emptyView == null) {
                emptyView = viewEmpty.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            ToastUtil.showShortToast("暂无培训机构");
            hideLoading();
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            viewFull.setVisibility(View.VISIBLE);
            if (orgItems == null) {
                orgItems = new ArrayList<>();
            } else if (orgItems.size() > 0) {
                orgItems.clear();
            }
            hasBranchSelected = false;
            String organBranch = PrefsCache.getInstance().getString("organ_branch");
            String organName = PrefsCache.getInstance().getString("organ_name");

            for (OrgListBean orgInfo : orgList) {
                if (!TextUtils.isEmpty(organBranch) && organBranch.equals(orgInfo.getBranch())) {
                    hasBranchSelected = true;
                    orgItems.add(new SelectItem(orgInfo.getOrgan(), orgInfo.getName(), true, orgInfo));
                } else {
                    orgItems.add(new SelectItem(orgInfo.getOrgan(), orgInfo.getName(), false, orgInfo));
                }
            }

            //默认
            if (hasBranchSelected) {
                tvSelectedOrg.setText(organName);
            } else {
                OrgListBean orgInfo = orgList.get(0);
                tvSelectedOrg.setText(orgInfo.getName());
                orgItems.get(0).setSelected(true);
                saveTrackInfo(orgInfo.getActor(),orgInfo.getOrgan(),orgInfo.getName(),orgInfo.getUserId(),orgInfo.getBranch());
            }

            // Starts the next step of the chain, which continues in showUserInfo.
            presenter.loadUserInfo();
            /*SA埋点需要，初始化加载的id用于登录*/
            String userId = orgList.get(0).getCode();
            if(!TextUtils.isEmpty(userId)){
                SensorsDataAPI.sharedInstance().login(userId);
            }

        }
    }

    @Override
    public void showTaskRule(TaskRuleBean taskRule) {
        HomeRecentStudyBean item = (HomeRecentStudyBean) layoutRecentStudy.getTag();
        if (item == null) {
            return;
        }

        Intent intent = new Intent(getContext(), CourseDetailPageActivity.class);
        intent.putExtra("courseId", "" + item.getCourseId());
        intent.putExtra("trainId", "" + item.getLastPlayTaskId());
        intent.putExtra("taskType", "2");
        intent.putExtra("isFromHomePage", true);

        if (taskRule != null) {
            intent.putExtra("isDraw", taskRule.getIsDraw());
            intent.putExtra("isFaceRecognize", taskRule.getIsCourseFaceRecognize());
            intent.putExtra("isAlertWindow", taskRule.getIsAlertWindow());
            intent.putExtra("alertWindowTip", taskRule.getAlertWindowTip());
            intent.putExtra("alertTime", taskRule.getAlertTime());
            intent.putExtra("studyProcess", taskRule.getPassStudyProcess());
            intent.putExtra("isTrainTimePassed", "1");
        }
        startActivityForResult(intent, REQ_OPEN_DETAIL);
    }

    @Override
    public void showRuleError(String errorMsg) {
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showShortToast(errorMsg);
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.showLoading(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showScheduleError(String errorMessage) {
        LoadingDialogHelper.dismissLoading();
        ToastUtil.showShortToast(errorMessage);
    }

    @Override
    public void lazyLoad() {
        showLoading();
        presenter.loadOrgList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            showLoading();

            presenter.loadRecentStudy();
            presenter.loadCommingExam();
            presenter.loadHomeTraining();
        }
        if (vpBanner != null) {
            vpBanner.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (vpBanner != null) {
            vpBanner.removeOnPageChangeListener(this);
        }
    }
}
