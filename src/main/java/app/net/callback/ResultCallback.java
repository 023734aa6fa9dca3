package app.net.callback;

/**
 请求结果回调
 **/
public interface ResultCallback {
    /**
     * A live row hands on its title, room id and anchor id; a course row its task id and course
     * id.
     */
    void onLiveClick(String title, String roomId, String anchorId);
    void onCourseClick(String taskId, String courseId);
}
