package com.pv.pvtrades.bean;

/**
 * EventBus event with a key and a value, e.g. ("teenager", "1") when teenager mode is switched
 * on and ("teenager", "0") when it is switched off.
 */
public class RegEvent {
    public String key;
    public String value;

    public RegEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
