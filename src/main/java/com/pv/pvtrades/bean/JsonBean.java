package com.pv.pvtrades.bean;

import java.util.List;

/**
 * One province of the region picker, read with Gson from assets/province.json:
 * {"name": "...", "city": [{"name": "...", "area": ["...", ...]}, ...]}.
 */
public class JsonBean {

    private String name;
    private List<CityBean> city;

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
