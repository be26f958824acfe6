/*
 * Holds one Bluetooth device's name, address and connection state; the state is the only field
 * that can change after construction.
 */
package com.lt.kejudian.bean;

/**
 * A Bluetooth device row: name, address and mState (1 = connected).
 */
public class BlueToothBean {
    private String name;
    private String address;
    private int mState;

    public BlueToothBean(String name, String address, int mState) {
        this.name = name;
        this.address = address;
        this.mState = mState;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getmState() {
        return mState;
    }

    /**
     * Lets an existing row be updated in place when its connection changes, without building a new
     * object.
     */
    public void setmState(int mState) {
        this.mState = mState;
    }
}
