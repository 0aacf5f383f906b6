/*
 * Wraps a ranking response: an int code, a message and a list of RankBean rows.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 内容：排行榜返回数据
 */
public class RankBaseBean implements Serializable {

    /**
     * msg : 操作成功
     * code : 200
     * data : [{"experience":"28,976","total":"7894万","ranknumber":1,"experience_type":1,"image_head":"","memberId":"136","nickName":""},{"experience":"26,453","total":"7圆豆","ranknumber":2,"experience_type":1,"image_head":"","memberId":"144","nickName":""}]
     */

    public int code;
    public String message;
    public List<RankBean> data;

    public class RankBean implements Serializable {
        /**
         * experience : 28,976
         * total : 7894万
         * ranknumber : 1
         * experience_type : 1
         * image_head :
         * memberId : 136
         * nickName :
         */

        public String experience;
        public String total;
        public int experience_type;
        public String image_head;
        public String memberId;
        public String nickName;
    }
}
