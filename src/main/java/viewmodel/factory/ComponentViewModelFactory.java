/*
 * Builds view models for the Hilt setup in one of two modes, chosen by kind. In mode 0 it gives
 * the incoming component builder a fresh SavedStateHandle and a CloseableRegistry, creates a
 * view-model component, and looks up the requested class in a seven-entry map of providers keyed
 * by class name. Any other kind ignores the requested class and creates the activity-retained
 * component holder from the application's singleton component. Both modes take their saved state
 * from the CreationExtras.
 */
package viewmodel.factory;


import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;
import app.hilt.ViewModelComponentImpl;

import builders.ViewModelBuilder;

import kotlin.jvm.functions.Function1;

import com.google.common.collect.ImmutableMap;

import components.ComponentBuilder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.internal.LazyClassKeyMap;

import java.io.Closeable;

import keys.CallbackKey;

import javax.inject.Provider;

import retained.RetainedComponentBuilder;

import androidx.lifecycle.SavedStateHandleSupport;


/**
 * A {@link ViewModelProvider.Factory} used with Hilt: kind 0 creates view models through the
 * component maps, any other kind creates the activity-retained component holder.
 */
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {

  /**
   * Selects the branch in create: 0 for view models, any other value for the retained component
   * holder.
   */
  public final int kind;
  public final Object outer;
  /**
   * Cast to a ComponentBuilder (and ViewModelBuilder) in mode 0 and to a Context in any other
   * mode, so a mismatched pairing fails with ClassCastException at create time.
   */
  public final Object source;

  public ComponentViewModelFactory(int kind, Object outer, Object source) {
    this.kind = kind;
    this.outer = outer;
    this.source = source;
  }

  @Override
  public final ViewModel create(Class modelClass, CreationExtras extras) {
    switch (kind) {
      case 0:
        {
          // A new registry for each created view model; it is handed to the builder as its
          // retained lifecycle and later closed with that view model.
          CloseableRegistry registry = new CloseableRegistry();
          ComponentBuilder componentBuilder = (ComponentBuilder) source;
          // Built from the extras, which must carry the saved-state registry owner and view-model
          // store owner, or this call throws.
          SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
          ViewModelBuilder viewModelBuilder = (ViewModelBuilder) componentBuilder;
          viewModelBuilder.savedStateHandle = savedStateHandle;
          viewModelBuilder.retainedLifecycle = registry;
          Class<ViewModelMapsEntryPoint> entryPointClass = ViewModelMapsEntryPoint.class;
          ViewModelComponentImpl component =
              new ViewModelComponentImpl(
                  (SingletonComponentImpl) viewModelBuilder.singletonComponent,
                  (ActivityRetainedComponentImpl) viewModelBuilder.activityRetainedComponent);
          ViewModelComponentImpl entryPoint =
              (ViewModelComponentImpl)
                  (ViewModelMapsEntryPoint) EntryPoints.get(component, entryPointClass);
          // The expected size matches the seven entries that follow; the keys are fully qualified
          // class names rather than Class objects.
          ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(7);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.chart.ChartViewModel",
              entryPoint.firstProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel",
              entryPoint.secondProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitViewModel",
              entryPoint.thirdProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel",
              entryPoint.fourthProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.setting.SettingViewModel",
              entryPoint.fifthProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.splash.SplashViewModel",
              entryPoint.sixthProvider);
          mapBuilder.put(
              "com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel",
              entryPoint.seventhProvider);
          ImmutableMap viewModelMap = mapBuilder.buildOrThrow();
          // LazyClassKeyMap resolves the requested Class through its name, so a class missing from
          // the seven entries yields a null provider here rather than an exception.
          Provider provider =
              (Provider) LazyClassKeyMap.of(viewModelMap).get(modelClass);
          CallbackKey callbackKey = DelegatingViewModelFactory.creationKey;
          // An optional assisted-injection callback, stored in the extras under the shared key
          // from DelegatingViewModelFactory.
          Function1 callback = (Function1) extras.get(callbackKey);
          EntryPoints.get(component, ViewModelMapsEntryPoint.class);
          // The assisted-factory map is empty, so this lookup returns null for every class and
          // creation takes the provider branch.
          Object assistedFactory = ImmutableMap.of().get(modelClass);
          Object created;
          // With no assisted factory, both a supplied callback and a missing provider are
          // rejected; only a class present in the map reaches provider.get().
          if (assistedFactory == null) {
            if (callback != null) {
              throw new IllegalStateException(
                  "Found creation callback but class "
                      + modelClass.getName()
                      + " does not have an assisted factory specified in @HiltViewModel.");
            }
            if (provider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class "
                      + modelClass.getName()
                      + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            created = provider.get();
          } else {
            // An assisted factory rules out a plain provider for the same class and requires the
            // callback, which receives the factory and returns the view model.
            if (provider != null) {
              throw new AssertionError(
                  "Found the @HiltViewModel-annotated class "
                      + modelClass.getName()
                      + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            }
            if (callback == null) {
              throw new IllegalStateException(
                  "Found @HiltViewModel-annotated class "
                      + modelClass.getName()
                      + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }
            created = callback.invoke(assistedFactory);
          }
          ViewModel viewModel = (ViewModel) created;
          // The registry is cleared together with the view model.
          Closeable closeable = registry::closeAll;
          // addCloseable runs closeAll when the view model is cleared, so every registered
          // OnClearedListener is notified then, on the main thread that closeAll insists on.
          viewModel.addCloseable(closeable);
          return viewModel;
        }
      default:
        {
          SavedStateHandleHolder holder = dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel.holder(extras);
          // Here source must be a Context; the application's singleton component is obtained
          // through the entry point and cast to its implementation.
          SingletonComponentImpl singletonComponent =
              (SingletonComponentImpl)
                  (HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint) EntryPointAccessors.fromApplication((Context) source, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class);
          RetainedComponentBuilder retainedBuilder =
              new RetainedComponentBuilder(singletonComponent.singletonComponent);
          retainedBuilder.savedStateHandleHolder = holder;
          // The retained component is created from the builder's singleton component and wrapped
          // together with the holder in the returned view model.
          ActivityRetainedComponentImpl retainedComponent =
              new ActivityRetainedComponentImpl(
                  (SingletonComponentImpl) retainedBuilder.singletonComponent);
          return new dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel(retainedComponent, holder);
        }
    }
  }
}
