package evrarel;

import android.content.res.Resources;
import android.widget.RadioButton;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.zentetec.currency.converter.data.PreferenceHelper;
import com.zentetec.currency.converter.ui.startScreen.StartScreenViewModel;

import java.util.Locale;

import app.currency.data.CurrencyEntity;
import app.databinding.FragmentStartScreenBinding;
import app.ui.FunctionObserver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The start screen's first page: one radio button per offered currency. The currency of the
 * device's region is checked first (USD when the region has none) and stored as the base.
 */
public final class StartScreenFragment extends InjectableFragment<FragmentStartScreenBinding> {
    public PreferenceHelper preferenceHelper;
    public RadioButton rbChoice1;
    public RadioButton rbChoice2;
    public RadioButton rbChoice3;
    public RadioButton rbChoice4;
    public RadioButton rbChoice5;
    public RadioButton rbChoice6;
    public RadioButton rbChoice7;
    public RadioButton rbChoice8;

    @Override
    public FragmentStartScreenBinding createBinding() {
        return FragmentStartScreenBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBindingReady() {
        FragmentStartScreenBinding binding = getBinding();
        rbChoice1 = binding.rbChoice1;
        rbChoice2 = binding.rbChoice2;
        rbChoice3 = binding.rbChoice3;
        rbChoice4 = binding.rbChoice4;
        rbChoice5 = binding.rbChoice5;
        rbChoice6 = binding.rbChoice6;
        rbChoice7 = binding.rbChoice7;
        rbChoice8 = binding.rbChoice8;
        StartScreenViewModel model = getViewModel();
        model.getSecondLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(0, new SelectCurrencyAction(this, 0)));
        model.getFirstLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(1, new SelectCurrencyAction(this, 1)));
        // The device's region, which the app's language switch leaves alone; regions are stored in lower case ("us", "jp").
        String region = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry().toLowerCase(Locale.ROOT);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new StartScreenLoadRegion(model, region, null));
    }

    public StartScreenViewModel getViewModel() {
        return new ViewModelProvider(this).get(StartScreenViewModel.class);
    }

    // Checks the choice showing this currency's code; a currency not offered leaves the choices as they are.
    public void onBaseCurrencySelected(CurrencyEntity currency) {
        for (RadioButton choice : new RadioButton[]{rbChoice1, rbChoice2, rbChoice3, rbChoice4, rbChoice5, rbChoice6, rbChoice7, rbChoice8}) {
            if (currency.currencyCode.contentEquals(choice.getText())) {
                choice.setChecked(true);
            }
        }
    }
}
