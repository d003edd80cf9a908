/*
 * Callbacks MessageActivity implements to show loading, receive the fetched messages or report a
 * failure text.
 */
package com.lanletia.interfaces;

import com.lanletia.messages.MessagesResponse;

import java.util.List;

public interface MessagesView {
    void onShowLoading();
    void onHideLoading();
    void onGetMessages(List<MessagesResponse.Message> messages);
    void onFailedResponse(String errorMsg);
}
