// Stand-in for Firestore's DocumentReference (see FirebaseFirestore): one document path, its
// writes and its nested collections.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore db;
    final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, path + "/" + name);
    }

    /** SetOptions has only merge() here, so this always merges into the document (creating it). */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        return db.write(path, data, FirebaseFirestore.MERGE);
    }

    /** Fails with NOT_FOUND when the document does not exist, as Firestore does. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = new HashMap<>();
        fields.put(field, value);
        return db.write(path, fields, FirebaseFirestore.UPDATE);
    }
}
