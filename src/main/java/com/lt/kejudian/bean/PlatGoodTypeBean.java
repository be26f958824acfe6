/*
 * Holds a two-level type tree. pfgType is a list of PfgTyp entries, each with an id and name
 * ending in 1 and a subTypeList of SubType entries whose id and name end in 2. Every method is a
 * plain getter or setter.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class PlatGoodTypeBean extends BaseBean {

    private List<PfgTyp> pfgType;

    public List<PfgTyp> getPfgType() {
        return pfgType;
    }

    public void setPfgType(List<PfgTyp> pfgType) {
        this.pfgType = pfgType;
    }

    /**
     * PfgTyp and SubType are inner rather than static classes, so each instance needs an enclosing
     * instance. Outside code must create one as bean.new PfgTyp() or pfg.new SubType().
     */
    public class PfgTyp{

        private String pfgTypeId1;
        private String pfgTypeName1;
        private List<SubType> subTypeList;

        public String getPfgTypeId1() {
            return pfgTypeId1;
        }

        public void setPfgTypeId1(String pfgTypeId1) {
            this.pfgTypeId1 = pfgTypeId1;
        }

        public String getPfgTypeName1() {
            return pfgTypeName1;
        }

        public void setPfgTypeName1(String pfgTypeName1) {
            this.pfgTypeName1 = pfgTypeName1;
        }

        /**
         * Returns null until setSubTypeList is called.
         */
        public List<SubType> getSubTypeList() {
            return subTypeList;
        }

        public void setSubTypeList(List<SubType> subTypeList) {
            this.subTypeList = subTypeList;
        }

        public class SubType{

            private String pfgTypeId2;
            private String pfgTypeName2;

            public String getPfgTypeId2() {
                return pfgTypeId2;
            }

            public void setPfgTypeId2(String pfgTypeId2) {
                this.pfgTypeId2 = pfgTypeId2;
            }

            public String getPfgTypeName2() {
                return pfgTypeName2;
            }

            public void setPfgTypeName2(String pfgTypeName2) {
                this.pfgTypeName2 = pfgTypeName2;
            }
        }
    }
}
