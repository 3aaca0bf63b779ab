/*
 * Pairs the View and Presenter roles for the secretary screens. The view receives the chosen
 * business and content labels with a file type, exposes its IRecyclerView, and takes a refreshed
 * page of FileModel; the presenter's searchList takes label id arrays, a file type and paging
 * values.
 */
package com.wellero.dqxt.ui.controller.secretary;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.BaseView;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.model.SecretaryCatSecondModel;

import java.util.List;

public interface SecrataryContract {

    interface View extends BaseView {
        void setSecretaryReturn(List<SecretaryCatSecondModel> listBusiness, List<SecretaryCatSecondModel> listContent, Integer filetype);

        /**
         * @return 返回IRecyclerView控件
         */
        IRecyclerView getMRecyclerView();

        void returnRefresh(PageBean<FileModel> model);

        @Override
        void showShortToast(String s);


    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the shapes SearchResultActivity builds in list2Array: nullable Integer arrays and
         * a nullable file type.
         */
        void searchList(Integer[] labellistBusiness, Integer[] labellistContent, Integer filetype, Integer pagenum, Integer pagesize);

    }
}
