package app.train.task;

import com.teltevex.hrss.student.bean.TaskRuleBean;

import app.fragment.MvpView;

/**
 * <p>Description: 任务处理<p>
 */

public interface TaskActionView extends MvpView {

    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 提示结果
     */
    void showResult(boolean success, String msg);

    /**
     * 获取到任务规则
     */
    void showRule(TaskRuleBean data);
}
