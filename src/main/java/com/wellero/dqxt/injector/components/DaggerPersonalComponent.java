/*
 * Puts a PersonalPresenter into a PersonalFragment using two modules: a PersonalModule the caller
 * must supply, and a PublicHttpModule the builder creates itself when none is given. build() hands
 * both to the component through initialize. Each inject call builds a presenter from the fragment
 * and the service those modules provide, then stores it via the base-fragment members injector.
 */
package com.wellero.dqxt.injector.components;

import com.wellero.dqxt.base.MVPBaseFragment_MembersInjector;
import com.wellero.dqxt.injector.modules.fragment.PersonalModule;
import com.wellero.dqxt.injector.modules.http.PublicHttpModule;
import com.wellero.dqxt.ui.personal.PersonalFragment;
import com.wellero.dqxt.ui.personal.presenter.PersonalPresenter;

import dagger.internal.Preconditions;

public final class DaggerPersonalComponent implements PersonalComponent {
  private PersonalModule personalModule;

  private PublicHttpModule publicHttpModule;

  private DaggerPersonalComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Java evaluates the fragment provider first and the service provider second. A null from either
   * raises NullPointerException before the presenter is built.
   */
  private PersonalPresenter getPersonalPresenter() {
    return new PersonalPresenter(
        Preconditions.checkNotNull(
            personalModule.providePersonalFragment(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            publicHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.personalModule = builder.personalModule;
    this.publicHttpModule = builder.publicHttpModule;
  }

  @Override
  public void inject(PersonalFragment fragment) {
    injectPersonalFragment(fragment);
  }

  private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
    MVPBaseFragment_MembersInjector.injectMPresenter(instance, getPersonalPresenter());
    return instance;
  }

  public static final class Builder {
    private PersonalModule personalModule;

    private PublicHttpModule publicHttpModule;

    private Builder() {}

    public PersonalComponent build() {
      // This check comes before the default below, so a build missing this module throws
      // IllegalStateException and leaves the builder's publicHttpModule untouched.
      if (personalModule == null) {
        throw new IllegalStateException(PersonalModule.class.getCanonicalName() + " must be set");
      }
      if (publicHttpModule == null) {
        // The default is used only when publicHttpModule(...) was never called; a module passed
        // there is kept as is.
        this.publicHttpModule = new PublicHttpModule();
      }
      return new DaggerPersonalComponent(this);
    }

    public Builder personalModule(PersonalModule personalModule) {
      this.personalModule = Preconditions.checkNotNull(personalModule);
      return this;
    }

    public Builder publicHttpModule(PublicHttpModule publicHttpModule) {
      this.publicHttpModule = Preconditions.checkNotNull(publicHttpModule);
      return this;
    }
  }
}
