/*
 * Carries one exam or practice submission: the commit time, the practice id and one entry per
 * answered question, all set through the constructor and read back through the getters. Unlike the
 * other beans in this package, its accessors apply no null defaults, so a null time, id or list is
 * kept and returned unchanged.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.util.List;

public class SubmitTestExamBean {

    public List<AnswerListBean> answerList;
    public String commitTime;
    public String practiceId;

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up in this object.
     */
    public SubmitTestExamBean(String commitTime,String practiceId,List<AnswerListBean> answerLists){
        this.commitTime = commitTime;
        this.practiceId = practiceId;
        this.answerList = answerLists;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    /**
     * One answer: the answer text together with the numeric id and type of the question it belongs
     * to. Every field is set by the constructor and can be overwritten by the setters.
     */
    public static class AnswerListBean {

        public String answer;
        public int questionId;
        public int questionType;

        public AnswerListBean(String answer, int questionId, int questionType) {
            this.answer = answer;
            this.questionId = questionId;
            this.questionType = questionType;
        }

        public String getAnswer() {
            return answer;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }
}
