/*
 * Shows the user's certificate list and opens a tapped certificate, running a face check first
 * when the check result asks for one. onLoadData binds views, builds the list and asks
 * CertificatePresenter for data; the presenter answers through showCertificates, showCheckResult
 * or showError. A tap calls checkUserCert, and showCheckResult either displays the image through
 * CertificateImageView or starts FaceCameraVerifyActivity with the MYCERTIFICATEACTIVITY tag. A
 * matching FaceVerifyEvent arrives over EventBus, registered in onStart, and reloads the list.
 * Each presenter call here is preceded by showLoading, and each of the three callbacks dismisses
 * the dialog.
 */
package com.teltevex.hrss.student.module.certificate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.CertificateBean;
import com.teltevex.hrss.student.bean.UserTrainCheckCert;
import com.teltevex.hrss.student.bean.event.FaceVerifyEvent;
import com.teltevex.hrss.student.module.faceverify.verify.FaceCameraVerifyActivity;

import app.ui.certificate.CertificateAdapter;
import app.ui.certificate.CertificatePresenter;
import app.ui.certificate.CertificateView;
import app.common.util.StatusBarUtil;
import app.common.util.ToastUtil;
import ui.certificate.CertificateImageView;
import com.gyf.immersionbar.ImmersionBar;

import app.net.LoadingDialogHelper;
import app.net.NetworkHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

/**
 * desc   : 我的证书
 */
@SuppressLint("NonConstantResourceId")
public class MyCertificateActivity extends BaseMVPActivity<CertificatePresenter> implements CertificateView {

    @BindView(R.id.iv_certificate_empty)
    public TextView ivCertificateEmpty;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rl_big_certificate)
    public RelativeLayout rlBigCertificate; //大图
    @BindView(R.id.custom_header)
    public CustomHeaderView customHeader;
    @BindView(R.id.custom_net_error)
    public CustomNetErrorView customNetError;
    public Context context;
    /**
     * Created with no data in onLoadData and filled by setNewInstance in showCertificates.
     */
    public CertificateAdapter adapter = null;
    /**
     * Displays certificate images inside rlBigCertificate. It also saves the image when both
     * permissions are granted and is released in onDestroy.
     */
    public CertificateImageView certHelper;
    public ImmersionBar statusBar;

    @Override
    public Object getLayoutResource() {
        return R.layout.activity_certificate;
    }

    @Override
    public CertificatePresenter createPresenter() {
        return new CertificatePresenter();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onLoadData(Intent intent) {
        StatusBarUtil.setStatusBarStyle(this, false, true, R.color.color_primary);
        // The bound fields stay null until this call, and the lines below dereference
        // rlBigCertificate, customHeader and rvList.
        ButterKnife.bind(this); //绑定
        initStatusBar();
        rlBigCertificate.setOnClickListener(null);
        //初始化证书显示保存等帮助类
        certHelper = new CertificateImageView(this, rlBigCertificate);
        customHeader.tvTitle.setText(getResources().getString(R.string.string_my_certificates));
        customHeader.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MyCertificateActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //初始化rvList
        context = this;
        adapter = new CertificateAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. A tap shows the loading dialog and
        // sends the certificate id as a string, so id 42 becomes "42"; the answer comes back in
        // showCheckResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // getData() is taken as the adapter's data list, and the tapped position indexes it
            // directly.
            CertificateBean bean=(CertificateBean) adapter.getData().get(position);
            LoadingDialogHelper.showLoading(MyCertificateActivity.this);//显示加载框
            presenter.checkUserCert(bean.getId()+"");
        });
        // Offline, the error view is shown and the screen waits for a retry; online, the list
        // loads right away. Both paths reach loadCertificates with the dialog shown.
        if (!NetworkHelper.isNetworkAvailable(this)) {
            customNetError.setVisibility(View.VISIBLE);
            customNetError.setNetHeaderVisibility(View.GONE);
            customNetError.getRetryBtn().setOnClickListener(v -> {
                // A retry while still offline only records the click and leaves the error view up.
                if (NetworkHelper.isNetworkAvailable(this)) {
                    customNetError.setVisibility(View.GONE);
                    LoadingDialogHelper.showLoading(this);//显示加载框
                    presenter.loadCertificates();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            LoadingDialogHelper.showLoading(this);//显示加载框
            presenter.loadCertificates();
        }
    }

    @Override
    public boolean shouldSkipNetworkCheck() {
        // Returns true, and connectivity is handled in onLoadData instead.
        return true;
    }

    @Override
    public void showCertificates(List<CertificateBean> certificates) {
        // A null or empty list shows the empty view and hides the list, and any earlier adapter
        // data stays in place. The dialog is dismissed in both cases.
        if (null != certificates && certificates.size() > 0) {
            adapter.setNewInstance(certificates);
            ivCertificateEmpty.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        } else {
            ivCertificateEmpty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        }
        LoadingDialogHelper.dismissLoading();//关闭加载框
    }

    public void initStatusBar() {
        statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true, 0.2f);
        statusBar.keyboardMode(34);
        statusBar.init();
    }

    @Override
    public void showError(String message) {
        LoadingDialogHelper.dismissLoading();//关闭加载框
        ToastUtil.showShortToast(message);
    }

    /**
     * 判断证书是否认证 跳转对应逻辑
     * 1、证书无人脸认证数据，直接显示证书
     * 2、证书有人脸认证数据且用户未认证，进入人脸认证
     * 3、证书有人脸认证数据且用户已认证，直接显示证书
     */
    @Override
    public void showCheckResult(UserTrainCheckCert userTrainCheckCert) {
        LoadingDialogHelper.dismissLoading();//关闭加载框
        // Example: isAuthentication 1 with userAuthenStatus 0 starts face verification instead of
        // showing the image. A later successful FaceVerifyEvent then reloads the list rather than
        // opening this certificate. A null result, or an isAuthentication other than 0 or 1, only
        // dismisses the dialog.
        if (null != userTrainCheckCert) {
            if (userTrainCheckCert.getIsAuthentication() == 0) {
                //证书未认证直接显示
                certHelper.show(userTrainCheckCert.getUrl());
            }
            else if (userTrainCheckCert.getIsAuthentication() == 1) {
                if (userTrainCheckCert.getUserAuthenStatus() == 0)
                    //未认证做跳转人脸识别认证逻辑
                    FaceCameraVerifyActivity.startVerifyWithTag(this, true, "MYCERTIFICATEACTIVITY");
                    //已认证直接显示证书
                else {
                    certHelper.show(userTrainCheckCert.getUrl());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(FaceVerifyEvent event) {
        // getPageTag never returns null, so an untagged event fails this equals check and is
        // ignored.
        if (!event.getPageTag().equals("MYCERTIFICATEACTIVITY"))//不是对应页面的事件不处理
            return;
        // Any code other than FACE_VERIFY_SUCCESS, FACE_VERIFY_FAIL included, shows the error
        // toast instead of reloading.
        if (event.getResultCode() == FaceVerifyEvent.FACE_VERIFY_SUCCESS) {
            LoadingDialogHelper.showLoading(context);//显示加载框
            presenter.loadCertificates();
        } else
            ToastUtil.showShortToast(getString(R.string.string_verify_err));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering sits inside this null check, so it runs only when onLoadData has created
        // certHelper.
        if (certHelper != null) {
            certHelper.releaseBitmap();
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 1 with at least two results. Both of the first two must be
        // granted for saveImage; otherwise a permission toast is shown.
        if (requestCode == 1 && grantResults.length >= 2) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                certHelper.saveImage();
            } else {
                Toast.makeText(this, R.string.string_permission_illegal, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus rejects a
        // second register of the same subscriber, hence this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
