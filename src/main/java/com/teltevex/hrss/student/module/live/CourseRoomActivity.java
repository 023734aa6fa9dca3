/*
 * Runs a student's view of a live course room. It reads room settings from the launching Intent,
 * asks the presenter for SDK login parameters, logs in through LiveRoomManager and enters the
 * room, then reacts to room events by showing or hiding the teacher camera and screen-share
 * videos. Teacher text messages parsed as RoomLinkMicMessage drive an audio link-mic session, with
 * a per-second timer on screen and replies sent back to the teacher. A background timer reports
 * room status every 30 seconds, and gestures toggle the title bar and the chat and live areas.
 * onDestroy tears down the session, timers, room and listener in that order.
 */
package com.teltevex.hrss.student.module.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.LiveSdkParamsBean;
import com.teltevex.hrss.student.bean.RoomLinkMicMessage;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.user.cache.UserInfoCache;
import app.ui.dialog.MessageDialog;
import app.live.room.LiveSdkPresenter;
import app.live.room.LiveSdkView;
import app.common.util.GsonHolder;
import app.common.util.LogUtil;
import app.common.util.PermissionUtil;
import app.common.util.TimeUtil;
import app.common.util.ToastUtil;

import app.foundation.liveroom.core.LiveRoomManager;
import app.foundation.liveroom.core.LoginParams;
import app.foundation.liveroom.core.RoomCallback;
import app.foundation.liveroom.core.RoomEventListener;
import app.foundation.liveroom.core.RoomInfo;
import app.foundation.liveroom.core.RoomUserInfo;

import java.util.Timer;
import java.util.TimerTask;

import uniform.custom.activity.BaseMVPActivity;

/**
 * The view fields below are filled by ButterKnife.bind in onLoadData, so none of them may be
 * touched before that call. The presenter comes from createPresenter.
 */
@SuppressLint("NonConstantResourceId")
public class CourseRoomActivity extends BaseMVPActivity<LiveSdkPresenter> implements LiveSdkView, View.OnClickListener {

    /**
     * Set by onAnchorEnter when a joining id contains teacher-. While it is still empty,
     * onRecvRoomTextMsg ignores every message whose sender has a non-null, non-empty id, and
     * sendLinkMicMessage addresses its replies to this value.
     */
    private String mTeacherId = "";
    /**
     * Set by onAnchorEnter for ids containing screen-. It is read only by onForceOffline, to stop
     * that user's remote view.
     */
    private String mScreenShareId = "";
    /**
     * Shows the teacher camera stream. It is made visible and bound in onUserVideoAvailable for
     * teacher- ids, and hidden when that video goes away or when command 1003 arrives.
     */
    @BindView(R.id.video_view_anchor)
    public TXCloudVideoView mVideoViewAnchor;
    @BindView(R.id.iv_course_live_room_title_back)
    public ImageView mCourseRoomTitleBackIv;
    @BindView(R.id.fl_course_live_room_title)
    public FrameLayout mCourseRoomTitleFl;
    /**
     * Receives the room name from the Intent in initRoom, but only when that name is non-empty.
     */
    @BindView(R.id.tv_course_live_room_title)

    public TextView mCourseRoomTitleTv;
    @BindView(R.id.video_view_audience)
    public TXCloudVideoView mVideoViewAudience;

    /**
     * Hidden and shown together with the screen-share area by a double tap on the live area.
     */
    @BindView(R.id.ll_course_room_chat_area)
    public LinearLayout mCourseRoomChatAreaLl;
    @BindView(R.id.ll_course_room_live_area)
    public LinearLayout mCourseRoomLiveAreaLl;
    /**
     * Toggled by a double tap on the screen-share area.
     */
    @BindView(R.id.ll_course_room_live_chat_area)
    public LinearLayout mCourseRoomLiveChatAreaLl;
    /**
     * Visible only between startLinkMicTimer and stopLinkMicTimer. It holds the hang-up button and
     * the elapsed-time label.
     */
    @BindView(R.id.rl_course_live_room_linkmic_area)
    public RelativeLayout mCourseRoomLinkMicArea;
    @BindView(R.id.iv_course_live_room_linkmic_ring_off)
    public ImageView mCourseRoomLinkMicRingOffIv;
    @BindView(R.id.tv_course_live_room_linkmic_time)
    public TextView mCourseRoomLinkMicTimeTv;

    /**
     * Gets both a click and a touch listener; the touch listener forwards events to
     * mMainGestureDetector.
     */
    @BindView(R.id.rl_screen_share_area)
    public RelativeLayout mScreenShareAreaRl;
    @BindView(R.id.tv_course_room_screen_share_tip)
    public TextView mScreenShareTipsTv;
    @BindView(R.id.txvv_screen_share)
    public TXCloudVideoView mVideoScreenShareViewAnchor;

    /**
     * Obtained in initRoom and set to null at the end of onDestroy. Most later methods check it
     * for null first, but enterRoomInternal and loginIm require it to be non-null.
     */
    private LiveRoomManager mLiveRoomManager;
    /**
     * This student's id from LiveSdkParamsBean. It is the from field of outgoing link-mic
     * messages, the value an incoming 1001 must name in its to field, and the id excluded when
     * other student- videos are started or stopped.
     */
    private String mUserId = "";
    /**
     * Read from the use_cdn_play extra and passed into LoginParams in login.
     */
    private boolean mUseCdnPlay = false;
    /**
     * Stays 0 when the extra is absent. It is used both to enter the room and in each periodic
     * status report.
     */
    private int mRoomId = 0;
    private String mRoomName = "";
    /**
     * Set only after enterRoom reports code 0 and cleared in exitRoom. It makes enterRoomInternal
     * return early once a join has succeeded.
     */
    private boolean mRoomJoined = false;
    /**
     * True from a successful startLinkMic result until stopLinkMicSession runs. onForceOffline and
     * onDestroy stop a session only when it is set.
     */
    private boolean mLinkMicActive = false;
    /**
     * Starts false, so the first tap shows the title bar; toggleTitle flips it on every call.
     */
    private boolean mTitleVisible = false;
    /**
     * True means the screen-share double tap has hidden mCourseRoomLiveChatAreaLl; false means
     * that area is shown.
     */
    private boolean mCourseRoomChatAreaVisible = false;
    /**
     * True means the live-area double tap has hidden the chat area and the screen-share area.
     */
    private boolean mCourseRoomLiveAreaVisible = false;
    //anchor预览开启/关闭状态
    private boolean mAnchorVideoOff = true;
    //anchor屏幕共享预览开启/关闭状态
    private boolean mScreenShareOff = true;
    //上麦计时
    private long mLinkMicSeconds = 0;

    /* 标题隐藏 TIMER 5s */
    private CountDownTimer mTitleHideTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Fires five seconds after the title was shown. Because mTitleVisible is still true at
        // that point, toggleTitle hides the bar. If a tap hid it earlier, the timer was cancelled
        // and this never runs.
        @Override
        public void onFinish() {
            toggleTitle();
        }
    };

    //双击监听
    private GestureDetector mMainGestureDetector;
    /**
     * Fed by touches on the live area, while mMainGestureDetector is fed by touches on the
     * screen-share area. Both toggle the title on a confirmed single tap.
     */
    private GestureDetector mLiveGestureDetector;

    /**
     * @param context       上下文对象
     * @param roomName      课程名称
     * @param roomId        课程id
     * @param useCdnPlay    是否使用cdn进行播放
     * @param anchorId      授课老师id
     * @param nickName      授课老师姓名
     * @param coverUrl      背景图
     * @param anchorImgUrl  授课老师头像
     */
    public static void launch(Context context, String roomName, int roomId, boolean useCdnPlay, String anchorId, String nickName, String coverUrl, String anchorImgUrl) {
        // The extra keys written here must match the names initRoom reads back. A mismatch makes
        // initRoom fall back to its defaults: false, 0 or null.
        Intent intent = new Intent(context, CourseRoomActivity.class);
        intent.putExtra("room_name",    roomName); //课程名称
        intent.putExtra("room_id",      roomId); //课程id
        intent.putExtra("use_cdn_play",  useCdnPlay); //是否使用CDN播放
        intent.putExtra("anchor_id",    anchorId); //老师id
        intent.putExtra("anchor_nick_name",  nickName); //老师姓名
        intent.putExtra("cover_url",        coverUrl); //背景图
        intent.putExtra("anchor_avatar_url",    anchorImgUrl); //老师头像
        context.startActivity(intent);
    }

    /**
     * The window flags are set first. ButterKnife.bind must come before the listener and room
     * setup, because those steps dereference the bound views.
     */
    @Override
    public void onLoadData(Intent intent) {
        //全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // The detectors are built before any touch can arrive, because the touch listeners read
        // these fields at touch time.
        initGestureDetectors();//初始化双击
        bindClickListeners();//初始化点击监听
        initRoom();//初始化课程
    }

    /**
     * 显示上麦计时设置
     *
     * @param timeSecond
     */
    private void setLinkMicTime(long timeSecond) {
        // Formats the elapsed seconds through TimeUtil.formatDuration. LinkMicTimerTask calls this
        // on the UI thread once per second.
        mCourseRoomLinkMicTimeTv.setText(TimeUtil.formatDuration(timeSecond));
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.ttt_activity_course_room;
    }

    @Override
    public LiveSdkPresenter createPresenter() {
        return new LiveSdkPresenter(this);
    }

    /**
     * The screen-share and live areas get both click and touch listeners, but onClick has no case
     * for them, so taps there act only through the gesture detectors. Each touch listener returns
     * the detector's result, and that result decides whether the view's own touch handling still
     * runs.
     */
    public void bindClickListeners() {
        mCourseRoomTitleBackIv.setOnClickListener(this);
        mScreenShareAreaRl.setOnClickListener(this);
        mCourseRoomLiveAreaLl.setOnClickListener(this);
        mCourseRoomLinkMicRingOffIv.setOnClickListener(this);
        mScreenShareAreaRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mMainGestureDetector.onTouchEvent(event);
            }
        });
        mCourseRoomLiveAreaLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mLiveGestureDetector.onTouchEvent(event);
            }
        });
    }

    /**
     * 注册各种点击手势
     */
    private void initGestureDetectors() {
        // A double tap flips the live chat area and its flag. Title toggling uses
        // onSingleTapConfirmed, which GestureDetector reports only after the double-tap timeout
        // passes without a second tap, so a double tap never also toggles the title.
        mMainGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtil.error("=====================mSimpleOnGestureListener\u53cc\u51fb\u4e8b\u4ef6=================");
                //执行聊天区域的隐藏
                if (!mCourseRoomChatAreaVisible) {
                    mCourseRoomChatAreaVisible = true;
                    mCourseRoomLiveChatAreaLl.setVisibility(View.GONE);
                } else {
                    mCourseRoomChatAreaVisible = false;
                    mCourseRoomLiveChatAreaLl.setVisibility(View.VISIBLE);
                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleTitle();
                return super.onSingleTapConfirmed(e);
            }
        });
        // A double tap here hides or shows the chat area and the screen-share area together and
        // leaves the live area itself untouched.
        mLiveGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtil.error("=====================mLiveOnGestureListener\u53cc\u51fb\u4e8b\u4ef6=================");
                //执行上课区域的隐藏
                if (!mCourseRoomLiveAreaVisible) {
                    mCourseRoomLiveAreaVisible = true;
                    mCourseRoomChatAreaLl.setVisibility(View.GONE);
                    mScreenShareAreaRl.setVisibility(View.GONE);
                } else {
                    mCourseRoomLiveAreaVisible = false;
                    mCourseRoomChatAreaLl.setVisibility(View.VISIBLE);
                    mScreenShareAreaRl.setVisibility(View.VISIBLE);
                }

                return super.onDoubleTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return super.onDoubleTapEvent(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleTitle();
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * Showing the title starts the five-second timer so the bar hides itself. Hiding it cancels
     * the timer so a pending onFinish cannot show it again. Example: a tap at 0 s shows the bar, a
     * tap at 2 s hides it and cancels the timer, so nothing happens at 5 s.
     */
    private void toggleTitle() {
        if (!mTitleVisible) {
            // 显示标题
            mCourseRoomTitleFl.setVisibility(View.VISIBLE);
            mTitleVisible = true;
            mTitleHideTimer.start();
        } else {
            // 隐藏标题
            mCourseRoomTitleFl.setVisibility(View.GONE);
            mTitleVisible = false;
            if (mTitleHideTimer != null) {
                mTitleHideTimer.cancel();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to a caller that started this activity for a result, then the default
        // back handling finishes it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the hang-up and back buttons have cases; the two area views fall to default. The
        // analytics tracking call after the switch runs for every click.
        switch (v.getId()) {
            case R.id.iv_course_live_room_linkmic_ring_off:
                stopLinkMicSession();
                break;
            case R.id.iv_course_live_room_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSdkParams(LiveSdkParamsBean info) {
        // Presenter callback for loadSdkParams. mUserId is assigned even when it is empty, but
        // login starts only when both the user id and the signature are non-empty. Otherwise
        // nothing further happens.
        if (info != null) {
            int sdkappid = info.getSdkappid();
            mUserId = info.getUserId();
            String userSig = info.getUserSig();

            if (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(userSig)) {
                login(sdkappid, mUserId, userSig);
            }
        }
    }

    //进入房间
    private void enterRoomInternal() {
        // Once a join has succeeded, further calls return here without entering again.
        if (mRoomJoined) {
            return;
        }
        // On a non-zero code the activity shows a toast and finishes, so onDestroy then runs the
        // full teardown.
        mLiveRoomManager.enterRoom(mRoomId, new RoomCallback() {
            @Override
            public void onResult(int code, String errMsg) {
                LogUtil.logAndSave("================enterRoom3===========code=" + code + ",msg=" + errMsg, true);
                if (code == 0) {
                    mRoomJoined = true;
                    LogUtil.logAndSave("\u8fdb\u623f\u6210\u529f" + "code=====" + code + ",msg======" + errMsg, true);
                } else {
                    LogUtil.logAndSave("\u8fdb\u623f\u5931\u8d25" + "code=====" + code + ",msg======" + errMsg, true);
                    ToastUtil.showShortToast(getResources().getString(R.string.room_enter_fail));
                    finish();
                }
            }
        });
    }

    //退出房间
    private void exitRoom() {
        // mRoomJoined is cleared at once, without waiting for the callback, whose result is only
        // logged. With a null manager, nothing changes.
        if (mLiveRoomManager != null) {
            mLiveRoomManager.exitRoom(new RoomCallback() {
                @Override
                public void onResult(int code, String errMsg) {
                    LogUtil.logAndSave(String.format("=============exitRoom====================code=%s,msg=%s", String.valueOf(code), errMsg), true);
                }
            });
            mRoomJoined = false;
        }
    }

    /**
     * The login result decides the next step. Code 0, or code -1 with a message containing can't
     * login twice, leads to enterRoomInternal. Code 6208 calls loginIm again with the same
     * arguments and LoginParams, and repeats each time that code comes back. Any other code shows
     * only a toast, and the room is not entered.
     */
    private void loginIm(int sdkAppId, String userId, String userSig, LoginParams mParams) {
        //第一步：连接IM
        mLiveRoomManager.login(sdkAppId, userId, userSig, mParams, new RoomCallback() {
            @Override
            public void onResult(int code, String msg) {
                LogUtil.logAndSave("=============login\u64cd\u4f5c====================code=" + code + ",msg=" + msg, true);
                if (code == 0) {
                    LogUtil.logAndSave("=============login\u6210\u529f====================code=" + code + ",msg=" + msg, true);
                    enterRoomInternal();
                } else if (code == -1 && msg.contains("can't login twice")) {
                    //已登录过，同样进入房间
                    LogUtil.logAndSave("=============\u66fe\u7ecf\u767b\u9646\u8fc7===================code=" + code + ",msg=" + msg, true);
                    enterRoomInternal();
                } else if (code == 6208) {
                    loginIm(sdkAppId, userId, userSig, mParams);
                } else {
                    ToastUtil.showShortToast("IM\u521d\u59cb\u5316\u5931\u8d25,\u53ef\u80fd\u4f1a\u5f71\u54cd\u60a8\u7684\u8fde\u9ea6\u529f\u80fd");
                }
            }
        });
    }

    /**
     * 初始化sdk房间
     */
    private void initRoom() {
        // Reads the room extras and sets the title. The status timer is started at the end whether
        // or not the later login succeeds.
        Intent intent = getIntent();
        mUseCdnPlay = intent.getBooleanExtra("use_cdn_play", false);
        mRoomId = intent.getIntExtra("room_id", 0);
        mRoomName = intent.getStringExtra("room_name");
        intent.getStringExtra("anchor_id");

        intent.getStringExtra("anchor_nick_name");
        intent.getStringExtra("cover_url");
        intent.getStringExtra("anchor_avatar_url");

        if (!TextUtils.isEmpty(mRoomName)) {
            mCourseRoomTitleTv.setText(mRoomName);
        }
        UserInfoBean userInfo = UserInfoCache.getInstance().getUserInfo();
        if (null != userInfo) {
            userInfo.getNickname();
            userInfo.getUserPhoto();
        }
        //初始化屏幕共享的提示
        updateScreenShareTips(1);
        //初始化房间
        mLiveRoomManager = LiveRoomManager.getInstance(this);
        // The listener is registered before presenter.loadSdkParams starts the login chain, so
        // events from the moment of entering reach mRoomEventListener.
        mLiveRoomManager.setRoomEventListener(mRoomEventListener);
        //获取登陆参数
        presenter.loadSdkParams();
        //开始定时上报在线状态
        startAudienceStatusTimer();
    }

    /**
     * 房间回调事件
     */
    private RoomEventListener mRoomEventListener = new RoomEventListener() {
        @Override
        public void onRoomDestroy(String userId) {
            LogUtil.logAndSave("======================onRoomDestroy==================userId=" + userId, true);
        }

        @Override
        public void onConnectionLost() {

        }

        @Override
        public void onUserMessage(RoomUserInfo roomUserInfo, String msg, int msgType) {
        }

        // Ends the local link-mic session. That also sends a 1002 reply to the teacher and hides
        // the timer area.
        @Override
        public void onKickoutJoinAnchor() {
            // 'kickoutJoinAnchor' 踢回观众
            LogUtil.logAndSave("======================onKickoutJoinAnchor==================", true);
            ToastUtil.showShortToast(getString(R.string.ttt_err_role_changed));
            stopLinkMicSession();
        }

        @Override
        public void onMicStateChanged(RoomUserInfo roomUserInfo, int mic_state) {
        }

        // Classifies anchors by substring, whereas onUserVideoAvailable matches by prefix. An id
        // containing teacher- becomes mTeacherId; otherwise an id containing screen- becomes
        // mScreenShareId. A later entry of the same kind overwrites the stored id; for example,
        // teacher-7 followed by teacher-9 leaves mTeacherId as teacher-9.
        @Override
        public void onAnchorEnter(String userId) {
            LogUtil.logAndSave("======================onAnchorEnter==================userId=" + userId, true);
            if (userId.contains("teacher-")) {
                mTeacherId = userId;
            } else if (userId.contains("screen-")) {
                mScreenShareId = userId;
            }
        }

        @Override
        public void onAnchorExit(String userId) {
            LogUtil.logAndSave("======================onAnchorExit==================userId=" + userId, true);
        }

        @Override
        public void onRoomIdChanged(String roomId) {

        }

        @Override
        public void onAudienceEnter(RoomUserInfo roomUserInfo) {
            LogUtil.logAndSave("======================onAudienceEnter==================userId=" + roomUserInfo.userId, true);
        }

        @Override
        public void onAudienceExit(RoomUserInfo roomUserInfo) {
            LogUtil.logAndSave("======================onAudienceExit==================userInfo=" + roomUserInfo, true);
        }

        // Routes by id prefix. teacher- goes to the anchor view and screen- to the screen-share
        // view. Other student- ids, except this user's own, are started or stopped with a null
        // view. Ids with none of these prefixes change nothing.
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.logAndSave("=======================onUserVideoAvailable=========================userId=" + userId +
                    ",available=" + available, true);
            // A null or empty id is dropped before any prefix test.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (available) {
                if (userId.startsWith("teacher-")) {
                    mAnchorVideoOff = false;
                    mVideoViewAnchor.setVisibility(View.VISIBLE);
                    mLiveRoomManager.startRemoteView(userId, mVideoViewAnchor, null);
                    // When the teacher camera arrives and no screen share is running, the tip is
                    // reset to the waiting text, type 1.
                    if (mScreenShareOff) {
                        updateScreenShareTips(1);
                    }

                } else if (userId.startsWith("screen-")) {
                    // A running screen share hides the tip so only the shared video shows in that
                    // area.
                    mScreenShareOff = false;
                    mVideoScreenShareViewAnchor.setVisibility(View.VISIBLE);
                    mScreenShareTipsTv.setVisibility(View.GONE);
                    mLiveRoomManager.startRemoteView(userId, mVideoScreenShareViewAnchor, null);
                } else if (userId.startsWith("student-") && !userId.equals(mUserId)) {
                    mLiveRoomManager.startRemoteView(userId, null, null);
                }
            } else {
                if (userId.startsWith("teacher-")) {
                    mAnchorVideoOff = true;
                    mLiveRoomManager.stopRemoteView(userId, null);
                    mVideoViewAnchor.setVisibility(View.GONE);
                } else if (userId.startsWith("screen-")) {
                    // When the screen share ends, the waiting tip is restored and made visible
                    // again.
                    mScreenShareOff = true;
                    updateScreenShareTips(1);
                    mLiveRoomManager.stopRemoteView(userId, null);
                    mVideoScreenShareViewAnchor.setVisibility(View.GONE);
                    mScreenShareTipsTv.setVisibility(View.VISIBLE);
                } else if (userId.startsWith("student-") && !userId.equals(mUserId)) {
                    mLiveRoomManager.stopRemoteView(userId, null);
                }
            }
        }

        @Override
        public void onRecvRoomTextMsg(String msg, RoomUserInfo userInfo) {
            LogUtil.logAndSave("======================onRecvRoomTextMsg==================message=" + msg + ",userinfo=" + userInfo, true);
            // A parse failure or a null result leaves cmd at 0 and to empty. Such a message then
            // reaches the default branch and does nothing.
            RoomLinkMicMessage ttt_roomLinkMicMessage = null;
            try {
                ttt_roomLinkMicMessage = GsonHolder.getGson().fromJson(msg, RoomLinkMicMessage.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int cmd = 0;
            String to = "";
            //连麦指令消息从from 到 to，这里只处理老师发出的消息
            if (ttt_roomLinkMicMessage != null) {
                cmd = ttt_roomLinkMicMessage.getCmd();
                to = ttt_roomLinkMicMessage.getTo();
            }
            LogUtil.logAndSave("cmd=======" + cmd, true);
            //忽略非老师发送的消息
            if (userInfo != null && userInfo.userId != null && !mTeacherId.equals(userInfo.userId)) {
                return;
            }
            switch (cmd) {
                case 1001:
                    //==发给自己的连麦指令
                    if (to.equals(mUserId)) {
                        if (PermissionUtil.requestRecordAudio(CourseRoomActivity.this)) {
                            startLinkMicAudio();
                        }
                    }
                    break;
                case 1002:
                    //==老师结束连麦
                    stopLinkMicSession();
                    break;
                case 1003:
                    //==隐藏老师画面和屏幕共享
                    mVideoViewAnchor.setVisibility(View.GONE);
                    mVideoScreenShareViewAnchor.setVisibility(View.GONE);
                    mScreenShareTipsTv.setVisibility(View.VISIBLE);
                    updateScreenShareTips(2);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRecvRoomCustomMsg(String msg, String message, RoomUserInfo userInfo) {
            LogUtil.logAndSave("======================onRecvRoomCustomMsg==================message=" + message, true);
        }

        @Override
        public void onRoomInfoChange(RoomInfo roomInfo) {
            LogUtil.logAndSave("======================onRoomInfoChange==================roomInfo=" + roomInfo, true);
        }

        @Override
        public void onRecvC2CTextMsg(String fromUserId, String msg, RoomUserInfo userInfo) {
            LogUtil.logAndSave("======================onRecvC2CTextMsg==================msgId=" + fromUserId + ",message=" + msg + ",userinfo=" + userInfo, true);
        }

        @Override
        public void onError(int errCode, String errMsg) {
            LogUtil.logAndSave("======================onError=======================", true);
        }

        @Override
        public void onForceOffline() {
            LogUtil.info("=======================onForceOffline=========================");
            // Skipped when the activity is already finishing. Otherwise it ends any link-mic
            // session, stops the teacher and screen-share views that are on, mutes the teacher,
            // and then shows the dialog whose OK button finishes the activity.
            if (isFinishing()) {
                return;
            }

            //如果连麦就关闭连麦
            if (mLinkMicActive) {
                stopLinkMicSession();
            }
            //关闭老师画面和屏幕共享
            if (mLiveRoomManager != null) {
                if (!mAnchorVideoOff) {
                    //关闭老师
                    mLiveRoomManager.stopRemoteView(mTeacherId, null);
                    //静音老师
                    mLiveRoomManager.muteRemoteAudio(mTeacherId, true);
                }
                //关闭分享
                if (!mScreenShareOff) {
                    mLiveRoomManager.stopRemoteView(mScreenShareId, null);
                }
            }

            //彈框
            showExitDialog();
        }
    };

    //==================方法===================

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        // Only the positive button finishes the activity; the dialog is built on this activity's
        // context.
        final MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle(R.string.account_out_tip);
        builder.setMessage(R.string.other_login);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.create().show();
    }

    /**
     * Wraps mUseCdnPlay into LoginParams and starts the IM login. On success or on an existing
     * login, that chain goes on to enter the room.
     */
    private void login(int sdkAppId, String userId, String userSig) {
        //初始化房间登陆参数
        LoginParams mParams = new LoginParams(mUseCdnPlay, null);
        loginIm(sdkAppId, userId, userSig, mParams);
    }

    /**
     * 发送指令消息给老师
     *
     * @param cmd
     * @param success
     * @param reason
     */
    private void sendLinkMicMessage(int cmd, boolean success, String reason) {
        // The reply always names this user as sender and mTeacherId as receiver. It is serialised
        // with the shared Gson and sent as a room text message, and the send result is only
        // logged. If the manager is null, the serialised message is dropped.
        RoomLinkMicMessage message = new RoomLinkMicMessage();
        message.setCmd(cmd);
        message.setFrom(mUserId);
        message.setTo(mTeacherId);
        message.setSuccess(success);
        message.setReason(reason);
        String str = GsonHolder.getGson().toJson(message);
        if (mLiveRoomManager == null) {
            return;
        }
        mLiveRoomManager.sendRoomTextMsg(str, new RoomCallback() {
            @Override
            public void onResult(int i, String s) {
                if (i == 0) {
                    LogUtil.info("\u53d1\u9001\u6210\u529f");
                } else {
                    LogUtil.info("\u6d88\u606f\u53d1\u9001\u5931\u8d25");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled. The toast shows when the result is not exactly one
        // granted permission. Otherwise startLinkMicAudio is called.
        if (requestCode == 101) {
            if (permissions.length != 1 || grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showShortToast(getString(R.string.permission));
            } else {
                startLinkMicAudio();
            }
        }
    }


    /**
     * 开始音频连麦
     */
    private void startLinkMicAudio() {
        // Requests an audio link-mic for this user. On success the session is marked active, the
        // timer starts and the teacher gets a successful 1001. On failure the teacher gets a
        // failed 1001 with the SDK's error text. The toast appears before the result arrives, and
        // nothing happens when the manager is null.
        if (mLiveRoomManager != null) {
            ToastUtil.showShortToast(getString(R.string.ttt_in_startlinkmic));
            mLiveRoomManager.startLinkMic("audio", mUserId, new RoomCallback() {
                @Override
                public void onResult(int code, String errMsg) {
                    if (code == 0) {
                        // 开始连麦
                        mLinkMicActive = true;
                        //开始显示进入连麦的图标
                        startLinkMicTimer();
                        //========提示老师学生开麦成功===========
                        sendLinkMicMessage(1001, true, "");
                    } else {
                        //===========提示老师开麦失败===========
                        sendLinkMicMessage(1001, false, errMsg);
                    }

                }
            });
        }
    }

    /**
     * 开始连麦计时
     */
    private void startLinkMicTimer() {
        mLinkMicSeconds = 0;//始终从0开始
        mCourseRoomLinkMicArea.setVisibility(View.VISIBLE);
        // The timer is created only when none exists. A second start while one is running resets
        // the count but keeps the old schedule; for example, a restart at 40 s sets the count to
        // 0, and the next tick shows 1 s.
        if (linkMicTimer == null) {
            linkMicTimer = new Timer(true);
            linkMicTimerTask = new LinkMicTimerTask();
            linkMicTimer.schedule(linkMicTimerTask, 1000, 1000);
        }
    }

    /**
     * 结束连麦
     */
    private void stopLinkMicSession() {
        // The active flag is cleared and the timer stopped at once, before the stop result
        // arrives; that result only chooses the content of the 1002 reply. With a null manager,
        // neither the flag nor the timer is touched.
        if (mLiveRoomManager != null) {
            mLinkMicActive = false;
            mLiveRoomManager.stopLinkMic(new RoomCallback() {
                @Override
                public void onResult(int i, String s) {
                    if (i == 0) {
                        //==================关闭连麦结束连麦==========
                        sendLinkMicMessage(1002, true, "");
                    } else {
                        //=============结束连麦失败==============
                        sendLinkMicMessage(1002, false, s);
                    }
                }
            });
            //停止计时
            stopLinkMicTimer();
        }

    }

    // 连麦计时timer
    private Timer linkMicTimer;
    /**
     * Both timer fields are null when no session timer runs. stopLinkMicTimer cancels and clears
     * them together so startLinkMicTimer can create a fresh pair.
     */
    private LinkMicTimerTask linkMicTimerTask;

    /**
     * 结束连麦计时
     */
    private void stopLinkMicTimer() {
        // Hiding the area always happens, but the cancel branch runs only while a timer exists, so
        // a second call only hides the area again.
        mCourseRoomLinkMicArea.setVisibility(View.GONE);
        if (linkMicTimer != null) {
            linkMicTimerTask.cancel();
            linkMicTimerTask = null;
            linkMicTimer.cancel();
            linkMicTimer = null;
        }
    }

    /**
     * Runs on the daemon Timer thread, first after 1 s and then every 1 s. It increments the
     * counter on that thread and posts the label update to the UI thread, because views may only
     * be changed on the main thread.
     */
    public class LinkMicTimerTask extends TimerTask {
        @Override
        public void run() {
            mLinkMicSeconds++; //+1
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLinkMicTime(mLinkMicSeconds);
                }
            });
        }
    }

    /**
     * 开始上报状态
     */
    private void startAudienceStatusTimer() {
        // Reuses one Timer and adds a new task on each call, first after 1 s and then every 30 s.
        // Each run calls presenter.reportRoomStatus on the timer thread, not the UI thread.
        if (audienceStatusTimer == null) {
            audienceStatusTimer = new Timer();
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.logAndSave("================updateAudienceOnlineStatus===================", true);
                presenter.reportRoomStatus(mRoomId);
            }
        };
        audienceStatusTimer.schedule(timerTask, 1000, 30 * 1000);
    }

    /**
     * 每隔30s上报自己的在线状态
     */
    private Timer audienceStatusTimer;

    /**
     * 取消上报
     */
    private void cancelAudienceStatusTimer() {
        // Cancelling the Timer drops every scheduled report task. The field is then set to null so
        // a later start makes a new Timer, because a cancelled java.util.Timer cannot schedule
        // again.
        if (audienceStatusTimer != null) {
            audienceStatusTimer.cancel();
            audienceStatusTimer = null;
        }
    }

    /**
     * Called from onDestroy so a pending five-second finish cannot toggle the title after
     * teardown. The field stays null afterwards.
     */
    private void cancelTitleHideTimer() {
        if (mTitleHideTimer != null) {
            mTitleHideTimer.cancel();
            mTitleHideTimer = null;
        }
    }

    // type: 0 老师画面已开启, 1 等待屏幕共享, 2 已结束
    private void updateScreenShareTips(int type) {
        // Maps types 0, 1 and 2 to a text and a left-side drawable loaded with the current theme;
        // any other value changes nothing. Within this class, only types 1 and 2 are passed in.
        if (0 == type) {
            mScreenShareTipsTv.setText(R.string.course_room_screen_share_open);
            mScreenShareTipsTv.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.course_room_shareopen_icon, getTheme()), null, null, null);
        } else if (1 == type) {
            mScreenShareTipsTv.setText(R.string.course_room_screen_share_tips);
            mScreenShareTipsTv.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.course_room_shareempty_icon, getTheme()), null, null, null);
        } else if (2 == type) {
            mScreenShareTipsTv.setText(R.string.course_room_screen_share_over);
            mScreenShareTipsTv.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.course_room_shareclose_icon, getTheme()), null, null, null);
        }

    }

    @Override
    public void onDestroy() {
        // Teardown runs in this order: end an active link-mic, stop both timers, exit the room,
        // then detach and drop the listener and the manager. The manager is set to null last so
        // every earlier step can still use it.
        super.onDestroy();
        LogUtil.logAndSave("====================onDestroy==================", true);
        // 关闭连麦
        if (mLinkMicActive) {
            stopLinkMicSession();
        }
        // 关闭上报定时器
        cancelAudienceStatusTimer();
        // 取消TITLE 5s隐藏
        cancelTitleHideTimer();
        exitRoom();
        if (mLiveRoomManager != null) {
            mLiveRoomManager.setRoomEventListener(null);
        }
        mRoomEventListener = null;
        mLiveRoomManager = null;
    }

}
