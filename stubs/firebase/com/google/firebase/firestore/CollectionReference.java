// Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a collection path, its
// documents and a query over all of them.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Map;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>(), null, Direction.ASCENDING, -1);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path + "/" + id);
    }

    /** A new document with a generated id. */
    public Task<DocumentReference> add(Map<String, Object> data) {
        DocumentReference doc = document(FirebaseFirestore.newId());
        db.write(doc.path, data, FirebaseFirestore.ADD);
        return Tasks.forResult(doc);
    }
}
