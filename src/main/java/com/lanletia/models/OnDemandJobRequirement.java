/*
 * Requirement entry read from JSON, with its company id and a nested Type of id and name that
 * groups requirements.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A certification or qualification an on-demand job can require, grouped by its type. */
public class OnDemandJobRequirement implements Serializable {
    private String id;
    private String name;
    /**
     * Read from the JSON key company_id.
     */
    @SerializedName("company_id")
    private String companyId;
    private Type type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public Type getType() {
        return type;
    }

    /**
     * The nested Type must be Serializable too, because the outer Serializable class keeps it as a
     * field and is serialized whole.
     */
    public static class Type implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
