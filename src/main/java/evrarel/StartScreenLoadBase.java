package evrarel;

import androidx.lifecycle.g0_2;

import app.currency.data.CurrencyDaoImpl;
import app.currency.data.CurrencyEntity;
import app.db.CurrencyQueryFunction;
import app.messaging.NotificationParams;
import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel;
import tb.o_2;
import xe.x_2;

/**
 * Task that queries one currency by code and passes the result to firstLiveData.
 */
public final class StartScreenLoadBase extends zb.h_2 implements hc.c_2 {

    public final StartScreenViewModel viewModel;
    public final String code;

    public StartScreenLoadBase(StartScreenViewModel viewModel, String str, xb.g_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.code = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy built by k, so one instance is never reused across
        // runs.
        StartScreenLoadBase task = (StartScreenLoadBase) k((x_2) obj, (xb.g_2) obj2);
        o_2 unit = o_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final xb.g_2 k(Object obj, xb.g_2 continuation) {
        return new StartScreenLoadBase(viewModel, code, continuation);
    }

    @Override
    public final Object n(Object obj) {
        StartScreenViewModel viewModel = this.viewModel;
        g0_2 live = viewModel.firstLiveData;

        NotificationParams repo = viewModel.repository;

        String code = this.code;
        CurrencyDaoImpl dao = (CurrencyDaoImpl) repo.value;
        // Differs from StartScreenLoadRegion only in this argument 2, the code value and the
        // target firstLiveData.
        CurrencyQueryFunction query = new CurrencyQueryFunction(code, 2);

        // Whatever the query returns is passed on as it is, including null.
        live.i((CurrencyEntity) com.bumptech.glide.d_2.E(dao.db, query));
        return o_2.a;
    }
}
