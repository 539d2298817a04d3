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
 * Task that queries one currency by region and passes the result to secondLiveData.
 */
public final class StartScreenLoadRegion extends zb.h_2 implements hc.c_2 {
    public final StartScreenViewModel viewModel;
    public final String region;

    public StartScreenLoadRegion(StartScreenViewModel viewModel, String region, xb.g_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.region = region;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy built by k, so one instance is never reused across
        // runs.
        StartScreenLoadRegion task = (StartScreenLoadRegion) k((x_2) obj, (xb.g_2) obj2);
        o_2 unit = o_2.a;
        task.n(unit);
        return unit;
    }

    @Override
    public final xb.g_2 k(Object obj, xb.g_2 continuation) {
        return new StartScreenLoadRegion(viewModel, region, continuation);
    }

    @Override
    public final Object n(Object obj) {
        StartScreenViewModel viewModel = this.viewModel;
        g0_2 live = viewModel.secondLiveData;
        NotificationParams repo = viewModel.repository;
        String region = this.region;

        CurrencyDaoImpl dao = (CurrencyDaoImpl) repo.value;
        // Differs from StartScreenLoadBase only in this argument 3, the region value and the
        // target secondLiveData.
        CurrencyQueryFunction query = new CurrencyQueryFunction(region, 3);
        // Whatever the query returns is passed on as it is, including null.
        live.i((CurrencyEntity) com.bumptech.glide.d_2.E(dao.db, query));
        return o_2.a;
    }
}
