/*
 * Two private strings, zhuan_time and zhuan_reward, exposed only through plain getters and setters
 * with no validation or conversion.
 */
package com.pv.pvtrades.bean;

public class GlobalBean {
    private String zhuan_time;
    private String zhuan_reward;

    public String getZhuan_time() {
        return zhuan_time;
    }

    public void setZhuan_time(String zhuan_time) {
        this.zhuan_time = zhuan_time;
    }

    public String getZhuan_reward() {
        return zhuan_reward;
    }

    public void setZhuan_reward(String zhuan_reward) {
        this.zhuan_reward = zhuan_reward;
    }
}
