/*
 * A page of MyExamListBean rows. list is null when unset, and isIsLastPage() defaults to false.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One page of exam/v1/userExam/findUserExams.
 */
public class StudyExamListBean {

    private List<MyExamListBean> list;
    private boolean isLastPage;

    public List<MyExamListBean> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
