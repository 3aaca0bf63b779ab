/*
 * Declares the per-activity Dagger component that combines MyAttentionExpertModule and
 * ExpertHttpModule to give a MyAttentionExpertActivity its presenter when inject is called.
 */
package com.wellero.dqxt.injector.components.activity;

import com.wellero.dqxt.injector.modules.activity.MyAttentionExpertModule;
import com.wellero.dqxt.injector.modules.http.ExpertHttpModule;
import com.wellero.dqxt.injector.scope.PerActivity;
import com.wellero.dqxt.ui.personal.MyAttentionExpertActivity;

import dagger.Component;

@PerActivity
@Component(modules = {MyAttentionExpertModule.class, ExpertHttpModule.class})
public interface MyAttentionExpertComponent {

    void inject(MyAttentionExpertActivity activity);
}
