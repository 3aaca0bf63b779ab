/*
 * Assembles a ContractPresenter from the view held by ContractModule and the ChatUserService from
 * ChatUserHttpModule. It stores the presenter on a ContractActivity through the base activity's
 * members injector. The builder requires ContractModule and creates a ChatUserHttpModule itself
 * when none is set. Every inject call builds a new presenter with a new service lookup.
 */
package com.wellero.dqxt.injector.components.oa;

import com.wellero.dqxt.base.MVPBaseActivity_MembersInjector;
import com.wellero.dqxt.injector.modules.http.ChatUserHttpModule;
import com.wellero.dqxt.injector.modules.oa.ContractModule;
import com.wellero.dqxt.ui.oa.module.contract.ContractActivity;
import com.wellero.dqxt.ui.oa.module.contract.ContractPresenter;

import dagger.internal.Preconditions;

public final class DaggerContractComponents implements ContractComponents {
  private ChatUserHttpModule chatUserHttpModule;

  private ContractModule contractModule;

  private DaggerContractComponents(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments are passed view first and service second. A null from either provider ends in a
   * NullPointerException with the given message.
   */
  private ContractPresenter getContractPresenter() {
    return new ContractPresenter(
        Preconditions.checkNotNull(
            contractModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"),
        Preconditions.checkNotNull(
            chatUserHttpModule.provideChatUserService(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  private void initialize(final Builder builder) {
    this.chatUserHttpModule = builder.chatUserHttpModule;
    this.contractModule = builder.contractModule;
  }

  @Override
  public void inject(ContractActivity activity) {
    injectContractActivity(activity);
  }

  private ContractActivity injectContractActivity(ContractActivity instance) {
    MVPBaseActivity_MembersInjector.injectMPresenter(instance, getContractPresenter());
    return instance;
  }

  public static final class Builder {
    private ChatUserHttpModule chatUserHttpModule;

    private ContractModule contractModule;

    private Builder() {}

    public ContractComponents build() {
      // ChatUserHttpModule takes no constructor arguments, so a new one is made when the caller
      // did not supply one.
      if (chatUserHttpModule == null) {
        this.chatUserHttpModule = new ChatUserHttpModule();
      }
      // ContractModule carries the view and has no default, so building without it throws
      // IllegalStateException.
      if (contractModule == null) {
        throw new IllegalStateException(ContractModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractComponents(this);
    }

    public Builder chatUserHttpModule(ChatUserHttpModule chatUserHttpModule) {
      this.chatUserHttpModule = Preconditions.checkNotNull(chatUserHttpModule);
      return this;
    }

    public Builder contractModule(ContractModule contractModule) {
      this.contractModule = Preconditions.checkNotNull(contractModule);
      return this;
    }
  }
}
