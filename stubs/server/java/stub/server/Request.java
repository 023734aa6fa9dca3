package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request: parameters from the query, a form body or a JSON object body (in that order), the
 * JSON body itself, the headers, and the logged-in user (null without a valid token).
 */
final class Request {

    /** A missing or malformed parameter; answered with code 400. */
    static final class BadParameter extends RuntimeException {
        BadParameter(String message) {
            super(message);
        }
    }

    private final HttpExchange exchange;
    private final Map<String, String> params = new LinkedHashMap<>();
    private JsonElement body = JsonNull.INSTANCE;
    JsonObject user;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        parsePairs(exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String contentType = header("Content-Type");
        if (contentType.contains("application/x-www-form-urlencoded")) {
            parsePairs(text);
        } else if (!text.trim().isEmpty()) {
            try {
                body = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new BadParameter("请求体不是JSON");
            }
        }
    }

    private void parsePairs(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.putIfAbsent(name, value);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** Header value, "" when absent. */
    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    /** The JSON body (JsonNull when there is none). */
    JsonElement body() {
        return body;
    }

    /** A parameter as text, or null when absent. */
    String param(String name) {
        String value = params.get(name);
        if (value == null && body.isJsonObject()) {
            JsonElement element = body.getAsJsonObject().get(name);
            if (element != null && element.isJsonPrimitive()) {
                value = element.getAsString();
            }
        }
        return value;
    }

    /** A parameter as text, or the fallback when absent or empty. */
    String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** A required non-empty parameter. */
    String required(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new BadParameter("缺少参数 " + name);
        }
        return value;
    }

    /** A required integer parameter (a number like "3.0" is accepted). */
    int intParam(String name) {
        String value = required(name);
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new BadParameter("参数 " + name + " 不是数字");
        }
    }

    /** An optional integer parameter. */
    int intParam(String name, int fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : intParam(name);
    }

    /** The logged-in user's id. */
    int userId() {
        return Json.integer(user, "id");
    }

    /** The organisation chosen in the app (header organ), "" when none. */
    String organ() {
        return header("organ");
    }
}
