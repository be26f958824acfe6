package com.lt.kejudian.bean;

/**
 * One row of a popup list: its text.
 */
public class PopBean {
    private String name;

    public PopBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
