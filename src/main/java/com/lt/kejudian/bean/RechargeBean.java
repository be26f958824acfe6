package com.lt.kejudian.bean;

/**
 * One recharge option (amount and duration), built on the device.
 */
public class RechargeBean {
    private String money;
    private String time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
