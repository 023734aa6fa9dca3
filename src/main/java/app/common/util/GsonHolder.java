package app.common.util;

import com.google.gson.Gson;

/**
 * One Gson instance for the whole app. Gson is thread-safe, so the HTTP layer and the screens
 * share it.
 */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
