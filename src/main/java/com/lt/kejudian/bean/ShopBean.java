/*
 * Describes one shop, seven integer counters and a state code. The outer ShopBean holds the
 * counters cst0Num through cst6Num and a single Shop. The Shop carries name, type, contact,
 * address, coordinates, hours, logos and balance, plus two image lists. Shop, ShopSImg and
 * ShopSideImg are inner classes, not static ones, so each needs an enclosing instance: a Shop
 * comes from a ShopBean, and an image entry comes from a Shop. Every member is a plain field with
 * its own getter and setter, with no checks and no derived values.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class ShopBean extends BaseBean {

    /**
     * Seven counters that start at 0, the int default, and change only through their own setters.
     * Nothing here sums them or ties them to state.
     */
    private int cst0Num;
    private int cst1Num;
    private int cst2Num;
    private int cst3Num;
    private int cst4Num;
    private int cst5Num;
    private int cst6Num;
    /**
     * Null until setShopBean runs. getShopBean returns the stored Shop object itself, so changes
     * made through it are seen by anyone else holding this bean.
     */
    private Shop shopBean;
    /**
     * A plain int code with no range check. It reads 0 until setState assigns it.
     */
    private int state;


    public int getCst6Num() {
        return cst6Num;
    }

    public void setCst6Num(int cst6Num) {
        this.cst6Num = cst6Num;
    }

    public int getCst0Num() {
        return cst0Num;
    }

    public void setCst0Num(int cst0Num) {
        this.cst0Num = cst0Num;
    }

    public int getCst1Num() {
        return cst1Num;
    }

    public void setCst1Num(int cst1Num) {
        this.cst1Num = cst1Num;
    }

    public int getCst2Num() {
        return cst2Num;
    }

    public void setCst2Num(int cst2Num) {
        this.cst2Num = cst2Num;
    }

    public int getCst3Num() {
        return cst3Num;
    }

    public void setCst3Num(int cst3Num) {
        this.cst3Num = cst3Num;
    }

    public int getCst4Num() {
        return cst4Num;
    }

    public void setCst4Num(int cst4Num) {
        this.cst4Num = cst4Num;
    }

    public int getCst5Num() {
        return cst5Num;
    }

    public void setCst5Num(int cst5Num) {
        this.cst5Num = cst5Num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Shop getShopBean() {
        return shopBean;
    }

    public void setShopBean(Shop shopBean) {
        this.shopBean = shopBean;
    }

    /**
     * Non-static inner class: outside ShopBean a Shop must be created as shopBean.new Shop(), and
     * each instance keeps a hidden reference to the ShopBean that made it.
     */
    public class Shop {
        /**
         * shopCheckState, mallType, shopState and fristLogoType are int codes that default to 0.
         * The other scalar fields are Strings that default to null.
         */
        private int shopCheckState;
        private String distributions;
        private int mallType;
        private int shopState;
        private String shopTypeId;
        private String shopTypeName;
        private String shopName;
        private String shopPhone;
        private String detailAddr;

        /**
         * Coordinates are kept as text, so any numeric use must parse them first, for example
         * Double.parseDouble(lat), and must handle null or non-numeric values.
         */
        private String lng;
        private String lat;
        private String shopTips;
        private String busiTime;
        private String busiRemark;
        private String referee;

        private String smallLogoUrl;
        private String midLogoUrl;
        private String bigLogoUrl;
        private int fristLogoType;
        /**
         * Money is kept as text with no rounding or parsing, so a stored "12.50" comes back
         * exactly as "12.50".
         */
        private String balance;
        /**
         * The two image lists use different element types even though both types have seq, img and
         * imgId, so a ShopSImg cannot go into shopSideImg, or a ShopSideImg into shopImgs.
         */
        private List<ShopSImg> shopImgs;

        private String shopDetail;
        private List<ShopSideImg> shopSideImg;

        public int getShopCheckState() {
            return shopCheckState;
        }

        public void setShopCheckState(int shopCheckState) {
            this.shopCheckState = shopCheckState;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDistributions() {
            return distributions;
        }

        public void setDistributions(String distributions) {
            this.distributions = distributions;
        }

        public List<ShopSImg> getShopImgs() {
            return shopImgs;
        }

        /**
         * Stores the caller's list as given. Later changes to that list show through getShopImgs,
         * because no copy is taken.
         */
        public void setShopImgs(List<ShopSImg> shopImgs) {
            this.shopImgs = shopImgs;
        }

        public int getMallType() {
            return mallType;
        }

        public void setMallType(int mallType) {
            this.mallType = mallType;
        }

        public int getShopState() {
            return shopState;
        }

        public void setShopState(int shopState) {
            this.shopState = shopState;
        }

        public String getShopTypeId() {
            return shopTypeId;
        }

        public void setShopTypeId(String shopTypeId) {
            this.shopTypeId = shopTypeId;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public void setDetailAddr(String detailAddr) {
            this.detailAddr = detailAddr;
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

        public String getShopTips() {
            return shopTips;
        }

        public void setShopTips(String shopTips) {
            this.shopTips = shopTips;
        }

        public String getBusiTime() {
            return busiTime;
        }

        public void setBusiTime(String busiTime) {
            this.busiTime = busiTime;
        }

        public String getBusiRemark() {
            return busiRemark;
        }

        public void setBusiRemark(String busiRemark) {
            this.busiRemark = busiRemark;
        }

        public String getReferee() {
            return referee;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public int getFristLogoType() {
            return fristLogoType;
        }

        public void setFristLogoType(int fristLogoType) {
            this.fristLogoType = fristLogoType;
        }

        public String getSmallLogoUrl() {
            return smallLogoUrl;
        }

        public void setSmallLogoUrl(String smallLogoUrl) {
            this.smallLogoUrl = smallLogoUrl;
        }

        public String getMidLogoUrl() {
            return midLogoUrl;
        }

        public void setMidLogoUrl(String midLogoUrl) {
            this.midLogoUrl = midLogoUrl;
        }

        public String getBigLogoUrl() {
            return bigLogoUrl;
        }

        public void setBigLogoUrl(String bigLogoUrl) {
            this.bigLogoUrl = bigLogoUrl;
        }

        public String getShopDetail() {
            return shopDetail;
        }

        public void setShopDetail(String shopDetail) {
            this.shopDetail = shopDetail;
        }

        public List<ShopSideImg> getShopSideImg() {
            return shopSideImg;
        }

        public void setShopSideImg(List<ShopSideImg> shopSideImg) {
            this.shopSideImg = shopSideImg;
        }

        /**
         * Inner class of Shop, so an instance is made as shop.new ShopSImg() and keeps a reference
         * to that Shop.
         */
        public class ShopSImg {
            /**
             * seq is a String, so sorting entries by it compares text: "10" sorts before "9"
             * unless each value is parsed to a number first.
             */
            private String seq;
            private String img;
            private String imgId;

            public String getImgId() {
                return imgId;
            }

            public void setImgId(String imgId) {
                this.imgId = imgId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }
        }

        /**
         * Has the same three fields as ShopSImg but is a separate inner type of Shop, created as
         * shop.new ShopSideImg(). The text ordering of seq applies here too.
         */
        public class ShopSideImg {
            private String seq;
            private String img;
            private String imgId;

            public String getImgId() {
                return imgId;
            }

            public void setImgId(String imgId) {
                this.imgId = imgId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }
        }
    }
}
