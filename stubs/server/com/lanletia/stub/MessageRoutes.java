package com.lanletia.stub;

import com.lanletia.messages.MessagesResponse;
import com.lanletia.stub.StubServer.Answer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lanletia.stub.StubServer.APP;
import static com.lanletia.stub.StubServer.fields;
import static com.lanletia.stub.StubServer.model;

/** Stand-in for the member notifications of api.workforce.example: what the office sent each member. */
public class MessageRoutes implements StubServer.Routes {
    private final Map<String, List<Map<String, Object>>> sent = new HashMap<>();

    @Override
    public void register(StubServer s) {
        CoreRoutes core = s.routes(CoreRoutes.class);
        s.on("GET", APP, "v2/api/notifications/{user_id}", core.withToken(req -> {
            String id = req.path.get("user_id");
            if (!id.equals(core.memberOf(req))) {
                return Answer.error(403, "Not your notifications.");
            }
            return Answer.ok(model(MessagesResponse.class, "success", true, "data", newestFirst(id)));
        }));
    }

    private synchronized List<Map<String, Object>> newestFirst(String userId) {
        List<Map<String, Object>> list = new ArrayList<>(sent.getOrDefault(userId, Collections.emptyList()));
        Collections.reverse(list);
        return list;
    }

    /** The office sends the member a notification. */
    public synchronized void send(String userId, String title, String message) {
        sent.computeIfAbsent(userId, k -> new ArrayList<>()).add(fields("title", title, "message", message,
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date())));
    }
}
