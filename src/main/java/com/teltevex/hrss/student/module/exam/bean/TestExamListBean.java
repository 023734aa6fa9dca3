/*
 * Models a list of exam questions delivered with a status code, a success flag and a name. Each
 * question holds its own list of options, so the data forms a three-level tree of outer bean,
 * questions and options. All three classes are Serializable, which Java serialization needs for
 * every object reachable from the outer bean. The getters never yield null for a string or a list:
 * a missing name, title, option text or list comes back as an empty string or a new empty list.
 * The public fields can still be read directly and may be null.
 */
package com.teltevex.hrss.student.module.exam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestExamListBean implements Serializable {

    public int code;
    public String name;
    public boolean success;
    public List<QuestionsBean> questions;

    public int getCode() {
        return code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * A fresh ArrayList is returned each time the field is null, so items added to it are not
     * kept; call setQuestions to attach a list.
     */
    public List<QuestionsBean> getQuestions() {
        return questions == null ?new ArrayList<>() : questions;
    }


    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null is stored as "", so the field stays non-null once this setter has run, unlike
     * setQuestions, which stores null as given.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }



    /**
     * One question: its ids, type, difficulty, mark, score, result, title, reply flag and options.
     * The int fields stay 0 when never set.
     */
    public static class QuestionsBean implements Serializable{

        public int answerId;
        public int difficulty;
        public int mark;
        public int questionId;
        public int result;
        public int score;
        public String title;
        public int type;
        public List<OptionsBean> options;
        public boolean reply;

        public int getAnswerId() {
            return answerId;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public int getMark() {
            return mark;
        }

        /**
         * Same rule as getQuestions: a null list yields a new empty list on each call, so writes
         * into it are lost.
         */
        public List<OptionsBean> getOptions() {
            return options == null ? new ArrayList<>() : options;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getResult() {
            return result;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public boolean isReply() {
            return reply;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title  == null ? "" : title;
        }

        public void setType(int type) {
            this.type = type;
        }



        /**
         * One option of a question: its content text, number label, sort value, score and result,
         * plus the id of the question it belongs to. Both the string getters and the string
         * setters map null to "".
         */
        public static class OptionsBean implements Serializable {

            public int questionId;
            public String optionContent;
            public String optionNumber;
            public int result;
            public int score;
            public int sort;

            public String getOptionContent() {
                return optionContent == null ? "" : optionContent;
            }

            public String getOptionNumber() {
                return optionNumber == null ? "" : optionNumber;
            }

            public int getQuestionId() {
                return questionId;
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

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent == null ? "" : optionContent;
            }

            public void setOptionNumber(String optionNumber) {
                this.optionNumber = optionNumber == null ? "" : optionNumber;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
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
