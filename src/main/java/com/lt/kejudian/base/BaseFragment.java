package com.lt.kejudian.base;

/**
 * 不缓存额外行为的 Fragment 基类，与 CacheFragment 相同的模板（getLayout、initView、loadData）
 */
public abstract class BaseFragment extends CacheFragment {
}
