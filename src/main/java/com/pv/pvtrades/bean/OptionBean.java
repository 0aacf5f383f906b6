package com.pv.pvtrades.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {

    /**
     * skill_intro : ss
     * card_frond :
     * card : 333333
     * card_head :
     * card_reverse :
     * skill : 6
     * video_path :
     * name : aa
     * trueName : aa
     */

    public String skill_intro;
    public String card_frond;
    public String card;
    public String card_head;
    public String card_reverse;
    public String skill;
    public String video_path;
    /**
     * The sample also carries a name key, which this class has no field for.
     */
    public String trueName;
}
