/*
 * Robolectric tests of how the course room handles text commands, and of the live room list. The
 * room test opens CourseRoomActivity directly with a room name and id and injects the teacher's
 * entry and streams through LiveRoomManager. It then sends JSON commands and checks both the
 * replies in the manager's sent list and the views each command changes. CALL_ME is the teacher's
 * 1001 call to this student; variants of it change the sender or the recipient.
 */
package com.teltevex.hrss.student.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.foundation.liveroom.core.LiveRoomManager;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.support.StubServerTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LiveRulesTest extends StubServerTest {

    /**
     * The teacher's link-mic call addressed to student-1001, sent with the teacher as sender.
     */
    private static final String CALL_ME = "{\"cmd\":1001,\"from\":\"teacher-9001\",\"to\":\"student-1001\"}";

    /** Only the teacher's commands count: 1001 to this student starts link-mic, 1002 ends it, 1003 hides the teacher. */
    @Test
    public void theTeachersLinkMicCommandsStartAndStopTheMicAndHideTheTeacher() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<CourseRoomActivity> controller = open(CourseRoomActivity.class,
                new Intent().putExtra("room_name", "安全生产直播答疑").putExtra("room_id", 501));
        CourseRoomActivity room = controller.get();
        LiveRoomManager manager = LiveRoomManager.getInstance(room);
        List<String> sent = manager.getSentTextMessages();
        // sent is the manager's own list, so clearing it and counting it afterwards tracks only
        // the replies sent from here on.
        sent.clear();
        manager.deliverAnchorEnter("teacher-9001");
        manager.deliverUserVideoAvailable("teacher-9001", true);
        manager.deliverUserVideoAvailable("screen-9001", true);

        // sent again (once the last one is answered) until login and room entry are done
        waitFor(() -> {
            if (sent.stream().anyMatch(m -> m.contains("\"success\":true"))) {
                return true;
            }
            manager.deliverTextMessage(CALL_ME, "teacher-9001");
            return false;
        });
        // The last reply is the success one: it echoes cmd 1001 back to the teacher.
        String reply = sent.get(sent.size() - 1);
        assertTrue(reply, reply.matches(".*\"cmd\":1001.*\"to\":\"teacher-9001\",\"success\":true.*"));
        sent.clear();
        assertEquals(View.VISIBLE, room.mCourseRoomLinkMicArea.getVisibility());
        // The link-mic clock reaching one second shows the call timer has started.
        waitFor(() -> "00:00:01".equals(room.mCourseRoomLinkMicTimeTv.getText().toString()));

        manager.deliverTextMessage("{\"cmd\":1002,\"from\":\"teacher-9001\",\"to\":\"student-1001\"}", "teacher-9001");
        // Ending link-mic sends exactly one reply, marked as a success, and hides the link-mic
        // area.
        waitFor(() -> sent.size() == 1);
        assertTrue(sent.get(0), sent.get(0).matches(".*\"cmd\":1002.*\"success\":true.*"));
        assertEquals(View.GONE, room.mCourseRoomLinkMicArea.getVisibility());

        // another student's message, and the teacher calling someone else, start nothing
        manager.deliverTextMessage(CALL_ME, "student-2002");
        manager.deliverTextMessage(CALL_ME.replace("student-1001", "student-2002"), "teacher-9001");
        // Idling lets any reply to the two messages go out, so a count still at 1 shows that
        // neither message was answered.
        shadowOf(room.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(View.GONE, room.mCourseRoomLinkMicArea.getVisibility());

        // Command 1003 has an empty recipient and still applies: both teacher views hide and the
        // share tip shows its ended text.
        manager.deliverTextMessage("{\"cmd\":1003,\"from\":\"teacher-9001\",\"to\":\"\"}", "teacher-9001");
        assertEquals(View.GONE, room.mVideoViewAnchor.getVisibility());
        assertEquals(View.GONE, room.mVideoScreenShareViewAnchor.getVisibility());
        assertEquals("屏幕共享已结束", room.mScreenShareTipsTv.getText().toString());
        // Takes the room through the rest of its lifecycle before the test ends.
        controller.pause().stop().destroy();
    }

    /** The live room list (no screen opens it) lists the server's rooms; an ended room offers no entry. */
    @Test
    public void theLiveRoomListShowsTheRoomsWhenOpened() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        CourseLiveListActivity list = open(CourseLiveListActivity.class, null).get();
        // The stub server offers three rooms; the third has ended, so its enter label is
        // invisible.
        waitFor(() -> list.adapter.getItemCount() == 3);
        View first = row(list.mCourseLiveListRl, 0);
        View ended = row(list.mCourseLiveListRl, 2);
        assertEquals("安全生产直播答疑", ((TextView) first.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals("进入直播", ((TextView) first.findViewById(R.id.tv_enter_live)).getText().toString());
        assertEquals(View.INVISIBLE, ended.findViewById(R.id.tv_enter_live).getVisibility());
    }
}
