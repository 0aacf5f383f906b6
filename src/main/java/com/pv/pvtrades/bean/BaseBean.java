/*
 * Int code and string message shared by subclasses such as LinkBean and AboutBaseBean.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public int code;
    public String message;
}
