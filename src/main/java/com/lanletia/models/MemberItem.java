/*
 * Profile reply mapped by Gson, including two keyword lists and a users_meta element that may
 * arrive as an object or as JSON text. getUsersMeta calls getUsersMetaJSON to turn either form
 * into one JSONObject, then flattens it into a string map keyed by slug.
 */
package com.lanletia.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.lanletia.fragments.rapid_deployment.model.Availability;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** The member's profile as the server keeps it (v2/app/user/info). */
public class MemberItem {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String phone;
    private String avatar;
    private boolean pending;
    private Availability availability;
    private List<String> groups;
    private List<String> keywords;
    /**
     * keywords_v2 entries carry search options, while keywords holds plain strings.
     */
    @SerializedName("keywords_v2")
    private List<KeywordFilter> keywordFilterList;
    /** The custom profile answers: a JSON object, or the JSON text the app sent. */
    @SerializedName("users_meta")
    private JsonElement usersMeta;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isPending() {
        return pending;
    }

    public Availability getAvailability() {
        return availability;
    }

    public List<String> getGroups() {
        return groups;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<KeywordFilter> getKeywordFilterList() {
        return keywordFilterList;
    }

    /** The answers as a JSON object, empty when there are none. */
    public JSONObject getUsersMetaJSON() throws JSONException {
        if (usersMeta == null || usersMeta.isJsonNull()) {
            return new JSONObject();
        }
        // A primitive is parsed as JSON text. The string {"a":1} becomes an object with a = 1,
        // while a non-JSON string or a bare number such as 5 throws JSONException.
        if (usersMeta.isJsonPrimitive()) {
            String text = usersMeta.getAsString();
            // An empty string counts as no answers instead of being parsed, because parsing it
            // would throw.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        }
        // An object is re-parsed from Gson's text form. An array reaches this line too and throws
        // JSONException, because it is not an object.
        return new JSONObject(usersMeta.toString());
    }

    /** The answers by slug, each value as text. */
    public HashMap<String, String> getUsersMeta() throws JSONException {
        JSONObject json = getUsersMetaJSON();
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each value goes through toString, so {"age":30} yields "30", nested objects become
            // JSON text, and a JSON null becomes "null".
            map.put(key, json.get(key).toString());
        }
        return map;
    }
}
