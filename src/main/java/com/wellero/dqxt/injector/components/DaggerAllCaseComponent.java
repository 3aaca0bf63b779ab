/*
 * Implements AllCaseComponent by turning AllCaseModule's provide methods into cached providers and
 * using them to build a presenter for the activity. A caller gets a Builder, must pass it a
 * non-null module, then calls build, which runs initialize once to set up all four providers. Each
 * inject call then builds a new AllCasePresenter from those providers and stores it on the
 * activity. The activity, service, model and recycler view that the presenter receives are the
 * same objects for the life of this component instance.
 */
package com.wellero.dqxt.injector.components;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule_ProvideAllNewsActivityFactory;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule_ProvideNewsModelFactory;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule_ProvideNewsServiceFactory;
import com.wellero.dqxt.injector.modules.activity.AllCaseModule_ProvideRecyclerViewFactory;
import com.wellero.dqxt.net.service.NewsService;
import com.wellero.dqxt.ui.ncase.AllCaseActivity;
import com.wellero.dqxt.ui.ncase.AllCasePresenter;
import com.wellero.dqxt.ui.news.AllNewsModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAllCaseComponent implements AllCaseComponent {

    /**
     * Each provider field wraps a module factory in DoubleCheck, so its value is created on the
     * first get and reused after that.
     */
    private Provider<AllCaseActivity> provideAllNewsActivityProvider;

    private Provider<NewsService> provideNewsServiceProvider;

    private Provider<AllNewsModel> provideNewsModelProvider;

    private Provider<IRecyclerView> provideRecyclerViewProvider;

    private DaggerAllCaseComponent(Builder builder) {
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
                        AllCaseModule_ProvideAllNewsActivityFactory.create(builder.allCaseModule));
        this.provideNewsServiceProvider =
                DoubleCheck.provider(
                        AllCaseModule_ProvideNewsServiceFactory.create(builder.allCaseModule));
        this.provideNewsModelProvider =
                DoubleCheck.provider(
                        AllCaseModule_ProvideNewsModelFactory.create(
                                builder.allCaseModule, provideNewsServiceProvider));
        this.provideRecyclerViewProvider =
                DoubleCheck.provider(
                        AllCaseModule_ProvideRecyclerViewFactory.create(builder.allCaseModule));
    }

    @Override
    public void inject(AllCaseActivity activity) {
        injectAllCaseActivity(activity);
    }

    /**
     * The first call creates the model, which in turn creates the service through the model
     * factory. Later calls reuse both and differ only in the new presenter object.
     */
    private AllCasePresenter getAllCasePresenter() {
        return new AllCasePresenter(
                provideAllNewsActivityProvider.get(),
                provideNewsModelProvider.get(),
                provideRecyclerViewProvider.get());
    }

    private AllCaseActivity injectAllCaseActivity(AllCaseActivity instance) {
        MVPBaseActivity_MembersInjector.injectMPresenter(instance, getAllCasePresenter());
        return instance;
    }

    public static final class Builder {
        private AllCaseModule allCaseModule;

        private Builder() {
        }

        /**
         * A module that was never set leaves nothing to build from, so build throws
         * IllegalStateException naming the module class.
         */
        public AllCaseComponent build() {
            if (allCaseModule == null) {
                throw new IllegalStateException(AllCaseModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAllCaseComponent(this);
        }

        /**
         * A null module is rejected here by checkNotNull, so build's own check only catches the
         * case where this setter was never called.
         */
        public Builder allCaseModule(AllCaseModule allCaseModule) {
            this.allCaseModule = Preconditions.checkNotNull(allCaseModule);
            return this;
        }
    }
}
