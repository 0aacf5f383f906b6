/*
 * BaseBean response whose data holds a list of string ids.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class BlackidsBean extends BaseBean {

    public BlackidsData data;

    public class BlackidsData{
        public List<String> ids;
    }
}
