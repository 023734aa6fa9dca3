/*
 * Receives taps on practice, live and training catalog rows; CatalogAdapter calls onItemAction
 * first, then the method for that type.
 */
package app.course.catalog;

import com.teltevex.hrss.student.bean.ItemBean;

/**
 * 课程目录列表项点击回调（按资源类型分发）
 */
public interface CourseActionCallback {

    /**
     * 练习类资源开始学习动作回调
     * @param courseId 课程id
     * @param scormId 资源id
     */
    public void onVideoAction(String courseId, String scormId);
    public void onExamAction(String courseId, String temaiId);
    public void onDetailAction(String courseId);

    void onItemAction(ItemBean item);
}
