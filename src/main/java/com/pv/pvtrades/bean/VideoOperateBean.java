/*
 * Extends BaseBean with a list of strings in data.
 */
package com.pv.pvtrades.bean;

import java.util.List;

/**
 * 内容：视频操作接口--文件上传
 */

public class VideoOperateBean extends BaseBean {

    public List<String> data;

}
