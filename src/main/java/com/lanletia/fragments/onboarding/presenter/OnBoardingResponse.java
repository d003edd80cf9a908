/*
 * Gson maps the onboarding reply fields onto this class: the success flag, whether a packet is
 * assigned, the packet name, the open-form count and the forms.
 */
package com.lanletia.fragments.onboarding.presenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of v2/api/onboarding/{company_id}/{user_id}: whether a packet is assigned, its forms and how many are still open. */
public class OnBoardingResponse {
    private boolean success;
    @SerializedName("has_packet")
    private boolean hasPacket;
    /**
     * Number of forms still open. The host subtracts it from the form count to get the completed
     * count.
     */
    @SerializedName("active_forms")
    private int activeForms;
    @SerializedName("packet_name")
    private String packetName;
    /**
     * May be null. The host reads it only when has_packet is true.
     */
    private List<OnBoardingForm> forms;

    public boolean getSuccess() {
        return success;
    }

    public boolean getHasPacket() {
        return hasPacket;
    }

    public int getActiveForms() {
        return activeForms;
    }

    public String getPacketName() {
        return packetName;
    }

    public List<OnBoardingForm> getForms() {
        return forms;
    }
}
