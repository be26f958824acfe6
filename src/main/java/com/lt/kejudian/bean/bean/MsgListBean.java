/*
 * Response for one page of messages, where DataBeanX holds the message list and a totalPage count.
 * Each Message has an id, title, content, time and an order number, plus two int flags, readFlag
 * and titleState, whose values come from the server.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class MsgListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<Message> messageList;
        private int totalPage;

        public List<Message> getMessageList() {
            return messageList;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class Message {
            private String messageContent;
            private String messageId;
            /**
             * Kept as the server's string and not parsed into a date here, so sorting by it
             * compares text.
             */
            private String messageTime;
            private String messageTitle;
            /**
             * Null when the key is absent, so check it before using it to look up an order.
             */
            private String orderNo;
            private int readFlag;
            private int titleState;

            public String getMessageContent() {
                return messageContent;
            }

            public String getMessageId() {
                return messageId;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public int getTitleState() {
                return titleState;
            }
        }
    }
}
