package com.teltevex.hrss.student.module.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.bean.ResourcePlayAuth;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.course.courseIntro.CourseIntroFragment;
import com.teltevex.hrss.student.module.course.courselist.CourseListFragment;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;
import com.teltevex.hrss.student.module.home.selector.topitemselector.MTopSelectorController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.util.DialogUtil;
import app.common.util.ToastUtil;
import app.imageload.ImageLoader;
import app.net.LoadingDialogHelper;
import app.ui.callback.IndexCallback;
import app.ui.course.CourseDetailPresenter;
import app.ui.course.CourseJudgeDialog;
import stub.player.StubVideoPlayer;
import uniform.custom.activity.BaseAppCompatActivity;

/**
 * Base of the course page. It hosts the player over the cover, the intro and catalog tabs, and
 * the study rules the page was opened with: the face check before study (isFaceRecognize), the
 * attention pop-up every alertTime minutes of playing (isAlertWindow, alertWindowTip) and
 * whether the progress bar may be dragged (isDraw). While a video or audio item plays, the study
 * progress goes to the server every 30 seconds of study and whenever playing pauses, switches or
 * ends: the position through saveLearningLog and the time studied through timingNotify.
 */
public abstract class CourseDetailBridge extends BaseAppCompatActivity implements IndexCallback {

    /**
     * Study time after which progress is reported while playing.
     */
    public static final long REPORT_INTERVAL_MS = 30 * 1000;
    /**
     * Position steps longer than this are seeks, not study time.
     */
    public static final long MAX_STUDY_STEP_MS = 2000;
    public static final String FACE_VERIFY_TAG = "CourseDetailBridge";

    public MTopSelectorController topSelector;
    public ViewPager courseInfoViewpager;
    public TextView tvComment;
    public TextView tvCommentScore;
    public RatingBar ratingBar;

    public StubVideoPlayer playerView;
    public ImageView ivCover;
    public TextView tvCourseName;

    public CourseIntroFragment introFragment;
    public CourseListFragment listFragment;
    public CourseJudgeDialog visibleFragment;
    public CourseDetailPresenter studyRecorder;

    /** Extra "trainId": the training or task the course belongs to. */
    public String trainId;
    public String courseId;
    /** Extra "taskType": "1" training, "2" task. */
    public String taskType;
    public String courseName;
    public String coverUrl;
    /** Extra "isDraw": 1 lets the progress bar be dragged. */
    public int studyMode;
    /** Extra "isFaceRecognize": 1 asks for a face check before study. */
    public int faceVerifyMode;
    /** Extra "isAlertWindow": 1 shows the attention pop-up. */
    public int timingMode;
    /** Extra "alertWindowTip": the pop-up's text. */
    public String courseNo;
    /** Extra "alertTime": minutes of playing between two pop-ups. */
    public int timeoutMinutes;
    /** Extra "isTrainTimePassed", later the catalog's train-time answer: 1 means check the time left first. */
    public int quality;
    /** Extra "isFromHomePage". */
    public boolean isPlayerPrepared;

    /** The face check has passed on this page, or none is asked for. */
    public boolean faceVerified;
    /** The item waiting for the face check. */
    public ItemBean pendingItem;

    public ItemBean currentItem;
    public int currentItemId;
    public long lastPositionMs;
    public long unreportedStudyMs;
    public long alertStudyMs;
    public int lastReportedSecond = -1;

    @Override
    public Object getLayoutResource() {
        return R.layout.bridge_course_detail;
    }

    @Override
    public void onLoadData(Intent intent) {
        initData(intent);
    }

    /**
     * The page reads its extras after this has run.
     */
    public void initData(Intent intent) {
        ButterKnife.bind(this);
        setupStatusBar();
        playerView = findViewById(R.id.bridge_player);
        ivCover = findViewById(R.id.bridge_cover);
        tvCourseName = findViewById(R.id.bridge_course_name);
        playerView.setPlayerListener(new StudyProgressListener());
        if (courseInfoViewpager.getAdapter() == null) {
            initTabs();
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public boolean setupStatusBar() {
        return false;
    }

    public final void initTabs() {
        introFragment = new CourseIntroFragment();
        listFragment = new CourseListFragment();
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(introFragment);
        fragments.add(listFragment);
        courseInfoViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        courseInfoViewpager.setOffscreenPageLimit(fragments.size());
        courseInfoViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                topSelector.selectPosition(position);
            }
        });
        topSelector.populateItems(Arrays.asList("简介", "目录"));
        topSelector.setListener(this);
    }

    @Override
    public void onIndexChanged(int index) {
        courseInfoViewpager.setCurrentItem(index);
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setCourseName(String name) {
        tvCourseName.setText(name);
        playerView.setTitle(name);
    }

    public void updateCoverUrl(String url) {
        coverUrl = url;
        refreshCover();
    }

    /**
     * Loads the cover again, and shows it unless something is playing.
     */
    public void refreshCover() {
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageLoader.getInstance().loadUrl(this, coverUrl, ivCover, 0);
        }
        if (!playerView.isPlaying()) {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the catalog for an item that needs the face check first. Without a check asked
     * for, the item opens at once.
     */
    public void selectItem(ItemBean item) {
        pendingItem = item;
        if (faceVerifyMode == 1) {
            pausePlayer();
            FaceCameraVerifyActivity.startVerifyWithTag(this, true, FACE_VERIFY_TAG);
        } else {
            faceVerified = true;
            openPendingItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceVerifyEvent(FaceVerifyEvent event) {
        if (!FACE_VERIFY_TAG.equals(event.getPageTag())) {
            return;
        }
        if (event.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
            faceVerified = true;
            openPendingItem();
        } else {
            pendingItem = null;
            ToastUtil.showShortToast("人脸识别未通过，无法学习");
        }
    }

    public final void openPendingItem() {
        if (pendingItem == null || listFragment == null) {
            return;
        }
        ItemBean item = pendingItem;
        pendingItem = null;
        LoadingDialogHelper.showLoading(this);
        listFragment.openItemByType(item, this);
    }

    /**
     * Plays a video or audio item. The duration is the item's (in seconds), else the video's; a
     * started item goes on from where it was left. userAction starts playing at once.
     */
    public void playWithAuth(ResourcePlayAuth playAuth, ItemBean item, String name, int itemId, boolean userAction) {
        pausePlayer();
        reportStudyProgress();
        currentItem = item;
        currentItemId = itemId;
        lastReportedSecond = -1;
        unreportedStudyMs = 0;
        setCourseName(name);

        ResourcePlayAuth.VideoMeta videoMeta = playAuth.getVideoMeta();
        long durationMs = (long) (parseSeconds(item.getDuration()) * 1000);
        if (durationMs <= 0 && videoMeta != null) {
            durationMs = (long) (videoMeta.getDuration() * 1000);
        }
        String videoId = videoMeta != null && videoMeta.getVideoId() != null
                ? videoMeta.getVideoId() : String.valueOf(item.getDetailId());
        playerView.setDataSource(videoId, playAuth.getPlayAuth(), durationMs);

        ItemBean.StudyInfo studyInfo = item.getStudyInfo();
        boolean studied = studyInfo != null && "2".equals(studyInfo.getStudyProcess());
        long resumeMs = studyInfo == null ? 0 : (long) (parseSeconds(studyInfo.getPlayLength()) * 1000);
        lastPositionMs = resumeMs < durationMs ? resumeMs : 0;
        playerView.seekTo(lastPositionMs);
        playerView.setSeekEnabled(studyMode == 1 || studied);
        playerView.setControlBarCanShow(true);
        playerView.setVisibility(View.VISIBLE);
        if (userAction) {
            playerView.start();
        }
    }

    public void pausePlayer() {
        if (playerView != null && playerView.isPlaying()) {
            playerView.pause();
            reportStudyProgress();
        }
    }

    /**
     * Ends the current item (reporting its progress) and shows the cover.
     */
    public void resetPlayer() {
        pausePlayer();
        reportStudyProgress();
        currentItem = null;
        playerView.reset();
        playerView.setVisibility(View.GONE);
    }

    /**
     * Sends the position (saveLearningLog: cur in seconds, max in ms, pollingTime the seconds
     * studied since the last report) and the time studied (timingNotify). Nothing new, nothing
     * sent.
     */
    public void reportStudyProgress() {
        if (currentItem == null || studyRecorder == null) {
            return;
        }
        int pollingTime = (int) (unreportedStudyMs / 1000);
        int cur = (int) (playerView.getCurrentPosition() / 1000);
        if (pollingTime == 0 && cur == lastReportedSecond) {
            return;
        }
        unreportedStudyMs -= pollingTime * 1000L;
        lastReportedSecond = cur;
        studyRecorder.saveLearningLog(toInt(courseId), toInt(trainId), taskType, currentItemId, cur,
                (int) playerView.getDuration(), pollingTime);
        if (pollingTime > 0) {
            studyRecorder.reportLearningLength(pollingTime);
        }
    }

    /**
     * Pauses playing and asks whether the student is still there; confirming plays on.
     */
    public void showAttentionAlert() {
        pausePlayer();
        String tip = TextUtils.isEmpty(courseNo) ? "您还在学习吗？" : courseNo;
        DialogUtil.showConfirmDialog(this, tip, "提示", "继续学习", false, new DialogUtil.Callback() {
            @Override
            public void onConfirm() {
                playerView.start();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public class StudyProgressListener implements StubVideoPlayer.PlayerListener {
        @Override
        public void onProgress(long positionMs, long durationMs) {
            long step = positionMs - lastPositionMs;
            lastPositionMs = positionMs;
            if (step <= 0 || step > MAX_STUDY_STEP_MS) {
                return;
            }
            unreportedStudyMs += step;
            alertStudyMs += step;
            if (unreportedStudyMs >= REPORT_INTERVAL_MS) {
                reportStudyProgress();
            }
            if (listFragment != null && durationMs > 0) {
                listFragment.checkUnlockRefresh((int) (positionMs * 100 / durationMs));
            }
            if (timingMode == 1 && timeoutMinutes > 0 && alertStudyMs >= timeoutMinutes * 60 * 1000L
                    && positionMs < durationMs) {
                alertStudyMs = 0;
                showAttentionAlert();
            }
        }

        @Override
        public void onCompletion() {
            reportStudyProgress();
            if (listFragment != null && listFragment.presenter != null) {
                listFragment.presenter.loadCatalog(courseId, trainId, taskType, true);
            }
        }
    }

    /**
     * The catalog asks for permissions through this activity (PermissionUtil), so the answers are
     * handed on to the fragments.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPause() {
        pausePlayer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (playerView != null) {
            pausePlayer();
            playerView.stop();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static double parseSeconds(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
