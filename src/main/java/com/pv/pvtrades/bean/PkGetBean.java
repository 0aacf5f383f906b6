/*
 * Extends BaseBean and adds data holding two int values, wallet1 and wallet2, each limited to the
 * int range.
 */
package com.pv.pvtrades.bean;

public class PkGetBean extends BaseBean {

    /**
     * data : {"wallet2":0,"wallet1":10000000}
     */

    public PkGetData data;

    public class PkGetData extends BaseBean{
        /**
         * wallet2 : 0
         * wallet1 : 10000000
         */

        public int wallet2;
        public int wallet1;
    }
}
