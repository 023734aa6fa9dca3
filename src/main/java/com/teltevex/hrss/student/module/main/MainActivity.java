/*
 * Hosts the three main tabs, each a lazily created fragment in one container. It switches between
 * them by hiding the others and capping their lifecycle, so only the visible one is RESUMED.
 * onLoadData binds the views, shows tab 1, styles the status bar and checks for updates; after
 * that, tab clicks, ChangeMainTabEvent and the back key drive the screen. EventBus registration
 * happens in onStart and is undone in onDestroy. The version check either reuses update info
 * cached in PrefsCache or asks VersionChecker to fetch it.
 */
package com.teltevex.hrss.student.module.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.event.ChangeMainTabEvent;
import com.teltevex.hrss.student.bean.event.LogoutEvent;
import com.teltevex.hrss.student.module.home.HomeFragment;
import com.teltevex.hrss.student.module.mine.ui.MineFragment;
import com.teltevex.hrss.student.module.study.StudyFragment;
import com.teltevex.versioncomponent.bean.VersionBean;

import app.base.BasePresenter;
import app.common.util.GsonHolder;
import app.common.util.ToastUtil;
import app.common.util.VersionChecker;
import app.user.cache.PrefsCache;
import version.VersionManager;

import com.gyf.immersionbar.ImmersionBar;

import app.net.LoadingDialogHelper;
import app.fragment.MvpView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseMVPActivity<BasePresenter> implements MvpView {

    @BindView(R.id.tv_home)
    public TextView mHome;
    @BindView(R.id.tv_study_plan)
    public TextView mStudyPlan;
    @BindView(R.id.tv_myself)
    public TextView mMy;

    /**
     * 1 is home, 2 study, 3 mine; starting at 1 makes the first switchTab show home.
     */
    public int currentTab = 1;
    public HomeFragment homeFragment;
    public StudyFragment studyFragment;
    public MineFragment mineFragment;
    public ImmersionBar immersionBar;
    //上一次按退出键的时间
    public long lastBackPressTime = 0;

    @Override
    public Object getLayoutResource() {
        return 2131427379;
    }

    @Override
    public boolean shouldSkipNetworkCheck(){
        return true;
    }

    @Override
    public void onLoadData(Intent intent) {
        // Views must be bound before switchTab, which sets drawables on the tab TextViews.
        ButterKnife.bind(this);
        switchTab(currentTab);
        initImmersionBar();
        checkVersion();
    }

    /**
     * 切换tab
     */
    public void switchTab(int index) {
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments the FragmentManager restored after recreation are found again by tag, so new
        // copies are not added on top of them.
        if (homeFragment == null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        }
        if (studyFragment == null) {
            studyFragment = (StudyFragment) getSupportFragmentManager().findFragmentByTag("study");
        }
        if (mineFragment == null) {
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("my");
        }
        // Every existing fragment is hidden first; each case then shows only the chosen one.
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (studyFragment != null) {
            transaction.hide(studyFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        switch (index) {
            case 1:
                if(homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fl_container, homeFragment, "home");
                }
                transaction.show(homeFragment);
                // The hidden tabs are capped at STARTED, so only the shown tab gets onResume and
                // onPause as the user switches.
                transaction.setMaxLifecycle(homeFragment, Lifecycle.State.RESUMED);
                if(studyFragment != null){
                    transaction.setMaxLifecycle(studyFragment, Lifecycle.State.STARTED);
                }
                if(mineFragment != null){
                    transaction.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
                }

                // Each case sets all three icons, one of them the selected variant, along with all
                // three selected flags, so no icon state carries over from the previous tab.
                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492990, getTheme()), null, null);
                mStudyPlan.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131493002, getTheme()), null, null);
                mMy.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492996, getTheme()), null, null);

                mHome.setSelected(true);
                mStudyPlan.setSelected(false);
                mMy.setSelected(false);
                break;
            case 2:
                if(studyFragment == null) {
                    studyFragment = new StudyFragment();
                    transaction.add(R.id.fl_container, studyFragment, "study");
                }
                transaction.show(studyFragment);
                transaction.setMaxLifecycle(studyFragment, Lifecycle.State.RESUMED);
                if(homeFragment != null){
                    transaction.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                }
                if(mineFragment != null){
                    transaction.setMaxLifecycle(mineFragment, Lifecycle.State.STARTED);
                }

                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492989, getTheme()), null, null);
                mStudyPlan.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131493003, getTheme()), null, null);
                mMy.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492996, getTheme()), null, null);

                mHome.setSelected(false);
                mStudyPlan.setSelected(true);
                mMy.setSelected(false);
                break;
            case 3:
                if(mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_container, mineFragment, "my");
                }
                transaction.show(mineFragment);
                transaction.setMaxLifecycle(mineFragment, Lifecycle.State.RESUMED);

                if(homeFragment != null){
                    transaction.setMaxLifecycle(homeFragment, Lifecycle.State.STARTED);
                }
                if(studyFragment != null){
                    transaction.setMaxLifecycle(studyFragment, Lifecycle.State.STARTED);
                }

                mHome.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492989, getTheme()), null, null);
                mStudyPlan.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131493002, getTheme()), null, null);
                mMy.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131492997, getTheme()), null, null);

                mHome.setSelected(false);
                mStudyPlan.setSelected(false);
                mMy.setSelected(true);
                break;
            // An index outside 1 to 3 only hides every fragment, leaving the container empty,
            // though currentTab still takes that value.
            default:
                break;
        }
        // commit is asynchronous: the transaction runs later on the main thread, not before
        // switchTab returns.
        transaction.commit();
    }

    /**
     * 检查版本更新
     */
    public void checkVersion(){
        // An empty cached string means no stored update info, so VersionChecker is asked to check;
        // otherwise the JSON is parsed into VersionBean and the dialog is shown.
        String content = PrefsCache.getInstance().getString(VersionManager.STORE_KEY);
        if(!content.equals("")){
            VersionBean versionBean = GsonHolder.getGson().fromJson(content, VersionBean.class);
            // isForce 0 shows the dialog with false; any other value passes true.
            if(versionBean.getIsForce() == 0){
                VersionChecker.showUpdateDialog(false, MainActivity.this, versionBean);
            }else{
                VersionChecker.showUpdateDialog(true, MainActivity.this, versionBean);
            }
        }else{
            VersionChecker.checkVersion(this, true);
        }
    }

    public void initImmersionBar() {
        //沉浸式状态栏初始化配置
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f).keyboardMode(34)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-runs the version check when this request returns, whatever the result code.
        if (requestCode == 10020) {
            checkVersion();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For presses at 0 and 1500 ms the second exits; at 0 and
        // 2500 ms the second only shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showShortToast("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            moveTaskToBack(true);
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_study_plan, R.id.tab_myself})
    public void onButtonClick(View view) {
        // Clicking the current tab does nothing, except the home tab, which re-runs checkVersion
        // on every click.
        switch (view.getId()) {
            case R.id.tab_home:
                checkVersion();
                if (currentTab != 1) {
                    switchTab(1);
                }
                break;
            case R.id.tab_study_plan:
                if (currentTab != 2) {
                    switchTab(2);
                }
                break;
            case R.id.tab_myself:
                if (currentTab != 3) {
                    switchTab(3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 收到事件时切换tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ChangeMainTabEvent event) {
        // Only the upper bound is checked, so an index of 0 or below reaches switchTab's default
        // case.
        if (event.getmTabIndex() <= 3)
            switchTab(event.getmTabIndex());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered in onStart but unregistered only here, so the activity keeps receiving events
        // while it is stopped in the background.
        EventBus.getDefault().unregister(this);
        //关闭dialog
        LoadingDialogHelper.dismissLoading();
    }

    //是否退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Only action 1 finishes the activity; other actions are ignored.
        if (event.getAction() == 1) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, so the guard is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so the base class gets no presenter.
        return null;
    }
}
