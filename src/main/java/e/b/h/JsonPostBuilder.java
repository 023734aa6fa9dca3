package e.b.h;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * JSON POST: the JSON text is the body; parameters, if any, go into the query.
 */
public class JsonPostBuilder extends d_2 {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public JsonPostBuilder(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url) {
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        return builder.url(withQuery(url)).post(body).build();
    }
}
