/*
 * Screen for entering a six-digit SMS code sent to a phone number passed in the launching intent's
 * extras under "phone". It shows the number, starts a 60-second resend countdown at once, and
 * wires two actions to the presenter: a resend tap requests a code again for the same phone, and
 * completing input in the code view submits the phone with the code.
 */
package com.teltevex.hrss.student.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.login.widget.VerifyCodeEditText;
import com.teltevex.hrss.student.module.login.widget.VerifyCodeView;

import app.login.AccountPresenter;
import app.login.LoginBaseView;
import app.common.util.KeyboardUtils;
import app.common.util.PhoneUtils;
import app.common.util.ResendCodeTimer;
import app.common.util.StatusBarUtil;
import app.ui.loading.LoadingGifDialog;

import uniform.custom.activity.BaseMVPActivity;

public class VerifyCodeActivity extends BaseMVPActivity<AccountPresenter> implements LoginBaseView {

    @BindView(R.id.verify_code_to_phone_tv)
    public TextView mVerifyCodeToPhoneTv;
    @BindView(R.id.verify_code_input_view)
    public VerifyCodeView mVerifyCodeView;
    @BindView(R.id.verify_code_time_tv)
    public TextView mVerifyCodeTimeTv;
    @BindView(R.id.verify_code_reget_captcha_tv)
    public TextView mVerifyCodeRegetCaptchaTv;

    @BindView(R.id.verify_code_edit_text)
    public VerifyCodeEditText mVerifyCodeEditText;

    /**
     * Read once in onLoadData and reused for every resend and submission.
     */
    public String phone;
    public ResendCodeTimer countDownTimer;

    public LoadingGifDialog loadingDialog;

    @Override
    public void onLoadData(Intent savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.colorPrimary);
        ButterKnife.bind(this);
        KeyboardUtils.showKeyboard(this, mVerifyCodeEditText);
        createPresenter();
        loadingDialog = createLoadingView();

        // The extras come from the launching intent, which arrives in the parameter named
        // savedInstanceState.
        phone = savedInstanceState.getExtras().getString("phone");
        showPhoneNumber(phone);

        // The timer gets both the time label and the resend text, with 60 000 ms total and 1 000
        // ms ticks; it starts on arrival, matching the sent-code text shown above.
        countDownTimer = new ResendCodeTimer(mVerifyCodeTimeTv, mVerifyCodeRegetCaptchaTv, 60 * 1000, 1000);
        countDownTimer.start();

        setListeners();
    }

    public void showPhoneNumber(String phoneNumber) {
        // An empty number leaves the label as laid out; otherwise the formatted number follows a
        // +86 prefix.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mVerifyCodeToPhoneTv.setText("验证码已发送至+86 " + PhoneUtils.formatPhone(phoneNumber));
        }
    }

    public void setListeners() {
        mVerifyCodeRegetCaptchaTv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request, and the SensorsData helper records the
                // click for analytics after the handler's own work.
                loadingDialog.show();
                presenter.onPhoneChanged(phone);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                String code = mVerifyCodeView.getEditContent();
                // Only a non-empty code of exactly six characters is submitted; other lengths
                // reported as complete are ignored.
                if (!TextUtils.isEmpty(code) && code.length() == 6) {
                    presenter.onCredentialsChanged(phone, code);
                }
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown started in onLoadData; the null check covers destruction
        // before it was created.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_verify_code;
    }
}
