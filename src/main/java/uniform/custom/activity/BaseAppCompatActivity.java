/*
 * Base screen that puts each subclass layout under a shared title bar and swaps the layout for a
 * network-error view when there is no connection. onCreate takes the layout from getLayoutResource
 * and, through setContentViewWithTitle, builds a root FrameLayout, a vertical container, the
 * header and the content, then runs checkNetworkAndLoad. Online, or when shouldSkipNetworkCheck is
 * true, it shows the content and calls initViews, onIntentChanged and onLoadData. Offline, it
 * hides the content, adds a CustomNetErrorView once and wires its retry button back to the same
 * check. isShowNetError remembers an offline pass, so the next successful check also calls
 * onReload.
 */
package uniform.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.net.NetworkHelper;
import app.ui.loading.LoadingGifDialog;
import uniform.custom.widget.autoviews.CustomNetErrorView;
import uniform.custom.widget.listviews.CustomHeaderView;

/**
 * 基于AppCompatActivity封装的Activity类，主要功能如下：
 * <p>
 * 1、支持布局资源或View 做为Activity的componentView（顶部Activity标题栏和布局文件编写）；
 * 2、支持扩展后退按钮点击事件的自定义；
 * 3、返回Activity标题栏对象CustomHeaderView；
 * 4、提供创建loadingdialog的方法；
 */


public abstract class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * 是否弹出网络错误提示
     */
    public boolean isShowNetError = true;

    /**
     * Activity的内容编写区域
     */
    public View contentView;
    /**
     * 内容的父类容器，主要包括 CustomHeaderView 和 contentView
     */
    public ViewGroup mContentLinearLayout;

    /**
     * Activity标题栏
     */
    public CustomHeaderView mCommonHeaderView;
    /**
     * 网络错误提示
     */
    public CustomNetErrorView mCurNetErrorView;
    /**
     * Header children bound in setContentViewWithTitle; they stay null until a content view is
     * set, so the header setters must run after that.
     */
    public TextView mCommonTitleTextView;
    public TextView mCommonSubTitleTextView;
    public TextView mCommonRightTextView;
    public ImageView mBackButton;
    /**
     * The header title again, under the name the fragment base uses.
     */
    public TextView titleView;


    @Override
    public void setContentView(int resId) {
        // Both setContentView overloads go through setContentViewWithTitle, so any layout a
        // subclass sets is wrapped in the header container.
        setContentViewFromLayout(resId);

    }


    @Override
    public void setContentView(View view) {

        setContentViewWithTitle(view);
    }


    public void setContentViewFromLayout(int resId) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are ignored and
        // the MATCH_PARENT params added later size the view.
        setContentViewWithTitle(getLayoutInflater().inflate(resId, null));
    }

    /**
     * 设置title, 按钮等头部
     */
    public void setHeaderStyle(CharSequence title, int titleColor, int iconType, int res, boolean isUseSubHeading) {
        // The title is set first so the header becomes visible; iconType is used as a drawable
        // resource and res as a color value, not as a color resource id.
        setTitleText(title, isUseSubHeading);
        mCommonTitleTextView.setTextColor(titleColor);
        mBackButton.setImageResource(iconType);
        mCommonHeaderView.getRlContent().setBackgroundColor(res);
    }

    public void setTitleText(CharSequence title, boolean isUseSubHeading) {
        if (mCommonHeaderView != null) {
            mCommonHeaderView.setVisibility(View.VISIBLE);
        }
        mCommonTitleTextView.setText(title);
        // isUseSubHeading only controls the back button: true shows it, false removes it from the
        // layout with GONE.
        if (isUseSubHeading) {
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            mBackButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置顶部右侧按钮
     */
    public void setRightButton(CharSequence title, boolean isUseSubHeading, CharSequence rightText, View.OnClickListener onClickListener) {
        mCommonRightTextView.setText(rightText);
        // A null listener keeps whatever click listener the right text already had.
        if (onClickListener != null) {
            mCommonRightTextView.setOnClickListener(onClickListener);
        }
        setTitleText(title, isUseSubHeading);
    }

    /**
     * 设置title右边按钮的颜色等
     */
    public void setRightTextStyle(int textColor, float rightTextSize) {
        mCommonRightTextView.setTextColor(textColor);
        // TextView.setTextSize(float) reads the value in sp units.
        mCommonRightTextView.setTextSize(rightTextSize);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An Integer is taken as a layout resource id and a View is used as it is; any other value
        // sets no content view.
        Object obj = getLayoutResource();
        if (obj instanceof Integer) {
            setContentView((Integer) obj);
        } else if (obj instanceof View) {
            setContentView((View) obj);
        }

        // initViews runs here and again inside checkNetworkAndLoad when online, so on a connected
        // start it runs twice.
        initViews();

        checkNetworkAndLoad();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same test as checkNetworkAndLoad; onResume follows onCreate, so a connected first start
        // also calls onReload right after onLoadData.
        if (shouldSkipNetworkCheck() || NetworkHelper.isNetworkConnected(this)) {
            onReload();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Returns either a layout resource id or a ready View, which onCreate turns into the content
     * under the header.
     */
    public abstract Object getLayoutResource();


    public final void checkNetworkAndLoad() {
        if (shouldSkipNetworkCheck() || NetworkHelper.isNetworkConnected(this)) {
            // contentView is assigned by the setContentView call that onCreate makes before this
            // check.
            contentView.setVisibility(View.VISIBLE);
            if (mCurNetErrorView != null) {
                mCurNetErrorView.setVisibility(View.GONE);
            }
            //优先填充页面
            initViews();
            onIntentChanged(getIntent());
            onLoadData(getIntent());
            // isShowNetError is false only after an offline pass, so onReload runs once on the
            // first successful retry; for example, an offline start followed by an online retry
            // gives onLoadData and then onReload.
            if (!isShowNetError) {
                //只有在网络不正常的时候回设置isShowNetError = false;
                isShowNetError = true;
                onReload();
            }
        } else {
            isShowNetError = false;
            contentView.setVisibility(View.GONE);
            // The error view is created and appended to mContentLinearLayout once, after the
            // header and content; later offline passes only show it again, and its header
            // visibility stays as isNetHeaderVisible returned at creation.
            if (mCurNetErrorView == null) {
                mCurNetErrorView = new CustomNetErrorView(this);
                if (isNetHeaderVisible()) {
                    mCurNetErrorView.setNetHeaderVisibility(View.VISIBLE);
                } else {
                    mCurNetErrorView.setNetHeaderVisibility(View.GONE);
                }
                mContentLinearLayout.addView(mCurNetErrorView);
            }
            mCurNetErrorView.setVisibility(View.VISIBLE);
            // Set again on every offline pass, replacing the previous retry listener.
            mCurNetErrorView.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    retryLoad(BaseAppCompatActivity.this);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Static entry used by the retry button to rerun the network check on the given activity.
     */
    public static void retryLoad(BaseAppCompatActivity activity) {
        activity.checkNetworkAndLoad();
    }

    /**
     * Subclasses return true to show their content without a connection, as CheckNetSetActivity
     * does.
     */
    public boolean shouldSkipNetworkCheck() {
        return false;
    }


    /**
     * Empty hook called from onResume while online and once after recovering from an offline pass.
     */
    public void onReload() {

    }

    /**
     * Read only when the error view is first created; false hides its header bar.
     */
    public boolean isNetHeaderVisible() {
        return false;
    }

    public void setBackButtonClickListener(View.OnClickListener backButtonClickListener) {
        // A null argument installs a default listener that calls onBackPressed.
        if (backButtonClickListener != null) {
            mBackButton.setOnClickListener(backButtonClickListener);
        } else {
            mBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onBackPressed();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setContentViewWithTitle(View v) {
        ViewGroup pageLinearLayou = createRootLayout();
        mContentLinearLayout = createContentLayout();
        contentView = v;
        // A new header is built on each call, so setting the content view again replaces the whole
        // tree and rebinds every header field.
        mCommonHeaderView = new CustomHeaderView(this);
        // The header background copies the window status bar color as it is at this moment.
        mCommonHeaderView.setBackgroundColor(getWindow().getStatusBarColor());
        mCommonSubTitleTextView = mCommonHeaderView.subTitleTextView;
        mCommonTitleTextView = mCommonHeaderView.titleTextView;
        titleView = mCommonTitleTextView;
        mCommonRightTextView = mCommonHeaderView.rightTextView;
        mBackButton = mCommonHeaderView.backButton;
        setBackButtonClickListener(null);
        mContentLinearLayout.addView(mCommonHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLinearLayout.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pageLinearLayou.addView(mContentLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(pageLinearLayou);
        // Hidden here; setTitleText, also reached through setTitle, setHeaderStyle and
        // setRightButton, makes it visible.
        mCommonHeaderView.setVisibility(View.GONE);
        // Replaces the listener installed by setBackButtonClickListener(null) just above; both
        // call onBackPressed.
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //当前Activity页面退出这一层可以自己返回
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        //设置标题，不显示返回按钮
        setTitleText(title, false);
    }

    /**
     * 布局文件的根布局，主要注意复写不要绑定不一致的控件
     *
     * @return
     */
    public ViewGroup createRootLayout() {
        return new FrameLayout(this);
    }

    /**
     * 默认包含的是CustomHeaderView 和其他控件，主要注意复写不要控件绑定不一致的控件
     *
     * @return
     */
    public ViewGroup createContentLayout() {
        // Vertical so the header sits above the content, and the error view appended when offline
        // takes the content's place once the content is GONE.
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        return linearLayout;
    }

    /**
     * Empty hook for binding views, called from onCreate and again on each connected check.
     */
    public void initViews() {
    }

    /**
     * 页面获取进来的数据进入这个函数
     *
     * @param intent
     */
    public abstract void onLoadData(Intent intent);

    /**
     * 获取其他页面的跳转数据
     *
     * @param intent
     */
    public void onIntentChanged(Intent intent) {
    }

    public CustomHeaderView getHeaderView() {
        return mCommonHeaderView;
    }


    /**
     * 创建加载对话框
     *
     * @return
     */
    public LoadingGifDialog createLoadingView() {

        // Each call builds a new dialog, which the caller keeps and dismisses.
        return new LoadingGifDialog(this);
    }


}
