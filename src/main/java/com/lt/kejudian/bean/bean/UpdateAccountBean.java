/*
 * Adds nothing to BaseBean, so only the base result fields are read from it.
 */
package com.lt.kejudian.bean.bean;

import com.lt.kejudian.bean.base.BaseBean;

public class UpdateAccountBean extends BaseBean {
}
