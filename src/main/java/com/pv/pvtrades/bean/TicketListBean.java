/*
 * Holds a count and a list of MissionItemEntity rows.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class TicketListBean implements Serializable {

    /**
     * msg : 成功
     * code : 401
     * count : 16
     * list : [{"name":"提现是的撒旦撒","path":"","code":"乔丹也同意","price":"60.00","left_time":"35天"},{"name":"提现测试","path":"","code":"11111","price":"20.00","left_time":"8天"},{"name":"提现测试","path":"","code":"MMMMMMMM","price":"0.00","left_time":"0天"},{"name":"提现测试","path":"","code":"nnnnnnnn","price":"10.00","left_time":"8天"},{"name":"提现测试","path":"","code":"22222222bn","price":"15.00","left_time":"8天"},{"name":"提现测试","path":"","code":"mmmmm","price":"10.00","left_time":"0天"}
     */

    public int count;
    /**
     * count is an int kept apart from the list, so it can differ from list.size(); the sample
     * shows a count of 16 with six rows.
     */
    public List<MissionItemEntity> list;
}
