package com.teltevex.hrss.student.support;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of every Robolectric test. Robolectric creates the app's MyApplication for each test in
 * one process, while MyApplication installs LeakCanary 1.x, which allows one install a process:
 * its installed watcher is cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void forgetLeakCanaryInstall() throws Exception {
        Field installed = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals").getDeclaredField("installedRefWatcher");
        installed.setAccessible(true);
        installed.set(null, null);
    }
}
