package com.pv.pvtrades.bean;

import java.util.List;

public class KeFuInfoBean extends BaseBean {

    public KeFuInfoData data;

    public static class KeFuInfoData{
        public KeFuInfoList line;
        public KeFuInfoList telegram;
        public KeFuInfoList whatsapp;
        public KeFuInfoList zalo;
    }

    /**
     * One shape shared by all four fields of KeFuInfoData; static, so it can be created on its
     * own.
     */
    public static class  KeFuInfoList{
        public List<String> data;
        public String img;
    }
}
