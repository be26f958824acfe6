/*
 * Fragment that gives BaseFragment the fragment_down_agt layout; initView and loadData are empty,
 * so it shows that layout without binding or loading anything.
 */
package com.lt.kejudian.fragment;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseFragment;

public class HomeInfoFragment extends BaseFragment {

    public static HomeInfoFragment newInstance(){
        return new HomeInfoFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_down_agt;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
}
