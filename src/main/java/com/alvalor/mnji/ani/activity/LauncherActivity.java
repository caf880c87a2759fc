/*
 * Builds the main screen's pager from five fragments and five tab titles, which go to
 * FragmentAdapter. The ViewPager gets that adapter, and the TabLayout is tied to the pager, so
 * tapping a tab and swiping stay in step.
 */
package com.alvalor.mnji.ani.activity;

import androidx.viewpager.widget.ViewPager;

import com.alvalor.mnji.ani.adapter.FragmentAdapter;
import com.alvalor.mnji.ani.base.BaseActivity;
import com.alvalor.mnji.ani.base.BaseFragment;
import com.alvalor.mnji.ani.fragment.CourseFragment;
import com.alvalor.mnji.ani.fragment.HomeFragment;
import com.alvalor.mnji.ani.fragment.MyResumeFragment;
import com.alvalor.mnji.ani.fragment.TemplateFragment;
import com.alvalor.mnji.ani.fragment.TestFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import whwtudl.com.yyds.R;

/**
 * The main screen: one tab per fragment, titles in the same order.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new HomeFragment(),
                new TemplateFragment(), new CourseFragment(), new MyResumeFragment(),
                new TestFragment()));
        // Entry i here must describe fragment i, so adding or reordering a tab means changing both
        // lists together.
        ArrayList<String> titles =
                new ArrayList<>(Arrays.asList("首页", "模板", "课程", "我的简历", "媒体选择"));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab following the current page.
        tabLayout.setupWithViewPager(viewPager);
    }
}
