/*
 * Robolectric test that follows a live lesson from the task catalog into the course room, against
 * the stub server and LiveRoomManager. The manager's deliver methods inject room events as if they
 * came from the live service, and its sent list records the student's replies. The test checks
 * that entering records presence on the server, that the teacher's camera and screen-share streams
 * show, and that presence is refreshed. It also checks that a link-mic call is accepted and that a
 * forced offline ends the room through a dialog.
 */
package com.teltevex.hrss.student.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.foundation.liveroom.core.LiveRoomManager;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.module.traintaskdetail.TrainingTaskDetailActivity;
import com.teltevex.hrss.student.module.traintaskdetail.catalog.TaskCatalogFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LiveJobTest extends StubServerTest {

    /** The task catalog's live row enters room 501, shows the teacher, reports presence, and a login elsewhere ends it. */
    @Test
    public void aLiveRowOpensTheRoomWithTheTeachersVideoUntilTheAccountLogsInElsewhere() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        // Granted up front because the test later accepts a link-mic call, which uses the
        // microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TrainingTaskDetailActivity task = open(TrainingTaskDetailActivity.class, new Intent().putExtra("detailId", "201")).get();
        // what the catalog's live row hands on (TaskListAdapter: name, contentId, ownerId)
        ((TaskCatalogFragment) task.fragments.get(1)).onLiveClick("安全生产直播答疑", "501", "9001");
        waitFor(() -> shadowOf(task).peekNextStartedActivity() != null);
        // The presence value right after entering is kept so that a later change shows the
        // periodic report reached the server.
        String entered = server.liveRoomPresence(ACCOUNT, 501);
        assertNotNull(entered);
        // The room is built with its own controller so the test can take it through pause, stop
        // and destroy at the end.
        ActivityController<CourseRoomActivity> controller = Robolectric.buildActivity(CourseRoomActivity.class, shadowOf(task).getNextStartedActivity()).setup();
        CourseRoomActivity room = controller.get();
        assertEquals("安全生产直播答疑", text(room, R.id.tv_course_live_room_title));

        LiveRoomManager manager = LiveRoomManager.getInstance(room);
        // Cleared so that only the replies sent from here on are checked.
        manager.getSentTextMessages().clear();
        manager.deliverAnchorEnter("teacher-9001");
        manager.deliverUserVideoAvailable("teacher-9001", true);
        // The screen-prefixed user is the teacher's screen share; once it is available the share
        // view shows and the share tip hides.
        manager.deliverUserVideoAvailable("screen-9001", true);
        assertEquals(View.VISIBLE, room.mVideoViewAnchor.getVisibility());
        assertEquals(View.VISIBLE, room.mVideoScreenShareViewAnchor.getVisibility());
        assertEquals(View.GONE, room.mScreenShareTipsTv.getVisibility());
        // presence goes to the server 1 s after opening, then every 30 s
        waitFor(() -> !entered.equals(server.liveRoomPresence(ACCOUNT, 501)));
        // the teacher calls this student (user id from findGenParam with the student- prefix) onto the mic
        manager.deliverTextMessage("{\"cmd\":1001,\"from\":\"teacher-9001\",\"to\":\"student-1001\"}", "teacher-9001");
        waitFor(() -> !manager.getSentTextMessages().isEmpty());
        // The first reply must report success, and the link-mic area is then shown.
        assertTrue(manager.getSentTextMessages().get(0).contains("\"success\":true"));
        assertEquals(View.VISIBLE, room.mCourseRoomLinkMicArea.getVisibility());

        manager.deliverForceOffline();
        // A forced offline shows a dialog, and its positive button finishes the room.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();
        // the room's late answers find the app alive
        shadowOf(Looper.getMainLooper()).idle();
    }
}
