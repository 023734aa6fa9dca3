/*
 * Covers the catalog's gates and refusals on the course detail page. A locked item opens once the
 * previous video passes the rate its message names, a task's live item waits for the permission it
 * asks for, an item is refused when study time is used up, and a resource expires while the page
 * is open. Progress is seeded on the server with saveLog, and stub data is changed with serve,
 * before the page opens. Outcomes are read from the catalog's pop-up message, from toasts and from
 * the items' own state.
 */
package com.teltevex.hrss.student.module.course;

import static com.teltevex.hrss.student.module.course.CourseJobTest.openCourse;
import static com.teltevex.hrss.student.module.course.CourseJobTest.itemRow;
import static com.teltevex.hrss.student.module.course.CourseJobTest.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.ItemBean;
import com.teltevex.hrss.student.module.live.CourseRoomActivity;
import com.teltevex.hrss.student.support.StubServerTest;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CourseRulesTest extends StubServerTest {

    @Test
    public void lockedItemTellsItsConditionAndOpensWhilePlayingThePreviousPastTheRate() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        // Seeds item 3021 at 700 with 900 as the second figure; 700 / 900 ≈ 78%, below the 80%
        // that the message names.
        saveLog(token, "302", "3021", "101", "1", 700, 900, 0);
        CourseDetailPageActivity page = openCourse("302", 0);
        tapItem(page, "触电急救直播课");
        assertEquals("该内容未开启，开启条件为前面的内容学习进度达到80%", message(page));

        tapItem(page, "安全用电常识");
        waitFor(() -> page.playerView.isPlaying());
        // Playback resumes at the saved 700 s, given in milliseconds.
        assertEquals(700_000, page.playerView.getCurrentPosition());
        // 90 more seconds of looper time take the position to 790, and 790 / 900 ≈ 88% passes 80%,
        // so the next item unlocks while the video still plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        waitFor(() -> !item(page, 1).isLock());
        tapItem(page, "触电急救直播课");
        // Once unlocked, the live item is still held back, now by its linked-course condition.
        assertEquals("请先完成关联课程的学习", message(page));
    }

    @Test
    public void aTasksLiveItemOpensTheRoomOnceTheMicrophoneIsAllowed() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        // This seed is for training 202 with task type 2, and both figures are 900.
        saveLog(token, "302", "3021", "202", "2", 900, 900, 0);
        CourseDetailPageActivity page = openCourse("302", "202", "2", 0);
        tapItem(page, "触电急救直播课");
        // The permission request comes asynchronously after the tap, so the test waits for it.
        waitFor(() -> shadowOf(page).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(502, nextIntent(page, CourseRoomActivity.class).getIntExtra("room_id", 0));
    }

    @Test
    public void itemIsNotOpenedWhenTheStudyTimeIsUsedUp() throws IOException {
        String token = logIn(ACCOUNT, PASSWORD);
        saveLog(token, "303", "3031", "104", "1", 0, 1200, 36000); // training 104 counts study time
        CourseDetailPageActivity page = openCourse("303", "104", 1);
        tapItem(page, "安全生产法解读");
        waitFor(() -> "今日学习时长已用完".equals(lastToast()));
        // The adapter stays unselectable and no video id is set, so the refused item never
        // started.
        assertFalse(page.listFragment.adapter.selectable);
        assertNull(page.playerView.getVideoId());
    }

    @Test
    public void expiredItemIsRefusedAtTheCheckAndThenMarkedInTheCatalog() throws Exception {
        // The end time is two seconds ahead, in the date-time pattern used for resourceEndTime. It
        // is fixed in real time, so Thread.sleep, not a looper idle, is what moves past it.
        String end = LocalDateTime.now().plusSeconds(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // the document of course 303 ends at that time
        serve(data -> data.getAsJsonArray("courses").get(2).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(1).getAsJsonObject().addProperty("resourceEndTime", end));
        logIn(ACCOUNT, PASSWORD);
        CourseDetailPageActivity page = openCourse("303", 0);
        // Status 1 while the end still lies ahead.
        assertEquals(1, (int) item(page, 1).getDateExpireStatus());
        // Sleeps 3 s, one more than the 2 s margin, so the end has passed by the time the row is
        // tapped.
        Thread.sleep(3000);
        tapItem(page, "安全生产法全文");
        waitFor(() -> "课程已失效".equals(lastToast()));
        // No activity was started for the refused item.
        assertNull(shadowOf(page).getNextStartedActivity());

        // A reopened page receives status 2 from the server, refuses the item at once and labels
        // its row as expired.
        CourseDetailPageActivity again = openCourse("303", 0);
        assertEquals(2, (int) item(again, 1).getDateExpireStatus());
        tapItem(again, "安全生产法全文");
        assertEquals("资源已过期", lastToast());
        assertEquals("已过期", ((TextView) itemRow(again.listFragment.rvCourseList, "安全生产法全文").findViewById(R.id.finish)).getText().toString());
    }

    /** The text of the catalog's pop-up message. */
    private static String message(CourseDetailPageActivity page) {
        return page.listFragment.adapter.messageHelper.messageTextView.getText().toString();
    }

    private static ItemBean item(CourseDetailPageActivity page, int index) {
        // The index-th item of the first chapter, as the page loaded it.
        return page.listFragment.items.get(0).getChildrenList().get(index);
    }
}
