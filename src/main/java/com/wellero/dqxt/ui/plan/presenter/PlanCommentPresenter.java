/*
 * Loads a document's comments page by page, and posts or deletes comments. getComments registers
 * the private page loader with the fragment's PageListHelper and starts a refresh. The helper then
 * calls back with a page number, and each result updates the helper's page state and the
 * fragment's list. Posting and deleting share the Refresh subscriber, which toasts the server
 * message and starts another refresh.
 */
package com.wellero.dqxt.ui.plan.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.PubCommentBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.net.service.PlanCommentService;
import com.wellero.dqxt.ui.plan.PlanCommentFragment;

import javax.inject.Inject;

/**
 * 资料的评论：按页取（预览 2 条，全部 10 条一页），写评论，删自己的评论；写和删之后从第一页重取
 */
public class PlanCommentPresenter implements BasePresenter {

    private PlanCommentFragment mView;
    private PlanCommentService mService;

    @Inject
    public PlanCommentPresenter(PlanCommentFragment view, PlanCommentService service) {
        mView = view;
        mService = service;
    }

    /**
     * 页由 PageListHelper 要；先刷新出第一页
     */
    public void getComments() {
        // The method reference resolves to the private int overload below, which is what the
        // helper calls with a page number.
        mView.getmPageListHelper().setPageListListener(this::getComments);
        mView.mRecyclerView.setRefreshing(true);
    }

    private void getComments(int pageNum) {
        PageListHelper helper = mView.getmPageListHelper();
        // The document id and page size are read from the fragment on every request.
        mService.getCommentList(mView.getDdid(), pageNum, mView.getPageSize())
                .compose(RxResultHelper.<PageBean<PubCommentBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<PubCommentBean>>() {
                    @Override
                    protected void _onNext(PageBean<PubCommentBean> page) {
                        helper.setPageBean(page);
                        helper.stopLoading();
                        mView.returnData(page.getResult(), page.getTotal());
                        // Even with a total of 0 the empty list is still passed to the view first;
                        // the no-result placeholder is then shown over it.
                        if (page.getTotal() == 0) {
                            helper.showError(PlaceHolderType.NO_RESULE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed load shows the same no-result placeholder as an empty list, so
                        // the user can't tell the two apart.
                        helper.showError(PlaceHolderType.NO_RESULE);
                        helper.stopLoading();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    public void toComment(int ddid, String content) {
        // Unlike loading, the document id here comes from the caller rather than the fragment.
        mService.comment(ddid, content)
                .compose(RxResultHelper.io_main())
                .subscribe(new Refresh());
    }

    @SuppressWarnings("unchecked")
    public void deleteComent(int dlcid) {
        mService.delComment(dlcid)
                .compose(RxResultHelper.io_main())
                .subscribe(new Refresh());
    }

    /**
     * 成功后提示并重取第一页
     */
    private class Refresh extends RxMessageScriber {
        @Override
        protected void _onNext(String message) {
            mView.showShortToast(message);
            mView.mRecyclerView.setRefreshing(true);
        }

        @Override
        protected void _onError(String message) {
            // On failure only the message is shown, and the list stays as it was.
            mView.showShortToast(message);
        }
    }
}
