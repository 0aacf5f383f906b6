/*
 * Declares no fields, so it is a Serializable type that carries no data.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class UpdateVideoBean implements Serializable {
}
