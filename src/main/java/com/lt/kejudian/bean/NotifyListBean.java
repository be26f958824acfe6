/*
 * Holds notification entries through the nested OANotifyList type; the outer class itself has no
 * fields.
 */
package com.lt.kejudian.bean;

public class NotifyListBean {
    public static class OANotifyList {
        private String oaNotifyDate;
        private String oaNotifyId;
        private String oaNotifyTypeName;
        /**
         * Read state kept as an int code; it reads 0 when unset.
         */
        private int readFlag;
        private String title;
        /**
         * The only field with a setter, so a screen can mark entries selected locally; it starts
         * false.
         */
        private boolean selected;

        public String getOaNotifyDate() {
            return oaNotifyDate;
        }

        public String getOaNotifyId() {
            return oaNotifyId;
        }

        public String getOaNotifyTypeName() {
            return oaNotifyTypeName;
        }

        public int getReadFlag() {
            return readFlag;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
