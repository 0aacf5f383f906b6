/*
 * BaseBean response whose data wraps a list of static nested ArticleList entries, each an id,
 * image, title and url, all strings.
 */
package com.pv.pvtrades.bean;

import java.util.List;

public class ArticleListBean extends BaseBean {

    public ArticleListData data;

    public static class ArticleListData{
        public List<ArticleList> list;
    }

    public static class ArticleList{
        public String id;
        public String image;
        public String title;
        public String url;
    }
}
