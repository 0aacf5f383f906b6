/*
 * Response with its own code and message plus data holding one video_path string.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class DownloadBean implements Serializable {

    public int code;
    public Download data;
    public String message;

    public class Download implements Serializable{
        public String video_path;
    }

}
