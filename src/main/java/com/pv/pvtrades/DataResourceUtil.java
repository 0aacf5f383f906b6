package com.pv.pvtrades;

/**
 * Sample shop texts and images for the presenters' deprecated offline data builders; each call
 * returns the next entry of a short fixed list.
 */
public class DataResourceUtil {

    private static final String[] IMAGES = {
            "uploads/sample/shop_1.jpg", "uploads/sample/shop_2.jpg", "uploads/sample/shop_3.jpg"
    };
    private static final String[] TITLES = {"Fashion", "Electronics", "Home", "Food"};
    private static final String[] ITEMS = {"T-shirt", "Headphones", "Desk lamp", "Green tea"};

    private static DataResourceUtil instance;

    private int next;

    public static synchronized DataResourceUtil getInstance() {
        if (instance == null) {
            instance = new DataResourceUtil();
        }
        return instance;
    }

    public String getImage() {
        return IMAGES[next++ % IMAGES.length];
    }

    public String getTitle() {
        return TITLES[next++ % TITLES.length];
    }

    public String getItem() {
        return ITEMS[next++ % ITEMS.length];
    }
}
