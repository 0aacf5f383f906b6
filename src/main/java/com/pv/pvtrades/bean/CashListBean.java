/*
 * Serializable page of CashList entries with an int count and string cash_in and cash_out; each
 * entry's amount is also a string, while cash_type is an int.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class CashListBean implements Serializable {

    public int count;
    public String cash_in;
    public String cash_out;
    public List<CashList> list;

    public class CashList implements Serializable {

        public String create_time;
        public String amount;
        public String content;
        public int cash_type;
        public String cashId;
    }
}
