package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for the app's backend (the server behind {@code https://api.example/}), for tests and
 * local runs. It answers the endpoints the app calls with the envelope the app reads
 * ({@code code}, {@code success}, {@code message}, {@code data}) over in-memory data seeded from
 * one data file ({@code stubs/data.json}), and does the work for real: logins and tokens, auth
 * codes (printed to this log), exam papers and scoring, learning logs and statistics.
 *
 * <p>In a test: {@code StubServer server = StubServer.start(0);} listens on a free port of
 * 127.0.0.1; {@link #baseUrl()} gives the address to put into the system property
 * {@code stub.api} read by the app's HTTP library; {@link #stop()} ends it. From the command line:
 * {@code java stub.server.StubServer PORT [DATA_FILE]}.
 *
 * <p>Endpoints that need a login read the header {@code token}; a missing or unknown token gets
 * code 303.
 */
public class StubServer {

    /** Data file used when none is given: system property {@code stub.data}, else stubs/data.json. */
    public static final String DATA_PROPERTY = "stub.data";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Handles one endpoint. */
    interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    final Store store;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port, Path dataFile) throws IOException {
        store = new Store(dataFile);
        new AccountHandlers(this);
        new StudyHandlers(this);
        new CourseHandlers(this);
        new ExamHandlers(this);
        new MonitorHandlers(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::dispatch);
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the default data file. */
    public static StubServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        StubServer stub = new StubServer(port, dataFile);
        stub.server.start();
        System.out.println("stub server on " + stub.baseUrl() + " with " + dataFile);
        return stub;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, args.length > 1 ? Paths.get(args[1]) : defaultDataFile());
    }

    private static Path defaultDataFile() {
        return Paths.get(System.getProperty(DATA_PROPERTY, "stubs/data.json"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The auth code last sent to the account (as printed to the log), null when there is none. */
    public String authCode(String account) {
        synchronized (store) {
            return store.authCode(account);
        }
    }

    /**
     * When the account entered the live room or last reported its presence there
     * (judgeOnlineInfo), null when it has not entered the room.
     */
    public String liveRoomPresence(String account, int roomId) {
        synchronized (store) {
            JsonObject user = store.userByAccount(account);
            return user == null ? null : store.state(Json.integer(user, "id")).rooms.get(roomId);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an endpoint, given without a leading slash. */
    void route(String path, boolean needsLogin, Handler handler) {
        routes.put(path, new Route(needsLogin, handler));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Route route = routes.get(path);
        int status = 200;
        String body;
        try {
            if (route == null) {
                status = 404;
                body = "no such endpoint: " + path;
            } else {
                Request request = new Request(exchange);
                Reply reply;
                synchronized (store) {
                    request.user = store.userByToken(request.header("token"));
                    if (route.needsLogin && request.user == null) {
                        reply = Reply.fail(303, "请先登录");
                    } else {
                        reply = route.handler.handle(request);
                    }
                }
                body = GSON.toJson(reply.json);
            }
        } catch (Request.BadParameter e) {
            body = GSON.toJson(Reply.fail(400, e.getMessage()).json);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            status = 500;
            body = "server error: " + e;
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
