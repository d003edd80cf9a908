// Stand-in for Firestore's Query (see FirebaseFirestore): the filters, order and limit the app
// builds, run for real over the in-memory documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore db, String path, List<Predicate<Map<String, Object>>> filters,
          String orderField, Direction direction, long limit) {
        this.db = db;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    private Query where(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(db, path, more, orderField, direction, limit);
    }

    /** Documents whose array field holds at least one of the values. */
    public Query whereArrayContainsAny(String field, List<? extends Object> values) {
        // An empty list just matches nothing here; Firestore throws on it.
        Object wanted = FirebaseFirestore.copy(values);
        return where(doc -> doc.get(field) instanceof List
                && !Collections.disjoint((List<?>) doc.get(field), (List<?>) wanted));
    }

    /** Documents whose field is of the value's type and below it. */
    public Query whereLessThan(String field, Object value) {
        // Results stay in id order here unless orderBy is set; Firestore orders by the inequality
        // field first.
        Object bound = FirebaseFirestore.copy(value);
        return where(doc -> doc.containsKey(field) && rank(doc.get(field)) == rank(bound)
                && compare(doc.get(field), bound) < 0);
    }

    /** Documents without the field drop out, as in Firestore. */
    public Query orderBy(String field, Direction direction) {
        return new Query(db, path, filters, field, direction, limit).where(doc -> doc.containsKey(field));
    }

    public Query limit(long limit) {
        // Any value is accepted here, and a negative one means no limit; Firestore throws unless
        // the limit is positive.
        return new Query(db, path, filters, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = db.run(this);
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) changes.add(new DocumentChange(DocumentChange.Type.ADDED, d));
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this, listener);
    }

    boolean matches(Map<String, Object> doc) {
        for (Predicate<Map<String, Object>> f : filters) if (!f.test(doc)) return false;
        return true;
    }

    /** Sorted by the order field, then by id (ids are already ascending), and cut to the limit. */
    List<QueryDocumentSnapshot> orderAndLimit(List<QueryDocumentSnapshot> docs) {
        if (orderField != null) {
            docs.sort((a, b) -> compare(a.data.get(orderField), b.data.get(orderField)));
            if (direction == Direction.DESCENDING) Collections.reverse(docs);
        }
        return limit >= 0 && docs.size() > limit ? new ArrayList<>(docs.subList(0, (int) limit)) : docs;
    }

    // Firestore's order of types: null, booleans, numbers, dates, strings, the rest
    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2
                : v instanceof Date ? 3 : v instanceof String ? 4 : 5;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int byType = Integer.compare(rank(a), rank(b));
        if (byType != 0) return byType;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable<Object>) a).compareTo(b);
        return 0;
    }
}
