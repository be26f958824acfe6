/*
 * Holds a list of user-style records, each a refList with profile, region, token and timestamp
 * fields. The outer bean keeps the list in its data field and hands it out through getRefList.
 * Each record exposes its nickname through getRefName and its uuid through getRefId, while every
 * other field has accessors named after it. Most record fields are typed Object, so a reader gets
 * back exactly what was stored and must check its runtime type before casting.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class RefPopBean extends BaseBean {
    /**
     * Written by setData and read by getRefList, which returns this same list rather than a copy,
     * so edits a caller makes to it show up in the bean; it stays null until setData runs.
     */
    private List<refList> data;

    public List<refList> getRefList() {
        return data;
    }
    public void setData(List<refList> data) {
        this.data = data;
    }

    /**
     * Static nested, so a record can be built as new RefPopBean.refList() without an enclosing
     * RefPopBean instance.
     */
    public static class refList {
        /**
         * Typed Object, not a number or a string: getId returns whatever setId stored, so code
         * that reads it has to test its type before casting.
         */
        private Object id;
        private Object username;
        private Object password;
        private Object transactionpd;
        /**
         * One of only three String fields in the record, with phone and uuid. It is read through
         * getRefName but written through setNickname, so a search for getNickname finds nothing.
         */
        private String nickname;
        private Object headImgUrl;
        private String phone;
        private Object sex;
        private Object unicode;
        private Object enabled;
        private Object type;
        /**
         * Read through getRefId and written through setUuid. Both accessors touch this one field,
         * so renaming either one leaves the other unchanged.
         */
        private String uuid;
        private Object no;
        private Object provid;
        private Object provname;
        private Object cityid;
        private Object cityname;
        private Object townid;
        private Object townname;
        private Object remarks;
        private Object count;
        /**
         * Held as Object here, while TimTokenBean keeps its token as a String, so a value moved
         * from one to the other needs a type check.
         */
        private Object rctoken;
        /**
         * createTime and updateTime are kept as plain Object values with no date parsing here. Any
         * conversion happens in the code that reads them.
         */
        private Object createTime;
        private Object updateTime;
        /**
         * The underscore carries into getDel_flag and setDel_flag, unlike the camel-case accessors
         * around it.
         */
        private Object del_flag;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getTransactionpd() {
            return transactionpd;
        }

        public void setTransactionpd(Object transactionpd) {
            this.transactionpd = transactionpd;
        }

        public String getRefName() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getUnicode() {
            return unicode;
        }

        public void setUnicode(Object unicode) {
            this.unicode = unicode;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getRefId() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Object getNo() {
            return no;
        }

        public void setNo(Object no) {
            this.no = no;
        }

        public Object getProvid() {
            return provid;
        }

        public void setProvid(Object provid) {
            this.provid = provid;
        }

        public Object getProvname() {
            return provname;
        }

        public void setProvname(Object provname) {
            this.provname = provname;
        }

        public Object getCityid() {
            return cityid;
        }

        public void setCityid(Object cityid) {
            this.cityid = cityid;
        }

        public Object getCityname() {
            return cityname;
        }

        public void setCityname(Object cityname) {
            this.cityname = cityname;
        }

        public Object getTownid() {
            return townid;
        }

        public void setTownid(Object townid) {
            this.townid = townid;
        }

        public Object getTownname() {
            return townname;
        }

        public void setTownname(Object townname) {
            this.townname = townname;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public Object getCount() {
            return count;
        }

        public void setCount(Object count) {
            this.count = count;
        }

        public Object getRctoken() {
            return rctoken;
        }

        public void setRctoken(Object rctoken) {
            this.rctoken = rctoken;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(Object del_flag) {
            this.del_flag = del_flag;
        }
    }
}
