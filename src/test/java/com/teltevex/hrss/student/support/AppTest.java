package com.teltevex.hrss.student.support;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.common.util.ClickThrottle;
import app.common.util.ToastUtil;
import app.net.LoadingDialogHelper;
import app.study.evaluation.EvaluationListFragment;
import app.study.exam.ExamListFragment;
import app.study.task.StudyTaskFragment;
import app.study.training.TrainingListFragment;
import app.user.cache.PrefsCache;
import app.user.cache.UserInfoCache;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of every Robolectric test. Robolectric creates a new MyApplication for each test in one
 * process, while the app keeps process-wide singletons: after each test they are cleared as a new
 * process would have them (LeakCanary 1.x allows one install a process; the prefs, user, toast and
 * loading dialog singletons hold the old application; EventBus and the process lifecycle owner hold
 * the old screens; ButterKnife's click guard stays shut when a test ends before the message that
 * reopens it runs, and the app's row-click throttle remembers the last test's tap; the Study pages
 * are singletons that keep the old screen's state).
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
        UserInfoCache.getInstance().setRealNameVerified(false);
        ToastUtil.toast = null;
        ToastUtil.bottomToast = null;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        LoadingDialogHelper.loadingDialog = null;
        ClickThrottle.lastCallTime = 0;
        forgetProcessObservers();
        for (Class<?> page : new Class<?>[]{StudyTaskFragment.class, TrainingListFragment.class,
                EvaluationListFragment.class, ExamListFragment.class}) {
            newStudyPage(page);
        }
    }

    /**
     * The Study pages are process-wide singletons (a SoftReference in a static final field of
     * their InstanceHolder): each test gets new ones, as a new process would.
     */
    private static void newStudyPage(Class<?> page) throws ReflectiveOperationException {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        for (Field field : Class.forName(page.getName() + "$InstanceHolder").getDeclaredFields()) {
            if (field.getType() == SoftReference.class) {
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
                        new SoftReference<>(page.getDeclaredConstructor().newInstance()));
            }
        }
    }

    /**
     * Robolectric never destroys finished activities, so exam screens would still watch the
     * process-wide owner in later tests (and submit their papers on those tests' servers).
     */
    @SuppressWarnings("unchecked")
    private static void forgetProcessObservers() throws ReflectiveOperationException {
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        Field field = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        field.setAccessible(true);
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) field.get(lifecycle)) {
            observers.add(entry.getKey());
        }
        observers.forEach(lifecycle::removeObserver);
    }
}
