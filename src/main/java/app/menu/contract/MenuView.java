/*
 * Callbacks a menu screen implements to receive its loaded entry list and the schedule detail.
 */
package app.menu.contract;

import com.teltevex.hrss.student.bean.MenuListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;

import java.util.List;

public interface MenuView {
    void showMenuList(List<MenuListBean> menuListBeans);

    void showScheduleDetail(ScheduleDetailBean scheduleDetailBean);

}
