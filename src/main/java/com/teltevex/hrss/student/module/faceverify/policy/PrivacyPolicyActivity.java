/*
 * Shows the privacy agreement as formatted HTML text. onLoadData binds the views, shows a loading
 * dialog and asks PrivacyPresenter for the agreement text. The presenter answers through
 * showPrivacyContent or showError, and each of them dismisses the dialog.
 */
package com.teltevex.hrss.student.module.faceverify.policy;

import android.content.Intent;
import android.text.Html;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.mine.widget.AutoSplitTextView;

import app.privacy.presenter.PrivacyPresenter;
import app.privacy.presenter.PrivacyView;
import app.common.util.ToastUtil;
import app.common.util.HtmlImageGetter;
import app.net.LoadingDialogHelper;
import app.common.util.StatusBarUtil;

import uniform.custom.activity.BaseMVPActivity;

public class PrivacyPolicyActivity extends BaseMVPActivity<PrivacyPresenter> implements PrivacyView {

    @BindView(R.id.auto_split_text_view)
    public AutoSplitTextView autoSplitTextView;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_privacy_protocol_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarStyle(this,false,true, R.color.color_white);
        setTitleText("隐私协议",true);
    }

    @Override
    public void onLoadData(Intent intent) {
        // Binding must happen before the fetch, because showPrivacyContent writes into
        // autoSplitTextView.
        ButterKnife.bind(this);
        LoadingDialogHelper.showLoading(this);
        presenter.fetchPrivacyProtocol();
    }

    @Override
    public PrivacyPresenter createPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    public void showPrivacyContent(String privacyContent) {
        // Images in the HTML are resolved through HtmlImageGetter against this view, and the null
        // third argument means no custom tag handler is used.
        autoSplitTextView.setText(Html.fromHtml(privacyContent,new HtmlImageGetter(autoSplitTextView),null));
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void showError(String message) {
        ToastUtil.showShortToast(message);
        LoadingDialogHelper.dismissLoading();
        // On error the screen closes instead of staying open without content.
        finish();
    }

}
