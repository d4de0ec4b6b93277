/*
 * Immutable holder of a success flag, a status message mapped from the JSON key status_message,
 * and a string payload. It is exposed only through getters, and the annotation lets Gson fill it
 * from JSON.
 */
package com.syvebex.moviebot.model;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    private final boolean status;
    @SerializedName("status_message")
    private final String statusMessage;
    private final String data;

    public BaseResponse(boolean status, String statusMessage, String data) {
        this.status = status;
        this.statusMessage = statusMessage;
        this.data = data;
    }

    public boolean getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getData() {
        return data;
    }
}
