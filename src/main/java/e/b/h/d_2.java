package e.b.h;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Request builder shared by the GET, form POST and JSON POST requests: URL, parameters, JSON body
 * and headers. {@link #d()} builds the call.
 */
public abstract class d_2 {

    private final OkHttpClient client;
    private String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected String json;
    private final Headers.Builder headers = new Headers.Builder();

    protected d_2(OkHttpClient client) {
        this.client = client;
    }

    /** Absolute URL of the request. */
    public d_2 a(String url) {
        this.url = url;
        return this;
    }

    /** Parameters: the query of a GET, the fields of a form POST, the query of a JSON POST. */
    public d_2 c(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /** JSON request body. */
    public d_2 e(String json) {
        this.json = json;
        return this;
    }

    /** Adds a header; a null value is sent empty. */
    public d_2 f(String name, String value) {
        headers.addUnsafeNonAscii(name, value == null ? "" : value);
        return this;
    }

    /** Builds the call. A URL that must not or cannot be reached makes a call that fails. */
    public RequestCall d() {
        String routed = e.b.a_2.route(url);
        HttpUrl httpUrl = routed == null ? null : HttpUrl.parse(routed);
        if (httpUrl == null) {
            return new RequestCall(client, null, url);
        }
        Request.Builder builder = new Request.Builder().headers(headers.build());
        return new RequestCall(client, build(builder, httpUrl), url);
    }

    /** Sets the URL, method and body of the request. */
    protected abstract Request build(Request.Builder builder, HttpUrl url);

    /** The URL with the parameters added to its query. */
    protected HttpUrl withQuery(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }
}
