/*
 * Holds one label with its id, its name and a list of second-level text entries in second.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class RepReasonBean implements Serializable {

    /**
     * labelId : 1
     * name : 界面崩溃
     * second : ["1版本过低","2系统故障"]
     */

    public String labelId;
    public String name;
    public List<String> second;
}
