/*
 * Checks the schedule's grouping and click rules on hand-made data. After training 101 loads,
 * showScheduleClasses receives three courses in stages A and B, and the test reads the rows built
 * from them and taps the blocked one.
 */
package com.teltevex.hrss.student.module.traincampdetail;

import static com.teltevex.hrss.student.module.traincampdetail.TrainingDetailJobTest.openTraining;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.ScheduleClassListBean;
import com.teltevex.hrss.student.module.traincampdetail.schedule.ScheduleClassFragment;
import com.teltevex.hrss.student.support.StubServerTest;

import java.util.List;

import org.junit.Test;

public class TrainingDetailRulesTest extends StubServerTest {

    @Test
    public void scheduleMarksTheLatestStudiedRowAndBlocksACourseWithStatus8() throws Exception {
        logIn(ACCOUNT, PASSWORD);
        TrainingDetailActivity detail = openTraining();
        ScheduleClassFragment schedule = (ScheduleClassFragment) detail.scheduleView;

        detail.showScheduleClasses(new Gson().fromJson("{courseCount:3,totalLearnLength:0,totalStudyProcess:0,menuList:["
                + "{stageName:'A',type:1,contentId:1,trainId:101,lastStudyTime:'2024-05-03 10:00:00'},"
                + "{stageName:'A',type:1,contentId:2,trainId:101,lastStudyTime:'2024-05-01 10:00:00'},"
                + "{stageName:'B',type:1,contentId:3,trainId:101,courseStatus:8,lastStudyTime:'2024-05-02 10:00:00'}]}",
                ScheduleClassListBean.class));
        List<MenuListBean> rows = schedule.adapter.getData();
        // Three courses plus one header for each of the two stages.
        assertEquals(5, rows.size());
        assertEquals(2, rows.get(3).getItemType());
        // Row 2, course 2, ends stage A, so it hides its bottom line before the next header.
        assertTrue(rows.get(2).isHideBottomLine());
        // Course 1 was studied latest of the three, so only its row carries the mark; course 3,
        // studied earlier, does not.
        assertTrue(rows.get(1).isLastUpdateTime());
        assertFalse(rows.get(4).isLastUpdateTime());

        // Row 4 is course 3, whose courseStatus 8 makes the tap show a toast instead of starting
        // the course page.
        row(schedule.rvList, 4).performClick();
        assertEquals(detail.getString(R.string.course_no_start), lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
