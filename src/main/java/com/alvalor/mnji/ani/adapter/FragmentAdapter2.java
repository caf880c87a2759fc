/*
 * ViewPager2 adapter that serves fragments from a list built by the caller; the constructor is
 * protected, so instances come from a subclass or from this package.
 */
package com.alvalor.mnji.ani.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alvalor.mnji.ani.base.BaseFragment;

import java.util.ArrayList;

/**
 * <Adapter>: PagerAdapter  +   ViewPager
 * <Adapter>: RecyclerView.Adapter  +   ViewPager2
 */
public class FragmentAdapter2 extends FragmentStateAdapter {

    private ArrayList<BaseFragment> fragments;

    protected FragmentAdapter2(Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance at that index rather than creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
