package com.teltevex.hrss.student.bean;

/**
 * Reply of course/v1/open/course/findCourseInfo. userLearnInfo is null when the user has not
 * started the course.
 */
public class CourseDetailBean {

    private String name;
    private String description;
    private String pic;
    private UserLearnInfo userLearnInfo;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public UserLearnInfo getUserLearnInfo() {
        return userLearnInfo;
    }

    public static class UserLearnInfo {
        /**
         * Percentage of the course learned, 0 to 100.
         */
        private int learnRate;

        public int getLearnRate() {
            return learnRate;
        }
    }
}
