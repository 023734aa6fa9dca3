/*
 * Runs face verification along one of two paths, chosen in initCameraView from the cached
 * real-name flag, and reports the outcome as a FaceVerifyEvent on EventBus. In the camera path the
 * user ticks agreement and taps start. onPictureTaken then Base64-encodes the photo on a
 * single-thread executor and passes it to presenter.recognizeFace, which replies through
 * showFaceSuccess or showFaceError. In the token path, fetchAuthToken leads to showToken, which
 * runs FaceVerifier, and a pass calls verifyRealName, which ends in showRealNameSuccess or
 * showRealNameError. retryCount and pageTag go into every event.
 */
package com.teltevex.hrss.student.module.faceverify.verify;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.teltevex.face.platform.camera.base.CameraView;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.faceverify.policy.PrivacyPolicyActivity;

import app.face.verify.FaceVerifier;
import app.face.verify.VerifyListener;
import app.net.NetworkHelper;
import app.face.presenter.FaceRecognitionPresenter;
import app.face.presenter.FaceView;
import app.user.cache.UserInfoCache;
import app.common.util.CommonUtil;
import app.common.util.DialogUtil;
import app.common.util.StatusBarUtil;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;
import app.net.NetworkHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uniform.custom.activity.BaseMVPActivity;

/**
 * Face verification screen. Real-name verified users take a camera photo after agreeing to the
 * privacy policy. Others go straight to a token-based real-name check. Every exit posts a FaceVerifyEvent:
 * 0 on success, -1 otherwise, with retryCount and pageTag.
 */
@SuppressLint("NonConstantResourceId")
public class FaceCameraVerifyActivity extends BaseMVPActivity<FaceRecognitionPresenter> implements ActivityCompat.OnRequestPermissionsResultCallback, FaceView {

    @BindView(R.id.camera_view)
    public CameraView faceCameraView;
    @BindView(R.id.tv_footer)
    public RelativeLayout rlBom;
    @BindView(R.id.check_face_policy)
    public ImageView checkPrivacyPolicy;
    @BindView(R.id.space_rl)
    public RelativeLayout spaceVIewRl;

    /**
     * Read from the page_tag extra, so it is null when the screen was opened through startVerify.
     */
    public String pageTag;
    /**
     * Incremented once per token handed to showToken and once per face error while the network is
     * up; offline failures do not count.
     */
    public int retryCount = 0;
    /**
     * Defaults to true. It only hides the header back button and blocks the hardware back key when
     * the user is real-name verified.
     */
    public boolean canGoBack = true;
    /**
     * Toggled by check_face_layout, and start_btn refuses to take a picture while it is false.
     */
    public boolean agreed;

    /**
     * Created only in the verified branch of initCameraView, which is the only place the camera
     * callback is added.
     */
    public ExecutorService executor = null;

    /**
     * Added to the camera only in the verified branch of initCameraView.
     */
    public CameraView.Callback cameraCallback = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // Encoding and upload run off the main thread. The same initCameraView pass that adds
            // this callback sets the executor.
            executor.execute(() -> {
                String mImageBase64 = CommonUtil.compressBytesToBase64(data);
                presenter.recognizeFace(mImageBase64);
            });
            // The camera stays stopped after a capture until onReload starts it again.
            faceCameraView.stop();
        }
    };

    public static void startVerify(Context context) {
        Intent intent = new Intent();
        // Back navigation is allowed and no page_tag is put, so events from this launch carry a
        // null pageTag.
        intent.putExtra("can_go_back",true);
        intent.setClass(context,FaceCameraVerifyActivity.class);
        context.startActivity(intent);
    }

    public static void startVerifyWithTag(Context context, boolean canGoBack, String pageTag) {
        Intent intent = new Intent();
        intent.putExtra("can_go_back",canGoBack);
        intent.putExtra("page_tag",pageTag);
        intent.setClass(context,FaceCameraVerifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_face_with_camera_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this,false,true, R.color.color_white);
        setTitleText(getResources().getString(R.string.face_verify_text),true);
        // The header back button always exits with a fail event, whatever canGoBack is.
        setBackButtonClickListener(view -> {
            exitVerify();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onLoadData(Intent intent) {
        ButterKnife.bind(this);
        // Without the extra the default is true, so back navigation is allowed.
        canGoBack = intent.getBooleanExtra("can_go_back",true);
        pageTag = intent.getStringExtra("page_tag");
        // This must follow ButterKnife.bind, because both branches change bound views.
        initCameraView();
    }

    @Override
    public FaceRecognitionPresenter createPresenter() {
        return new FaceRecognitionPresenter();
    }

    @Override
    public void showToken(String token) {
        // The count rises before FaceVerifier starts, so every token issued counts as an attempt.
        retryCount++;
        FaceVerifier.start(FaceCameraVerifyActivity.this, token, new VerifyListener() {
            @Override
            public void onVerifyFailed(String error) {
                LoadingDialogHelper.dismissLoading();
                showMessage(error);
                exitVerify();
            }

            @Override
            public void onVerifyPassed(String token) {
                // A pass on the SDK side still needs server confirmation, which arrives as
                // showRealNameSuccess or showRealNameError.
                presenter.verifyRealName("1");
            }
        });
    }

    @Override
    public void showFaceSuccess(String msg) {
        showMessage(msg);
        LoadingDialogHelper.dismissLoading();
        EventBus.getDefault().post(new FaceVerifyEvent(FaceVerifyEvent.FACE_VERIFY_SUCCESS,retryCount,pageTag));
        finish();
    }

    @Override
    public void showFaceError(String message) {
        //提交失败返回提示，重拍提示
        if (!NetworkHelper.isNetworkAvailable(this)) {
            // Offline, the server message is replaced and retryCount stays unchanged. For example,
            // three online failures give retryCount 3, and the retry screen shows 2 left.
            message = "网络异常";
        } else {
            retryCount++;
        }
        showMessage(message);
        LoadingDialogHelper.dismissLoading();
        // retryCount 4 passes 1 to the retry screen, while retryCount 5 or more shows the blocking
        // dialog instead.
        if (retryCount < 5) {
            Intent intent = new Intent(FaceCameraVerifyActivity.this, FaceVerifyRetryActivity.class);
            intent.putExtra("face_verify_left_num", (5 - retryCount));
            startActivity(intent);
        } else {
            //连续5次失败，告知学生已阻断退出按钮（确认按钮）
            DialogUtil.showConfirmDialog(FaceCameraVerifyActivity.this, "5次人脸认证失败", "即将退出", "知道了", false, new DialogUtil.Callback() {
                @Override
                public void onConfirm() {
                    // Confirming posts the fail event and closes the screen.
                    exitVerify();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void showRealNameSuccess(String msg) {
        // Marks the user real-name verified, so the next initCameraView takes the camera branch.
        UserInfoCache.getInstance().setRealNameVerified(true);
        showMessage(msg);
        LoadingDialogHelper.dismissLoading();
        EventBus.getDefault().post(new FaceVerifyEvent(FaceVerifyEvent.FACE_VERIFY_SUCCESS,retryCount,pageTag));
        finish();
    }

    public final void showMessage(String message) {
        // A null or empty message produces no toast.
        if(!TextUtils.isEmpty(message)) {
            ToastUtil.showShortToast(message);
        }
    }

    @Override
    public void showRealNameError(String message) {
        LoadingDialogHelper.dismissLoading();
        showMessage(message);
        exitVerify();
    }

    @OnClick({R.id.start_btn,R.id.privacy_link,R.id.check_face_layout})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.check_face_layout:
                agreed = !agreed;
                // The check icon mirrors the agreed flag after each toggle.
                checkPrivacyPolicy.setImageResource(agreed?R.mipmap.icon_round_checked:R.mipmap.icon_round_unchecked);
                break;
            case R.id.start_btn:
                if(!agreed) {
                    ToastUtil.showShortToast(getResources().getString(R.string.privacy_check_toast_text));
                } else if(faceCameraView != null){
                    // The photo arrives in cameraCallback.onPictureTaken. The loading dialog stays
                    // up until a presenter reply dismisses it.
                    faceCameraView.takePicture();
                    LoadingDialogHelper.showLoading(this);
                }
                break;
            case R.id.privacy_link:
                // Opening the policy does not change agreed.
                Intent intent = new Intent(this,PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public final void initCameraView() {
        // Real-name verified users get the camera. Others skip it, with camera and footer hidden, and
        // fetch an auth token.
        if(UserInfoCache.getInstance().isRealNameVerified()) {
            StatusBarUtil.setStatusBarStyle(this, false, false, R.color.color_1E2122);
            setHeaderStyle(getResources().getString(R.string.face_verify_text), getResources().getColor(R.color.color_white), R.mipmap.icon_arrow_left, getResources().getColor(R.color.color_1E2122), true);
            if (faceCameraView != null) {
                faceCameraView.addCallback(cameraCallback);
            }
            // The executor is created once and reused if initCameraView runs again.
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 matches the check in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            }
            // Hiding the button keeps the header from offering an exit when canGoBack is false.
            getHeaderView().backButton.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
            faceCameraView.setVisibility(View.VISIBLE);
            rlBom.setVisibility(View.VISIBLE);
        } else {
            StatusBarUtil.setStatusBarStyle(this,false,true, R.color.color_white);
            spaceVIewRl.setVisibility(View.VISIBLE);
            faceCameraView.setVisibility(View.GONE);
            rlBom.setVisibility(View.GONE);
            // The dialog is dismissed by a real-name reply or by a FaceVerifier failure.
            LoadingDialogHelper.showLoadingWithText(this,getString(R.string.real_name_auth_text));
            presenter.fetchAuthToken("1");
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // The camera restarts only in the verified path and only with the camera permission
        // granted.
        if(UserInfoCache.getInstance().isRealNameVerified()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                faceCameraView.start();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is blocked only for verified users who may not go back. Otherwise it exits and
            // posts -1.
            if(!UserInfoCache.getInstance().isRealNameVerified() || canGoBack) {
                // After exitVerify the key still falls through to super.onKeyDown below.
                exitVerify();
            } else {
                // Returning true consumes the back key, so the screen stays open.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void exitVerify() {
        // The fail event carries the current retryCount, so a listener sees how many attempts were
        // made.
        EventBus.getDefault().post(new FaceVerifyEvent(FaceVerifyEvent.FACE_VERIFY_FAIL,retryCount,pageTag));
        finish();
    }

    @Override
    public void onPause() {
        // Stopping uses the same permission check that gates start in onReload.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            if (faceCameraView != null) {
                faceCameraView.stop();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The executor is null in the token path, which never creates it.
        if (executor != null) {
            // shutdown lets an encode and upload already queued finish, but accepts no new tasks.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Any result other than a single granted entry only shows a toast, and the screen
            // stays open.
            if (permissions.length != 1 || grantResults.length != 1
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this,
                        R.string.video_error_camera_permission_not_granted,
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

}
