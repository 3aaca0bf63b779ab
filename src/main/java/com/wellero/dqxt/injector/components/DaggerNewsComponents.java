/*
 * Attaches a HomePresenter to a HomeFragment. The Builder requires a NewsModule, and build()
 * passes it into the component. Each inject call asks that module for the fragment and the news
 * model, builds a new presenter from them and writes it into the fragment's mPresenter through the
 * base-fragment members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.NewsModule;
import com.wellero.dqxt.ui.home.HomeFragment;
import com.wellero.dqxt.ui.home.presenter.HomePresenter;

import dagger.internal.Preconditions;

public final class DaggerNewsComponents implements NewsComponents {
  private NewsModule newsModule;

  private DaggerNewsComponents(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fragment provider runs before the model provider. A null from either throws
   * NullPointerException with the message below, so the presenter never receives a null argument.
   * Every call makes a new presenter.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            newsModule.provideHomeFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            newsModule.provideHomeNewsModel(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.newsModule = builder.newsModule;
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  public static final class Builder {
    private NewsModule newsModule;

    private Builder() {}

    public NewsComponents build() {
      // This module has no default, so building without it fails here with IllegalStateException
      // naming its class.
      if (newsModule == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponents(this);
    }

    public Builder newsModule(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }
  }
}
