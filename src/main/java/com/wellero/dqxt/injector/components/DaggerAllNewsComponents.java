/*
 * Implements AllNewsComponents by turning AllNewsModule's provide methods into cached providers
 * and using them to build a presenter for the activity. A caller gets a Builder, must pass it a
 * non-null module, then calls build, which runs initialize once to set up all four providers. Each
 * inject call then builds a new AllNewsPresenter from those providers and stores it on the
 * activity. The activity, service, model and recycler view that the presenter receives are the
 * same objects for the life of this component instance.
 */
package com.wellero.dqxt.injector.components;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule_ProvideAllNewsActivityFactory;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule_ProvideNewsModelFactory;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule_ProvideNewsServiceFactory;
import com.wellero.dqxt.injector.modules.activity.AllNewsModule_ProvideRecyclerViewFactory;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.news.AllNewsActivity;
import com.wellero.dqxt.ui.news.AllNewsModel;
import com.wellero.dqxt.ui.news.AllNewsPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAllNewsComponents implements AllNewsComponents {

    /**
     * Each provider field wraps a module factory in DoubleCheck, so its value is created on the
     * first get and reused after that.
     */
    private Provider<AllNewsActivity> provideAllNewsActivityProvider;

    private Provider<NewsService> provideNewsServiceProvider;

    private Provider<AllNewsModel> provideNewsModelProvider;

    private Provider<IRecyclerView> provideRecyclerViewProvider;

    private DaggerAllNewsComponents(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The news service provider must be assigned before the model provider, because the model
     * factory keeps the field's value at this moment. In the reverse order it would receive null
     * and throw on its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideAllNewsActivityProvider =
                DoubleCheck.provider(
                        AllNewsModule_ProvideAllNewsActivityFactory.create(builder.allNewsModule));
        this.provideNewsServiceProvider =
                DoubleCheck.provider(
                        AllNewsModule_ProvideNewsServiceFactory.create(builder.allNewsModule));
        this.provideNewsModelProvider =
                DoubleCheck.provider(
                        AllNewsModule_ProvideNewsModelFactory.create(
                                builder.allNewsModule, provideNewsServiceProvider));
        this.provideRecyclerViewProvider =
                DoubleCheck.provider(
                        AllNewsModule_ProvideRecyclerViewFactory.create(builder.allNewsModule));
    }

    @Override
    public void inject(AllNewsActivity allNewsActivity) {
        injectAllNewsActivity(allNewsActivity);
    }

    /**
     * The first call creates the model, which in turn creates the service through the model
     * factory. Later calls reuse both and differ only in the new presenter object.
     */
    private AllNewsPresenter getAllNewsPresenter() {
        return new AllNewsPresenter(
                provideAllNewsActivityProvider.get(),
                provideNewsModelProvider.get(),
                provideRecyclerViewProvider.get());
    }

    private AllNewsActivity injectAllNewsActivity(AllNewsActivity instance) {
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, getAllNewsPresenter());
        return instance;
    }

    public static final class Builder {
        private AllNewsModule allNewsModule;

        private Builder() {
        }

        /**
         * A module that was never set leaves nothing to build from, so build throws
         * IllegalStateException naming the module class.
         */
        public AllNewsComponents build() {
            if (allNewsModule == null) {
                throw new IllegalStateException(AllNewsModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllNewsComponents(this);
        }

        /**
         * A null module is rejected here by checkNotNull, so build's own check only catches the
         * case where this setter was never called.
         */
        public Builder allNewsModule(AllNewsModule allNewsModule) {
            this.allNewsModule = Preconditions.checkNotNull(allNewsModule);
            return this;
        }
    }
}
