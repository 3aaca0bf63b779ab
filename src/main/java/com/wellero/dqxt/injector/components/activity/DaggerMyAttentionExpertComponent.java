/*
 * Builds a MyAttentionExpertPresenter from the activity held by MyAttentionExpertModule and the
 * ExpertService from ExpertHttpModule, then places that presenter on a MyAttentionExpertActivity.
 * Callers start with builder() and must set the activity module before build(). The HTTP module
 * may be left out, and build() then creates one. Each inject call constructs a new presenter and
 * calls both provider methods again, so nothing is kept between calls.
 */
package com.wellero.dqxt.injector.components.activity;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.activity.MyAttentionExpertModule;
import com.wellero.dqxt.injector.modules.http.ExpertHttpModule;
import com.wellero.dqxt.ui.personal.MyAttentionExpertActivity;
import com.wellero.dqxt.ui.personal.presenter.MyAttentionExpertPresenter;

import dagger.internal.Preconditions;

public final class DaggerMyAttentionExpertComponent implements MyAttentionExpertComponent {
  private MyAttentionExpertModule myAttentionExpertModule;

  private ExpertHttpModule expertHttpModule;

  private DaggerMyAttentionExpertComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments are passed activity first and service second. A null from either provider method
   * makes Preconditions.checkNotNull throw a NullPointerException with the shown message, so the
   * presenter constructor never receives null.
   */
  private MyAttentionExpertPresenter getMyAttentionExpertPresenter() {
    return new MyAttentionExpertPresenter(
        Preconditions.checkNotNull(
            myAttentionExpertModule.provideMyAttentionExpertActivity(),
            "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            expertHttpModule.provideService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.myAttentionExpertModule = builder.myAttentionExpertModule;
    this.expertHttpModule = builder.expertHttpModule;
  }

  @Override
  public void inject(MyAttentionExpertActivity activity) {
    injectMyAttentionExpertActivity(activity);
  }

  /**
   * The presenter is set through the members injector of MVPBaseActivity. inject ignores the
   * returned instance.
   */
  private MyAttentionExpertActivity injectMyAttentionExpertActivity(MyAttentionExpertActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getMyAttentionExpertPresenter());
    return instance;
  }

  public static final class Builder {
    private MyAttentionExpertModule myAttentionExpertModule;

    private ExpertHttpModule expertHttpModule;

    private Builder() {}

    public MyAttentionExpertComponent build() {
      // The activity module carries the view and has no default, so a missing module fails here
      // and not later during injection.
      if (myAttentionExpertModule == null) {
        throw new IllegalStateException(MyAttentionExpertModule.class.getCanonicalName() + " must be set");
      }
      // ExpertHttpModule has a no-argument constructor, so a new instance fills in when the caller
      // supplied none.
      if (expertHttpModule == null) {
        this.expertHttpModule = new ExpertHttpModule();
      }
      return new DaggerMyAttentionExpertComponent(this);
    }

    public Builder myAttentionExpertModule(MyAttentionExpertModule myAttentionExpertModule) {
      this.myAttentionExpertModule = Preconditions.checkNotNull(myAttentionExpertModule);
      return this;
    }

    public Builder expertHttpModule(ExpertHttpModule expertHttpModule) {
      this.expertHttpModule = Preconditions.checkNotNull(expertHttpModule);
      return this;
    }
  }
}
