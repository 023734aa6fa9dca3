package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Face comparison and real-name verification (monitor), certificates (subsidy), live rooms (live)
 * and the two version checks.
 */
final class MonitorHandlers {

    private final Store store;

    MonitorHandlers(StubServer server) {
        store = server.store;
        server.route("monitor/v1/ali/token/getVerifyToken", true, this::verifyToken);
        server.route("monitor/v1/user/oauth/verifyResult", true, this::verifyResult);
        server.route("monitor/v1/humanFace/comparison", true, this::compareFace);
        server.route("monitor/v1/user/oauth/privacyPolicy", false,
                request -> Reply.ok(Json.text(store.data, "privacyPolicy")));
        server.route("subsidy/v1/certificate/findMyCertificates", true, this::myCertificates);
        server.route("subsidy/v1/certificate/findByIdWithCheck", true, this::certificateWithCheck);
        server.route("live/v1/liveRoomUserX/audienceEnterRoom", true, this::enterRoom);
        server.route("live/v1/tencentyun/findGenParam", true, this::liveSdkParams);
        server.route("live/v1/liveRoomUserX/judgeOnlineInfo", true, this::onlineInfo);
        server.route("live/v1/liveRoom/findByCondition", true, this::liveRooms);
        server.route("operate/v1/version/getInfo", false, this::versionInfo);
        server.route("app/v2/getAppVersion", false, this::appVersion);
    }

    // ---- real-name verification and face comparison ----

    /** Starts a real-name verification: the token the verification SDK is opened with. */
    private Reply verifyToken(Request request) {
        Store.UserState state = store.state(request.userId());
        state.verifyToken = Store.md5(request.header("token") + System.nanoTime()).toLowerCase();
        return Reply.ok(state.verifyToken);
    }

    /** Ends the verification started with a token: the user is now real-name authenticated. */
    private Reply verifyResult(Request request) {
        Store.UserState state = store.state(request.userId());
        if (state.verifyToken == null) {
            return Reply.fail(1, "请先发起实名认证");
        }
        state.verifyToken = null;
        request.user.addProperty("idAuthStatus", 1);
        request.user.addProperty("faceAuthStatus", 1);
        return Reply.ok(true);
    }

    /**
     * Compares the photo with the user's registered face. Any decodable non-empty image of an
     * authenticated user matches; the answer is MD5(token + "true"), which the app checks.
     */
    private Reply compareFace(Request request) {
        if (Json.integer(request.user, "faceAuthStatus") != 1) {
            return Reply.fail(50000, "请先完成实名认证");
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(request.param("userImage", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return Reply.fail(50000, "人脸比对失败");
        }
        store.state(request.userId()).faceVerified = true;
        return Reply.ok(Store.md5(request.header("token") + "true"));
    }

    // ---- certificates ----

    private List<JsonObject> certificatesOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject certificate : store.list("certificates")) {
            if (Json.integer(certificate, "userId") == userId) {
                list.add(certificate);
            }
        }
        return list;
    }

    private Reply myCertificates(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject certificate : certificatesOf(request.userId())) {
            list.add(Json.pick(certificate, "id", "name", "number", "businessId", "businessName",
                    "businessType", "issuedBy", "certifiedTime", "url"));
        }
        return Reply.ok(list);
    }

    /**
     * A certificate of the user by {@code id}, or the one of a training by {@code businessId};
     * data is null when there is none. isAuthentication says whether a face check is needed,
     * userAuthenStatus whether the user has passed one.
     */
    private Reply certificateWithCheck(Request request) {
        int id = request.intParam("id", 0);
        int businessId = request.intParam("businessId", 0);
        for (JsonObject certificate : certificatesOf(request.userId())) {
            if (id != 0 ? Json.integer(certificate, "id") == id : Json.integer(certificate, "businessId") == businessId) {
                JsonObject answer = certificate.deepCopy();
                answer.addProperty("userName", Json.text(request.user, "name"));
                answer.addProperty("phone", Json.text(request.user, "phone"));
                answer.addProperty("cardId", Json.text(request.user, "idCardNo"));
                answer.addProperty("userAuthenStatus", store.state(request.userId()).faceVerified ? 1 : 0);
                return Reply.ok(answer);
            }
        }
        return Reply.ok(JsonNull.INSTANCE);
    }

    // ---- live rooms ----

    private Reply enterRoom(Request request) {
        int id = request.intParam("id");
        JsonObject room = store.find("liveRooms", id);
        if (room == null) {
            return Reply.fail(1, "直播间不存在");
        }
        if (Json.integer(room, "status") == 2) {
            return Reply.fail(1, "直播已结束");
        }
        store.state(request.userId()).rooms.put(id, Store.now());
        return Reply.ok(true);
    }

    /** Login parameters of the live SDK: app id, user id with the given prefix, user signature. */
    private Reply liveSdkParams(Request request) {
        JsonObject live = store.data.getAsJsonObject("liveSdk");
        String userId = request.param("pre", "") + request.userId();
        JsonObject params = new JsonObject();
        params.add("sdkappid", live.get("sdkappid"));
        params.addProperty("userId", userId);
        params.addProperty("userSig", Store.md5(Json.text(live, "secret") + userId).toLowerCase());
        return Reply.ok(params);
    }

    /** Presence report of a user in a room (every 30 s). */
    private Reply onlineInfo(Request request) {
        int roomId = request.intParam("roomId");
        Store.UserState state = store.state(request.userId());
        if (!state.rooms.containsKey(roomId)) {
            return Reply.fail(1, "未进入直播间");
        }
        state.rooms.put(roomId, Store.now());
        return Reply.ok(true);
    }

    private Reply liveRooms(Request request) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : store.list("liveRooms")) {
            rooms.add(Json.pick(room, "id", "title", "groupId", "status", "beginTime", "planEndTime",
                    "actualEndTime", "type", "createUserId", "createTime", "updateUserId", "updateTime"));
        }
        return Reply.ok(Json.page(rooms, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    // ---- versions ----

    /**
     * Version component: the newest version (innerVersion, versionName, content, downloadUrl,
     * isForce) when it is newer than the app's innerVersion, else null.
     */
    private Reply versionInfo(Request request) {
        JsonObject latest = store.data.getAsJsonObject("version");
        if (Json.integer(latest, "innerVersion") <= request.intParam("innerVersion", 0)) {
            return Reply.ok(JsonNull.INSTANCE);
        }
        return Reply.ok(latest.deepCopy());
    }

    /**
     * Older version check (no envelope): result.updateState 0 = up to date, 1 = update available,
     * 2 = forced update.
     */
    private Reply appVersion(Request request) {
        JsonObject latest = store.data.getAsJsonObject("version");
        boolean newer = compareVersions(Json.text(latest, "versionName"), request.param("versionCode", "")) > 0;
        JsonObject result = new JsonObject();
        result.addProperty("version", Json.text(latest, "versionName"));
        result.addProperty("downUrl", Json.text(latest, "downloadUrl"));
        result.add("fileSize", latest.get("fileSize"));
        result.addProperty("reason", Json.text(latest, "content"));
        result.addProperty("systemCurrentTime", Store.now());
        result.addProperty("updateState", !newer ? 0 : Json.integer(latest, "isForce") == 1 ? 2 : 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "成功");
        answer.addProperty("status", 200);
        answer.addProperty("totalElements", 1);
        answer.add("result", result);
        return Reply.raw(answer);
    }

    /** Compares dotted version names such as 1.2.10 and 1.2.9. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int l = i < left.length ? parse(left[i]) : 0;
            int r = i < right.length ? parse(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
