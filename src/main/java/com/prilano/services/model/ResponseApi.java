package com.prilano.services.model;

public class ResponseApi {
    /**
     * Text of the server's reply, under the JSON key "message".
     */
    private String message;

    public String getMessage() {
        return message;
    }
}
