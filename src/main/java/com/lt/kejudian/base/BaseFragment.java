package com.lt.kejudian.base;

/**
 * Fragment 基类，即 CacheFragment：根布局缓存，模板 getLayout、initView、loadData
 */
public abstract class BaseFragment extends CacheFragment {
}
