// Stand-in for Cloud Firestore (its server can't be had here): a small working in-memory database,
// one per process. Documents live under slash paths ("a/b/c/ID", nested collections too); writes
// keep Firestore's value types (whole numbers as Long, maps as HashMap, lists as ArrayList); queries
// filter, order and limit; live listeners get a first snapshot, then the documents each write adds
// to, changes in or removes from their query. Every listener event comes on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseFirestore {

    static final int ADD = 0, MERGE = 1, UPDATE = 2;

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    // full document path -> fields; sorted, so a collection's documents sit together in id order
    private final TreeMap<String, HashMap<String, Object>> docs = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** Empties the database and drops every listener (each test starts from nothing). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.docs.clear();
            INSTANCE.watches.clear();
        }
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    /** ADD replaces the document, MERGE merges maps field by field, UPDATE replaces the given fields
     *  of an existing document. */
    @SuppressWarnings("unchecked")
    synchronized Task<Void> write(String path, Map<String, Object> fields, int mode) {
        HashMap<String, Object> old = docs.get(path);
        if (mode == UPDATE && old == null) {
            // The error code is only in the message text here; Firestore's exception carries it in
            // getCode().
            return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
        }
        // a new map each time: snapshots already handed out keep the old one
        HashMap<String, Object> doc = mode == ADD || old == null ? new HashMap<>() : (HashMap<String, Object>) copy(old);
        put(doc, fields, mode == MERGE);
        docs.put(path, doc);
        for (Watch w : watches) w.deliver();
        // The task is already complete here; Firestore's completes once the server accepts the
        // write.
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> doc, Map<String, Object> fields, boolean merge) {
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue(), old = doc.get(e.getKey());
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).apply(old);
            } else if (merge && value instanceof Map && old instanceof Map) {
                put((Map<String, Object>) old, (Map<String, Object>) value, true);
                continue;
            } else {
                value = copy(value);
            }
            doc.put(e.getKey(), value);
        }
    }

    /** A deep copy in Firestore's value types. */
    static Object copy(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put((String) e.getKey(), copy(e.getValue()));
            return map;
        }
        if (v instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object o : (Collection<?>) v) list.add(copy(o));
            return list;
        }
        // Any other value is stored as it is here; Firestore turns custom objects into maps and
        // rejects unsupported types.
        return v;
    }

    synchronized List<QueryDocumentSnapshot> run(Query query) {
        String prefix = query.path + "/";
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Object>> e : docs.subMap(prefix, prefix + '\uffff').entrySet()) {
            String id = e.getKey().substring(prefix.length());
            if (id.indexOf('/') < 0 && query.matches(e.getValue())) {
                result.add(new QueryDocumentSnapshot(id, e.getValue()));
            }
        }
        return query.orderAndLimit(result);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        Watch w = new Watch(query, listener);
        watches.add(w);
        w.deliver();
        return w;
    }

    /** A live query: its last result tells what a write changed in it. */
    private class Watch implements ListenerRegistration {
        final Query query;
        final EventListener<QuerySnapshot> listener;
        LinkedHashMap<String, HashMap<String, Object>> last;
        volatile boolean live = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver() {
            boolean first = last == null;
            LinkedHashMap<String, HashMap<String, Object>> before = first ? new LinkedHashMap<>() : last;
            List<QueryDocumentSnapshot> now = run(query);
            List<DocumentChange> changes = new ArrayList<>();
            last = new LinkedHashMap<>();
            for (QueryDocumentSnapshot d : now) {
                last.put(d.getId(), d.data);
                HashMap<String, Object> old = before.remove(d.getId());
                if (old == null) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
                else if (!old.equals(d.data)) changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, d));
            }
            for (Map.Entry<String, HashMap<String, Object>> gone : before.entrySet()) {
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, new QueryDocumentSnapshot(gone.getKey(), gone.getValue())));
            }
            if (!first && changes.isEmpty()) return;
            QuerySnapshot snapshot = new QuerySnapshot(now, changes);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (live) listener.onEvent(snapshot, null);
            });
        }

        @Override
        public void remove() {
            live = false;
            synchronized (FirebaseFirestore.this) {
                watches.remove(this);
            }
        }
    }
}
