/*
 * Shows a view pager inside this fragment whose pages come from mFagments and whose tab titles
 * come from mTitles. On the first initData call it creates a single news-list page and a pager
 * adapter held by child fragments. Each later initData call attaches that same adapter to the
 * newly inflated pager and binds the tab layout to it.
 */
package com.jalbevex.smallears.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalbevex.library.activity.BaseFragment;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.databinding.FragmentCommunityCenterBinding;
import com.jalbevex.smallears.fragment.news.NewsListFragment;

import java.util.ArrayList;

public class CommunityCenterFragment extends BaseFragment {
    private FragmentCommunityCenterBinding binding;
    private MyPagerAdapter adapter;
    private ArrayList<BaseFragment> mFagments = new ArrayList<>();
    /**
     * getPageTitle indexes this array by page position, so it needs at least as many entries as
     * mFagments.
     */
    private String[] mTitles = { "推荐"};

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData reads binding, so this must be assigned before initData runs.
        binding = (FragmentCommunityCenterBinding) getViewDataBinding();

    }
    @Override
    public void initData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page is made once; a recreated view shows the same page.
        if (mFagments.isEmpty()) {
            mFagments.add(new NewsListFragment());
        }

        // The adapter is created on the first call, and attached to each new pager. The pages
        // belong to this fragment, so they live and are restored with it.
        if (adapter == null) {
            adapter = new MyPagerAdapter(getChildFragmentManager());
        }
        // The adapter must be set before the tab layout is bound, since the tab layout reads its
        // pages from the pager.
        binding.viewPager.setAdapter(adapter);
        binding.tablayout.setViewPager(binding.viewPager,mTitles);
        adapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_center;
    }


    /**
     * As an inner class it reads the outer fields directly, so its page count and titles always
     * match mFagments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for each position rather than building a new page.
            return mFagments.get(position);
        }
    }
}
