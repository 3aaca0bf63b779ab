/*
 * Keeps the MyAttentionExpertActivity passed in. DaggerMyAttentionExpertComponent calls its
 * provider to give that activity to each MyAttentionExpertPresenter it constructs.
 */
package com.wellero.dqxt.injector.modules.activity;

import com.wellero.dqxt.ui.personal.MyAttentionExpertActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAttentionExpertModule {

    private final MyAttentionExpertActivity view;

    public MyAttentionExpertModule(MyAttentionExpertActivity view) {
        this.view = view;
    }

    @Provides
    public MyAttentionExpertActivity provideMyAttentionExpertActivity() {
        return view;
    }
}
