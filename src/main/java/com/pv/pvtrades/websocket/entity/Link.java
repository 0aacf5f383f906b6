package com.pv.pvtrades.websocket.entity;

/**
 * Link card carried by a "LINK" chat message: a subject, a text and the picture's address.
 */
public class Link {
    private String subject;
    private String text;
    private String stream;

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getStream() {
        return stream;
    }
}
