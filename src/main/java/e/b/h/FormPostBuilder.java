/*
 * Builds a POST whose body is a url-encoded form made from the inherited parameter map, in
 * insertion order; the routed URL is used as it is, with no query added.
 */
package e.b.h;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Form POST: the parameters are the form fields.
 */
public class FormPostBuilder extends d_2 {

    public FormPostBuilder(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Request build(Request.Builder builder, HttpUrl url) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as an empty field rather than being dropped.
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return builder.url(url).post(form.build()).build();
    }
}
