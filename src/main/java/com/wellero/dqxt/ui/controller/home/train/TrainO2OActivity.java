/*
 * Two-tab screen of TrainO2OFragment pages, the first created with 2 and the second with 1, titled
 * by mTitles in the same order. A ViewPager moves through the prebuilt fragments, and a
 * ViewPagerIndicator shows and switches the tabs. Only the most recently selected page is
 * registered for events; each page change unregisters every other page.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alnora.common.widget.ToolBarBuilder;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrainO2OActivity extends MVPBaseActivity {


    private ViewPager viewpager;
    private ViewPagerIndicator mVp_indicator;
    private List<MVPBaseFragment> mFragments = new ArrayList<>();
    /**
     * Order must match mFragments: index 0 labels the page built with 2 and index 1 the page built
     * with 1. The list's size also sets the visible tab count.
     */
    private List<String> mTitles = Arrays.asList("待报名", "已参加");

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traino2o;
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traino2o)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        mFragments.add(TrainO2OFragment.getInstance(2));
        mFragments.add(TrainO2OFragment.getInstance(1));

        ((TrainO2OFragment) mFragments.get(0)).registEventBus();

        viewpager = (ViewPager) findViewById(R.id.viewpager_traino2o);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances, so getCount is 2 and no fragment is created
                // here.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // only the visible page listens for events
                ((TrainO2OFragment) mFragments.get(position)).registEventBus();
                // Example: selecting page 1 registers fragment 1 and unregisters fragment 0;
                // selecting page 0 does the reverse.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i != position) {
                        ((TrainO2OFragment) mFragments.get(i)).unRegistEventBus();
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVp_indicator = (ViewPagerIndicator) findViewById(R.id.vp_indicator);
        mVp_indicator.setVisibleTabCount(mTitles.size());
        mVp_indicator.setTabItemTitiles(mTitles);
        // Binds the tabs to the pager with page 0 selected, the same fragment registered by hand
        // above.
        mVp_indicator.setViewPager(viewpager, 0);
    }
}
