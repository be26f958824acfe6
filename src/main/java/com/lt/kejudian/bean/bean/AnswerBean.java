/*
 * Response carrying a list of title and content pairs in the server's order. data is null rather
 * than empty when the key is missing.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

import java.util.List;

public class AnswerBean extends BaseBean {
    private List<Answer> data;

    public List<Answer> getData() {
        return data;
    }

    public static class Answer {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
