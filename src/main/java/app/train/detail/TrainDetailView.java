package app.train.detail;

import com.teltevex.hrss.student.bean.TrainTaskDetailBean;

import app.fragment.MvpView;

/**
 * <p>Description: 训练详情 <p>
 */

public interface TrainDetailView extends MvpView{

    /**
     * 获取详情信息成功
     */
    void showDetail(TrainTaskDetailBean data);

    /**
     * 获取详情信息失败
     */
    void showError(String message);
}
