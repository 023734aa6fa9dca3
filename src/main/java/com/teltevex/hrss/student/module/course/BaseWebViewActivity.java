/*
 * Gives document screens a template for showing a page in a WebView. onCreate inflates the layout,
 * binds views, sets the title from getDocName (or a placeholder when that is null), builds a
 * WebView on the application context inside layoutRoot, and passes getPageUrl's result to
 * setupWebView. Subclasses supply the URL, the JavaScript bridge name, the exit action and a hook
 * that runs whenever loading progress reaches 100. The back key and the back and close buttons
 * step back through web history first and call onExitRequested only when no history is left.
 */
package com.teltevex.hrss.student.module.course;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;

import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;

@SuppressLint("NonConstantResourceId")
public abstract class BaseWebViewActivity extends FragmentActivity {
    /**
     * mProgressBar, layoutRoot and tvTitle are assigned by the generated binding during
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.layout_root)
    public LinearLayout layoutRoot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Created in onCreate and set to null in onDestroy.
     */
    public WebView webView;
    public String docName;

    public abstract void onExitRequested();

    public abstract String getDocName();

    public abstract String getPageUrl();


    public void baseMethod() {

    }


    public abstract String getBridgeName();


    /**
     * Called each time onProgressChanged reports 100, which can happen on every navigation, not
     * just once per activity.
     */
    public abstract void onPageFullyLoaded();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v3_activity_courseware_detail);
        // Binding must come before tvTitle and layoutRoot are used, since they stay null until
        // bind assigns them.
        ButterKnife.bind(this);
        docName = getDocName();
        if (docName == null) docName = ".......";
        tvTitle.setText(docName);
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layoutRoot.addView(webView);
        // getPageUrl is called once here, after the views exist; subclasses may store intent data
        // in fields during this call.
        final String pageUrl = getPageUrl();
        setupWebView(webView, pageUrl);
    }

    /**
     * Every setting is applied before loadUrl, so the first page already runs with JavaScript, DOM
     * storage and the bridge.
     */
    public final void setupWebView(WebView webView, String pageUrl) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);

        webView.clearCache(true);
        webView.requestFocus();
        // Exposes this activity object to page JavaScript under the subclass's name; a null name
        // skips the bridge.
        if (getBridgeName() != null) webView.addJavascriptInterface(this, getBridgeName());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSaveFormData(true);//保存表单数据
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);

        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LoadingDialogHelper.dismissLoading();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Paired with dismissLoading in onPageFinished, so the loading dialog covers each
                // page load.
                LoadingDialogHelper.showLoadingIfIdle(BaseWebViewActivity.this);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The load is cancelled on any certificate error, so no page is shown for it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Navigation always stays in the WebView this client was set on
                webView.loadUrl(s);
                JSHookAop.loadUrl(webView, s);
                // Returning true tells WebView the app has handled the URL itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert text appears as a toast, and the result is then left to the default
                // handling.
                ToastUtil.showShortToast(message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // The page script waits until one of the buttons calls confirm or cancel;
                // setCancelable(false) stops back and outside taps from closing the dialog without
                // settling the result.
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebViewActivity.this);
                builder.setTitle("JsConfirm");
                builder.setMessage(message);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setCancelable(false);
                builder.show();
                // True tells WebView that the app shows the dialog and will settle the result.
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and the subclass hook runs; below 100 the bar shows the
                // value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    onPageFullyLoaded();
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        webView.loadUrl(pageUrl);
        JSHookAop.loadUrl(webView, pageUrl);
        if (Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.HONEYCOMB) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // An empty document is loaded first so the page stops running, then history is cleared
            // and the view is removed from its parent before destroy, as WebView.destroy expects.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(webView, null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with web history goes back and consumes the key; back without history calls
        // onExitRequested and still passes the event on to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (webView != null && webView.canGoBack())) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_back, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                // Subclasses may override this handler, as ALiReaderActivity does to skip history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onExitRequested();
                }
                break;
        }
    }
}
