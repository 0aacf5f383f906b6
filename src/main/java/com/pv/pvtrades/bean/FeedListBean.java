/*
 * Page of ListBean entries with count held as a string; unlike most beans here, neither class
 * implements Serializable.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class FeedListBean {

    public String count;
    public List<ListBean> list;

    public static class ListBean {

        public String content;//意见内容
        public String status;
        public String create_time;//意见反馈时间
        public String return_content;//客服回复内容
        public String return_time;//客服回复时间
        public List<String> image;//意见反馈图片

        /**
         * Concatenates all six fields; a null string prints as null inside the quotes, so content
         * null and status "1" give ListBean{content='null', status='1', ...}, and image uses the
         * list's own toString.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "content='" + content + '\'' +
                    ", status='" + status + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", return_content='" + return_content + '\'' +
                    ", return_time='" + return_time + '\'' +
                    ", image=" + image +
                    '}';
        }
    }
}
