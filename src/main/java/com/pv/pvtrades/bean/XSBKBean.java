/*
 * Extends BaseBean with data that wraps a list of XSBKData rows, each with an id, title, content,
 * sort and an isShow flag that starts false.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class XSBKBean extends BaseBean {

    /**
     * msg : 操作成功
     * code : 401
     * data : {"list":[{"id":2,"title":"圆豆怎样获取？","content":"1. 看了你加“关注”那个人的直播后，您加每看满8分钟本人就会奖励给您两个圆豆，24小时内剩余的时间只要有在系统内观看那个人直播满一分钟就会增加一个圆豆的奖励","sort":"","createtime":"2020-06-29 16:43"},{"id":1,"title":"如何加“关注”？","content":"1. 购买商品（领取红包）赠送一个加“关注”的名额 ；\n2. 649送一个加“关注”的名额；\n3. 前100名邀请好友注册的用户每24小时赠送一个加“关注”名额（名额从早上6点后刷新，次日6点过期），下图：个人详情分享即可\n\n","sort":"","createtime":"2020-06-29 16:40"}]}
     */

    public XSBKBeanData data;

    /**
     * Non-static, so it needs an XSBKBean instance to be created, while XSBKData is static and can
     * be created alone.
     */
    public class XSBKBeanData {
        public List<XSBKData> list;
    }

    public static class XSBKData {
        /**
         * 是否是选中状态
         */
        public boolean isShow = false;
        /**
         * id : 2
         * title : 圆豆怎样获取？
         * content : 1. 看了你加“关注”那个人的直播后，您加每看满8分钟本人就会奖励给您两个圆豆，24小时内剩余的时间只要有在系统内观看那个人直播满一分钟就会增加一个圆豆的奖励
         * sort :
         * createtime : 2020-06-29 16:43
         */

        public String id;
        public String title;
        public String content;
        public String sort;
    }
}
