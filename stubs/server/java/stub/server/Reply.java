package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The JSON answer of an endpoint: normally the envelope {@code code, success, message, data}.
 */
final class Reply {

    final JsonElement json;

    private Reply(JsonElement json) {
        this.json = json;
    }

    /** Success envelope: code 0, success true. */
    static Reply ok(JsonElement data) {
        return envelope(0, true, "成功", data);
    }

    static Reply ok(String data) {
        return ok(Json.of(data));
    }

    static Reply ok(Number data) {
        return ok(Json.of(data));
    }

    static Reply ok(boolean data) {
        return ok(Json.of(data));
    }

    /** Failure envelope: success false with the given code and message, no data. */
    static Reply fail(int code, String message) {
        return envelope(code, false, message, JsonNull.INSTANCE);
    }

    /** A body without the envelope. */
    static Reply raw(JsonElement json) {
        return new Reply(json);
    }

    private static Reply envelope(int code, boolean success, String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("success", success);
        json.addProperty("message", message);
        json.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Reply(json);
    }
}
