package com.lanletia.stub;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletia.AppController;
import com.lanletia.MainActivityV4;
import com.lanletia.chat.ChatActivity;
import com.lanletia.firebase.LanleTiaMessagingService;
import com.lanletia.fragments.onboarding.OnBoardingHostActivity;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.fragments.rapid_deployment.available_shifts.ShiftsBaseFragment;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.network.Consts;
import com.lanletia.timesheet.TimeSheetActivity;
import com.lanletia.timesheet.view_model.TimeSheetViewModel;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the app's backends (api.workforce.example, jobs-api.example,
 * rapid-deployment.example, ondemand-api.example): an in-memory HTTP server on 127.0.0.1 that the
 * app reaches through the system property lanletia.server. A request for https://HOST/PATH arrives
 * as /HOST/PATH; each area's Routes class registers its paths and keeps its own state.
 */
public class StubServer {
    public static final String APP = "api.workforce.example";
    public static final String JOBS = "jobs-api.example";
    public static final String RAPID = "rapid-deployment.example";
    public static final String ONDEMAND = "ondemand-api.example";

    /** The areas served; each area adds its Routes here. */
    private static final List<Supplier<Routes>> AREAS = Arrays.asList(
            CoreRoutes::new,
            SettingsRoutes::new,
            MessageRoutes::new,
            OnBoardingRoutes::new,
            SideRoutes::new,
            JobRoutes::new,
            TimeSheetRoutes::new,
            TimeCardRoutes::new,
            ShiftRoutes::new,
            OnDemandRoutes::new,
            ShellRoutes::new);

    public interface Routes {
        void register(StubServer server);
    }

    public interface Handler {
        Answer handle(Req req) throws Exception;
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<Class<?>, Routes> routes = new LinkedHashMap<>();
    private final List<Route> table = new ArrayList<>();
    private volatile long lastServed;

    private record Route(String method, String host, String[] template, Handler handler) {
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        for (Supplier<Routes> area : AREAS) {
            Routes r = area.get();
            routes.put(r.getClass(), r);
        }
        for (Routes r : routes.values()) {
            r.register(this);
        }
    }

    public static StubServer start() throws IOException {
        freshProcess();
        StubServer server = new StubServer();
        server.http.start();
        System.setProperty("lanletia.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    /**
     * Robolectric runs all test classes of a run in one class loader, so statics outlive a test,
     * while a device starts each process with them fresh. Every server-backed test starts here, so
     * this gives it a new process: empty Firebase stand-ins, the app's static screens, flags and
     * listeners as declared, and no lifecycle factory kept from an earlier test's Application.
     */
    public static void freshProcess() {
        FirebaseFirestore.reset();
        FirebaseMessaging.reset();
        FirebaseAuth.reset();
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppController.isTimeKeepingRequesting = AppController.isTimeKeepingServiceRunning = false;
        AppController.activityPaused();
        Consts.NEW_APP_LAUNCH = false;
        MainActivityV4.PREVIOUS_TAG = "job_list";
        MainActivityV4.instance = null;
        MainActivityV4.updateCheckerCallback = null;
        TimeSheetActivity._instance = null;
        TimeSheetViewModel.listener = null;
        ChatActivity._instance = null;
        ShiftHostActivity.instance = null;
        ShiftsBaseFragment.instance = null;
        OnBoardingHostActivity._instance = null;
        LanleTiaMessagingService.onDemandPushNotificationListener = null;
        LanleTiaMessagingService.pushNotificationListener = null;
        LanleTiaMessagingService.onAssignShiftListener = null;
        LanleTiaMessagingService.onCancelShiftNotificationListener = null;
        BasicUtils.isID = BasicUtils.isTitle = BasicUtils.isCity = BasicUtils.isState = BasicUtils.isDesc = true;
    }

    /**
     * Stops once no request has come for a moment, running the main looper meanwhile: the answers
     * to the app's last requests then reach it inside the test. A callback that arrives later would
     * run as the next test sets up, before its Application exists.
     */
    public void stop() {
        awaitMain(() -> System.currentTimeMillis() - lastServed > 100, 2000);
        System.clearProperty("lanletia.server");
        http.stop(0);
    }

    @SuppressWarnings("unchecked")
    public <T extends Routes> T routes(Class<T> type) {
        return (T) routes.get(type);
    }

    /** Serves METHOD https://host/template, where {name} in the template matches one segment. */
    public void on(String method, String host, String template, Handler handler) {
        table.add(new Route(method, host, template.split("/"), handler));
    }

    /** The answer as one of the app's model classes, built from name/value pairs. */
    public static <T> T model(Class<T> type, Object... namesAndValues) {
        return GSON.fromJson(GSON.toJsonTree(fields(namesAndValues)), type);
    }

    public static Map<String, Object> fields(Object... namesAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return fields;
    }

    /** The named member of a JSON object as text; "" when it is missing or null. */
    public static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean awaitMain(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean met = condition.getAsBoolean();
            if (met || System.currentTimeMillis() > end) {
                return met;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return condition.getAsBoolean();
            }
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        lastServed = System.currentTimeMillis();
        Answer answer;
        try {
            answer = route(ex);
        } catch (Exception e) {
            e.printStackTrace();
            answer = Answer.error(500, String.valueOf(e));
        }
        byte[] out = (answer.body instanceof String ? (String) answer.body : GSON.toJson(answer.body))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        lastServed = System.currentTimeMillis();
    }

    private Answer route(HttpExchange ex) throws Exception {
        String[] segments = ex.getRequestURI().getRawPath().substring(1).split("/", -1);
        String host = segments[0];
        String[] path = Arrays.copyOfRange(segments, 1, segments.length);
        for (Route r : table) {
            String[] template = r.template;
            if (!r.method.equals(ex.getRequestMethod()) || !r.host.equals(host) || template.length != path.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < path.length && match; i++) {
                String value = decode(path[i]);
                if (template[i].startsWith("{")) {
                    params.put(template[i].substring(1, template[i].length() - 1), value);
                } else {
                    match = template[i].equals(value);
                }
            }
            if (match) {
                return r.handler.handle(new Req(ex, params));
            }
        }
        return Answer.error(404, "no route for " + ex.getRequestMethod() + " " + ex.getRequestURI());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static Map<String, String> formFields(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** One request: path parameters, query, headers, and the body as JSON, form fields or parts. */
    public static class Req {
        public final String method;
        public final Map<String, String> path;
        public final Map<String, String> query;
        public final byte[] body;
        private final HttpExchange ex;

        Req(HttpExchange ex, Map<String, String> path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = formFields(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonElement json() {
            return JsonParser.parseString(text());
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(text(), type);
        }

        /** The fields of an application/x-www-form-urlencoded body. */
        public Map<String, String> form() {
            return formFields(text());
        }

        /** The parts of a multipart body by name, each as UTF-8 text. */
        public Map<String, String> textParts() {
            Map<String, String> text = new LinkedHashMap<>();
            parts().forEach((name, bytes) -> text.put(name, new String(bytes, StandardCharsets.UTF_8)));
            return text;
        }

        /** The parts of a multipart body by name, each as its bytes. */
        public Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headEnd = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (headEnd < 0 || name < 0 || name > headEnd) {
                    continue;
                }
                String content = part.substring(headEnd + 4, part.length() - 2);
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return parts;
        }
    }

    /** A status and a body that is sent as JSON (a String is sent as it is). */
    public static class Answer {
        public final int status;
        public final Object body;

        public Answer(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public static Answer ok(Object body) {
            return new Answer(200, body);
        }

        public static Answer error(int status, String message) {
            return new Answer(status, fields("success", false, "message", message));
        }
    }
}
