/*
 * Upload response whose data is a list of strings, null if the key is absent.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class UploadGoodsImageListBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
