/*
 * Hosts three exam-list pages in a swipeable pager with a tab indicator above it, titled not
 * started, in progress and ended. Each page is an ExamListFragment created with a status code from
 * 1 to 3. The pager, the adapter and the indicator all share mFragments, whose order must match
 * the order of the titles in mTitles.
 */
package com.wellero.dqxt.ui.exam;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import butterknife.BindView;

import com.alnora.common.widget.ToolBarBuilder;
import com.alnora.common.widget.viewpaper.ViewPagerIndicator;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamActivity extends MVPBaseActivity {

    @BindView(R.id.vp_exam)
    ViewPager mViewPager;
    @BindView(R.id.vp_indicator)
    ViewPagerIndicator mViewPagerIndicator;

    /**
     * Pages in pager order, filled once in init; the adapter reads it by position.
     */
    private List<MVPBaseFragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, one per fragment and in the same order; the visible tab count is taken from its
     * size.
     */
    private List<String> mTitles = Arrays.asList("未开始", "进行中", "已结束");
    private FragmentPagerAdapter mAdapter;

    /**
     * Status codes passed to each list fragment, so page 0 shows code 1, page 1 shows code 2 and
     * page 2 shows code 3.
     */
    private static final int TYPE_UNSTART_TEST = 1;
    private static final int TYPE_START_TEST = 2;
    private static final int TYPE_END_TESTED = 3;

    @Override
    public int getLayoutId() {
        return R.layout.act_exam;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_exam)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(view -> onBackPressed());

        // The order of these adds decides which tab shows which list.
        mFragments.add(ExamListFragment.Companion.getInstance(TYPE_UNSTART_TEST));
        mFragments.add(ExamListFragment.Companion.getInstance(TYPE_START_TEST));
        mFragments.add(ExamListFragment.Companion.getInstance(TYPE_END_TESTED));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // The adapter must be set before the indicator is attached, because setViewPager is given
        // this pager.
        mViewPager.setAdapter(mAdapter);
        mViewPagerIndicator.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mViewPagerIndicator.setVisibleTabCount(mTitles.size());
        mViewPagerIndicator.setTabItemTitiles(mTitles);
        // Links the tabs to the pager and starts on the first tab.
        mViewPagerIndicator.setViewPager(mViewPager, 0);
    }
}
