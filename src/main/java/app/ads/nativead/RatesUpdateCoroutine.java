package app.ads.nativead;

import com.zentetec.currency.converter.network.model.NetworkExchangeRates;
import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Publishes fetched exchange rates to the view model.
 */
public final class RatesUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetworkExchangeRates rates;
    public final CurrencyConvertViewModel vm;

    /**
     * Arity 2 matches Function2's two arguments, the scope and the continuation.
     */
    public RatesUpdateCoroutine(CurrencyConvertViewModel vm, NetworkExchangeRates rates, Continuation g) {
        super(2, g);
        this.vm = vm;
        this.rates = rates;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not used; each run gets a fresh instance bound to the
        // given continuation.
        return ((RatesUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation g) {
        return new RatesUpdateCoroutine(vm, rates, g);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // Publish the updated rates
        vm.ratesData.postValue(rates);
        return Unit.INSTANCE;
    }
}
