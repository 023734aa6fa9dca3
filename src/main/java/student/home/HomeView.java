/*
 * The contract a home screen implements so HomePresenter can push results into it. Most loads have
 * a show method and an error method. showUserInfoError takes no message, and showOrgList has no
 * error method. showLoading and hideLoading control the loading indicator around requests.
 */
package student.home;

import com.teltevex.hrss.student.bean.CommingExamBean;
import com.teltevex.hrss.student.bean.HomeRecentStudyBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.OrgListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import java.util.List;

import app.fragment.MvpView;

public interface HomeView extends MvpView {

    void showUserInfo(UserInfoBean data);

    void showUserInfoError();

    void showTraining(HomeTrainingBean bean);

    void showTrainingError(String message);

    void showScheduleDetail(ScheduleDetailBean data);

    void showScheduleError(String message);

    void showLoading();

    void hideLoading();

    void showTaskRule(TaskRuleBean data);

    void showRuleError(String s);

    void showCommingExam(CommingExamBean data);

    void showCommingExamError(String s);

    /**
     * The list arrives exactly as the server sent it and is not filtered or copied here.
     */
    void showOrgList(List<OrgListBean> data);

    void showRecentStudy(HomeRecentStudyBean data);

    void showRecentStudyError(String message);

}
