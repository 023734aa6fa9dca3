/*
 * Shows a course document in the base WebView screen and reports reading progress through
 * CourseJudgePresenter. During the base onCreate, getPageUrl reads the intent extras into fields
 * and builds the URL, and only after that does onCreate create the presenter. When the page first
 * reaches full progress, a Timer calls reportStudy every five seconds on the timer thread. The
 * back and close buttons report once more, then finish with RESULT_OK, and onDestroy cancels the
 * timer.
 */
package com.teltevex.hrss.student.module.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.course.CourseJudgePresenter;
import app.ui.course.CourseJudgeView;
import com.gyf.immersionbar.ImmersionBar;

import com.teltevex.hrss.student.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

public class ALiReaderActivity extends BaseWebViewActivity implements CourseJudgeView {
    @BindView(R.id.chronometer_timer)
    public Chronometer chronometerTimer;
    /**
     * Created in onCreate after super.onCreate returns, so it is still null while getPageUrl runs.
     */
    public CourseJudgePresenter studyRecorder;

    /**
     * Held as a string: reportStudy rejects an empty or "null" value and then overwrites it before
     * parsing.
     */
    public String pageIndex = "1";
    public ImmersionBar loader;

    @Override
    public void onExitRequested() {
        pageIndex = "1";
        reportStudy();
        // The final report saves progress even when no timer tick has fired yet.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public String getDocName() {
        return getIntent().getExtras().getString("docName");
    }

    public String courseId, trainId;
    public String taskType;
    public int courseItemId;
    public int docType;
    public String maxPage;

    /**
     * Besides returning the URL, this fills courseId, trainId, taskType, courseItemId, docType and
     * maxPage, which reportStudy later reads; when extras are absent they fall back to "0", "0",
     * null, 0, 3 and "1".
     */
    @Override
    public String getPageUrl() {
        courseId = getIntent().getExtras().getString("courseId", "0");
        trainId = getIntent().getExtras().getString("trainId", "0");
        taskType = getIntent().getExtras().getString("taskType");
        courseItemId = getIntent().getExtras().getInt("courseItemId", 0);
        docType = getIntent().getExtras().getInt("type", 3);
        maxPage = getIntent().getExtras().getString("max", "1");
        String id = getIntent().getExtras().getString("resId");
        String token = getIntent().getExtras().getString("token");
        String index = getIntent().getExtras().getString("pageIndex", "1");
        // Type 3 is opened through the preview page; any other type loads resId directly
        if (docType == 3) {
            try {
                return "http://doc-viewer.example/?type=Android&resId=" + URLEncoder.encode(id, "utf-8") + "&pageIndex=" + index + "&token=" + token;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If UTF-8 encoding is reported unsupported, the raw resId is used instead.
                return "http://doc-viewer.example/?type=Android&resId=" + id + "&pageIndex=" + index + "&token=" + token;
            }
        } else {
            return id;
        }
    }

    /**
     * Progress can reach 100 more than once, and the null check keeps the timer scheduled only
     * once.
     */
    @Override
    public void onPageFullyLoaded() {
        if (timer == null) {
            startTimer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studyRecorder = new CourseJudgePresenter(this);
        initLoader();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Overrides the base handler: back and close exit at once without stepping back through web
     * history.
     */
    @OnClick({R.id.iv_back, R.id.iv_close})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                onExitRequested();
                break;
        }
    }

    @Override
    public String getBridgeName() {
        return "AndroidBridge";
    }


    public void initLoader() {
        loader = ImmersionBar.with(this);
        loader.statusBarDarkFont(true, 0.2f)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        loader.init();
    }


    public final void reportStudy() {
        // Only type 4 may report without a page index and course/train ids
        if (docType != 4 && (TextUtils.isEmpty(pageIndex) || pageIndex.equals("null") || TextUtils.isEmpty(courseId) || TextUtils.isEmpty(trainId)))
            return;
        // Example: docType 3 with maxPage "12" saves page 12 of 12, while docType 2 saves page 1
        // of 12.
        if (docType == 3) {
            pageIndex = maxPage;
        } else {
            pageIndex = "1";
        }
        // courseId, trainId and maxPage must hold integers, or Integer.parseInt throws
        // NumberFormatException.
        studyRecorder.saveLearningProgress(Integer.parseInt(courseId), Integer.parseInt(trainId),
                taskType, courseItemId, Integer.parseInt(pageIndex), Integer.parseInt(maxPage));

    }

    /**
     * Created lazily by startTimer; onDestroy cancels it but does not set it to null.
     */
    public Timer timer;

    public static void reportStudyProgress(ALiReaderActivity activity) {
        activity.reportStudy();
    }

    public final void startTimer() {
        if (timer == null) timer = new Timer();
        // Report progress every five seconds after a five second delay
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Resetting pageIndex lets the emptiness check in reportStudy pass on every tick;
                // this code runs on the Timer thread, not the main thread.
                pageIndex = "1";
                reportStudyProgress(ALiReaderActivity.this);
            }
        }, 5000, 5000);
    }
}
