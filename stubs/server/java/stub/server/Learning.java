package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A user's learning progress, worked out from the stored learning logs and exam papers: rate of a
 * course item, of a course, of a training or task, and whether an exam was passed.
 */
final class Learning {

    /** Training (taskType 1) and task (taskType 2) keys of the per-owner study time. */
    static final String TRAINING = "1";
    static final String TASK = "2";

    private final Store store;

    Learning(Store store) {
        this.store = store;
    }

    /** The items of a course that hold content, in catalog order (directories left out). */
    static List<JsonObject> leafItems(JsonObject course) {
        List<JsonObject> leaves = new ArrayList<>();
        collectLeaves(Json.objects(course, "items"), leaves);
        return leaves;
    }

    private static void collectLeaves(List<JsonObject> items, List<JsonObject> leaves) {
        for (JsonObject item : items) {
            if (Json.integer(item, "type") != 0) {
                leaves.add(item);
            }
            collectLeaves(Json.objects(item, "children"), leaves);
        }
    }

    Store.ItemProgress progress(int userId, int courseId, int itemId) {
        return store.state(userId).items.get(courseId + ":" + itemId);
    }

    /** 0..100: how far the user got in one course item. */
    int itemRate(int userId, int courseId, int itemId) {
        Store.ItemProgress progress = progress(userId, courseId, itemId);
        if (progress == null || progress.max <= 0) {
            return 0;
        }
        return Math.min(100, progress.cur * 100 / progress.max);
    }

    /** 0..100: average rate of the course's items. */
    int courseRate(int userId, int courseId) {
        JsonObject course = store.find("courses", courseId);
        List<JsonObject> leaves = course == null ? new ArrayList<>() : leafItems(course);
        if (leaves.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (JsonObject item : leaves) {
            sum += itemRate(userId, courseId, Json.integer(item, "id"));
        }
        return sum / leaves.size();
    }

    /** The course ids of a training's schedule rows (type 1). */
    static List<Integer> trainingCourses(JsonObject training) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject row : trainingRows(training)) {
            if (Json.integer(row, "type") == 1) {
                ids.add(Json.integer(row, "contentId"));
            }
        }
        return ids;
    }

    /** All schedule rows of a training, stage by stage; each row gets its stage's name. */
    static List<JsonObject> trainingRows(JsonObject training) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject stage : Json.objects(training, "stages")) {
            for (JsonObject row : Json.objects(stage, "items")) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("stage", Json.integer(stage, "stage"));
                copy.addProperty("stageName", Json.text(stage, "stageName"));
                rows.add(copy);
            }
        }
        return rows;
    }

    /** The catalog entries of a task that are not chapters, in order. */
    static List<JsonObject> taskContents(JsonObject task) {
        List<JsonObject> contents = new ArrayList<>();
        collectContents(Json.objects(task, "catalog"), contents);
        return contents;
    }

    private static void collectContents(List<JsonObject> entries, List<JsonObject> contents) {
        for (JsonObject entry : entries) {
            if (Json.integer(entry, "type") != 1) {
                contents.add(entry);
            }
            collectContents(Json.objects(entry, "children"), contents);
        }
    }

    /** Average course rate over a list of courses (0 when there is none). */
    int averageRate(int userId, List<Integer> courseIds) {
        if (courseIds.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (int courseId : courseIds) {
            sum += courseRate(userId, courseId);
        }
        return sum / courseIds.size();
    }

    int trainingProcess(int userId, JsonObject training) {
        return averageRate(userId, trainingCourses(training));
    }

    int taskProcess(int userId, JsonObject task) {
        List<Integer> courses = new ArrayList<>();
        for (JsonObject content : taskContents(task)) {
            if (Json.integer(content, "type") == 2) {
                courses.add(Json.integer(content, "contentId"));
            }
        }
        return averageRate(userId, courses);
    }

    /** Seconds the user studied in a training (TRAINING) or task (TASK). */
    int ownerSeconds(int userId, String taskType, int ownerId) {
        return store.state(userId).ownerSeconds.getOrDefault(taskType + ":" + ownerId, 0);
    }

    /** Seconds the user studied in a course. */
    int courseSeconds(int userId, int courseId) {
        return store.state(userId).courseSeconds.getOrDefault(courseId, 0);
    }

    /** The last time the user studied a course, or null. */
    String lastStudyTime(int userId, int courseId) {
        String last = null;
        for (Map.Entry<String, Store.ItemProgress> entry : store.state(userId).items.entrySet()) {
            if (entry.getKey().startsWith(courseId + ":")
                    && (last == null || entry.getValue().lastTime.compareTo(last) > 0)) {
                last = entry.getValue().lastTime;
            }
        }
        return last;
    }

    /** Whether the user has a submitted, passed paper of the exam. */
    boolean examPassed(int userId, int examId) {
        for (Store.Paper paper : store.papersOf(store.papers, userId, examId)) {
            if (paper.committed && paper.pass) {
                return true;
            }
        }
        return false;
    }

    /** "2" not started, "1" under way, "3" ended, by the start and end times (empty = open). */
    static String status(String start, String end) {
        String now = Store.now();
        if (!start.isEmpty() && now.compareTo(start) < 0) {
            return "2";
        }
        if (!end.isEmpty() && now.compareTo(end) > 0) {
            return "3";
        }
        return "1";
    }

    static boolean isParticipant(JsonObject owner, int userId) {
        return owner.has("participants")
                && owner.getAsJsonArray("participants").contains(new JsonPrimitive(userId));
    }
}
