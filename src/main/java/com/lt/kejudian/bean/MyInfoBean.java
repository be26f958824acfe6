/*
 * Adds no members of its own beyond what BaseBean declares.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class MyInfoBean extends BaseBean {

}
