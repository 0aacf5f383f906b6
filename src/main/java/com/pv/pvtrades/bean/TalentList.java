/*
 * Holds a list of Talent rows; Talent is a static nested class, so a row can be created on its own
 * with new TalentList.Talent().
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class TalentList implements Serializable{

    public List<Talent> list;

    public static class Talent implements Serializable {
        public String image_head;
        public String nickName;
        public String beans;
        public String status;
        public String memberId;
    }
}
