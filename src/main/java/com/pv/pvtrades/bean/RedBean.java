/*
 * Extends BaseBean with data that carries one packetId, kept as text.
 */
package com.pv.pvtrades.bean;

public class RedBean extends BaseBean {

    /**
     * data : {"packetId":"245"}
     */

    public RedData data;

    public class RedData extends BaseBean{
        /**
         * packetId : 245
         */

        public String packetId;
    }
}
