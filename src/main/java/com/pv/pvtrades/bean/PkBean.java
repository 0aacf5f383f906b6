/*
 * Wraps a response whose data holds two room ids, roomId1 and roomId2, along with a name, a
 * nickname and a head image.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class PkBean implements Serializable {

    /**
     * msg : 操作成功
     * code : 1
     * data : {"roomId2":"20191208181441622","image_head":"","name":"","nickName":"","roomId1":"20191208152602929"}
     */

    public int code;
    public String message;
    public Pk data;

    public class Pk  implements Serializable{
        /**
         * roomId2 : 20191208181441622
         * image_head :
         * name :
         * nickName :
         * roomId1 : 20191208152602929
         */

        public String roomId2;
        public String image_head;
        public String name;
        public String nickName;
        /**
         * Ids are kept as text, so long digit strings such as the sample's, which are too long for
         * an int, keep all their digits.
         */
        public String roomId1;
    }
}
