package e.b.h;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * GET request: the parameters go into the query.
 */
public class GetBuilder extends d_2 {

    public GetBuilder(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url) {
        return builder.url(withQuery(url)).get().build();
    }
}
