package com.teltevex.hrss.student.module.exam.bean;

import java.util.List;

/**
 * Request body of exam/v1/userPaper/commitPaper and commitAllPaper. invalidType is set only when
 * the attempt is cut off: 1 after a failed face check, 2 after too many screen leaves. The
 * exercise form keeps practiceId instead of userPaperId and is converted to SubmitTestExamBean
 * before it is sent. Null fields are left out of the JSON.
 */
public class SubmitExamBean {

    private String commitTime;
    private Integer practiceId;
    private Integer invalidType;
    private Integer userPaperId;
    private List<AnswerListBean> answerList;

    public SubmitExamBean(String commitTime, int practiceId, List<AnswerListBean> answerList) {
        this.commitTime = commitTime;
        this.practiceId = practiceId;
        this.answerList = answerList;
    }

    public SubmitExamBean(String commitTime, Integer invalidType, int userPaperId, List<AnswerListBean> answerList) {
        this.commitTime = commitTime;
        this.invalidType = invalidType;
        this.userPaperId = userPaperId;
        this.answerList = answerList;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setInvalidType(Integer invalidType) {
        this.invalidType = invalidType;
    }

    /**
     * One answer: the chosen option numbers ("A", or "A,C" for multiple choice, "" when
     * unanswered), the question's mark flag, its id and its type.
     */
    public static class AnswerListBean {
        private String answer;
        private int mark;
        private int questionId;
        private int questionType;

        public AnswerListBean(String answer, int mark, int questionId, int questionType) {
            this.answer = answer;
            this.mark = mark;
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
    }
}
