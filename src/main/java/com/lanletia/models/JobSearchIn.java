/*
 * Five flags that choose the job fields a keyword is searched in. Gson writes them under their own
 * names: title, description, reference, city and state.
 */
package com.lanletia.models;

import java.io.Serializable;

/** Which job fields a keyword is matched against. */
public class JobSearchIn implements Serializable {
    /**
     * Every flag is false until its setter is called.
     */
    private boolean title;
    private boolean description;
    /**
     * reference, city and state have setters only; getters exist just for title and description.
     */
    private boolean reference;
    private boolean city;
    private boolean state;

    public boolean getTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    public boolean getDescription() {
        return description;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setReference(boolean reference) {
        this.reference = reference;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
