/*
 * Holds the list of units, each a unit string paired with a unitNo, read through getters.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class GoodsUnitBean extends BaseBean {
    private List<Unit> unitList;

    public List<Unit> getUnitList() {
        return unitList;
    }

    public static class Unit {
        private String unit;
        private String unitNo;

        public String getUnit() {
            return unit;
        }

        public String getUnitNo() {
            return unitNo;
        }
    }
}
