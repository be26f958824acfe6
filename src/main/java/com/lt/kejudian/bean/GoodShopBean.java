/*
 * Adds no members of its own, so it carries only what BaseBean provides.
 */
package com.lt.kejudian.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class GoodShopBean extends BaseBean {
}
