/*
 * Models one top category with its second and third levels nested as lists; each level has an id
 * and a title, and the third also an image path. Every level is Serializable, so a whole subtree
 * can travel in a Bundle.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Three-level product category tree: top category, second level, third level. check marks the
 * top category selected in the category screen. toString gives the title, which the option
 * picker shows.
 */
public class ProductCategoryBeen implements Serializable {
    private int id;
    private String title;
    private List<SecondBean> second;
    /**
     * False on a new instance and set only through setCheck, so keeping a single top category
     * marked is up to the caller.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * second has no initializer, so this is null unless the parsed data supplied it; the list
     * returned is the stored one, not a copy.
     */
    public List<SecondBean> getSecond() {
        return second;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        return title;
    }

    public static class SecondBean implements Serializable {
        private int id;
        private String title;
        private List<ThirdBean> third;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ThirdBean> getThird() {
            return third;
        }

        @Override
        public String toString() {
            return title;
        }

        public static class ThirdBean implements Serializable {
            private int id;
            private String title;
            private String img_url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            @Override
            public String toString() {
                return title;
            }
        }
    }
}
