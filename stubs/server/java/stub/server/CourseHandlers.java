/*
 * Routes course, resource, learning-log, statistics and rating requests to handlers that read
 * courses and resources from the server's Store and derive progress through a Learning helper
 * built on that same Store. saveLog writes per-item progress, course and owner seconds and a
 * recent entry into the user's state, which courseInfo and catalog read back; catalog locks leaf
 * items in order once lockCourseRate is above 0. learnedData sums the per-day seconds that
 * timingNotify adds, and ratings are kept per course, one per user. Play and document tokens are
 * md5 values of a prefix, an id and System.nanoTime.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Course study: course info and catalog, resource access (video play auth, document token, image
 * URL), learning logs, study-time statistics and course ratings.
 */
final class CourseHandlers {

    private final Store store;
    private final Learning learning;

    CourseHandlers(StubServer server) {
        store = server.store;
        learning = new Learning(store);
        server.route("course/v1/open/course/findCourseInfo", true, this::courseInfo);
        server.route("course/v1/open/courseItem/getValidCourseItemInfo", true, this::catalog);
        server.route("course/v1/open/courseItem/getResourceInfoById", true, this::itemInfo);
        server.route("resource/v1/resAccessToken/getPlayAuthToken", true, this::playAuth);
        server.route("resource/v1/resAccessToken/getDocumentAccessToken", true, this::documentToken);
        server.route("resource/v1/resource/getImageOrDocUrl", true, this::resourceUrl);
        server.route("course/v1/open/courseLearningLog/saveLog", true, this::saveLog);
        server.route("bi/v1/statistics/timingNotify", true, this::timingNotify);
        server.route("bi/v1/statistics/getAllLearnedData", true, this::learnedData);
        server.route("course/v1/open/courseEvaluation/getEvaluationInfo", true, this::evaluationInfo);
        server.route("course/v1/open/courseEvaluation/evaluateCourse", true, this::evaluate);
    }

    private JsonObject course(Request request) {
        JsonObject course = store.find("courses", request.intParam("courseId"));
        if (course == null) {
            throw new Request.BadParameter("课程不存在");
        }
        return course;
    }

    private JsonObject resource(Request request, String param) {
        JsonObject resource = store.find("resources", request.intParam(param));
        if (resource == null) {
            throw new Request.BadParameter("资源不存在");
        }
        return resource;
    }

    private Reply courseInfo(Request request) {
        JsonObject course = course(request);
        int courseId = Json.integer(course, "id");
        JsonObject answer = Json.pick(course, "id", "name", "description", "pic", "status");
        JsonObject learnInfo = new JsonObject();
        learnInfo.addProperty("learnRate", learning.courseRate(request.userId(), courseId));
        learnInfo.addProperty("learnLength", learning.courseSeconds(request.userId(), courseId));
        learnInfo.add("lastStudyTime", Json.of(learning.lastStudyTime(request.userId(), courseId)));
        answer.add("userLearnInfo", learnInfo);
        return Reply.ok(answer);
    }

    /**
     * The catalog tree with the user's progress. With a course lockCourseRate above 0, an item is
     * locked until the item before it reaches that rate; lastUnLock marks the last open item.
     */
    private Reply catalog(Request request) {
        JsonObject course = course(request);
        int userId = request.userId();
        int courseId = Json.integer(course, "id");
        int lockRate = Json.integer(course, "lockCourseRate");
        String lastTime = learning.lastStudyTime(userId, courseId);
        List<JsonObject> leaves = Learning.leafItems(course);
        int lastOpen = -1;
        for (int i = 0; i < leaves.size(); i++) {
            if (i == 0 || lockRate <= 0 || learning.itemRate(userId, courseId, Json.integer(leaves.get(i - 1), "id")) >= lockRate) {
                lastOpen = i;
            } else {
                break;
            }
        }
        int[] index = {0};
        return Reply.ok(items(userId, course, Json.objects(course, "items"), lockRate, lastOpen, lastTime, index));
    }

    private JsonArray items(int userId, JsonObject course, List<JsonObject> source, int lockRate, int lastOpen,
                            String lastTime, int[] index) {
        int courseId = Json.integer(course, "id");
        JsonArray list = new JsonArray();
        for (JsonObject item : source) {
            int type = Json.integer(item, "type");
            JsonObject row = Json.pick(item, "id", "type", "name", "detailId", "duration", "resourceStartTime",
                    "resourceEndTime");
            row.addProperty("courseId", courseId);
            row.addProperty("lockCourseRate", lockRate);
            row.addProperty("dateExpireStatus", expireStatus(item));
            if (type == 0) {
                row.addProperty("lock", false);
                row.addProperty("lastUnLock", false);
                row.add("studyInfo", JsonNull.INSTANCE);
            } else {
                int position = index[0]++;
                row.addProperty("lock", lockRate > 0 && position > lastOpen);
                row.addProperty("lastUnLock", lockRate > 0 && position == lastOpen);
                row.add("studyInfo", studyInfo(userId, courseId, Json.integer(item, "id"), lastTime));
            }
            row.add("childrenList", items(userId, course, Json.objects(item, "children"), lockRate, lastOpen, lastTime, index));
            list.add(row);
        }
        return list;
    }

    /** studyProcess "0" not started, "1" started, "2" done; lastPlay marks the item studied last. */
    private JsonObject studyInfo(int userId, int courseId, int itemId, String lastTime) {
        Store.ItemProgress progress = learning.progress(userId, courseId, itemId);
        int rate = learning.itemRate(userId, courseId, itemId);
        JsonObject info = new JsonObject();
        info.addProperty("studyProcess", progress == null ? "0" : rate >= 100 ? "2" : "1");
        info.addProperty("learnRate", rate);
        info.addProperty("playLength", progress == null ? 0 : progress.cur);
        info.addProperty("lastPlay", progress != null && progress.lastTime.equals(lastTime));
        return info;
    }

    /** 2 when the item's availability ended, 1 otherwise. */
    private static int expireStatus(JsonObject item) {
        String end = Json.text(item, "resourceEndTime");
        return !end.isEmpty() && Store.now().compareTo(end) > 0 ? 2 : 1;
    }

    private JsonObject itemByDetail(JsonObject course, int detailId) {
        for (JsonObject item : Learning.leafItems(course)) {
            if (Json.integer(item, "detailId") == detailId) {
                return item;
            }
        }
        throw new Request.BadParameter("课程内容不存在");
    }

    private Reply itemInfo(Request request) {
        JsonObject item = itemByDetail(course(request), request.intParam("detailId"));
        int status = expireStatus(item);
        JsonObject answer = new JsonObject();
        answer.addProperty("dateExpireStatus", status);
        answer.addProperty("dateExpireStatusName", status == 2 ? "已过期" : "有效");
        return Reply.ok(answer);
    }

    /** A one-off play credential for a video or audio resource. */
    private Reply playAuth(Request request) {
        JsonObject resource = resource(request, "resId");
        JsonObject meta = new JsonObject();
        meta.addProperty("videoId", Json.text(resource, "videoId"));
        meta.addProperty("title", Json.text(resource, "title"));
        meta.addProperty("coverURL", Json.text(resource, "coverURL"));
        meta.add("duration", resource.get("duration"));
        JsonObject answer = new JsonObject();
        answer.addProperty("playAuth", Store.md5("play" + Json.text(resource, "videoId") + System.nanoTime()));
        answer.addProperty("requestId", Long.toHexString(System.nanoTime()));
        answer.add("videoMeta", meta);
        return Reply.ok(answer);
    }

    private Reply documentToken(Request request) {
        JsonObject resource = resource(request, "resId");
        JsonObject answer = new JsonObject();
        answer.addProperty("previewURL", Json.text(resource, "previewURL"));
        answer.addProperty("accessToken", Store.md5("doc" + Json.integer(resource, "id") + System.nanoTime()).toLowerCase());
        return Reply.ok(answer);
    }

    private Reply resourceUrl(Request request) {
        return Reply.ok(Json.text(resource(request, "id"), "url"));
    }

    /**
     * A learning log: the item's position (cur of max) and pollingTime seconds of study, which
     * count for the course and its training (taskType 1) or task (taskType 2). The statistics
     * (getAllLearnedData) count what timingNotify reports.
     */
    private Reply saveLog(Request request) {
        JsonObject course = course(request);
        int courseId = Json.integer(course, "id");
        int itemId = request.intParam("courseItemId");
        boolean known = false;
        for (JsonObject item : Learning.leafItems(course)) {
            known |= Json.integer(item, "id") == itemId;
        }
        if (!known) {
            throw new Request.BadParameter("课程内容不存在");
        }
        int userId = request.userId();
        Store.UserState state = store.state(userId);
        Store.ItemProgress progress = state.items.computeIfAbsent(courseId + ":" + itemId, key -> new Store.ItemProgress());
        progress.max = Math.max(0, request.intParam("max", 0));
        progress.cur = Math.max(progress.cur, Math.min(request.intParam("cur", 0), progress.max));
        progress.lastTime = Store.now();
        int seconds = Math.max(0, request.intParam("pollingTime", 0));
        state.courseSeconds.merge(courseId, seconds, Integer::sum);
        int taskType = request.intParam("taskType", 1);
        int taskId = request.intParam("taskId", 0);
        if (taskId > 0) {
            state.ownerSeconds.merge(taskType + ":" + taskId, seconds, Integer::sum);
        }
        JsonObject recent = new JsonObject();
        recent.addProperty("courseId", courseId);
        recent.addProperty("courseItemId", itemId);
        recent.addProperty("taskId", taskId);
        recent.addProperty("taskType", taskType);
        recent.addProperty("updateTime", progress.lastTime);
        state.recent = recent;
        return Reply.ok(true);
    }

    /** learningLength seconds of study, for the statistics. */
    private Reply timingNotify(Request request) {
        store.addStudyTime(request.userId(), Math.max(0, request.intParam("learningLength")));
        return Reply.ok(true);
    }

    /** Study time in hours (text with two decimals): total, today, this week, this month. */
    private Reply learnedData(Request request) {
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate monthStart = today.withDayOfMonth(1);
        int total = 0;
        int day = 0;
        int week = 0;
        int month = 0;
        for (Map.Entry<LocalDate, Integer> entry : store.state(request.userId()).secondsByDay.entrySet()) {
            LocalDate date = entry.getKey();
            int seconds = entry.getValue();
            total += seconds;
            day += date.equals(today) ? seconds : 0;
            week += !date.isBefore(weekStart) ? seconds : 0;
            month += !date.isBefore(monthStart) ? seconds : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalLearnTime", hours(total));
        answer.addProperty("todayLearnTime", hours(day));
        answer.addProperty("thisWeekLearnTime", hours(week));
        answer.addProperty("thisMonthLearnTime", hours(month));
        return Reply.ok(answer);
    }

    private static String hours(int seconds) {
        return String.format(Locale.ROOT, "%.2f", seconds / 3600.0);
    }

    private Reply evaluationInfo(Request request) {
        int courseId = Json.integer(course(request), "id");
        Map<Integer, Integer> scores = store.ratings.getOrDefault(courseId, new HashMap<>());
        int total = 0;
        for (int score : scores.values()) {
            total += score;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalScore", total);
        answer.addProperty("evaluationCount", scores.size());
        answer.addProperty("aveScore", scores.isEmpty() ? 0 : (double) total / scores.size());
        answer.addProperty("myScore", scores.getOrDefault(request.userId(), 0));
        return Reply.ok(answer);
    }

    /** A 1..5 rating, once per user, after 30% of the course is learnt. */
    private Reply evaluate(Request request) {
        int courseId = Json.integer(course(request), "id");
        int score = request.intParam("score");
        if (score < 1 || score > 5) {
            return Reply.fail(1, "评分须为1-5");
        }
        if (learning.courseRate(request.userId(), courseId) < 30) {
            return Reply.fail(1, "学习进度达到30%后才能评价");
        }
        Map<Integer, Integer> scores = store.ratings.computeIfAbsent(courseId, id -> new HashMap<>());
        if (scores.containsKey(request.userId())) {
            return Reply.fail(1, "您已评价过该课程");
        }
        scores.put(request.userId(), score);
        return Reply.ok(true);
    }
}
