/*
 * Gson reads the reply's data object into a MemberItem, and getMemberItem returns null when data
 * is missing.
 */
package com.lanletia.models;

import com.google.gson.annotations.SerializedName;

/** Answer of v2/app/user/info/{user_id}: the member's profile. */
public class UserResponse {
    private boolean success;
    @SerializedName("data")
    private MemberItem memberItem;

    public boolean getSuccess() {
        return success;
    }

    public MemberItem getMemberItem() {
        return memberItem;
    }
}
