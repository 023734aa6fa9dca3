/*
 * Checks under Robolectric that the manifest's application is the instance getInstance returns,
 * and that fixed numeric resource ids still name the expected resources.
 */
package com.teltevex.hrss.student.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import com.teltevex.hrss.student.support.AppTest;

public class MyApplicationTest extends AppTest {

    @Test
    public void applicationFromTheManifestStartsAndPinnedIdsResolve() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // ExamListAdapter and others use the literal 2131231857 for R.id.tv_exam_title.
        assertEquals("com.teltevex.hrss.student:id/tv_exam_title", app.getResources().getResourceName(2131231857));
        // Resource ids are generated at build time, so adding or removing resources can shift
        // these numbers; this assertion catches that.
        assertEquals("com.teltevex.hrss.student:layout/activity_main", app.getResources().getResourceName(2131427379));
    }
}
