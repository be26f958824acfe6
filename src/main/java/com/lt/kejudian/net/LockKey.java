/*
 * Mutable boolean holder that TokenInterceptor locks on so the login redirect runs once.
 */
package com.lt.kejudian.net;

public class LockKey {
    public boolean flag;

    public void setFlag(boolean flag){
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

}
