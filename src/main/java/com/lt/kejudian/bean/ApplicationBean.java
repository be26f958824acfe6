/*
 * Wraps one large record of shop and applicant details in a single DataBean field. DataBean stores
 * each value as given and returns it unchanged; nothing in the class validates, converts or
 * derives a value. Its fields are of three kinds: Strings, ints that default to 0, and fields
 * typed Object that accept any value, so code reading those must check the runtime type before
 * casting. Every value is reached through getData() first, which returns null until setData runs.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class ApplicationBean extends BaseBean{

    /**
     * Single entry point to the record; null until setData is called, so check getData() before
     * chaining into DataBean getters.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared as a static nested class, so a DataBean can be created on its own, without an
     * ApplicationBean, and attached later through setData.
     */
    public static class DataBean {

        /**
         * Typed Object, so whatever is stored, whether a String, a number, a collection or null,
         * comes back from getRemarks with that same runtime type; the same holds for every other
         * Object field here, such as version, enabled, referee, supinfo, seq and reason.
         */
        private Object remarks;
        private String adtime;
        private String uptime;
        private Object version;
        /**
         * int fields such as delflag, serial, mallType and koState cannot hold null; if a setter
         * is never called they read 0, which a caller cannot tell apart from a stored 0.
         */
        private int delflag;
        private String id;
        private int serial;
        private int mallType;
        private Object enabled;
        private int koState;
        private String uid;
        /**
         * Applicant identity and contact values are plain Strings stored and returned as given,
         * with no format or length check on the identity-card number or the telephone.
         */
        private String realName;
        private String idCardNum;
        private String telephone;
        private String shopName;
        private String shopTypeId;
        private int disState;
        private int distributions;
        /**
         * Location is kept as three separate id strings for town, city and province, plus a
         * free-text address; nothing here checks that they agree with one another.
         */
        private String townId;
        private String cityId;
        private String provId;
        private String detailAddr;
        private String creditCode;
        /**
         * refereeMgnId and referee are typed Object, while shopMgnId below is a String, so the two
         * kinds of id are not interchangeable without a cast or conversion.
         */
        private Object refereeMgnId;
        private Object referee;
        private Object supinfo;
        private Object agtBrand;
        /**
         * Longitude and latitude are Strings, not numbers, so code that computes with them must
         * parse them and deal with null or non-numeric text itself.
         */
        private String lng;
        private String lat;
        private String shopMgnId;
        private Object seq;
        private Object checkMgnId;
        /**
         * checkState and shopState, like disState and codState, are ints with no allowed range
         * enforced; any int is accepted by the setter and returned as set.
         */
        private int checkState;
        private int shopState;
        private Object reason;
        /**
         * Only the first logo is a String; shopLogo2, shopLogo3 and priorLogo are Object, so they
         * need a type check before being used as text.
         */
        private String shopLogo1;
        private Object shopLogo2;
        private Object shopLogo3;
        private Object priorLogo;
        private Object shopDesc;
        private Object shopBgImg;
        private String shopBrief;
        private Object briefUrl;
        private String shopPhone;
        /**
         * busITime and busIreMark are Object as well, so a reader cannot assume a time or text
         * type from these getters.
         */
        private Object busITime;
        private Object busIreMark;
        private int codState;
        private Object agtSaleState;
        private Object agtAssociate;

        /**
         * The return type is Object, so callers cast the result themselves; a wrong cast fails at
         * the caller with ClassCastException, not inside this getter.
         */
        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public Object getVersion() {
            return version;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSerial() {
            return serial;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public int getKoState() {
            return koState;
        }

        public void setKoState(int koState) {
            this.koState = koState;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCardNum() {
            return idCardNum;
        }

        public void setIdCardNum(String idCardNum) {
            this.idCardNum = idCardNum;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public int getDisState() {
            return disState;
        }

        public void setDisState(int disState) {
            this.disState = disState;
        }

        public int getDistributions() {
            return distributions;
        }

        public void setDistributions(int distributions) {
            this.distributions = distributions;
        }

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvId() {
            return provId;
        }

        public void setProvId(String provId) {
            this.provId = provId;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public Object getRefereeMgnId() {
            return refereeMgnId;
        }

        public void setRefereeMgnId(Object refereeMgnId) {
            this.refereeMgnId = refereeMgnId;
        }

        public Object getReferee() {
            return referee;
        }

        public void setReferee(Object referee) {
            this.referee = referee;
        }

        public Object getSupinfo() {
            return supinfo;
        }

        public void setSupinfo(Object supinfo) {
            this.supinfo = supinfo;
        }

        public Object getAgtBrand() {
            return agtBrand;
        }

        public void setAgtBrand(Object agtBrand) {
            this.agtBrand = agtBrand;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getShopMgnId() {
            return shopMgnId;
        }

        public void setShopMgnId(String shopMgnId) {
            this.shopMgnId = shopMgnId;
        }

        public Object getSeq() {
            return seq;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public Object getCheckMgnId() {
            return checkMgnId;
        }

        public void setCheckMgnId(Object checkMgnId) {
            this.checkMgnId = checkMgnId;
        }

        /**
         * Returns the raw int as stored; any meaning given to particular values is decided by the
         * callers, not by this class.
         */
        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public String getShopLogo1() {
            return shopLogo1;
        }

        public void setShopLogo1(String shopLogo1) {
            this.shopLogo1 = shopLogo1;
        }

        public Object getShopLogo2() {
            return shopLogo2;
        }

        public void setShopLogo2(Object shopLogo2) {
            this.shopLogo2 = shopLogo2;
        }

        public Object getShopLogo3() {
            return shopLogo3;
        }

        public void setShopLogo3(Object shopLogo3) {
            this.shopLogo3 = shopLogo3;
        }

        public Object getPriorLogo() {
            return priorLogo;
        }

        public void setPriorLogo(Object priorLogo) {
            this.priorLogo = priorLogo;
        }

        public Object getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(Object shopDesc) {
            this.shopDesc = shopDesc;
        }

        public Object getShopBgImg() {
            return shopBgImg;
        }

        public void setShopBgImg(Object shopBgImg) {
            this.shopBgImg = shopBgImg;
        }

        public String getShopBrief() {
            return shopBrief;
        }

        public void setShopBrief(String shopBrief) {
            this.shopBrief = shopBrief;
        }

        public Object getBriefUrl() {
            return briefUrl;
        }

        public void setBriefUrl(Object briefUrl) {
            this.briefUrl = briefUrl;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public Object getBusITime() {
            return busITime;
        }

        public void setBusITime(Object busITime) {
            this.busITime = busITime;
        }

        public Object getBusIreMark() {
            return busIreMark;
        }

        public void setBusIreMark(Object busIreMark) {
            this.busIreMark = busIreMark;
        }

        /**
         * Returns 0 when no value was ever set, because codState is a primitive int.
         */
        public int getCodState() {
            return codState;
        }

        public void setCodState(int codState) {
            this.codState = codState;
        }

        public Object getAgtSaleState() {
            return agtSaleState;
        }

        public void setAgtSaleState(Object agtSaleState) {
            this.agtSaleState = agtSaleState;
        }

        public Object getAgtAssociate() {
            return agtAssociate;
        }

        public void setAgtAssociate(Object agtAssociate) {
            this.agtAssociate = agtAssociate;
        }
    }
}
