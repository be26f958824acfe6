/*
 * Holds a selection flag that the transient modifier keeps out of Java serialization.
 */
package com.lt.kejudian.bean.base;

public class SelectBean {
    private transient boolean isSelect;

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
