package com.lt.kejudian.base;

import android.support.v7.widget.Toolbar;

/**
 * 带可选 Toolbar 的 Activity 基类
 */
public abstract class TitleBarActivity extends BaseActivity {

    Toolbar toolbar;
}
