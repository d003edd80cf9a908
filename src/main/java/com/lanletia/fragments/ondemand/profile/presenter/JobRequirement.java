/*
 * Holds one group of on-demand job requirements that share a type: the type id, a display title,
 * every requirement of that type, and a separate list of the ones chosen. ProfilePresenter builds
 * one per type when it groups the requirements it downloads. The selection is filled in later
 * through its setter.
 */
package com.lanletia.fragments.ondemand.profile.presenter;

import com.lanletia.models.OnDemandJobRequirement;

import java.io.Serializable;
import java.util.List;

public class JobRequirement implements Serializable {
    private String id;
    private String title;

    private List<OnDemandJobRequirement> requirementList;
    /**
     * Stays null until setSelectedRequirementList is called, because the constructor sets only the
     * other three fields.
     */
    private List<OnDemandJobRequirement> selectedRequirementList;

    public JobRequirement(String id, String title, List<OnDemandJobRequirement> requirementList) {
        this.id = id;
        this.title = title;
        this.requirementList = requirementList;
    }

    public List<OnDemandJobRequirement> getSelectedRequirementList() {
        return selectedRequirementList;
    }

    public void setSelectedRequirementList(List<OnDemandJobRequirement> selectedRequirementList) {
        this.selectedRequirementList = selectedRequirementList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OnDemandJobRequirement> getRequirementList() {
        return requirementList;
    }

    public void setRequirementList(List<OnDemandJobRequirement> requirementList) {
        this.requirementList = requirementList;
    }
}
