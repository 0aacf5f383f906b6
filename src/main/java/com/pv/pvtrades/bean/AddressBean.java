/*
 * Serializable holder for a single string recordId and nothing else.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public String recordId;
}
