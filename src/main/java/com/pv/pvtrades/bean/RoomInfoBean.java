/*
 * Holds one room's details: owner, style, timing as text, wallet and rank, members, two packets, a
 * pk block and, optionally, a product in mProductInfoBean. Its nested types are non-static, so
 * each needs a RoomInfoBean instance to be created.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean implements Serializable {


    /**
     * Stays null unless something assigns it, so check it before reading any product field.
     */
    public ProductInfoBean mProductInfoBean;//第一次获取直播间信息时才会有改数据，接口不需要
    public String roomId;
    public String city;
    public String nickName;
    public String image_head;
    public String memberId;
    public String music_name;
    public String styleId;
    public String style_name;
    public int is_focus;
    public String start_time;
    public int status;
    public String stop_time;
    public String room_wallet;
    public String ranknumber;
    public String member_num;
    public List<Members> members;
    public Pk pk;
    public String playUrl;
    public Packet1 packet1;//普通红包
    public Packet2 packet2;//随机红包
    public String image_path;
    public String name;
    public int storeId;

    public class Members implements Serializable {
        /**
         * memberId : 119
         * image_head :
         * sign : 试试
         */

        public String memberId;
        public String image_head;
    }

    public class Packet1 implements Serializable {
        public String amount;
        public String num;
        public String packetId;
    }

    public class Packet2 implements Serializable {
        /**
         * amount : 1000
         * num : 3
         * packetId : 1
         * start_time : 10
         */

        public String amount;
        public String num;
        /**
         * A long here, while the room's start_time is text, so parse the text, e.g. with
         * Long.parseLong, before comparing the two.
         */
        public long start_time;
        public String packetId;
    }
    public class Pk implements Serializable{
        /**
         * stop_time : 1576659669
         * room_wallet1 : 9999999
         * room_wallet2 : 0
         * roomId2 : 20191218151655293
         * image_head :
         * nickName :
         * roomId1 : 20191218145010486
         */

        public long stop_time;
        public String roomId2;
        public String image_head;
        public String nickName;
        public String roomId1;
        /**
         * wallet1 and wallet2 are text, unlike the int wallets in PkGetBean; parse them before
         * summing or comparing, e.g. "9999999" against "0".
         */
        public String wallet1;
        public String wallet2;
    }
}
