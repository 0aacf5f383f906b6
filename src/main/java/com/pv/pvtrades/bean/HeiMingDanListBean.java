/*
 * Keeps the blocked members of one reply as ListBean entries holding member id, nickname and head
 * image path; with no setters here, only deserialization fills them.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the blacklist call: the blocked members.
 */
public class HeiMingDanListBean implements Serializable {
    private List<ListBean> list;

    /**
     * Hands back the stored list itself, not a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String memberId;
        private String nickName;
        private String image_head;

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getImage_head() {
            return image_head;
        }
    }
}
