/*
 * Extends BaseBean with data holding an id, a uid and an address, all as text; the data type is
 * non-static and doesn't implement Serializable.
 */
package com.pv.pvtrades.bean;

public class TiXianAddressBean extends BaseBean {

    /**
     * data : {"id":"1","uid":"","address":""}
     */

    public TiXianAddressData data;

    public class TiXianAddressData {
        /**
         * id : 1
         * uid :
         * address :
         */

        public String id;
        public String uid;
        public String address;
    }
}
