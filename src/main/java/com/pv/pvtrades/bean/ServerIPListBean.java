/*
 * Holds a server list response: a message, a code, a count and rows giving id, type, IP, port,
 * head, area and status, all as text.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class ServerIPListBean {


    /**
     * msg : 成功
     * code : 401
     * count : 1
     * list : [{"serverId":"1","type":"1","server_ip":"","server_port":"443","server_head":"chats","area":"北京","status":"1"}]
     */

    public String message;
    public int code;
    public int count;
    public List<ServerIPList> list;

    public class ServerIPList {

        /**
         * serverId : 1
         * type : 1
         * server_ip :
         * server_port : 443
         * server_head : chats
         * area : 北京
         * status : 1
         */

        public String serverId;
        public String type;
        public String server_ip;
        /**
         * The port is text, so opening a socket needs Integer.parseInt first, e.g. "443" becomes
         * 443; an empty or non-numeric value throws NumberFormatException.
         */
        public String server_port;
        public String server_head;
        public String area;
        public String status;
    }

}
