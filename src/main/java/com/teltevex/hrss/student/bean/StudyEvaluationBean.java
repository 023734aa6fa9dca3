/*
 * A page of EvaluationItemBean rows. list reads null when unset, and isIsLastPage() then returns
 * false.
 */
package com.teltevex.hrss.student.bean;

import java.util.List;

/**
 * One page of assess/v1/open/assess/myAssess.
 */
public class StudyEvaluationBean {

    private List<EvaluationItemBean> list;
    private boolean isLastPage;

    public List<EvaluationItemBean> getList() {
        return list;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
