package com.teltevex.hrss.student.bean;

/**
 * Reply of course/v1/open/course/getRecentPlayCourse. taskType 2 means the course was played from
 * a task, any other value from a training; lastPlayTaskId is that task's or training's id.
 */
public class HomeRecentStudyBean {

    private CourseDto courseDto;
    private LastPlayCourseItem lastPlayCourseItem;
    private String updateTime;
    private Integer courseId;
    private Integer lastPlayTaskId;
    private Integer taskType;

    public CourseDto getCourseDto() {
        return courseDto;
    }

    public LastPlayCourseItem getLastPlayCourseItem() {
        return lastPlayCourseItem;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public Integer getLastPlayTaskId() {
        return lastPlayTaskId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public static class CourseDto {
        /**
         * "8" marks an invalid course.
         */
        private String status;
        private String pic;
        private String name;

        public String getStatus() {
            return status;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }
    }

    public static class LastPlayCourseItem {
        private String name;

        public String getName() {
            return name;
        }
    }
}
