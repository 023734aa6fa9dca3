/*
 * Registers twelve home-page and study endpoints on the server, all marked as needing a login, and
 * builds each reply from the in-memory store plus progress figures computed by Learning. The list
 * endpoints first keep the records for which mine returns true: the header organ is empty or
 * matches the record's organ, and the user is a participant. They then filter on the status text
 * "1", "2" or "3" from Learning.status and page the rows with Json.page, where pageNum defaults to
 * 1 and pageSize to 10. Unknown ids in requireOwner throw BadParameter, which dispatch turns into
 * code 400.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Home page and study lists: recent course, coming exam, trainings (list, detail, schedule),
 * tasks (list, detail, rules), assessments, the user's exams, training statistics.
 * Lists hold what belongs to the organisation in the header {@code organ} and has the user as a
 * participant.
 */
final class StudyHandlers {

    private final Store store;
    private final Learning learning;

    StudyHandlers(StubServer server) {
        store = server.store;
        learning = new Learning(store);
        server.route("course/v1/open/course/getRecentPlayCourse", true, this::recentCourse);
        server.route("train/v1/train/student/findComingExam", true, this::comingExam);
        server.route("train/v1/train/student/trainList", true, this::trainList);
        server.route("train/v1/train/findTrainById", true, this::trainRules);
        server.route("train/v1/train/findById", true, this::trainDetail);
        server.route("train/v1/train/student/findUserTrain", true, this::trainSchedule);
        server.route("task/v1/client/taskList", true, this::taskList);
        server.route("task/v1/client/taskDetail", true, this::taskDetail);
        server.route("task/v1/taskRule/findTaskRule", true, this::taskRule);
        server.route("assess/v1/open/assess/myAssess", true, this::assessments);
        server.route("exam/v1/userExam/findUserExams", true, this::userExams);
        server.route("bi/v1/statistics/getAllTrainCampData", true, this::trainCampData);
    }

    /** Trainings, tasks or assessments of the header's organisation that the user takes part in. */
    private List<JsonObject> mine(Request request, String listName) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject owner : store.list(listName)) {
            boolean inOrgan = request.organ().isEmpty() || request.organ().equals(Json.text(owner, "organ"));
            if (inOrgan && Learning.isParticipant(owner, request.userId())) {
                result.add(owner);
            }
        }
        return result;
    }

    private JsonObject requireOwner(String listName, int id, String what) {
        JsonObject owner = store.find(listName, id);
        if (owner == null) {
            throw new Request.BadParameter(what + "不存在");
        }
        return owner;
    }

    // ---- home ----

    private Reply recentCourse(Request request) {
        JsonObject recent = store.state(request.userId()).recent;
        if (recent == null) {
            return Reply.ok(JsonNull.INSTANCE);
        }
        int courseId = Json.integer(recent, "courseId");
        JsonObject course = store.find("courses", courseId);
        JsonObject answer = new JsonObject();
        answer.addProperty("courseId", courseId);
        answer.addProperty("lastPlayTaskId", Json.integer(recent, "taskId"));
        answer.addProperty("taskType", Json.integer(recent, "taskType"));
        answer.addProperty("updateTime", Json.text(recent, "updateTime"));
        JsonObject courseDto = Json.pick(course, "id", "name", "pic");
        courseDto.addProperty("status", Json.text(course, "status"));
        answer.add("courseDto", courseDto);
        JsonObject item = null;
        for (JsonObject leaf : Learning.leafItems(course)) {
            if (Json.integer(leaf, "id") == Json.integer(recent, "courseItemId")) {
                item = Json.pick(leaf, "id", "name", "type");
            }
        }
        answer.add("lastPlayCourseItem", item == null ? JsonNull.INSTANCE : item);
        return Reply.ok(answer);
    }

    /** The next exam of the user's trainings that is not passed, not over and has attempts left. */
    private Reply comingExam(Request request) {
        JsonObject best = null;
        for (JsonObject training : mine(request, "trainings")) {
            if (Learning.status(Json.text(training, "trainStartTime"), Json.text(training, "trainEndTime")).equals("3")) {
                continue;
            }
            for (JsonObject row : Learning.trainingRows(training)) {
                if (Json.integer(row, "type") != 2) {
                    continue;
                }
                int examId = Json.integer(row, "contentId");
                JsonObject exam = store.find("exams", examId);
                String start = Json.integer(exam, "isLimitTime") == 1
                        ? Json.text(exam, "examStartDate") : Json.text(training, "trainStartTime");
                String end = Json.integer(exam, "isLimitTime") == 1
                        ? Json.text(exam, "examEndDate") : Json.text(training, "trainEndTime");
                int used = store.papersOf(store.papers, request.userId(), examId).size();
                if (learning.examPassed(request.userId(), examId) || Learning.status(start, end).equals("3")
                        || used >= Json.integer(exam, "examCount")) {
                    continue;
                }
                if (best == null || start.compareTo(Json.text(best, "startDate")) < 0) {
                    best = new JsonObject();
                    best.addProperty("contentId", examId);
                    best.addProperty("trainId", Json.integer(training, "id"));
                    best.addProperty("trainName", Json.text(training, "name"));
                    best.addProperty("trainItemExamId", Json.integer(row, "id"));
                    best.addProperty("examName", Json.text(exam, "name"));
                    best.addProperty("examType", Json.integer(exam, "type"));
                    best.addProperty("startDate", start);
                    best.addProperty("endDate", end);
                    best.addProperty("duration", Json.integer(exam, "duration"));
                }
            }
        }
        return Reply.ok(best == null ? JsonNull.INSTANCE : best);
    }

    // ---- trainings ----

    /** trainStatus: "" all, 1 under way, 2 not started, 3 ended. */
    private Reply trainList(Request request) {
        String wanted = request.param("trainStatus", "");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject training : mine(request, "trainings")) {
            int id = Json.integer(training, "id");
            String status = Learning.status(Json.text(training, "trainStartTime"), Json.text(training, "trainEndTime"));
            if (!wanted.isEmpty() && !wanted.equals(status)) {
                continue;
            }
            JsonObject row = Json.pick(training, "id", "name", "iconUrl", "trainStartTime", "trainEndTime");
            int seconds = learning.ownerSeconds(request.userId(), Learning.TRAINING, id);
            row.addProperty("newTrain", seconds == 0);
            row.addProperty("learnTotalTime", seconds);
            row.addProperty("studyProcess", learning.trainingProcess(request.userId(), training));
            row.addProperty("contentCount", Learning.trainingRows(training).size());
            row.addProperty("expired", status.equals("3"));
            row.addProperty("status", Integer.parseInt(status));
            rows.add(row);
        }
        return Reply.ok(Json.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    /**
     * The study rules of a training. The course catalog re-reads this object from its text form
     * (a map's toString, read back as lenient JSON), so it holds only these flags, texts without
     * spaces or commas (an unset tip is null), and isTrainTimePassed as the text "0" or "1".
     */
    private Reply trainRules(Request request) {
        JsonObject training = requireOwner("trainings", request.intParam("id"), "培训班");
        int id = Json.integer(training, "id");
        JsonObject answer = Json.pick(training, "id", "isDraw", "isFaceRecognize", "isAlertWindow",
                "alertWindowTip", "alertTime");
        answer.add("alertWindowTip", Json.text(training, "alertWindowTip").isEmpty() ? JsonNull.INSTANCE : answer.get("alertWindowTip"));
        answer.addProperty("studyProcess", learning.trainingProcess(request.userId(), training));
        answer.addProperty("isTrainTimePassed", timePassed(request.userId(), training) ? "1" : "0");
        return Reply.ok(answer);
    }

    /** Whether the user used up the training's study time (maxStudySeconds, 0 = no limit). */
    private boolean timePassed(int userId, JsonObject training) {
        int max = Json.integer(training, "maxStudySeconds");
        return max > 0 && learning.ownerSeconds(userId, Learning.TRAINING, Json.integer(training, "id")) >= max;
    }

    private Reply trainDetail(Request request) {
        JsonObject training = requireOwner("trainings", request.intParam("id"), "培训班");
        int userId = request.userId();
        JsonObject answer = Json.pick(training, "id", "name", "iconUrl", "description", "trainStartTime",
                "trainEndTime", "isConfigCert", "isDraw", "isFaceRecognize", "isAlertWindow", "alertWindowTip",
                "alertTime", "studyHours", "createTime", "updateTime");
        String status = Learning.status(Json.text(training, "trainStartTime"), Json.text(training, "trainEndTime"));
        answer.addProperty("status", Integer.parseInt(status));
        answer.addProperty("studyProcess", learning.trainingProcess(userId, training));
        answer.addProperty("learnTotalTime", learning.ownerSeconds(userId, Learning.TRAINING, Json.integer(training, "id")));
        answer.addProperty("isTrainTimePassed", timePassed(userId, training) ? 1 : 0);
        answer.addProperty("participateUserNum", training.getAsJsonArray("participants").size());
        List<JsonObject> rows = Learning.trainingRows(training);
        int finished = 0;
        for (JsonObject row : rows) {
            if (rowDone(userId, row)) {
                finished++;
            }
        }
        answer.addProperty("contentCount", rows.size());
        answer.addProperty("finishContentCount", finished);
        JsonArray stages = new JsonArray();
        for (JsonObject stage : Json.objects(training, "stages")) {
            JsonObject stageDto = Json.pick(stage, "stage", "stageName");
            JsonArray items = new JsonArray();
            for (JsonObject row : Json.objects(stage, "items")) {
                JsonObject item = Json.pick(row, "id", "type", "contentId", "label", "sort");
                item.addProperty("trainId", Json.integer(training, "id"));
                item.add("stage", stage.get("stage"));
                item.add("stageName", stage.get("stageName"));
                fillRow(userId, row, item);
                items.add(item);
            }
            stageDto.add("trainItemDtoList", items);
            stages.add(stageDto);
        }
        answer.add("stageDtoList", stages);
        return Reply.ok(answer);
    }

    private boolean rowDone(int userId, JsonObject row) {
        int contentId = Json.integer(row, "contentId");
        return Json.integer(row, "type") == 1
                ? learning.courseRate(userId, contentId) >= 100 : learning.examPassed(userId, contentId);
    }

    /** Progress fields of a schedule row: course rate and time, or exam type, length and result. */
    private void fillRow(int userId, JsonObject row, JsonObject target) {
        int contentId = Json.integer(row, "contentId");
        if (Json.integer(row, "type") == 1) {
            JsonObject course = store.find("courses", contentId);
            target.addProperty("contentName", Json.text(course, "name"));
            target.addProperty("courseStatus", Json.integer(course, "status"));
            target.addProperty("studyProcess", learning.courseRate(userId, contentId));
            target.addProperty("totalLearnLength", learning.courseSeconds(userId, contentId));
            target.add("lastStudyTime", Json.of(learning.lastStudyTime(userId, contentId)));
        } else {
            JsonObject exam = store.find("exams", contentId);
            target.addProperty("contentName", Json.text(exam, "name"));
            target.addProperty("examType", Json.integer(exam, "type"));
            target.addProperty("examLength", Json.integer(exam, "duration"));
            boolean tried = !store.papersOf(store.papers, userId, contentId).isEmpty();
            target.add("isPassed", tried ? Json.of(learning.examPassed(userId, contentId) ? 1 : 0) : JsonNull.INSTANCE);
        }
    }

    /** The schedule: one row per course or exam, in stage order, with the user's progress. */
    private Reply trainSchedule(Request request) {
        JsonObject training = requireOwner("trainings", request.intParam("trainId"), "培训班");
        int userId = request.userId();
        int trainId = Json.integer(training, "id");
        JsonArray menu = new JsonArray();
        int courses = 0;
        for (JsonObject row : Learning.trainingRows(training)) {
            JsonObject item = Json.pick(row, "id", "type", "contentId", "label", "stage", "stageName");
            item.addProperty("trainId", trainId);
            fillRow(userId, row, item);
            menu.add(item);
            if (Json.integer(row, "type") == 1) {
                courses++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("courseCount", courses);
        answer.addProperty("menuCount", menu.size());
        answer.addProperty("totalLearnLength", learning.ownerSeconds(userId, Learning.TRAINING, trainId));
        answer.addProperty("totalStudyProcess", learning.trainingProcess(userId, training));
        answer.add("menuList", menu);
        return Reply.ok(answer);
    }

    /** Trainings the user takes part in: all, not started, under way, ended. */
    private Reply trainCampData(Request request) {
        int all = 0;
        int[] byStatus = new int[4];
        for (JsonObject training : mine(request, "trainings")) {
            all++;
            byStatus[Integer.parseInt(Learning.status(Json.text(training, "trainStartTime"),
                    Json.text(training, "trainEndTime")))]++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("allTrainCount", String.valueOf(all));
        answer.addProperty("runningTrainCount", String.valueOf(byStatus[1]));
        answer.addProperty("notStartTrainCount", String.valueOf(byStatus[2]));
        answer.addProperty("endTrainCount", String.valueOf(byStatus[3]));
        return Reply.ok(answer);
    }

    // ---- tasks ----

    /** Validity of a task: cycleType 3 is long-term, otherwise startTime..endTime. */
    private static String taskStatus(JsonObject task) {
        if (Json.integer(task, "cycleType") == 3) {
            return "1";
        }
        return Learning.status(Json.text(task, "startTime"), Json.text(task, "endTime"));
    }

    /** taskStatus: "" all, 1 under way, 2 not started, 3 ended. */
    private Reply taskList(Request request) {
        String wanted = request.param("taskStatus", "");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject task : mine(request, "tasks")) {
            String status = taskStatus(task);
            if (!wanted.isEmpty() && !wanted.equals(status)) {
                continue;
            }
            int id = Json.integer(task, "id");
            JsonObject row = Json.pick(task, "id", "name", "coverUrl", "taskType", "cycleType", "startTime", "endTime");
            Set<Integer> types = new LinkedHashSet<>();
            int courseNum = 0;
            for (JsonObject content : Learning.taskContents(task)) {
                types.add(Json.integer(content, "type"));
                if (Json.integer(content, "type") == 2) {
                    courseNum++;
                }
            }
            JsonArray typeSet = new JsonArray();
            types.forEach(typeSet::add);
            int seconds = learning.ownerSeconds(request.userId(), Learning.TASK, id);
            row.add("contentTypeSet", typeSet);
            row.addProperty("courseNum", courseNum);
            row.addProperty("isNewTask", seconds == 0);
            row.addProperty("learnTotalTime", seconds);
            row.addProperty("studyProcess", learning.taskProcess(request.userId(), task));
            row.addProperty("expired", status.equals("3"));
            rows.add(row);
        }
        return Reply.ok(Json.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    /**
     * A task with its catalog. With lockMode 2 an entry is locked until every earlier course
     * reaches lockCourseRate percent and, with lockExamCondition 1, every earlier exam is passed.
     */
    private Reply taskDetail(Request request) {
        JsonObject task = requireOwner("tasks", request.intParam("id"), "任务");
        int userId = request.userId();
        int taskId = Json.integer(task, "id");
        JsonObject answer = Json.pick(task, "id", "name", "coverUrl", "description", "taskType", "cycleType",
                "startTime", "endTime", "lockMode", "lockCourseRate", "lockExamCondition");
        int courseNum = 0;
        for (JsonObject content : Learning.taskContents(task)) {
            if (Json.integer(content, "type") == 2) {
                courseNum++;
            }
        }
        answer.addProperty("courseNum", courseNum);
        answer.addProperty("learnTotalTime", learning.ownerSeconds(userId, Learning.TASK, taskId));
        answer.addProperty("studyProcess", learning.taskProcess(userId, task));
        boolean[] open = {true};
        answer.add("taskItemVoList", catalog(userId, task, Json.objects(task, "catalog"), "", open));
        return Reply.ok(answer);
    }

    private JsonArray catalog(int userId, JsonObject task, List<JsonObject> entries, String stageName, boolean[] open) {
        boolean gated = Json.integer(task, "lockMode") == 2;
        JsonArray list = new JsonArray();
        for (JsonObject entry : entries) {
            int type = Json.integer(entry, "type");
            int contentId = Json.integer(entry, "contentId");
            JsonObject item = Json.pick(entry, "id", "type", "contentId", "ownerId", "contentStartTime",
                    "contentEndTime", "sort");
            item.addProperty("taskId", Json.integer(task, "id"));
            item.addProperty("isOpen", false);
            String stage = type == 1 ? Json.text(entry, "stageName") : stageName;
            item.addProperty("stageName", stage);
            item.addProperty("isLocked", gated && !open[0]);
            String name = Json.text(entry, "contentName");
            String process = "";
            if (type == 2) {
                JsonObject course = store.find("courses", contentId);
                name = Json.text(course, "name");
                int rate = learning.courseRate(userId, contentId);
                process = String.valueOf(rate);
                if (rate < Json.integer(task, "lockCourseRate")) {
                    open[0] = false;
                }
            } else if (type == 3) {
                name = Json.text(store.find("exams", contentId), "name");
                boolean passed = learning.examPassed(userId, contentId);
                process = passed ? "100" : "0";
                if (Json.integer(task, "lockExamCondition") == 1 && !passed) {
                    open[0] = false;
                }
            } else if (type == 4) {
                name = Json.text(store.find("liveRooms", contentId), "title");
            }
            item.addProperty("contentName", name);
            item.addProperty("studyProcess", process);
            item.add("childItemList", catalog(userId, task, Json.objects(entry, "children"), stage, open));
            list.add(item);
        }
        return list;
    }

    private Reply taskRule(Request request) {
        JsonObject task = requireOwner("tasks", request.intParam("taskId"), "任务");
        JsonObject rule = task.getAsJsonObject("rule").deepCopy();
        rule.addProperty("taskId", Json.integer(task, "id"));
        rule.addProperty("studyProcess", learning.taskProcess(request.userId(), task));
        return Reply.ok(rule);
    }

    // ---- assessments and exams ----

    /** isValid (optional) filters the assessments. */
    private Reply assessments(Request request) {
        String isValid = request.param("isValid", "");
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject assessment : mine(request, "assessments")) {
            if (!isValid.isEmpty() && !isValid.equals(Json.text(assessment, "isValid"))) {
                continue;
            }
            JsonObject row = assessment.deepCopy();
            row.remove("participants");
            rows.add(row);
        }
        return Reply.ok(Json.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    /**
     * The exams of the user's trainings (sourceType 1, bussinessId = training id) and tasks
     * (sourceType 2, bussinessId = task id).
     */
    private Reply userExams(Request request) {
        int userId = request.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject training : mine(request, "trainings")) {
            for (JsonObject row : Learning.trainingRows(training)) {
                if (Json.integer(row, "type") == 2) {
                    rows.add(examRow(userId, Json.integer(row, "contentId"), training, 1, "trainStartTime", "trainEndTime"));
                }
            }
        }
        for (JsonObject task : mine(request, "tasks")) {
            for (JsonObject content : Learning.taskContents(task)) {
                if (Json.integer(content, "type") == 3) {
                    rows.add(examRow(userId, Json.integer(content, "contentId"), task, 2, "startTime", "endTime"));
                }
            }
        }
        rows.sort(Comparator.comparing(row -> Json.text(row, "startTime")));
        return Reply.ok(Json.page(new ArrayList<JsonElement>(rows), request.intParam("pageNum", 1),
                request.intParam("pageSize", 10)));
    }

    private JsonObject examRow(int userId, int examId, JsonObject owner, int sourceType, String startField, String endField) {
        JsonObject exam = store.find("exams", examId);
        boolean limited = Json.integer(exam, "isLimitTime") == 1;
        JsonObject row = new JsonObject();
        row.addProperty("id", examId);
        row.addProperty("examId", examId);
        row.addProperty("examName", Json.text(exam, "name"));
        row.addProperty("examType", Json.integer(exam, "type"));
        row.addProperty("coverUrl", Json.text(exam, "coverUrl"));
        row.addProperty("isLimitTime", Json.integer(exam, "isLimitTime"));
        row.addProperty("startTime", limited ? Json.text(exam, "examStartDate") : Json.text(owner, startField));
        row.addProperty("endTime", limited ? Json.text(exam, "examEndDate") : Json.text(owner, endField));
        row.addProperty("bussinessId", Json.integer(owner, "id"));
        row.addProperty("sourceType", sourceType);
        row.addProperty("sourceName", Json.text(owner, "name"));
        row.addProperty("showNew", store.papersOf(store.papers, userId, examId).isEmpty());
        row.addProperty("userId", userId);
        return row;
    }
}
