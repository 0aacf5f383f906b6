package com.pv.pvtrades.websocket.entity;

/**
 * Contact card carried by a "contact" chat message.
 */
public class IMContact {
    private String surname;
    private String name;
    private String phonenumber;

    public String getSurname() {
        return surname;
    }

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
