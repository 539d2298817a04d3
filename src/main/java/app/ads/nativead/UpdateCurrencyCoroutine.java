package app.ads.nativead;

import app.currency.data.CurrencyEntity;

import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Saves a currency row as given (checked state and date included).
 */
public final class UpdateCurrencyCoroutine extends SuspendLambda implements Function2 {
    public final CurrencyEntity currency;
    public final CurrencyConvertViewModel vm;
    public int label;

    public UpdateCurrencyCoroutine(CurrencyConvertViewModel vm, CurrencyEntity currency, Continuation g) {
        super(2, g);
        this.vm = vm;
        this.currency = currency;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCurrencyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation g) {
        return new UpdateCurrencyCoroutine(vm, currency, g);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // On resume (label 1) the save has finished
        if (label == 0) {
            label = 1;
            if (vm.getRepository().getDao().cacheCurrency(currency, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}
