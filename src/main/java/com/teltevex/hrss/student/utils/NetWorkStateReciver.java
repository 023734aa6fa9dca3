package com.teltevex.hrss.student.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.common.util.ToastUtil;
import app.net.NetworkHelper;

/**
 * 网络状态监听：考试页面在前台时注册，断网时提醒考生。
 * The sticky CONNECTIVITY_ACTION delivered right after registering is ignored, so only real
 * changes while the page is in front give a prompt.
 */
public class NetWorkStateReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || isInitialStickyBroadcast()) {
            return;
        }
        if (NetworkHelper.isNetworkConnected(context)) {
            ToastUtil.showShortToast("网络已恢复");
        } else {
            ToastUtil.showShortToast("网络连接已断开，请检查网络设置");
        }
    }
}
