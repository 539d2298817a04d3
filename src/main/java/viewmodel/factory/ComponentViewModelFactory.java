package viewmodel.factory;

import accessors.ApplicationAccessors;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.hilt.ActivityRetainedComponentImpl;
import app.hilt.SingletonComponentImpl;
import app.hilt.ViewModelComponentImpl;

import builders.ViewModelBuilder;

import callbacks.CreationCallback;

import com.google.common.collect.h_2;
import com.google.common.collect.s_2;

import components.ComponentBuilder;

import counters.CounterHolder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.c_2;

import entrypoints.ComponentEntryPoints;

import holders.IntHolder;

import java.io.Closeable;
import java.util.LinkedHashSet;

import keys.CallbackKey;

import maps.ClassNameKeyMap;

import numbers.NumberHolder;

import providers.InstanceProvider;

import retained.FlagHolder;
import retained.RetainedComponentBuilder;

import savedstate.SavedStateHandles;

import sizes.SizeChecks;

import support.Checks;

/**
 * A {@link ViewModelProvider.Factory} used with Hilt: kind 0 creates view models through the
 * component maps, any other kind creates the activity-retained component holder.
 */
public final class ComponentViewModelFactory implements ViewModelProvider.Factory {

  public final int kind;
  public final Object outer;
  public final Object source;

  /**
   * kind picks the branch in create. For kind 0, source must be a ViewModelBuilder. For any other
   * kind, source must be a Context. Otherwise the casts in create throw ClassCastException.
   */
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
          // Each created view model gets its own registry, handed to the builder as its retained
          // lifecycle and attached to the view model below.
          CloseableRegistry registry = new CloseableRegistry();
          ComponentBuilder componentBuilder = (ComponentBuilder) source;
          // The handle is built from this call's extras, so view models never share a
          // SavedStateHandle.
          SavedStateHandle savedStateHandle = SavedStateHandles.createSavedStateHandle(extras);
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
                  (ViewModelMapsEntryPoint) ComponentEntryPoints.get(entryPointClass, component);
          // The expected size is 7, the number of entries put below. Keep the two in step when a
          // view model is added or removed.
          SizeChecks.checkNonnegative(7, "expectedSize");
          h_2 mapBuilder = new h_2(7);
          int holderValue = IntHolder.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.chart.ChartViewModel",
              entryPoint.chartViewModelProvider);
          boolean flag = FlagHolder.flag;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel",
              entryPoint.currencyConvertViewModelProvider);
          int counterValue = CounterHolder.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitViewModel",
              entryPoint.currencyUnitViewModelProvider);
          int checksValue = Checks.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel",
              entryPoint.listCurrencyViewModelProvider);
          int counterValueAgain = CounterHolder.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.setting.SettingViewModel",
              entryPoint.settingViewModelProvider);
          int numberValue = NumberHolder.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.splash.SplashViewModel",
              entryPoint.splashViewModelProvider);
          int sizeValue = SizeChecks.value;
          mapBuilder.b(
              "com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel",
              entryPoint.startScreenViewModelProvider);
          s_2 viewModelMap = mapBuilder.a();
          // provider is null when modelClass is not one of the seven names mapped above.
          InstanceProvider provider =
              (InstanceProvider) new ClassNameKeyMap(viewModelMap).get(modelClass);
          CallbackKey callbackKey = DelegatingViewModelFactory.creationKey;
          CreationCallback callback = (CreationCallback) extras.a.get(callbackKey);
          ComponentEntryPoints.get(ViewModelMapsEntryPoint.class, component);
          // A non-null result marks modelClass as assisted. Exactly one route must apply. An
          // assisted class needs a creation callback and no map entry. Any other class needs a map
          // entry and no callback. Each mismatch throws.
          Object assistedFactory = s_2.g.get(modelClass);
          Object created;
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
          // When this set is null, the registry is not attached to the view model.
          LinkedHashSet closeables = viewModel.b;
          if (closeables != null) {
            synchronized (closeables) {
              viewModel.b.add(closeable);
            }
          }
          return viewModel;
        }
      default:
        {
          // Each call builds a new retained component around a holder for these extras, sharing
          // the singleton component obtained from the application Context.
          SavedStateHandleHolder holder = new SavedStateHandleHolder(extras);
          SingletonComponentImpl singletonComponent =
              (SingletonComponentImpl)
                  (c_2) ApplicationAccessors.fromApplication((Context) source, c_2.class);
          RetainedComponentBuilder retainedBuilder =
              new RetainedComponentBuilder(singletonComponent.singletonComponent);
          retainedBuilder.savedStateHandleHolder = holder;
          ActivityRetainedComponentImpl retainedComponent =
              new ActivityRetainedComponentImpl(
                  (SingletonComponentImpl) retainedBuilder.singletonComponent);
          return new dagger.hilt.android.internal.managers.d_2(retainedComponent, holder);
        }
    }
  }
}
