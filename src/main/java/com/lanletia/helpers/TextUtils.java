package com.lanletia.helpers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class TextUtils {

    /** Groups the entries under the upper-case first letter of their key, letters and keys sorted. */
    public static Map<Character, HashMap<String, Boolean>> groupedListByLetterAndBoolean(HashMap<String, Boolean> map) {
        Map<Character, HashMap<String, Boolean>> grouped = new TreeMap<>();
        // Keys sort case-sensitively and must not be null: "ann", "Alice", "bob" give A={Alice,
        // ann}, B={bob}.
        for (Map.Entry<String, Boolean> e : new TreeMap<>(map).entrySet()) {
            // Empty keys are dropped.
            if (e.getKey().isEmpty()) continue;
            char letter = Character.toUpperCase(e.getKey().charAt(0));
            grouped.computeIfAbsent(letter, k -> new LinkedHashMap<>()).put(e.getKey(), e.getValue());
        }
        return grouped;
    }
}
