package com.lanletia.models;

import java.util.HashMap;
import java.util.List;

/** Body of v2/api/log-action/multiple: several log-action entries in one request. */
public class AnalyticLogDataBody {
    /**
     * Each map becomes one JSON object of string pairs, one log-action entry per map.
     */
    private final List<HashMap<String, String>> data;

    public AnalyticLogDataBody(List<HashMap<String, String>> data) {
        this.data = data;
    }
}
