/*
 * Main screen with four tabs backed by a ViewPager of four fragments. initView collects the four
 * tab texts and registers this activity on the default EventBus; initData creates the fragments,
 * attaches the pager and colours the current tab. The code needs initView before initData, because
 * initData reads binding and tabs. selectTab is the single path for switching pages from tab
 * clicks, the "index" extra (at launch and in onNewIntent) and TokenInvalidationEvent, while
 * swipes only recolour the tabs through updateTabs. onDestroy unregisters from EventBus.
 */
package com.jalbevex.smallears.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbevex.library.activity.BaseFragment;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.base.BaseActivity;
import com.jalbevex.smallears.databinding.ActivityMainBinding;
import com.jalbevex.smallears.event.TokenInvalidationEvent;
import com.jalbevex.smallears.fragment.CommunityCenterFragment;
import com.jalbevex.smallears.fragment.HomePageFragment;
import com.jalbevex.smallears.fragment.MainInformationFragment;
import com.jalbevex.smallears.fragment.PersonalCenterFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页 / 资讯 / 社区 / 我的 四个标签。"index" 选中对应标签。
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding binding;
    /**
     * Page order must match the tabs array: index i in both means the same tab, and the "index"
     * extra uses the same numbering.
     */
    private ArrayList<BaseFragment> mFragments = new ArrayList<>();
    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = (ActivityMainBinding) getViewDataBinding();
        EventBus.getDefault().register(this);
        // The order here sets the index each tab selects and must match the fragment order in
        // initData.
        tabs = new TextView[]{binding.tvTabHome, binding.tvTabInformation, binding.tvTabCommunity, binding.tvTabMine};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so the anonymous listener captures this loop's value.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mFragments.add(new HomePageFragment());
        mFragments.add(new MainInformationFragment());
        mFragments.add(new CommunityCenterFragment());
        mFragments.add(new PersonalCenterFragment());
        // With four pages a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are all
        // within 3.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // setCurrentItem in selectTab also triggers this after a page change, so the tabs
                // are recoloured twice then, with the same result.
                updateTabs(position);
            }
        });
        // The pager starts on page 0 without firing onPageSelected, so the first tab is coloured
        // here.
        updateTabs(0);
        final int index = getIntent().getIntExtra("index", 0);
        // Index 0 needs nothing more, since page 0 is already shown.
        if (index != 0) {
            // Posted so the pages exist before a tab other than the first becomes visible.
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    selectTab(index);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent so later getIntent calls see the new extras.
        setIntent(intent);
        // A missing extra gives 0, so a new intent without "index" returns to the first tab.
        selectTab(intent.getIntExtra("index", 0));
    }

    /**
     * A 401 while logged in clears the login and opens the login screen; otherwise the event selects a tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenEvent(TokenInvalidationEvent event) {
        if (event.isInvalid) {
            logout(mContext);
        } else {
            // event.index passes through the same range check as every other selection.
            selectTab(event.index);
        }
    }

    private void selectTab(int index) {
        // Out-of-range values such as -1 or 4 are ignored rather than passed to the pager.
        if (index < 0 || index >= mFragments.size()) {
            return;
        }
        // false jumps to the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
        updateTabs(index);
    }

    private void updateTabs(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets theme_green and every other tab text_gray.
            tabs[i].setTextColor(ContextCompat.getColor(mContext, i == index ? R.color.theme_green : R.color.text_gray));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView; without it the bus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fm) {
            // BEHAVIOR_SET_USER_VISIBLE_HINT reports page visibility through setUserVisibleHint
            // instead of holding pages that are not shown below the RESUMED state.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData; FragmentPagerAdapter calls getItem only
            // when it has no fragment yet for that position.
            return mFragments.get(position);
        }
    }
}
