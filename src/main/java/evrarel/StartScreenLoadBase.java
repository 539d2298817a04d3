/*
 * Coroutine body that loads one currency by code and posts it to the view model's first live data.
 * invoke builds a copy through create and runs its invokeSuspend at once. invokeSuspend has no
 * suspension points; it reaches the DAO through the repository and runs a CurrencyQueryFunction on
 * the DAO's database with a blocking call.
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

public final class StartScreenLoadBase extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StartScreenViewModel viewModel;
    public final String code;

    public StartScreenLoadBase(StartScreenViewModel viewModel, String str, Continuation continuation) {
        // Arity 2 matches invoke taking a scope and a continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy built by create, so one instance is never reused across
        // runs.
        StartScreenLoadBase task = (StartScreenLoadBase) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and Unit is the only result.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartScreenLoadBase(viewModel, code, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StartScreenViewModel viewModel = this.viewModel;
        MutableLiveData live = viewModel.getFirstLiveData();

        NotificationParams repo = viewModel.repository;

        String code = this.code;
        CurrencyDaoImpl dao = (CurrencyDaoImpl) repo.value;
        CurrencyQueryFunction query = new CurrencyQueryFunction(code, 2);

        // performBlocking holds the calling thread until the query returns, which is why
        // SelectCurrencyAction launches this on the IO dispatcher; postValue then passes the
        // entity to main-thread observers.
        live.postValue((CurrencyEntity) DBUtil.performBlocking(dao.database, true, false, query));
        return Unit.INSTANCE;
    }
}
