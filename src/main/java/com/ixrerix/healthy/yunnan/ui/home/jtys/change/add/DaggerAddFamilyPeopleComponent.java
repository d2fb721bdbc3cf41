/*
 * Wires the add-family-member screen. The Builder takes an AddFamilyPeopleModule and an
 * AppComponent, and build checks that both are set. initialize turns them into providers that feed
 * AddFamilyPeoplePresenter_Factory and then the activity's members injector. inject hands an
 * activity to that injector, which asks the factory for a fresh presenter each time.
 */
package com.ixrerix.healthy.yunnan.ui.home.jtys.change.add;

import android.content.Context;

import com.ixrerix.common.AppComponent;
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil;
import com.ixrerix.common.net.ApiService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddFamilyPeopleComponent implements AddFamilyPeopleComponent {
  private Provider<AddFamilyPeopleContract.BaseView> provideBaseViewProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ApiService> provideApiServiceProvider;
  private Provider<PerferencesUtil> provideSharePreferenceProvider;
  private Provider<AddFamilyPeoplePresenter> addFamilyPeoplePresenterProvider;
  private MembersInjector<AddFamilyPeopleActivity> addFamilyPeopleActivityMembersInjector;

  private DaggerAddFamilyPeopleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The view is wrapped in DoubleCheck, so the module is asked only once and every presenter
    // from this component gets that same view. The three app-wide values below are fetched from
    // appComponent on each get instead. These fields must be set before the factory is created,
    // since create keeps the provider references it is given.
    this.provideBaseViewProvider =
        DoubleCheck.provider(AddFamilyPeopleModule_ProvideBaseViewFactory.create(builder.addFamilyPeopleModule));
    this.provideContextProvider = builder.appComponent::provideContext;
    this.provideApiServiceProvider = builder.appComponent::provideApiService;
    this.provideSharePreferenceProvider = builder.appComponent::provideSharePreference;
    this.addFamilyPeoplePresenterProvider =
        AddFamilyPeoplePresenter_Factory.create(
            provideBaseViewProvider,
            provideContextProvider,
            provideApiServiceProvider,
            provideSharePreferenceProvider);
    this.addFamilyPeopleActivityMembersInjector =
        AddFamilyPeopleActivity_MembersInjector.create(addFamilyPeoplePresenterProvider);
  }

  @Override
  public void inject(AddFamilyPeopleActivity addFamilyPeopleActivity) {
    addFamilyPeopleActivityMembersInjector.injectMembers(addFamilyPeopleActivity);
  }

  public static final class Builder {
    private AddFamilyPeopleModule addFamilyPeopleModule;
    private AppComponent appComponent;

    private Builder() {}

    public AddFamilyPeopleComponent build() {
      if (addFamilyPeopleModule == null) {
        // Both parts are required, so a missing one fails here rather than as a null later in
        // initialize, where appComponent is bound into method references.
        throw new IllegalStateException(AddFamilyPeopleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFamilyPeopleComponent(this);
    }

    public Builder addFamilyPeopleModule(AddFamilyPeopleModule addFamilyPeopleModule) {
      this.addFamilyPeopleModule = Preconditions.checkNotNull(addFamilyPeopleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
