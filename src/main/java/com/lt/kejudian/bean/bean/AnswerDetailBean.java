/*
 * Adds nothing to BaseBean; it carries only what BaseBean declares.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class AnswerDetailBean extends BaseBean {
}
