/*
 * Holds a single memberId, kept as text, so "4" stays a string until parsed.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    /**
     * memberId : 4
     */

    public String memberId;
}
