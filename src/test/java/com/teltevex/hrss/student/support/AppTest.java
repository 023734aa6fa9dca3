package com.teltevex.hrss.student.support;

import app.common.util.ToastUtil;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of every Robolectric test. Robolectric creates a new MyApplication for each test in one
 * process, while the app keeps process-wide singletons: after each test they are cleared as a new
 * process would have them (LeakCanary 1.x allows one install a process; the prefs, user and toast
 * singletons hold the old application; EventBus holds the old screens).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void forgetProcessState() throws Exception {
        Field installed = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals").getDeclaredField("installedRefWatcher");
        installed.setAccessible(true);
        installed.set(null, null);
        PrefsCache.instance = null;
        UserInfoCache.getInstance().setUserInfo(null);
        UserInfoCache.getInstance().setLoggedIn(false);
        ToastUtil.toast = null;
        ToastUtil.bottomToast = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
