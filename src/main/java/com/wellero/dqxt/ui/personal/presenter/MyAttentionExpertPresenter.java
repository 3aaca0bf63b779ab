/*
 * Loads the user's followed experts page by page through the activity's PageListHelperNew, and
 * sends follow or unfollow requests. The helper calls getFollowList with a page number. Results go
 * into the helper and then to returnDatas, and follow changes are reported through returnFollow.
 * The constructor defers wiring the helper to a main-thread task, so getPagerHelper is called only
 * after the current main-thread work has finished.
 */
package com.wellero.dqxt.ui.personal.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.ExpertAttentionBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.PageListHelperNew;
import com.wellero.dqxt.net.service.ExpertService;
import com.wellero.dqxt.ui.personal.MyAttentionExpertActivity;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 我的关注：分页取关注的专家，关注和取消关注
 */
public class MyAttentionExpertPresenter implements BasePresenter {

    private MyAttentionExpertActivity mView;
    private ExpertService expertService;

    @Inject
    public MyAttentionExpertPresenter(MyAttentionExpertActivity view, ExpertService service) {
        mView = view;
        this.expertService = service;
        // 注入在界面 init 之前：等分页帮助类建好后再要第 1 页
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            mView.getPagerHelper().setPageListListener(this::getFollowList);
            mView.getPagerHelper().refresh();
        });
    }

    private void getFollowList(int pageNum) {
        PageListHelperNew helper = mView.getPagerHelper();
        expertService.getFollowList(pageNum)
                .compose(RxResultHelper.<PageBean<ExpertAttentionBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<ExpertAttentionBean>>() {
                    @Override
                    protected void _onNext(PageBean<ExpertAttentionBean> page) {
                        helper.setPageBean(page);
                        helper.stopLoading();
                        mView.returnDatas(page.getResult(), helper.isRefresh());
                    }

                    @Override
                    protected void _onError(String message) {
                        helper.stopLoading();
                        // On failure the helper shows the no-result placeholder, and the message
                        // is also shown as a toast.
                        helper.showError(PlaceHolderType.NO_RESULE);
                        mView.showShortToast(message);
                    }
                });
    }

    public void follow(int id) {
        change(expertService.follow(id), true);
    }

    public void delFollow(int id) {
        change(expertService.delFollow(id), false);
    }

    /**
     * Shared by follow and delFollow. The flag is only passed back to returnFollow, which tells
     * the activity which action succeeded, and errors only raise a toast.
     */
    @SuppressWarnings("unchecked")
    private void change(Observable<ResponseInfo> request, boolean follow) {
        // io_main is applied here, while the list request uses handleResult. The message string
        // that RxMessageScriber passes to _onNext is not shown on success.
        request.compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        mView.returnFollow(follow);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
