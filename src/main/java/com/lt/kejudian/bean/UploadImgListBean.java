/*
 * Holds a list of image URL strings. The getter returns the stored list itself, which is null
 * until set.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class UploadImgListBean extends BaseBean {
    private List<String> imgUrllist;

    public List<String> getImgUrllist() {
        return imgUrllist;
    }
    public void setImgUrllist(List<String> imgUrllist) {
        this.imgUrllist = imgUrllist;
    }
}
