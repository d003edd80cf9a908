package com.lanletia.models;

import java.util.List;

/**
 * A custom profile question from the server (type "Free Text", "URL", "Yes/No", "Date", "List" with
 * its options ...; required "true") and the member's answer to it. removeFocus is screen state only.
 */
public class ProfileSettingsField {
    private String slug;
    private String name;
    private String type;
    /**
     * required is text, so test equals("true"). Any other value, null included, means optional.
     */
    private String required;
    private String answer;
    private List<String> options;
    /**
     * transient keeps removeFocus out of the JSON both read and written.
     */
    private transient boolean removeFocus;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getRequired() {
        return required;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isRemoveFocus() {
        return removeFocus;
    }

    public void setRemoveFocus(boolean removeFocus) {
        this.removeFocus = removeFocus;
    }
}
