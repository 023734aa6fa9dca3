/*
 * Loads the student home screen's data from the student home API and pushes each result to a
 * HomeView. Each load method makes one asynchronous request and handles the reply in its own
 * callback. A reply counts as good when its code is 0, and most methods also require isSuccess.
 * Good data goes to the matching show method, while failures go to an error method or a toast.
 * Every callback checks the shared view field for null first, because the reply can arrive after
 * the view is gone. The methods share no state apart from that view and the model, so they can be
 * called in any order.
 */
package student.home;

import com.teltevex.hrss.student.bean.BaseBean;
import com.teltevex.hrss.student.bean.CommingExamBean;
import com.teltevex.hrss.student.bean.HomeRecentStudyBean;
import com.teltevex.hrss.student.bean.HomeTrainingBean;
import com.teltevex.hrss.student.bean.OrgListBean;
import com.teltevex.hrss.student.bean.ScheduleDetailBean;
import com.teltevex.hrss.student.bean.TaskRuleBean;
import com.teltevex.hrss.student.bean.UserInfoBean;

import app.api.live.LiveApi;
import app.api.student.StudentHomeApi;
import app.common.util.ToastUtil;
import app.fragment.BasePresenter;
import app.net.request.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The single API client that all load methods use; each request sends its reply to a callback
     * created for that call.
     */
    public StudentHomeApi model = new StudentHomeApi();

    public HomePresenter() {
        // The returned instance is not kept; the call is made only once, when the presenter is
        // created.
        LiveApi.getInstance();
    }

    public void loadScheduleDetail(String scheduleId){
        model.getTrainById(scheduleId, new ResponseCallback<BaseBean<ScheduleDetailBean>>() {
            // A transport failure shows a fixed message instead of the exception text.
            @Override
            public void onFailure(Exception exception) {
                if (view != null){
                    view.showScheduleError("请求失败");
                }
            }

            @Override
            public void onSuccess(BaseBean<ScheduleDetailBean> bean) {
                if (view != null){
                    // Only the code is checked here, not isSuccess, so a reply with code 0 is
                    // shown whatever its success flag says.
                    if (bean.getCode() == 0){
                        view.showScheduleDetail(bean.getData());
                    }else {
                        view.showScheduleError(bean.getMessage());
                    }
                }
            }
        });
    }

    public void loadHomeTraining(){
        Map<String, String> param = new HashMap<>();
        // Asks for page 1 with a page size of 2, so at most two training entries reach
        // showTraining.
        param.put("pageNum", "1");
        param.put("pageSize", "2");
        param.put("trainStatus", "");
        model.getTrainList(param, new ResponseCallback<BaseBean<HomeTrainingBean>>() {
            @Override
            public void onFailure(Exception exception) {
                if (view != null){
                    view.hideLoading();
                    view.showTrainingError("获取训练营失败");
                }
            }

            @Override
            public void onSuccess(BaseBean<HomeTrainingBean> bean) {
                if (view == null) return;
                view.hideLoading();
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                // A reply needs both code 0 and isSuccess; any other reply becomes a toast of the
                // server message rather than a showTrainingError call.
                if (code == 0 && success){
                    view.showTraining(bean.getData());
                }else {
                    ToastUtil.showShortToast(bean.getMessage());
                }

            }
        });
    }

    public void loadUserInfo(){
        model.getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseBean<UserInfoBean> bean) {
                if (view == null) return;
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                // Both code 0 and isSuccess are required; any other reply calls showUserInfoError,
                // which carries no message.
                if (code == 0 && success){
                    view.showUserInfo(bean.getData());
                }else {
                    view.showUserInfoError();
                }
            }

            @Override
            public void onFailure(Exception exception) {

            }
        });
    }

    public void loadTaskRule(String trainId){
        // The view must be attached before this is called, because showLoading runs with no null
        // check. Both callbacks then hide the loading indicator before showing a result or an
        // error.
        view.showLoading();
        model.getTaskRule(trainId, new ResponseCallback<BaseBean<TaskRuleBean>>() {
            @Override
            public void onFailure(Exception exception) {
                if (view == null) return;
                view.hideLoading();
                view.showRuleError("获取课程条件失败");
            }

            @Override
            public void onSuccess(BaseBean<TaskRuleBean> bean) {
                if (view == null) return;
                view.hideLoading();
                if (bean.getCode() == 0 && bean.isSuccess()){
                    view.showTaskRule(bean.getData());
                }else {
                    view.showRuleError(bean.getMessage());
                }
            }
        });
    }

    public void loadCommingExam(){
        model.getComingExam(new ResponseCallback<BaseBean<CommingExamBean>>() {
            @Override
            public void onFailure(Exception exception) {
                if (view == null) return;
                getView().showCommingExamError("获取即将考试失败");
            }

            @Override
            public void onSuccess(BaseBean<CommingExamBean> bean) {
                if (view == null) return;
                // Like the schedule request, this checks only the code and ignores isSuccess.
                if (bean.getCode() == 0){
                    getView().showCommingExam(bean.getData());
                }else {
                    getView().showCommingExamError(bean.getMessage());
                }
            }
        });
    }

    public void loadOrgList() {
        model.getUserBranchList(new ResponseCallback<BaseBean<List<OrgListBean>>>() {
            @Override
            public void onFailure(Exception exception) {
                if (view == null) return;
                view.hideLoading();
                // The raw exception message is passed on, and it can be null.
                getView().showRecentStudyError(exception.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<OrgListBean>> bean) {
                if (view == null) return;
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                // On success the list is passed straight to showOrgList and hideLoading is not
                // called; the loading indicator is hidden only on the failure and error branches.
                if (code == 0 && success){
                    getView().showOrgList(bean.getData());
                }else {
                    ToastUtil.showShortToast(bean.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    public void loadRecentStudy(){
        model.getRecentStudyCourses(new ResponseCallback<BaseBean<HomeRecentStudyBean>>() {
            @Override
            public void onFailure(Exception exception) {
                if (view == null) return;
                getView().showRecentStudyError("获取最近学习失败");
            }

            @Override
            public void onSuccess(BaseBean<HomeRecentStudyBean> bean) {
                if (view == null) return;
                int code = bean.getCode();
                boolean success = bean.isSuccess();
                // A good reply needs code 0 and isSuccess; anything else only shows a toast, so
                // the view gets no error call for that case.
                if (code == 0 && success){
                    getView().showRecentStudy(bean.getData());
                }else {
                    ToastUtil.showShortToast(bean.getMessage());
                }
            }
        });
    }
}
