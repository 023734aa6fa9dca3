/*
 * Lists a class schedule's menu items in a vertical list and opens the item a user taps. The host
 * feeds it through showScheduleDetail, which keeps the schedule's flags, and showMenuList, which
 * replaces the adapter's rows; initData builds the adapter, attaches it and installs the click
 * handler. A tap on a lecture row opens either course detail, carrying the stored flags, or exam
 * info, whose study type comes from the host activity.
 */
package com.teltevex.hrss.student.module.traincampdetail.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.module.course.CourseDetailPageActivity;
import com.teltevex.hrss.student.module.exam.ExamInfoActivity;
import com.teltevex.hrss.student.module.traincampdetail.TrainingDetailActivity;

import app.menu.adapter.MenuListAdapter;
import app.menu.contract.MenuView;
import app.common.util.ToastUtil;
import app.fragment.BaseFragment;

import java.util.List;

/**
 * <p>
 * 培训营班主页--》班级日程
 */
@SuppressLint("NonConstantResourceId")
public class ScheduleClassFragment extends BaseFragment implements MenuView {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;

    /**
     * Last schedule received; while it is null, course detail still opens but without any of the
     * schedule flags.
     */
    public ScheduleDetailBean scheduleDetail;

    /**
     * adapter
     */
    public MenuListAdapter adapter = null;

    /**
     * 菜单列表
     */
    public List<MenuListBean> menuList = null;


    @Override
    public void showScheduleDetail(ScheduleDetailBean scheduleDetail) {
        this.scheduleDetail =scheduleDetail;
    }

    @Override
    public void showMenuList(List<MenuListBean> menuListBeans) {
        // The rows change on the list only when this adapter is the one initData attached, so
        // initData has to run before rows arrive.
        if (adapter == null) {
            adapter = new MenuListAdapter(null);
        }
        adapter.setNewInstance(menuListBeans);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_camp_schedule;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        //添加适配器
        adapter = new MenuListAdapter(menuList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MenuListBean menuListBean = (MenuListBean) adapter.getData().get(position);
            // Only lecture rows react to a tap; taps on any other item type are ignored.
            if (null != menuListBean && menuListBean.getItemType() == MenuListAdapter.TYPE_LECTURE) {
                // Type 1 leads to course detail; any other type opens exam info.
                if (menuListBean.getType()== 1) {
                    // The status is checked for null before the comparison so a missing value does
                    // not fail on unboxing; status 8 stops here with the not-started toast.
                    if (menuListBean.getCourseStatus()!=null&&menuListBean.getCourseStatus() == 8) {
                        ToastUtil.showShortToast(getString(R.string.course_no_start));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CourseDetailPageActivity.class);
                    // The ids go out as strings, so a content id of 12 arrives as "12".
                    intent.putExtra("courseId", String.valueOf(((MenuListBean) adapter.getData().get(position)).getContentId()));
                    intent.putExtra("trainId", String.valueOf(((MenuListBean) adapter.getData().get(position)).getTrainId()));
                    intent.putExtra("taskType", "1");
                    if (scheduleDetail != null) {
                        intent.putExtra("isDraw", scheduleDetail.getIsDraw());
                        intent.putExtra("isFaceRecognize", scheduleDetail.getIsFaceRecognize());
                        intent.putExtra("isAlertWindow", scheduleDetail.getIsAlertWindow());
                        intent.putExtra("alertWindowTip", scheduleDetail.getAlertWindowTip());
                        intent.putExtra("alertTime", scheduleDetail.getAlertTime());
                        intent.putExtra("studyProcess", scheduleDetail.getStudyProcess());
                        intent.putExtra("isTrainTimePassed",scheduleDetail.getIsTrainTimePassed());
                    }
                    startActivityForResult(intent, 1);
                } else {
                    // The cast requires the host to be TrainingDetailActivity; any other host
                    // fails here with a ClassCastException.
                    TrainingDetailActivity activity = (TrainingDetailActivity) getActivity();
                    ExamInfoActivity.launch(getContext(),
                            menuListBean.getTrainId() + "",
                            menuListBean.getContentId() + "",
                            activity.getStudyType());
                }
            }
        });
    }
}
