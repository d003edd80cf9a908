// Stand-in for Firestore's FieldValue (see FirebaseFirestore): arrayUnion, the one the app uses.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldValue {

    private final List<Object> union;

    private FieldValue(List<Object> union) {
        this.union = union;
    }

    /** Adds each element the stored array lacks (an absent field becomes the array). */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue(Arrays.asList(elements));
    }

    Object apply(Object old) {
        ArrayList<Object> list = old instanceof List ? new ArrayList<>((List<?>) old) : new ArrayList<>();
        for (Object e : union) {
            Object v = FirebaseFirestore.copy(e);
            if (!list.contains(v)) list.add(v);
        }
        return list;
    }
}
