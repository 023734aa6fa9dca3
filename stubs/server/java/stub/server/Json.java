package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers to read the data file's objects and build answers.
 */
final class Json {

    private Json() {
    }

    static JsonElement of(String value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    static JsonElement of(Number value) {
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }

    static JsonElement of(boolean value) {
        return new JsonPrimitive(value);
    }

    /** Integer member, 0 when absent or null. */
    static int integer(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }

    /** Number member, 0 when absent or null. */
    static double number(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsDouble();
    }

    /** Text member, "" when absent or null. */
    static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** Array member as a list of objects, empty when absent. */
    static List<JsonObject> objects(JsonObject object, String name) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement element = object.get(name);
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return list;
    }

    /** The object with the given id in a list, or null. */
    static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject object : list) {
            if (integer(object, "id") == id) {
                return object;
            }
        }
        return null;
    }

    /** A copy of the named members of an object (absent members stay absent). */
    static JsonObject pick(JsonObject source, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            if (source.has(name)) {
                copy.add(name, source.get(name).deepCopy());
            }
        }
        return copy;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    /** A page of a list in the shape the app's list beans read: list, total, pageNum, isLastPage. */
    static JsonObject page(List<? extends JsonElement> items, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonObject page = new JsonObject();
        page.add("list", array(from < to ? items.subList(from, to) : new ArrayList<JsonElement>()));
        page.addProperty("total", items.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("size", Math.max(0, to - from));
        page.addProperty("isLastPage", to >= items.size());
        return page;
    }
}
