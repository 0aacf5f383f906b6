/*
 * Holds one mall reply as four lists of nested records, all Serializable so the whole bean, lists
 * included, can travel in a Bundle or Intent. The class has no logic: each list stays null until
 * it is assigned, and getProduct and getStore have no matching setter here, so those two lists are
 * filled by writing the fields directly. The nested records are flat value holders whose prices
 * and counts are kept as strings, exactly as they are set.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mall payload: banners, categories, products and stores. The same bean carries the mall home,
 * the product lists and the merchant list.
 */
public class ShopMainBean implements Serializable {
    /**
     * Null until setBanner is called; a reader gets null, not an empty list, when nothing was
     * assigned.
     */
    private List<BannerBeen> banner;
    private List<CategoryBeen> category;
    /**
     * There is no setter in this class, so this list is only set by code that writes the field
     * directly.
     */
    private List<ProductBeen> product;
    /**
     * Like product, it has a getter but no setter, so it is only filled by writing the field
     * directly.
     */
    private List<BusinessBeen> store;

    public List<BannerBeen> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBeen> banner) {
        this.banner = banner;
    }

    public List<CategoryBeen> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBeen> category) {
        this.category = category;
    }

    public List<ProductBeen> getProduct() {
        return product;
    }

    public List<BusinessBeen> getStore() {
        return store;
    }

    /**
     * The id can be set but has no getter here, so only the image path can be read back.
     */
    public static class BannerBeen implements Serializable {
        private int id;
        private String image_path;

        public void setId(int id) {
            this.id = id;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }
    }

    /**
     * type 0 is a category with a remote icon, type 1 the "more" entry.
     */
    public static class CategoryBeen implements Serializable {
        private int id;
        private String title;
        private String img_url;
        /**
         * Stays 0 unless set, so a record that is never given a type counts as an ordinary
         * category.
         */
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * isHot 1 marks a best seller.
     */
    public static class ProductBeen implements Serializable {
        private int productId;
        private String list_img;
        private int isHot;
        /**
         * Price and sales count are strings and are returned as given, so any arithmetic or
         * sorting on them needs parsing first.
         */
        private String sell_price;
        private String sell_count;
        private String product_name;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getSell_count() {
            return sell_count;
        }

        public void setSell_count(String sell_count) {
            this.sell_count = sell_count;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /**
     * A store with its product count and recommended products (goods_tui).
     */
    public static class BusinessBeen implements Serializable {
        private int storeId;
        private String store_img;
        private String store_name;
        /**
         * The product count is a string, like the prices, and is shown as stored.
         */
        private String goods_nums;
        /**
         * May be null when never set, so callers check it before iterating.
         */
        private List<BusinessProductBeen> goods_tui;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStore_img() {
            return store_img;
        }

        public void setStore_img(String store_img) {
            this.store_img = store_img;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public void setGoods_nums(String goods_nums) {
            this.goods_nums = goods_nums;
        }

        public List<BusinessProductBeen> getGoods_tui() {
            return goods_tui;
        }

        public void setGoods_tui(List<BusinessProductBeen> goods_tui) {
            this.goods_tui = goods_tui;
        }

        /**
         * A smaller product record than ProductBeen, with no isHot or sell_count. Its productId
         * can be set but has no getter in this class.
         */
        public static class BusinessProductBeen implements Serializable {
            private int productId;
            private String list_img;
            private String sell_price;
            private String product_name;

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getList_img() {
                return list_img;
            }

            public void setList_img(String list_img) {
                this.list_img = list_img;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
