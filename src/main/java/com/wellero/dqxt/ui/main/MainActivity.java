/*
 * Hosts the five bottom tabs of the main screen in one container, keeping each tab's fragment
 * after its first show and only hiding or showing it on later switches. The index of the checked
 * radio button drives switchTab. switchTab first picks up fragments the fragment manager already
 * holds under the tags main_tab_0 to main_tab_4 and only then creates new ones, so fragments
 * restored after recreation are reused rather than added again. init also routes a tapped push
 * payload to the notification list, and onActivityResult hands the library filter result to the
 * tab at index 1.
 */
package com.wellero.dqxt.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.utils.AppManager;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.JpushBean;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;
import com.wellero.dqxt.ui.controller.secretary.SecretaryFragment;
import com.wellero.dqxt.ui.home.HomeFragment;
import com.wellero.dqxt.ui.oa.fragment.OAMessageFragment;
import com.wellero.dqxt.ui.oa.fragment.OAWorkFragment;
import com.wellero.dqxt.ui.oa.module.calendar.notification.NotificationActivity;
import com.wellero.dqxt.ui.personal.PersonalFragment;

import java.util.List;

/**
 * 主页：底部标签切换首页、文库、工作、消息、我的
 */
public class MainActivity extends MVPBaseActivity<BasePresenter> {

    private RadioGroup rgMainTab;

    /**
     * Indexed by tab position 0 to 4, matching createTab's cases; an entry stays null until its
     * tab is first shown or found by tag.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first switchTab call hides nothing and never matches
     * the early-return guard.
     */
    private int currentTab = -1;

    /**
     * Starts the main screen, then has AppManager finish the other activities except MainActivity.
     */
    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        AppManager.getAppManager().finishAllExceptActivity(MainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        rgMainTab = (RadioGroup) findViewById(R.id.rg_main_tab);
        // The tab index is the checked button's position among the group's children, so the order
        // of the buttons in the layout must match createTab's cases.
        rgMainTab.setOnCheckedChangeListener((group, checkedId) ->
                switchTab(group.indexOfChild(group.findViewById(checkedId))));
        // Checking the home button fires the listener set just above, which shows tab 0; without
        // the listener in place first, the home page would never be added.
        rgMainTab.check(R.id.rb_main_home);
        // 点开的推送通知（JpushReceiver: 1 政策通知, 99 企业通知）打开对应的通知列表
        JpushBean jpushBean = getIntent().getParcelableExtra("jpushbean");
        // Type 99 opens the notification list in mode 2 and type 1 in mode 1; a missing extra or
        // any other type leaves only the main screen.
        if (jpushBean != null && (jpushBean.getType() == 1 || jpushBean.getType() == 99)) {
            NotificationActivity.start(this, jpushBean.getType() == 99 ? 2 : 1);
        }
    }

    /**
     * 标签页
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new SecretaryFragment();
            case 2:
                return OAWorkFragment.newInstance();
            case 3:
                return OAMessageFragment.newInstance();
            case 4:
                return new PersonalFragment();
            // An index outside 0 to 4 yields null, and switchTab then adds nothing for it.
            default:
                return null;
        }
    }

    /**
     * 文库的筛选结果（SecretaryCatActivity, 1004）交给文库标签页
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the request code of the library filter screen; the result is dropped if the
        // library tab has never been created.
        if (requestCode == 1004 && resultCode == RESULT_OK && fragments[1] != null) {
            Bundle bundle = data.getExtras();
            ((SecretaryFragment) fragments[1]).setSecretaryReturn(
                    (List<SecretaryCatSecondModel>) bundle.getSerializable("listBusiness"),
                    (List<SecretaryCatSecondModel>) bundle.getSerializable("listContent"),
                    bundle.getInt("filetype"));
        }
    }

    /**
     * 切换标签：隐藏当前页，显示（或首次加入）选中页
     */
    private void switchTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the outgoing tab first; the loop below also hides every other known tab, which
        // covers fragments restored from state that the array did not hold yet.
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After recreation the array starts empty while the fragment manager may still
                // hold the tabs under these tags, so they are picked up here instead of being
                // created twice.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
            }
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        // Only a tab with no fragment is created and added with its tag; an existing one is just
        // shown and keeps its state.
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.fl_main_content, fragments[index], "main_tab_" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        // Recorded after commit so the next switch knows which tab to hide; reselecting the same
        // index returns early above.
        currentTab = index;
    }
}
