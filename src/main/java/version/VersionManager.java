package version;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.versioncomponent.bean.VersionBean;

import java.util.Map;

import app.common.util.GsonHolder;
import app.common.util.LogUtil;
import app.common.util.ToastUtil;
import app.common.util.VersionChecker;
import app.net.request.HttpClient;
import app.net.request.ResponseCallback;
import app.user.cache.PrefsCache;
import e.b.h.d_2;

/**
 * 版本更新：向服务器查询最新版本，有新版本时保存版本信息并弹出更新提示。
 */
public class VersionManager {
    /**
     * Prefs key (PrefsCache) of the JSON of a newer version found by the last check; empty when
     * there is none.
     */
    public static final String STORE_KEY = "version_info";

    private static VersionManager instance;
    private AlertDialog updateDialog;

    public static synchronized VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    /**
     * Asks url (a full address) with params by GET, with the app's usual headers. When the
     * server's innerVersion is above the app's versionCode, its JSON is stored under STORE_KEY
     * and, if isAuto is set, the update dialog is shown on activity (forced when isForce is not
     * 0). isAuto false only stores it, for a screen that is about to close (the splash screen);
     * the main screen shows the stored record. No newer version, or a failed request, is silent.
     */
    public void checkVersion(final boolean isAuto, final Activity activity, String url, Map<String, String> params) {
        d_2 request = HttpClient.createRequest(HttpClient.HttpMethod.doGet);
        request.a(url);
        request.c(params);
        request.d().c(true)
                .a(new ResponseCallback<BaseBean<VersionBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VersionBean> response) {
                        VersionBean versionBean = response.getData();
                        // data is null when the app is already up to date.
                        if (response.getCode() != 0 || versionBean == null) {
                            return;
                        }
                        if (versionBean.getInnerVersion() <= VersionChecker.getVersionCode(activity)) {
                            return;
                        }
                        PrefsCache.getInstance().putString(STORE_KEY, GsonHolder.getGson().toJson(versionBean));
                        if (isAuto) {
                            showUpdateDialog(versionBean.getIsForce() != 0, activity, versionBean);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogUtil.error("版本检查失败：" + e.getMessage());
                    }
                });
    }

    /**
     * Shows the new version's name and notes with an update button that opens the download
     * address. A forced dialog has no "later" button, ignores back and stays after the update
     * button. Nothing is shown on a closing activity or while the dialog is already up on it.
     */
    public void showUpdateDialog(boolean isForce, final Activity activity, final VersionBean versionBean) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing() && updateDialog.getOwnerActivity() == activity) {
            return;
        }
        String title = TextUtils.isEmpty(versionBean.getVersionName()) ? "发现新版本" : "发现新版本 V" + versionBean.getVersionName();
        String message = TextUtils.isEmpty(versionBean.getContent()) ? "有新的版本可以更新" : versionBean.getContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", null);
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setOwnerActivity(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show, so the forced dialog is not closed by the button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            openDownload(activity, versionBean.getDownloadUrl());
            if (!isForce) {
                dialog.dismiss();
            }
        });
        updateDialog = dialog;
    }

    private void openDownload(Activity activity, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            ToastUtil.showShortToast("下载地址无效");
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShortToast("没有可以打开下载地址的应用");
        }
    }
}
