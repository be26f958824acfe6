/*
 * Holds a second form of the shop-application record with snake_case field names, plus resolved
 * province, city and town names and two lists of image entries. Values are stored as given and
 * returned unchanged, with no conversion or checks. Many accessors pair a snake_case setter with a
 * snake_case getter, but several getters use camelCase names instead (getCreditCode,
 * getDetailedAddr, getIdCardNum, getRealName, getRefId, getShoplogo, getShopName), so code that
 * pairs getters and setters by name will not match those fields. Unlike ApplicationBean.DataBean,
 * referee, remarks and the check and referee ids here are Strings.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GetApplicationBean extends BaseBean {

    /**
     * Null until setData runs; getData returns the same object that was set, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so a DataBean can be built and filled independently and then attached with
     * setData.
     */
    public static class DataBean {

        private String adtime;
        /**
         * Accessor names, not field names, are what callers use, so renaming a field here leaves
         * its getter and setter names as they are.
         */
        private String check_mgn_id;
        private int check_state;
        private String city_id;
        private int cod_state;
        private String credit_code;
        private int delflag;
        private String detail_addr;
        private int dis_state;
        private int distributions;
        private String id;
        private String id_card_num;
        private int ko_state;
        private String lat;
        private String lng;
        private int mall_type;
        private String prov_id;
        private String real_name;
        private String referee;
        private String referee_mgn_id;
        private String remarks;
        private String shop_brief;
        private String shop_logo1;
        private String shop_mgn_id;
        private String shop_name;
        private String shop_phone;
        private int shop_state;
        private String shop_type_id;
        private String telephone;
        private String town_id;
        private String uptime;
        private String uid;
        /**
         * provname, cityname and townname hold names alongside prov_id, city_id and town_id; the
         * class does not check that a name and its id belong together.
         */
        private String provname;
        private String cityname;
        private String townname;
        /**
         * Both lists are null until set, and their getters return the stored list itself, so
         * callers must handle null, and a change made through a returned list is seen by every
         * holder of this DataBean.
         */
        private List<BusiLicImgBean> busiLicImg;
        private List<ShopImgBean> shopImg;

        public String getProvname() {
            return provname;
        }

        public void setProvname(String provname) {
            this.provname = provname;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getTownname() {
            return townname;
        }

        public void setTownname(String townname) {
            this.townname = townname;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getCheck_mgn_id() {
            return check_mgn_id;
        }

        public void setCheck_mgn_id(String check_mgn_id) {
            this.check_mgn_id = check_mgn_id;
        }

        public int getCheck_state() {
            return check_state;
        }

        public void setCheck_state(int check_state) {
            this.check_state = check_state;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public int getCod_state() {
            return cod_state;
        }

        public void setCod_state(int cod_state) {
            this.cod_state = cod_state;
        }

        /**
         * The getter name differs from its setter setCredit_code; both use credit_code, so reads
         * go through getCreditCode and writes through setCredit_code.
         */
        public String getCreditCode() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public int getDelflag() {
            return delflag;
        }

        public void setDelflag(int delflag) {
            this.delflag = delflag;
        }

        /**
         * Reads detail_addr, which is written by setDetail_addr; the getter is named
         * getDetailedAddr, with an extra "ed".
         */
        public String getDetailedAddr() {
            return detail_addr;
        }

        public void setDetail_addr(String detail_addr) {
            this.detail_addr = detail_addr;
        }

        public int getDis_state() {
            return dis_state;
        }

        public void setDis_state(int dis_state) {
            this.dis_state = dis_state;
        }

        public int getDistributions() {
            return distributions;
        }

        public void setDistributions(int distributions) {
            this.distributions = distributions;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Reads id_card_num, which is written through setId_card_num.
         */
        public String getIdCardNum() {
            return id_card_num;
        }

        public void setId_card_num(String id_card_num) {
            this.id_card_num = id_card_num;
        }

        public int getKo_state() {
            return ko_state;
        }

        public void setKo_state(int ko_state) {
            this.ko_state = ko_state;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public int getMall_type() {
            return mall_type;
        }

        public void setMall_type(int mall_type) {
            this.mall_type = mall_type;
        }

        public String getProv_id() {
            return prov_id;
        }

        public void setProv_id(String prov_id) {
            this.prov_id = prov_id;
        }

        /**
         * Reads real_name, which is written through setReal_name.
         */
        public String getRealName() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getReferee() {
            return referee;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        /**
         * getRefId reads referee_mgn_id, not referee; the referee value itself comes from
         * getReferee.
         */
        public String getRefId() {
            return referee_mgn_id;
        }

        public void setReferee_mgn_id(String referee_mgn_id) {
            this.referee_mgn_id = referee_mgn_id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getShop_brief() {
            return shop_brief;
        }

        public void setShop_brief(String shop_brief) {
            this.shop_brief = shop_brief;
        }

        /**
         * getShoplogo reads shop_logo1, which is written through setShop_logo1; this class has
         * just this one logo field.
         */
        public String getShoplogo() {
            return shop_logo1;
        }

        public void setShop_logo1(String shop_logo1) {
            this.shop_logo1 = shop_logo1;
        }

        public String getShop_mgn_id() {
            return shop_mgn_id;
        }

        public void setShop_mgn_id(String shop_mgn_id) {
            this.shop_mgn_id = shop_mgn_id;
        }

        /**
         * Reads shop_name, which is written through setShop_name.
         */
        public String getShopName() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }

        public int getShop_state() {
            return shop_state;
        }

        public void setShop_state(int shop_state) {
            this.shop_state = shop_state;
        }

        public String getShop_type_id() {
            return shop_type_id;
        }

        public void setShop_type_id(String shop_type_id) {
            this.shop_type_id = shop_type_id;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTown_id() {
            return town_id;
        }

        public void setTown_id(String town_id) {
            this.town_id = town_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

        public List<BusiLicImgBean> getBusiLicImg() {
            return busiLicImg;
        }

        public void setBusiLicImg(List<BusiLicImgBean> busiLicImg) {
            this.busiLicImg = busiLicImg;
        }

        public List<ShopImgBean> getShopImg() {
            return shopImg;
        }

        public void setShopImg(List<ShopImgBean> shopImg) {
            this.shopImg = shopImg;
        }

        /**
         * BusiLicImgBean and ShopImgBean have identical fields, an img String and an int type that
         * defaults to 0, yet they are separate classes, so an entry of one cannot be put in a list
         * of the other.
         */
        public static class BusiLicImgBean {

            private String img;
            private int type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Same shape as BusiLicImgBean; its type int is returned as set, with no range check.
         */
        public static class ShopImgBean {

            private String img;
            private int type;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
