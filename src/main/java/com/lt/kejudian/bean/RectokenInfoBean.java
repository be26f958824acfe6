/*
 * Holds a list of entries, each pairing a nickname and a photo with a rectoken string; the list
 * sits directly on the class, not under a data field.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class RectokenInfoBean extends BaseBean {
    private List<Beans> beans;

    public List<Beans> getBeans() {
        return beans;
    }

    public static class Beans {
        private String nickName;
        private String photo;
        private String rectoken;

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRectoken() {
            return rectoken;
        }
    }
}
