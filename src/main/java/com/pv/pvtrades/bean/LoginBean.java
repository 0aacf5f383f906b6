/*
 * Serializable flat record of twenty string fields with no behaviour; values that look numeric or
 * boolean, such as experience, growth, wallet, is_login and is_chat_admin, are all kept as
 * strings.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String tel;
    public String sign;
    public String spreadId1;
    public String image_head;
    public String nickName;
    public String sex;
    public String area;
    public String area_code;
    public String memberId;
    public String type;
    public String experience;
    public String growth;
    public String is_chat_admin;
    public String is_login;
    public String reason;
    public String status;
    public String wallet;
    public String birthday;
    public String erweima;
    public String experience_type;
}
