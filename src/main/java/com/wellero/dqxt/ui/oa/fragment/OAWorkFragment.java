/*
 * Shows the work tab: a banner with one local drawable and two entries, one opening the news list
 * and one opening SecretaryActivityT. init fills and starts the banner using the bound banner
 * field. Clicks on both entries go through one handler that picks the action by view id.
 */
package com.wellero.dqxt.ui.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.helper.GlideImageLoader;
import com.wellero.dqxt.ui.news.AllNewsActivity;
import com.wellero.dqxt.ui.oa.module.pan.SecretaryActivityT;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OAWorkFragment extends MVPBaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.ll_pan)
    LinearLayout llPan;

    public static OAWorkFragment newInstance() {

        Bundle args = new Bundle();

        OAWorkFragment fragment = new OAWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_oa_work;
    }

    @Override
    protected void init(View view) {
        // The banner gets drawable resource ids, not URLs; this list has a single image.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.bg_oa_work);
        banner.setImageLoader(new GlideImageLoader(5));
        banner.setBannerStyle(0);
        banner.setImages(list);
        // start is called last, after the loader, style and images have been set.
        banner.start();
    }


    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.ll_news, R.id.ll_pan})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_news:
                // The cast requires the host activity to be an MVPBaseActivity; another host would
                // throw ClassCastException.
                AllNewsActivity.startAction((MVPBaseActivity) getContext());
                break;
            case R.id.ll_pan:
                // A plain explicit intent with no extras.
                Intent mIntent = new Intent(getContext(), SecretaryActivityT.class);
                startActivity(mIntent);
                break;
        }
    }
}
