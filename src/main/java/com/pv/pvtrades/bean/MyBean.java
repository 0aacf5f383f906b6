/*
 * Carries one member's profile as public fields. Flags mix types: is_focus and is_kai are ints,
 * while is_look and is_black are text, so each flag must be tested in its own type, as is_focus ==
 * 1 against "0".equals(is_look).
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;

/**
 * 内容：用户实体类
 */

public class MyBean  implements Serializable{
    public String image_head;
    public String nickName;
    public int is_ok;//0可 1发起
    public int sex;
    public int is_kai;
    public String level;
    public String level_img;
    public String memberId;
    public int storeId;
    public String guildId;
    public String weixin;
    public int is_focus;
    public String spreadId1;
    public String wallet;
    public String tel;
    public String alipay;
    public String growth;
    public int fen_num;
    public String status;
    public int age;
    public String image;
    public int type;
    public String back_image;
    public String birthday;
    public String beans;
    public String area;
    public int city_status;
    public String sign;// 签名
    public String trueName;
    public String poster_url;
    public String good_count;
    public String news_count;
    public String video_count;
    public int fensi;
    public String focus;
    /**
     * Being text, a missing value stays null, so check for null as well as empty before calling
     * any String method on it.
     */
    public String reason;//是否限制，字符串不为空则没有限制
    public String f_status;//周冠军
    public String virtual_currency_name;
    public String share_url;
    public String expend_money;
    public String tui_bgimg;
    public String erweima;
    public String poundage;
    public String roomId;
    public String goods;
    public String openid_wx;
    public String is_black;
    public String member_type;
    /**
     * Compare with "0".equals(is_look) rather than is_look.equals("0"), because the second throws
     * NullPointerException when the field is null.
     */
    public String is_look;  //判断用户是否达到看的等级，0才能看，不能看则上面提示看等级会显示
    public String add_growth;//经验值领取提示
    public String today_beans;//今日缘豆总数
}
