package com.lt.kejudian.bean.event;

/** What was done to a goods item on its detail screen. */
public enum GoodsDisposeState {
    DELETE, SOLD_OUT
}
