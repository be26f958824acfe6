/*
 * Response whose data stays an untyped map. With Gson, JSON numbers inside it arrive as Double.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.Map;

public class BaseMapBean extends BaseBean {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
