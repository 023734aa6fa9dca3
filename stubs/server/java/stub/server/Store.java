package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's data: the seed objects of the data file (users, organisations, trainings, tasks,
 * courses, exams, practices, certificates, live rooms, assessments, version, privacy policy), kept
 * and changed in memory, plus what the app creates at run time: tokens, auth codes, exam papers,
 * learning progress and study time. All access happens under the server's lock.
 */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final long AUTH_CODE_MILLIS = 10 * 60 * 1000;

    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, AuthCode> authCodes = new HashMap<>();
    private final Map<Integer, UserState> states = new HashMap<>();
    /** Course ratings: courseId -> (userId -> score). */
    final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    final List<Paper> papers = new ArrayList<>();
    final List<Paper> practicePapers = new ArrayList<>();

    private static final class AuthCode {
        final String code;
        final long expires;

        AuthCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** Learning progress of one course item. */
    static final class ItemProgress {
        int cur;
        int max;
        String lastTime;
    }

    /** What one user did: progress per course item, study time per day and per training/task. */
    static final class UserState {
        /** "courseId:itemId" -> progress. */
        final Map<String, ItemProgress> items = new LinkedHashMap<>();
        /** Seconds of study per day. */
        final Map<LocalDate, Integer> secondsByDay = new HashMap<>();
        /** Seconds per course. */
        final Map<Integer, Integer> courseSeconds = new HashMap<>();
        /** Seconds per training ("1:id") or task ("2:id"). */
        final Map<String, Integer> ownerSeconds = new HashMap<>();
        /** The last course the user studied: courseId, courseItemId, taskId, taskType, updateTime. */
        JsonObject recent;
        /** Token of the real-name verification under way, null when none was asked for. */
        String verifyToken;
        /** Whether a face comparison has succeeded (certificates that need it can then be shown). */
        boolean faceVerified;
        /** Live rooms the user entered: roomId -> time of the last presence report. */
        final Map<Integer, String> rooms = new HashMap<>();
    }

    /** An exam or practice attempt of a user. */
    static final class Paper {
        int id;
        int userId;
        /** Exam id, or practice id for a practice paper. */
        int examId;
        int businessId;
        int businessType;
        String enterTime;
        String commitTime;
        boolean committed;
        int invalidType;
        /** questionId -> answer text ("A", "A,C", "" for none). */
        final Map<Integer, String> answers = new LinkedHashMap<>();
        /** questionId -> marked for review (1) or not (0). */
        final Map<Integer, Integer> marks = new HashMap<>();
        int rightCount;
        int errorCount;
        int emptyCount;
        double score;
        boolean pass;
    }

    Store(Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    List<JsonObject> list(String name) {
        return Json.objects(data, name);
    }

    JsonObject find(String listName, int id) {
        return Json.byId(list(listName), id);
    }

    // ---- users, tokens, auth codes ----

    /** The user whose account, phone, email or ID card number is the given text. */
    JsonObject userByAccount(String account) {
        for (JsonObject user : list("users")) {
            for (String field : new String[]{"account", "phone", "email", "idCardNo"}) {
                if (!account.isEmpty() && account.equalsIgnoreCase(Json.text(user, field))) {
                    return user;
                }
            }
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", id);
    }

    String newToken(JsonObject user) {
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, Json.integer(user, "id"));
        return token;
    }

    void endToken(String token) {
        tokens.remove(token);
    }

    /** Makes a new 6-digit code for the account and prints it to the log. */
    void newAuthCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        authCodes.put(account.toLowerCase(), new AuthCode(code, System.currentTimeMillis() + AUTH_CODE_MILLIS));
        System.out.println("auth code for " + account + ": " + code);
    }

    boolean checkAuthCode(String account, String code) {
        AuthCode stored = authCodes.get(account.toLowerCase());
        return stored != null && stored.code.equals(code) && stored.expires > System.currentTimeMillis();
    }

    /** The code last made for the account (the one the log printed), null when there is none. */
    String authCode(String account) {
        AuthCode stored = authCodes.get(account.toLowerCase());
        return stored == null ? null : stored.code;
    }

    void useAuthCode(String account) {
        authCodes.remove(account.toLowerCase());
    }

    UserState state(int userId) {
        return states.computeIfAbsent(userId, id -> new UserState());
    }

    /** Adds study time for today. */
    void addStudyTime(int userId, int seconds) {
        state(userId).secondsByDay.merge(LocalDate.now(), seconds, Integer::sum);
    }

    // ---- papers ----

    Paper paper(List<Paper> list, int id) {
        for (Paper paper : list) {
            if (paper.id == id) {
                return paper;
            }
        }
        return null;
    }

    Paper newPaper(List<Paper> list, int userId, int examId) {
        Paper paper = new Paper();
        paper.id = list.size() + 1;
        paper.userId = userId;
        paper.examId = examId;
        paper.enterTime = now();
        list.add(paper);
        return paper;
    }

    /** The user's papers of an exam (or practice), oldest first. */
    List<Paper> papersOf(List<Paper> list, int userId, int examId) {
        List<Paper> result = new ArrayList<>();
        for (Paper paper : list) {
            if (paper.userId == userId && paper.examId == examId) {
                result.add(paper);
            }
        }
        return result;
    }

    // ---- utilities ----

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** MD5 as upper-case hex, the form the app sends passwords in. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
