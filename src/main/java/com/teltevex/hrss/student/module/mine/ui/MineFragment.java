/*
 * Drives the profile tab: it shows the user's name, total study hours and real-name status, and
 * starts face verification when an unverified user taps the authentication row. ProfilePresenter
 * reports back through the ProfileView callbacks, and UserInfoCache holds the user and the
 * verified flag that AuthenticationCompleteActivity also reads. Verification runs fetchToken, then
 * showToken starts FaceVerifier, then loadVerifyResult, then showVerifySuccess reloads the user.
 * Nickname changes arrive over EventBus between onStart and onDestroyView.
 */
package com.teltevex.hrss.student.module.mine.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.UserInfoBean;
import com.teltevex.hrss.student.bean.event.UpdateNickNameEvent;
import com.teltevex.hrss.student.module.certificate.MyCertificateActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import app.face.verify.FaceVerifier;
import app.face.verify.VerifyListener;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;
import app.presenter.ProfilePresenter;
import app.view.ProfileView;
import app.common.util.PhoneUtils;
import app.common.util.ToastUtil;

import app.fragment.BaseFragment;
import app.net.LoadingDialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment implements ProfileView {
    /**
     * Created in initData and used by onResume, the click handler and the verify callbacks.
     */
    public ProfilePresenter presenter;
    // Type passed to the token and bind requests
    public String currentType = "1";
    @BindView(R.id.ivHead)
    public RoundedImageView ivHead;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.mTotalStudyTimeTv)
    public TextView mTotalStudyTimeTv;
    @BindView(R.id.mHasSmrzTv)
    public TextView mHasSmrzTv;
    @BindView(R.id.mNoAuthentiactionTv)
    public TextView mNoAuthentiactionTv;

    @Override
    public void showLearnedTime(String bean) {
        // An empty string leaves the label unchanged. A non-empty value must parse as a float, or
        // parseFloat throws NumberFormatException. For "12.5" the label shows 12.5 highlighted;
        // "0" or "-1" falls to the fixed zero text.
        if (!TextUtils.isEmpty(bean)) {
            float time = Float.parseFloat(bean);
            if (time > 0) {
                String content = "已学习" + bean + "小时";
                // The raw string, not the parsed float, goes into the text, so "12.50" shows as
                // typed.
                mTotalStudyTimeTv.setText(PhoneUtils.highlightText(content, bean, "#3760ff"));
            }else {
                String content = "已学习0小时";
                mTotalStudyTimeTv.setText(PhoneUtils.highlightText(content, "0", "#3760ff"));
            }
        }
    }

    @Override
    public void showError(String message) {
        LoadingDialogHelper.dismissLoading();
        showToast(message);
    }

    @Override
    public void showUserInfo(UserInfoBean mData) {
        // The user is cached first, so AuthenticationCompleteActivity and later resumes read this
        // copy.
        UserInfoCache.getInstance().setUserInfo(mData);
        // Verified needs both statuses to equal 1: an ID status of 1 with a face status of 0 still
        // counts as unverified.
        if (mData.getIdAuthStatus() != 1 || mData.getFaceAuthStatus() != 1) {
            UserInfoCache.getInstance().setRealNameVerified(false);
            updateAuthStatus(false);
        }else {
            UserInfoCache.getInstance().setRealNameVerified(true);
            updateAuthStatus(true);
        }
        String nickname = mData.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            String phone = PrefsCache.getInstance().getString("user_phone");
            if (!TextUtils.isEmpty(phone)) {
                tvUserName.setText(PhoneUtils.hidePhoneNumber(phone));
            }
        }
    }

    @Override
    public void showVerifySuccess(String s) {
        showToast(s);
        LoadingDialogHelper.dismissLoading();
        // Reloading the user refreshes the cached statuses, which moves the screen to the verified
        // state once both are 1.
        presenter.loadUserInfo();
    }


    @Override
    public void showToken(String token) {
        // The token from fetchToken is handed to FaceVerifier, whose listener reports failure or a
        // pass.
        FaceVerifier.start(activity, token, new VerifyListener() {
            @Override
            public void onVerifyFailed(String errorMsg) {
                LoadingDialogHelper.dismissLoading();
                showToast(errorMsg);
            }

            @Override
            public void onVerifyPassed(String fdToken) {
                // The loading dialog stays open until showVerifySuccess or showError dismisses it.
                presenter.loadVerifyResult(currentType);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new ProfilePresenter(this);
        // Shows the cached name at once, so the header is filled before any presenter reply.
        UserInfoBean userInfo = UserInfoCache.getInstance().getUserInfo();
        if (userInfo != null) {
            showUserName(userInfo);
        }
    }

    @OnClick({R.id.ivHead, R.id.ivSetting, R.id.mgraduateRatioTv, R.id.llAuthentication, R.id.llAboutUs, R.id.certificateView})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHead:
                break;
            case R.id.ivSetting:
                navigateTo(SettingActivity.class);
                break;
            case R.id.mgraduateRatioTv:
                navigateTo(GRPGActivity.class);
                break;
            case R.id.llAboutUs:
                navigateTo(AbouttUsActivity.class);
                break;
            case R.id.certificateView:
                navigateTo(MyCertificateActivity.class);
                break;
            case R.id.llAuthentication:
                // A verified user is shown the stored details; otherwise the tap fetches a token
                // to start face verification and does not navigate.
                if (UserInfoCache.getInstance().isRealNameVerified()) {
                    navigateTo(AuthenticationCompleteActivity.class);
                } else {
                    // This dialog is closed by onVerifyFailed, showError or showVerifySuccess.
                    LoadingDialogHelper.showLoading(getActivity());
                    presenter.fetchToken(currentType);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onStart, so events stop reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Unverified users are reloaded on every resume so that status changes reach the screen; a
        // verified state is redrawn from the cache only.
        if (!UserInfoCache.getInstance().isRealNameVerified()) {
            //这里直接获取了信息
            presenter.loadUserInfo();
        } else {
            updateAuthStatus(true);

        }
        presenter.loadLearnedTime();
    }

    @Override
    public boolean skipNetworkCheck() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, so it can write to tvUserName directly; a null event or an empty
     * nickname is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateNickNameEvent(UpdateNickNameEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getNickname())) {
            tvUserName.setText(event.getNickname());
        }
    }

    public final void showUserName(UserInfoBean mData) {
        String nickname = mData.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            tvUserName.setText(nickname);
        } else {
            String phone = PrefsCache.getInstance().getString("user_phone");
            if (!TextUtils.isEmpty(phone)) {
                tvUserName.setText(PhoneUtils.hidePhoneNumber(phone));
            }
        }
    }

    /**
     * Writes the flag to the cache as well as to the UI; afterwards exactly one of the two labels
     * is visible.
     */
    public void updateAuthStatus(boolean verified) {
        UserInfoCache.getInstance().setRealNameVerified(verified);
        if (verified) {
            mHasSmrzTv.setVisibility(View.VISIBLE);
            mNoAuthentiactionTv.setVisibility(View.GONE);

        } else {
            mNoAuthentiactionTv.setVisibility(View.VISIBLE);
            mHasSmrzTv.setVisibility(View.GONE);

        }
    }


    public final void showToast(String message) {
        // Null or empty messages are dropped rather than shown as blank toasts.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShortToast(message);
        }
    }
}
