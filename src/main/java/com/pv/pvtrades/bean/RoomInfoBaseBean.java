/*
 * Extends BaseBean and adds data, a RoomInfo describing one room: its owner, style, timing,
 * wallet, rank, member list, two packet objects and a pk block. RoomInfo has the same fields as
 * RoomInfoBean except mProductInfoBean, but its nested types are separate classes, so moving
 * values between the two means copying them field by field.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBaseBean extends BaseBean {

    /**
     * roomId : 1424
     * memberId : 119
     * name :
     * image_path :
     * playUrl :
     * pushUrl :
     * start_time : 1603420603
     * stop_time : 0
     * styleId : 0
     * style_name : 正在撩妹
     * city :
     * status : 1
     * ranknumber : 8732
     * room_wallet : 0
     * storeId : 126
     * is_focus : 0
     * nickName :
     * image_head :
     * music_name :
     * members : [{"memberId":"119","image_head":"","sign":"试试"}]
     * pk : {"roomId1":"1424","image_head":"","nickName":"","stop_time":0,"wallet1":"0","roomId2":""}
     * member_num : 1
     * wallet1 : 0
     * wallet2 : 0
     */

    public RoomInfo data;

    /**
     * RoomInfo also extends BaseBean. Its nested Packet1, Packet2, Members and Pk are non-static,
     * so each one needs an enclosing RoomInfo instance to be created.
     */
    public class RoomInfo extends BaseBean{
        public String roomId;
        public String city;
        public String image_path;
        public String image_head;
        public String music_name;
        public int is_focus;
        public String memberId;
        public String nickName;
        public int storeId;
        public String styleId;
        public int status;
        public String style_name;
        /**
         * start_time and stop_time are text here, while Packet2.start_time and Pk.stop_time are
         * longs, so comparing them needs a parse such as Long.parseLong("1603420603").
         */
        public String start_time;
        public String stop_time;
        public String room_wallet;
        public String member_num;
        public String ranknumber;
        public String name;
        public String playUrl;
        public List<Members> members;
        public Packet1 packet1;
        public Packet2 packet2;
        public Pk pk;
        public class Packet1 implements Serializable {
            public String amount;
            public String num;
            public String packetId;
        }
        public class Packet2 implements Serializable {
            public String amount;
            public String num;
            public long start_time;
            public String packetId;
        }

        public class Members implements Serializable {
            /**
             * memberId : 119
             * image_head :
             * sign : 试试
             */

            public String memberId;
            public String image_head;
        }
        public class Pk implements Serializable {
            /**
             * roomId1 : 1424
             * image_head :
             * nickName :
             * stop_time : 0
             * wallet1 : 0
             * roomId2 :
             */

            public String roomId1;
            public String image_head;
            public String nickName;
            public long stop_time;
            /**
             * wallet1 and wallet2 are text in this Pk, although PkGetBean holds them as ints;
             * parse them before comparing, e.g. "0" becomes 0.
             */
            public String wallet1;
            public String roomId2;
            public String wallet2;
        }
    }

}
