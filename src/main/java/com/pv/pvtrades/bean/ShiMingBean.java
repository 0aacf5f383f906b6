/*
 * Holds a code and a msg, both as text, and prints them in toString.
 */
package com.pv.pvtrades.bean;

public class ShiMingBean {
    /**
     * code : 0
     * msg : 姓名不合法
     */

    public String code;
    public String msg;

    @Override
    public String toString() {
        // With code "0" and msg null, this gives ShiMingBean{code='0', msg='null'}, because string
        // concatenation prints null as null.
        return "ShiMingBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
