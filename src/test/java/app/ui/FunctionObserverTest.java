package app.ui;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FunctionObserverTest {

    // The home screen observes its LiveData through FunctionObserver: each value reaches the
    // function, and an observer around the same function stands for it when removed.
    @Test
    public void forwardsValuesUntilAnObserverOfTheSameFunctionIsRemoved() {
        MutableLiveData<String> data = new MutableLiveData<>();
        List<Object> seen = new ArrayList<>();
        Function1<Object, Unit> function = value -> {
            seen.add(value);
            return Unit.INSTANCE;
        };
        data.observeForever(new FunctionObserver(1, function));
        data.setValue("a");
        data.setValue(null);
        data.removeObserver(new FunctionObserver(2, function));
        data.setValue("b");
        assertEquals(Arrays.asList("a", null), seen);
    }
}
