/*
 * Backs the menu center screen: it loads the chosen and full module lists for the current used
 * value and saves a new selection. It reads ModuleUrlConfig.used, which HomePresenter.getModules
 * fills in, so the home menu must have loaded at least once for these requests to carry the right
 * value. Loaded lists are filtered the same way as the home menu, without the APS and MES modules,
 * and then passed to the activity's returnData. Saving finishes the activity on success and shows
 * the server message as a toast on failure.
 */
package com.wellero.dqxt.ui.home.presenter;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxMessageScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.app.ModuleUrlConfig;
import com.wellero.dqxt.entity.bean.HomeCenterList;
import com.wellero.dqxt.entity.bean.HomeModuleBean;
import com.wellero.dqxt.entity.type.FunctionType;
import com.wellero.dqxt.ui.home.MenuCenterActivity;
import com.wellero.dqxt.ui.home.model.HomeNewsModel;
import com.wellero.dqxt.ui.mesorerp.APSActivity;
import com.wellero.dqxt.ui.mesorerp.MesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuCenterPresenter implements BasePresenter {

    private MenuCenterActivity mView;
    private HomeNewsModel mModel;

    @Inject
    public MenuCenterPresenter(MenuCenterActivity view, HomeNewsModel model) {
        this.mView = view;
        mModel = model;
    }

    public void getData() {
        mModel.getModulesCenters(ModuleUrlConfig.initialize().used)
                .compose(RxResultHelper.io_main())
                .subscribe(new RxDataScriber<ResponseInfo<HomeCenterList>>() {
                    @Override
                    protected void _onNext(ResponseInfo<HomeCenterList> body) {
                        HomeCenterList center = body.getBody();
                        // The view is updated only when both lists are present; otherwise
                        // returnData is not called and the screen keeps its current state.
                        if (center.getModuleList() != null && center.getAllModuleList() != null) {
                            List<HomeModuleBean> chooseBean = new ArrayList<>();
                            List<HomeModuleBean> allBean = new ArrayList<>();
                            // The chosen list keeps only modules with a status; a null pmid skips
                            // the APS/MES check and is kept.
                            for (HomeModuleBean homeModuleBean : center.getModuleList()) {
                                if (homeModuleBean.getStatus() != null) {
                                    if (homeModuleBean.getPmid() != null) {
                                        if (!APSActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                            if (!MesActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                                chooseBean.add(homeModuleBean);
                                            }
                                        }
                                    } else {
                                        chooseBean.add(homeModuleBean);
                                    }
                                }
                            }
                            for (HomeModuleBean homeModuleBean : center.getAllModuleList()) {
                                // The full list also keeps modules on layer 1 even without a
                                // status, so top-level entries stay visible in the full catalogue.
                                if (homeModuleBean.getStatus() != null || homeModuleBean.getLayer().intValue() == 1) {
                                    if (homeModuleBean.getPmid() != null) {
                                        if (!APSActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                            if (!MesActivity.class.getSimpleName().equals(FunctionType.getType(homeModuleBean.getPmid()).clazz.getSimpleName())) {
                                                allBean.add(homeModuleBean);
                                            }
                                        }
                                    } else {
                                        allBean.add(homeModuleBean);
                                    }
                                }
                            }

                            mView.returnData(chooseBean, allBean);
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                    }
                })

        ;
    }

    /**
     * 保存选中的模块，成功后关闭菜单中心
     */
    public void saveModules(List<Integer> pmids) {
        // Sends the pmids in the order given together with the shared used value.
        mModel.saveModules(ModuleUrlConfig.initialize().used, pmids)
                .compose(RxResultHelper.io_main())
                .subscribe(new RxMessageScriber() {
                    @Override
                    protected void _onNext(String message) {
                        mView.finish();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }
}
