package com.teltevex.hrss.student.module.exam.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A paper. exam/v1/userPaper/findQuestForExam fills questions, switchScreenNum and duration (in
 * minutes) for answering; exam/v1/userPaper/findUserPaperInfo fills name, examQuestionInfos and
 * the counts for review. Exercises are converted into this shape on the client.
 * <p>
 * The mode flags decide the list layouts: while answering, question numbers use item type 0 and
 * options type 2; in review, question numbers use type 2 and options type 1. An exercise follows
 * isTest and isLookTest, a formal paper follows exam. Questions built on the client and never
 * given a mode keep item type 1.
 */
public class ExamQuestionBean {

    private String name;
    private int switchScreenNum;
    private int duration;
    private List<QuestionsBean> questions;
    private List<QuestionsBean> examQuestionInfos;
    private String emptyCount;
    private String errorCount;
    private String rightCount;

    private boolean exam;
    private boolean isTest;
    private boolean isLookTest;

    public ExamQuestionBean(String emptyCount, String errorCount, String rightCount) {
        this.emptyCount = emptyCount;
        this.errorCount = errorCount;
        this.rightCount = rightCount;
    }

    public String getName() {
        return name;
    }

    public int getSwitchScreenNum() {
        return switchScreenNum;
    }

    public int getDuration() {
        return duration;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public List<QuestionsBean> getExamQuestionInfos() {
        return examQuestionInfos;
    }

    public void setExamQuestionInfos(List<QuestionsBean> examQuestionInfos) {
        this.examQuestionInfos = examQuestionInfos;
        applyItemTypes();
    }

    public String getEmptyCount() {
        return emptyCount;
    }

    public String getErrorCount() {
        return errorCount;
    }

    public String getRightCount() {
        return rightCount;
    }

    public void setExam(boolean exam) {
        this.exam = exam;
        applyItemTypes();
    }

    public void setIsTest(boolean isTest) {
        this.isTest = isTest;
        applyItemTypes();
    }

    public void setIsLookTest(boolean isLookTest) {
        this.isLookTest = isLookTest;
        applyItemTypes();
    }

    private void applyItemTypes() {
        boolean answering = isTest ? !isLookTest : exam;
        applyItemTypes(questions, answering);
        applyItemTypes(examQuestionInfos, answering);
    }

    private static void applyItemTypes(List<QuestionsBean> list, boolean answering) {
        if (list == null) {
            return;
        }
        for (QuestionsBean question : list) {
            question.itemType = answering ? 0 : 2;
            if (question.options != null) {
                for (QuestionsBean.OptionsBean option : question.options) {
                    option.itemType = answering ? 2 : 1;
                }
            }
        }
    }

    /**
     * One question. type is 1 single choice, 2 multiple choice, 3 true/false, 4 advanced. title
     * and remark are HTML. reply tells whether the question was answered; in review, userAnswer
     * and rightAnswer hold option numbers ("A,C") and result is 1 for a right answer. mark is 1
     * when the user flagged the question.
     */
    public static class QuestionsBean implements MultiItemEntity {
        private int mark;
        private int answerId;
        private int difficulty;
        private int questionId;
        private String remark;
        private boolean reply;
        private int result;
        private String rightAnswer;
        private int score;
        private String title;
        private int type;
        private String userAnswer;
        private List<OptionsBean> options;
        private boolean select;

        private int itemType;

        public QuestionsBean(int mark, int answerId, int difficulty, int questionId, String remark, boolean reply,
                             int result, String rightAnswer, int score, String title, int type, String userAnswer,
                             List<OptionsBean> options, boolean select) {
            this.mark = mark;
            this.answerId = answerId;
            this.difficulty = difficulty;
            this.questionId = questionId;
            this.remark = remark;
            this.reply = reply;
            this.result = result;
            this.rightAnswer = rightAnswer;
            this.score = score;
            this.title = title;
            this.type = type;
            this.userAnswer = userAnswer;
            this.options = options;
            this.select = select;
            this.itemType = 1;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public int getResult() {
            return result;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public int getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * One option: optionNumber is the letter ("A"), optionContent is HTML, select is the
         * user's current choice.
         */
        public static class OptionsBean implements MultiItemEntity {
            private String optionContent;
            private String optionNumber;
            private int questionId;
            private int result;
            private int sort;
            private boolean select;

            private int itemType;

            public OptionsBean(String optionContent, String optionNumber, int questionId, int result, int sort, boolean select) {
                this.optionContent = optionContent;
                this.optionNumber = optionNumber;
                this.questionId = questionId;
                this.result = result;
                this.sort = sort;
                this.select = select;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public String getOptionNumber() {
                return optionNumber;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
