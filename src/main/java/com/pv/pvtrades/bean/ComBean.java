/*
 * Serializable page of Com entries with four int counters, count through count3; each non-static
 * inner Com entry carries an int grade and a list of image strings.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class ComBean implements Serializable {

    public int count;
    public int count1;
    public int count2;
    public int count3;
    public List<Com> list;

    public class Com implements Serializable {

        public String nickName;
        public String image_head;
        public String content;
        public String commentId;
        public String create_time;
        public String memberId;
        public int grade;
        public List<String> images;
    }
}
