/*
 * Holds the outcome of a finished practice: the counts of empty, wrong and right answers, the
 * total, the practice name, the right rate as text, and one entry per question. Each question
 * entry carries the question fields, what the user answered, the right answer, a remark, a score
 * text and its own options. Every class is Serializable so the whole tree can be serialized
 * together. Getters turn null strings into "" and a null list into a new empty list, so callers
 * can read them without null checks; the public fields bypass this.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestExamResultBean implements Serializable {

    public int emptyCount;
    public int errorCount;
    public int rightCount;
    public String practiceName;
    public List<ExamQuestionInfosBean> examQuestionInfos;
    /**
     * Kept as a String rather than a number, so no rounding or formatting happens in this class;
     * getRightRate returns "" when it is null.
     */
    public String rightRate;
    public int totalCount;

    public int getEmptyCount() {
        return emptyCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * A new empty list is created on each call while the field is null, so anything added to the
     * returned list is lost until setExamQuestionInfos stores a real list.
     */
    public List<ExamQuestionInfosBean> getExamQuestionInfos() {
        return examQuestionInfos == null ? new ArrayList<>():examQuestionInfos;
    }

    public String getPracticeName() {
        return practiceName == null ? "" : practiceName;
    }

    public int getRightCount() {
        return rightCount;
    }

    public String getRightRate(){
        return rightRate == null ? "" : rightRate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setEmptyCount(int emptyCount) {
        this.emptyCount = emptyCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setExamQuestionInfos(List<ExamQuestionInfosBean> examQuestionInfos) {
        this.examQuestionInfos = examQuestionInfos;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName == null ? "" : practiceName;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    /**
     * Null is normalised to "" here too, so the field is non-null after this setter;
     * setExamQuestionInfos, by contrast, keeps a null list as given.
     */
    public void setRightRate(String rightRate) {
        this.rightRate = rightRate == null ? "" : rightRate;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One question of the result. The int fields answerId, questionId, type, result, score,
     * difficulty and mark stay 0 unless set; the string fields title, userAnswer, rightAnswer,
     * remark and multiSocre read as "" when null.
     */
    public static class ExamQuestionInfosBean implements Serializable {

        public int answerId;
        public int questionId;
        public int type;
        public int result;
        public int score;
        public int difficulty;
        public int mark;
        public String title;
        public String userAnswer;
        public String rightAnswer;
        public String remark;
        public String multiSocre;
        public boolean reply;
        public List<OptionsBean> options;

        public int getAnswerId() {
            return answerId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getType() {
            return type;
        }

        public int getResult() {
            return result;
        }

        public int getScore() {
            return score;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public int getMark() {
            return mark;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUserAnswer() {
            return userAnswer == null ? "" : userAnswer;
        }

        public String getRightAnswer() {
            return rightAnswer == null ? "" : rightAnswer;
        }

        /**
         * multiSocre is returned as text with no parsing, and null reads as "".
         */
        public String getMultiSocre() {
            return multiSocre == null ? "" : multiSocre;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public boolean isReply() {
            return reply;
        }

        /**
         * Null yields a fresh empty list on each call, matching getExamQuestionInfos.
         */
        public List<OptionsBean> getOptions() {
            return options == null ? new ArrayList<>() : options;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer == null ? "" : userAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer == null ? "" : rightAnswer;
        }

        public void setMultiSocre(String multiSocre) {
            this.multiSocre = multiSocre == null ? "" : multiSocre;
        }

        public void setRemark(String remark) {
            this.remark = remark == null ? "" : remark;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        /**
         * Stores the reference as given, including null; the getter covers the null case.
         */
        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }


        /**
         * Same shape as the option type in TestExamListBean, but it is a separate class, so the
         * two are not interchangeable as types.
         */
        public static class OptionsBean implements Serializable {

            public int questionId;
            public String optionContent;
            public String optionNumber;
            public int result;
            public int score;
            public int sort;

            public int getQuestionId() {
                return questionId;
            }

            public String getOptionContent() {
                return optionContent == null ? "" : optionContent;
            }

            public String getOptionNumber() {
                return optionNumber == null ? "" : optionNumber;
            }

            public int getResult() {
                return result;
            }

            public int getScore() {
                return score;
            }

            public int getSort() {
                return sort;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            /**
             * Option content and number map null to "" in both setter and getter, so either path
             * gives a non-null string.
             */
            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent == null ? "" : optionContent;
            }

            public void setOptionNumber(String optionNumber) {
                this.optionNumber = optionNumber == null ? "" : optionNumber;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
