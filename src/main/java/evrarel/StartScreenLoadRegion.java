/*
 * Coroutine body that loads one currency by region and posts it to the view model's second live
 * data. It follows the same steps as StartScreenLoadBase and differs only in the string it stores,
 * the query kind given to CurrencyQueryFunction and the live data it fills.
 */
package evrarel;

import androidx.lifecycle.MutableLiveData;

import app.currency.data.CurrencyDaoImpl;
import app.currency.data.CurrencyEntity;
import app.db.CurrencyQueryFunction;
import app.messaging.NotificationParams;
import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.CoroutineScope;

public final class StartScreenLoadRegion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StartScreenViewModel viewModel;
    public final String region;

    public StartScreenLoadRegion(StartScreenViewModel viewModel, String region, Continuation continuation) {
        // Arity 2: invoke receives a scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.region = region;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy built by create, so one instance is never reused across
        // runs.
        StartScreenLoadRegion task = (StartScreenLoadRegion) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The copy runs to its end immediately because the body never suspends; whatever
        // invokeSuspend returns is replaced by Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartScreenLoadRegion(viewModel, region, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StartScreenViewModel viewModel = this.viewModel;
        MutableLiveData live = viewModel.getSecondLiveData();
        NotificationParams repo = viewModel.repository;
        String region = this.region;

        // The repository's value field must hold a CurrencyDaoImpl or this cast fails.
        CurrencyDaoImpl dao = (CurrencyDaoImpl) repo.value;
        CurrencyQueryFunction query = new CurrencyQueryFunction(region, 3);
        // The query blocks the calling thread until it finishes; postValue then lets main-thread
        // observers receive the entity.
        live.postValue((CurrencyEntity) DBUtil.performBlocking(dao.database, true, false, query));
        return Unit.INSTANCE;
    }
}
