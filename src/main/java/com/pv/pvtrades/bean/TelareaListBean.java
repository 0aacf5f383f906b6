/*
 * Holds an area code list response: a message, a code, a count, and rows with id, name, area
 * prefix, sorting and status, all as text.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class TelareaListBean {

    /**
     * msg : 操作成功
     * code : 401
     * count : 2
     * list : [{"telareaId":"1","area_name":"中国","area":"+86","sorting":"01","status":"1"},{"telareaId":"3","area_name":"美国","area":"+1","sorting":"02","status":"1"}]
     */


    public String message;
    public int code;
    public int count;
    public List<TelareaList> list;


    public class TelareaList {
        /**
         * telareaId : 1
         * area_name : 中国
         * area : +86
         * sorting : 01
         * status : 1
         */

        public String telareaId;
        public String area_name;
        public String area;
        /**
         * sorting is text, so ordering by it compares characters: "01" sorts before "02", but "10"
         * also sorts before "9".
         */
        public String sorting;
        public String status;
    }


}
