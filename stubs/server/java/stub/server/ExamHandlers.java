/*
 * Routes exam and practice requests to handlers that keep user papers in two Store lists, one for
 * exams and one for practices. Joining continues an open paper or creates one, commitPaper saves
 * normalised answers and marks, and commitAllPaper closes the paper and scores it by comparing
 * each normalised answer with the question's normalised right answer. The exam window comes from
 * the exam when isLimitTime is 1 or no owner is found, else from the training or task. The
 * questions handler needs an open paper; the surface and analysis handlers read the counts and
 * score set at submission, and analysis needs a submitted paper and, for exams, questionAuth.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Exams and practices: exam info and history, joining (a user paper per attempt), questions,
 * saving answers page by page, submitting (scored against the stored right answers), result and
 * analysis. Practices work the same way on their own papers, without attempts or pass mark.
 */
final class ExamHandlers {

    private final Store store;

    ExamHandlers(StubServer server) {
        store = server.store;
        server.route("exam/v1/exam/findExamListByIds", true, this::examInfo);
        server.route("exam/v1/userPaper/findUserPaperListById", true, this::history);
        server.route("exam/v1/exam/findBasicExamById", true, this::basicInfo);
        server.route("exam/v1/exam/joinExam", true, this::joinExam);
        server.route("exam/v1/userPaper/findQuestForExam", true, request -> questions(request, false));
        server.route("exam/v1/userPaper/commitPaper", true, request -> commit(request, false, false));
        server.route("exam/v1/userPaper/commitAllPaper", true, request -> commit(request, false, true));
        server.route("exam/v1/userPaper/findUserPaperSurface", true, this::surface);
        server.route("exam/v1/userPaper/findUserPaperInfo", true, request -> analysis(request, false));
        server.route("exam/v1/userPractice/joinExam", true, this::joinPractice);
        server.route("exam/v1/userPractice/findQuestForExam", true, request -> questions(request, true));
        server.route("exam/v1/userPractice/commitPaper", true, request -> commit(request, true, false));
        server.route("exam/v1/userPractice/commitAllPaper", true, request -> commit(request, true, true));
        server.route("exam/v1/userPractice/findUserPaperInfo", true, request -> analysis(request, true));
    }

    private JsonObject exam(int id) {
        JsonObject exam = store.find("exams", id);
        if (exam == null) {
            throw new Request.BadParameter("考试不存在");
        }
        return exam;
    }

    private static double totalScore(JsonObject exam) {
        double total = 0;
        for (JsonObject question : Json.objects(exam, "questions")) {
            total += Json.number(question, "score");
        }
        return total;
    }

    /** The training (type 1) or task (type 2) an exam is taken in, or null. */
    private JsonObject owner(String type, int id) {
        return store.find("2".equals(type) ? "tasks" : "trainings", id);
    }

    /** Start and end of the exam window: the exam's own when limited, else its owner's. */
    private String[] window(JsonObject exam, JsonObject owner) {
        if (Json.integer(exam, "isLimitTime") == 1 || owner == null) {
            return new String[]{Json.text(exam, "examStartDate"), Json.text(exam, "examEndDate")};
        }
        boolean task = owner.has("cycleType");
        if (task && Json.integer(owner, "cycleType") == 3) {
            return new String[]{"", ""};
        }
        return new String[]{Json.text(owner, task ? "startTime" : "trainStartTime"),
                Json.text(owner, task ? "endTime" : "trainEndTime")};
    }

    // ---- exam info, rules, joining ----

    /**
     * result: -1 not taken, 0 failed, 1 passed, 2 an attempt is open; attempts left out of
     * examCount (0 = no limit).
     */
    private Reply examInfo(Request request) {
        int examId = request.intParam("examId");
        JsonObject exam = exam(examId);
        String type = request.param("type", "1");
        int businessId = request.intParam("bussinessId", 0);
        JsonObject owner = owner(type, businessId);
        int userId = request.userId();
        List<Store.Paper> papers = store.papersOf(store.papers, userId, examId);
        int result = -1;
        for (Store.Paper paper : papers) {
            if (!paper.committed) {
                result = 2;
                break;
            }
            result = Math.max(result, paper.pass ? 1 : 0);
        }
        String[] window = window(exam, owner);
        String status = Learning.status(window[0], window[1]);
        int total = Json.integer(exam, "examCount");
        JsonObject answer = Json.pick(exam, "name", "type", "duration", "passingScore", "isLimitTime",
                "examStartDate", "examEndDate", "isFaceRecogBeforeExam", "isFaceRecogCommitExam",
                "isFaceRecogDuringExam", "switchScreenNum", "backImage");
        answer.addProperty("examId", examId);
        answer.addProperty("trainId", businessId);
        answer.addProperty("totalScore", totalScore(exam));
        answer.addProperty("totalQuestionNum", Json.objects(exam, "questions").size());
        answer.addProperty("result", result);
        answer.addProperty("ifStart", status.equals("2") ? 0 : 1);
        answer.addProperty("ifEnd", status.equals("3") ? 1 : 0);
        answer.addProperty("isOver", status.equals("3") ? 1 : 0);
        answer.addProperty("totalExamNum", total);
        answer.addProperty("leftExamNum", Math.max(0, total - papers.size()));
        answer.addProperty("isLocked", false);
        return Reply.ok(answer);
    }

    /** The user's submitted attempts, newest first. */
    private Reply history(Request request) {
        int examId = request.intParam("examId");
        exam(examId);
        List<JsonElement> rows = new ArrayList<>();
        List<Store.Paper> papers = store.papersOf(store.papers, request.userId(), examId);
        for (int i = papers.size() - 1; i >= 0; i--) {
            Store.Paper paper = papers.get(i);
            if (!paper.committed) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", paper.id);
            row.addProperty("examStartTime", paper.enterTime);
            row.addProperty("examEndTime", paper.commitTime);
            row.addProperty("useDuration", useDuration(paper));
            row.addProperty("score", paper.score);
            row.addProperty("isPass", paper.pass ? 1 : 0);
            row.addProperty("isValid", paper.invalidType == 0 ? 1 : 0);
            row.addProperty("isShowHead", 0);
            rows.add(row);
        }
        return Reply.ok(Json.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    private static int useDuration(Store.Paper paper) {
        if (paper.commitTime == null) {
            return 0;
        }
        return (int) Duration.between(LocalDateTime.parse(paper.enterTime, Store.TIME),
                LocalDateTime.parse(paper.commitTime, Store.TIME)).getSeconds();
    }

    private Reply basicInfo(Request request) {
        JsonObject exam = exam(request.intParam("id"));
        JsonObject answer = Json.pick(exam, "id", "name", "notes", "type", "duration", "passingScore",
                "switchScreenNum");
        answer.addProperty("totalScore", totalScore(exam));
        answer.addProperty("count", Json.objects(exam, "questions").size());
        answer.addProperty("paperId", Json.integer(exam, "id"));
        answer.addProperty("status", 1);
        return Reply.ok(answer);
    }

    /**
     * Opens an attempt and answers its user paper id. An attempt left open is continued; a new
     * one needs the exam window to be open and an attempt left.
     */
    private Reply joinExam(Request request) {
        int examId = request.intParam("examId");
        JsonObject exam = exam(examId);
        int userId = request.userId();
        List<Store.Paper> papers = store.papersOf(store.papers, userId, examId);
        for (Store.Paper paper : papers) {
            if (!paper.committed) {
                return Reply.ok(paper.id);
            }
        }
        String type = request.param("businessType", "1");
        int businessId = request.intParam("businessId", 0);
        String[] window = window(exam, owner(type, businessId));
        String status = Learning.status(window[0], window[1]);
        if (!status.equals("1")) {
            return Reply.fail(1, status.equals("2") ? "考试未开始" : "考试已结束");
        }
        int total = Json.integer(exam, "examCount");
        if (total > 0 && papers.size() >= total) {
            return Reply.fail(1, "考试次数已用完");
        }
        Store.Paper paper = store.newPaper(store.papers, userId, examId);
        paper.businessId = businessId;
        paper.businessType = Integer.parseInt(type);
        return Reply.ok(paper.id);
    }

    private Reply joinPractice(Request request) {
        int practiceId = request.intParam("practiceId");
        if (store.find("practices", practiceId) == null) {
            return Reply.fail(1, "练习不存在");
        }
        return Reply.ok(store.newPaper(store.practicePapers, request.userId(), practiceId).id);
    }

    // ---- papers ----

    private Store.Paper paper(Request request, boolean practice, String param) {
        Store.Paper paper = store.paper(practice ? store.practicePapers : store.papers, request.intParam(param));
        if (paper == null || paper.userId != request.userId()) {
            throw new Request.BadParameter("试卷不存在");
        }
        return paper;
    }

    private JsonObject paperSource(Store.Paper paper, boolean practice) {
        return store.find(practice ? "practices" : "exams", paper.examId);
    }

    /** The questions of an open paper, without right answers, with the answers saved so far. */
    private Reply questions(Request request, boolean practice) {
        Store.Paper paper = paper(request, practice, practice ? "userPracticeId" : "userPaperId");
        if (paper.committed) {
            return Reply.fail(1, "试卷已提交");
        }
        JsonObject source = paperSource(paper, practice);
        JsonArray questions = new JsonArray();
        for (JsonObject question : Json.objects(source, "questions")) {
            questions.add(question(question, paper, false));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("name", Json.text(source, "name"));
        answer.addProperty("userPaperId", paper.id);
        answer.addProperty("duration", Json.integer(source, "duration"));
        answer.addProperty("switchScreenNum", Json.integer(source, "switchScreenNum"));
        answer.addProperty("totalCount", questions.size());
        answer.add("questions", questions);
        return Reply.ok(answer);
    }

    /** A question with the user's answer; with the right answer and result when analysed. */
    private JsonObject question(JsonObject source, Store.Paper paper, boolean analysed) {
        int questionId = Json.integer(source, "questionId");
        String userAnswer = paper.answers.getOrDefault(questionId, "");
        List<String> chosen = Arrays.asList(normalise(userAnswer).split(","));
        String right = normalise(Json.text(source, "rightAnswer"));
        JsonObject question = Json.pick(source, "questionId", "type", "score", "title", "difficulty");
        question.addProperty("answerId", questionId);
        question.addProperty("mark", paper.marks.getOrDefault(questionId, 0));
        question.addProperty("reply", !userAnswer.isEmpty());
        JsonArray options = new JsonArray();
        int sort = 0;
        for (JsonObject option : Json.objects(source, "options")) {
            String number = Json.text(option, "optionNumber");
            JsonObject row = Json.pick(option, "optionNumber", "optionContent");
            row.addProperty("questionId", questionId);
            row.addProperty("sort", ++sort);
            row.addProperty("select", chosen.contains(number));
            if (analysed) {
                row.addProperty("result", Arrays.asList(right.split(",")).contains(number) ? 1 : 0);
            }
            options.add(row);
        }
        question.add("options", options);
        if (analysed) {
            question.addProperty("userAnswer", normalise(userAnswer));
            question.addProperty("rightAnswer", right);
            question.addProperty("remark", Json.text(source, "remark"));
            question.addProperty("result", !userAnswer.isEmpty() && normalise(userAnswer).equals(right) ? 1 : 0);
        }
        return question;
    }

    /** "c, a" -> "A,C": trimmed, upper case, sorted, comma separated. */
    static String normalise(String answer) {
        List<String> parts = new ArrayList<>();
        for (String part : answer.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim().toUpperCase(Locale.ROOT));
            }
        }
        parts.sort(null);
        return String.join(",", parts);
    }

    /**
     * Saves the answers of one page (commitPaper) or of the whole paper and submits it
     * (commitAllPaper), scoring it against the right answers. The paper id is userPaperId for an
     * exam and practiceId (the user practice id) for a practice.
     */
    private Reply commit(Request request, boolean practice, boolean all) {
        Store.Paper paper = paper(request, practice, practice ? "practiceId" : "userPaperId");
        if (paper.committed) {
            return Reply.fail(1, "试卷已提交");
        }
        JsonElement answerList = request.body().isJsonObject() ? request.body().getAsJsonObject().get("answerList") : null;
        if (answerList != null && answerList.isJsonArray()) {
            for (JsonElement element : answerList.getAsJsonArray()) {
                JsonObject answer = element.getAsJsonObject();
                int questionId = Json.integer(answer, "questionId");
                paper.answers.put(questionId, normalise(Json.text(answer, "answer")));
                if (answer.has("mark")) {
                    paper.marks.put(questionId, Json.integer(answer, "mark"));
                }
            }
        }
        if (all) {
            JsonObject source = paperSource(paper, practice);
            paper.committed = true;
            paper.commitTime = Store.now();
            paper.invalidType = request.intParam("invalidType", 0);
            paper.rightCount = 0;
            paper.errorCount = 0;
            paper.emptyCount = 0;
            paper.score = 0;
            for (JsonObject question : Json.objects(source, "questions")) {
                String given = paper.answers.getOrDefault(Json.integer(question, "questionId"), "");
                if (given.isEmpty()) {
                    paper.emptyCount++;
                } else if (given.equals(normalise(Json.text(question, "rightAnswer")))) {
                    paper.rightCount++;
                    paper.score += Json.number(question, "score");
                } else {
                    paper.errorCount++;
                }
            }
            paper.pass = paper.invalidType == 0 && paper.score >= Json.number(source, "passingScore");
        }
        return Reply.ok(true);
    }

    // ---- results ----

    /** Result card of a submitted paper (also read as the invalid-attempt page). */
    private Reply surface(Request request) {
        Store.Paper paper = paper(request, false, "userPaperId");
        JsonObject exam = paperSource(paper, false);
        List<Store.Paper> papers = store.papersOf(store.papers, paper.userId, paper.examId);
        JsonObject answer = new JsonObject();
        answer.addProperty("examId", paper.examId);
        answer.addProperty("trainId", paper.businessId);
        answer.addProperty("type", Json.integer(exam, "type"));
        answer.addProperty("examName", Json.text(exam, "name"));
        answer.addProperty("score", paper.score);
        answer.addProperty("passingScore", Json.number(exam, "passingScore"));
        answer.addProperty("totalScore", totalScore(exam));
        answer.addProperty("rightCount", paper.rightCount);
        answer.addProperty("errorCount", paper.errorCount);
        answer.addProperty("emptyCount", paper.emptyCount);
        answer.addProperty("totalCount", Json.objects(exam, "questions").size());
        answer.addProperty("isPass", paper.pass ? 1 : 0);
        answer.addProperty("isValid", paper.invalidType == 0 ? 1 : 0);
        answer.addProperty("invalidType", paper.invalidType);
        answer.addProperty("questionAuth", exam.has("questionAuth") && exam.get("questionAuth").getAsBoolean());
        answer.addProperty("enterTime", paper.enterTime);
        answer.addProperty("examStartTime", paper.enterTime);
        answer.add("examEndTime", Json.of(paper.commitTime));
        answer.add("exceptionTime", Json.of(paper.invalidType != 0 ? paper.commitTime : null));
        answer.addProperty("useDuration", useDuration(paper));
        answer.addProperty("switchScreenNum", Json.integer(exam, "switchScreenNum"));
        answer.addProperty("examCount", Json.integer(exam, "examCount"));
        answer.addProperty("nowExamCount", papers.indexOf(paper) + 1);
        answer.addProperty("isFaceExamRecognize", Json.integer(exam, "isFaceRecogBeforeExam"));
        return Reply.ok(answer);
    }

    /** Analysis of a submitted paper: every question with the user's and the right answer. */
    private Reply analysis(Request request, boolean practice) {
        Store.Paper paper = paper(request, practice, practice ? "userPracticeId" : "userPaperId");
        if (!paper.committed) {
            return Reply.fail(1, "试卷未提交");
        }
        JsonObject source = paperSource(paper, practice);
        if (!practice && !(source.has("questionAuth") && source.get("questionAuth").getAsBoolean())) {
            return Reply.fail(1, "无权查看考试试题解析");
        }
        JsonArray questions = new JsonArray();
        for (JsonObject question : Json.objects(source, "questions")) {
            questions.add(question(question, paper, true));
        }
        int total = questions.size();
        JsonObject answer = new JsonObject();
        answer.addProperty(practice ? "practiceName" : "name", Json.text(source, "name"));
        answer.addProperty("rightCount", paper.rightCount);
        answer.addProperty("errorCount", paper.errorCount);
        answer.addProperty("emptyCount", paper.emptyCount);
        answer.addProperty("totalCount", total);
        answer.addProperty("score", paper.score);
        answer.addProperty("rightRate", String.valueOf(total == 0 ? 0 : paper.rightCount * 100 / total));
        answer.add("examQuestionInfos", questions);
        return Reply.ok(answer);
    }
}
