/*
 * Fetches label lists for the category screen by label type and fills the view with them. The
 * view's setList and setDatumList convert the business, content and document-type lists. The
 * results are stored on the view's fields and then handed to its three fragments in the same
 * order.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.model.ListLableModel;
import com.wellero.dqxt.net.model.DatumModel;
import com.wellero.dqxt.ui.controller.secretary.SecretaryCatActivity;

import javax.inject.Inject;

public class SecretaryCatPresenter implements BasePresenter {

    private SecretaryCatActivity mView;

    DatumModel datumModel;

    @Inject
    public SecretaryCatPresenter(SecretaryCatActivity view, DatumModel datumModel) {
        this.mView = view;
        this.datumModel = datumModel;
    }

    public void getLabelList(int labeltype) {
        datumModel.getLabelList(labeltype).compose(RxResultHelper.<ListLableModel>handleResult()).subscribe(new RxDataScriber<ListLableModel>() {
            @Override
            protected void _onNext(ListLableModel scfm) {
                // The fragments are used right after this, so businessFragment, contentFragment
                // and documentFragment must exist on the view before a response arrives.
                mView.listBusiness = mView.setList(scfm.getBusinessList(), SecretaryCatActivity.Type_Business);
                mView.listContent = mView.setList(scfm.getContentList(), SecretaryCatActivity.Type_Content);
                mView.document = mView.setDatumList(scfm.getDatumTypeList());

                mView.businessFragment.setData(mView.listBusiness);
                mView.contentFragment.setData(mView.listContent);
                mView.documentFragment.setData(mView.document);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }
}
