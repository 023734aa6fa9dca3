package e.b;

import e.b.h.FormPostBuilder;
import e.b.h.GetBuilder;
import e.b.h.JsonPostBuilder;
import e.b.h.d_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Request manager of the app's HTTP library: one shared OkHttpClient and the factories for the
 * three kinds of request (JSON POST, form POST, GET).
 *
 * <p>The backend addresses named in the code, {@code https://api.example/} and the fixed
 * {@code http://203.0.113.10:8082/}, are rewritten to the base URL in the system property
 * {@value #STUB_API_PROPERTY} (for example {@code -Dstub.api=http://127.0.0.1:8080/}). Without
 * that property a request to the fixed address is never sent: it fails as a network error.
 */
public class a_2 {

    public static final String STUB_API_PROPERTY = "stub.api";

    private static final String[] BACKEND_PREFIXES = {"https://api.example/", "http://203.0.113.10:8082/"};
    private static final String FIXED_HOST = "203.0.113.10";

    private static volatile a_2 instance;

    private final OkHttpClient client;

    private a_2() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static a_2 e() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
                }
            }
        }
        return instance;
    }

    /** JSON-body POST. */
    public d_2 b() {
        return new JsonPostBuilder(client);
    }

    /** Form POST. */
    public d_2 c() {
        return new FormPostBuilder(client);
    }

    /** GET. */
    public d_2 d() {
        return new GetBuilder(client);
    }

    /**
     * Rewrites a backend address to the stub base URL from {@value #STUB_API_PROPERTY}. Returns
     * null when the URL points at the fixed address and no stub is set, so it must not be sent.
     */
    public static String route(String url) {
        String stub = System.getProperty(STUB_API_PROPERTY);
        if (stub != null && !stub.isEmpty()) {
            if (!stub.endsWith("/")) {
                stub = stub + "/";
            }
            for (String prefix : BACKEND_PREFIXES) {
                if (url.startsWith(prefix)) {
                    return stub + url.substring(prefix.length());
                }
            }
        }
        if (url.startsWith("http://" + FIXED_HOST) || url.startsWith("https://" + FIXED_HOST)) {
            return null;
        }
        return url;
    }
}
