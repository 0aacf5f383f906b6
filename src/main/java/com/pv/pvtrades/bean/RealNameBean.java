package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * Reply of User/certTwo, the real-name fee order. No field of it is read: without a payment SDK
 * the order cannot be paid from the app.
 */
public class RealNameBean implements Serializable {
}
