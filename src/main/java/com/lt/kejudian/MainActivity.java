package com.lt.kejudian;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.fragment.TabStatePagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：首页、消息、收益、我的四个标签
 */
public class MainActivity extends BaseActivity {

    private ViewPager viewPager;
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_main);
        TabStatePagerAdapter adapter = new TabStatePagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(Arrays.asList("首页", "消息", "收益", "我的"));
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        RadioGroup tabs = findViewById(R.id.rg_main);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index < fragments.size()) {
                viewPager.setCurrentItem(index, false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
