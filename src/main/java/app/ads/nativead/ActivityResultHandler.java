/*
 * Handles results returned from launched activities, with the branch fixed by kind at
 * construction. Every branch first refreshes the host's native ad. After that it acts only when
 * the result code is -1, which is Activity.RESULT_OK. Kind 0 saves a newly picked base code in
 * preferences and sets the view model's selectedCurrency to the matching entity from dataSource.
 * Kind 1 builds a copy of the returned currency stamped with the current time and writes it in a
 * coroutine. Any other kind clears checked on host.currencyClicked and writes it the same way.
 */
package app.ads.nativead;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.currency.data.CurrencyEntity;

import com.zentetec.currency.converter.ui.currencyConvert.CurrencyConvertViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

/**
 * Consolidated callbacks for the three ActivityResult launchers.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * Set once in the constructor, so one instance always takes the same branch for every result
     * it receives.
     */
    public final int kind;
    public final CurrencyConvertFragment host;

    // kind: 0 = base currency picked, 1 = currency added, otherwise = selected currency unchecked
    public ActivityResultHandler(CurrencyConvertFragment host,  int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            case 0: {
                ActivityResult res = (ActivityResult) result;
                // This runs before the result code check, so the ad is refreshed even when the
                // user cancels.
                host.updateNativeAd();
                // Any code other than -1, such as a cancel, leaves preferences, the view model and
                // the flags unchanged.
                if (res.getResultCode() == -1) {
                    Intent intent = res.getData();
                    String selectedCode = intent != null ? intent.getStringExtra("CurrencyCode") : null;
                    if (selectedCode != null) {
                        String currentBase = host.getPreferenceHelper().getPreferences().getString("pref_last_base", null);
                        // Intrinsics.areEqual is null-safe, so a missing stored base counts as
                        // different. Picking the current base again writes nothing and does not
                        // touch selectedCurrency.
                        if (!Intrinsics.areEqual(currentBase, selectedCode)) {
                            host.getPreferenceHelper().putString("pref_last_base", selectedCode);
                            // If dataSource holds no list yet, the new base is still saved, but
                            // selectedCurrency is not set.
                            List<CurrencyEntity> currencyList = host.getViewModel().dataSource.getValue();
                            if (currencyList != null) {
                                CurrencyConvertViewModel vm = host.getViewModel();
                                CurrencyEntity selected = null;
                                for (CurrencyEntity currencyEntity : currencyList) {
                                    if (Intrinsics.areEqual(currencyEntity.currencyCode, selectedCode)) {
                                        selected = currencyEntity;
                                        break;
                                    }
                                }
                                // A code absent from the list throws out of the callback after the
                                // preference has already been written.
                                if (selected == null) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                vm.selectedCurrency.setValue(selected);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                ActivityResult res2 = (ActivityResult) result;
                host.updateNativeAd();
                if (res2.getResultCode() == -1) {
                    // The flag is set before the list lookup, so it stays set even when dataSource
                    // is null. AdVisibilityAction clears it and scrolls to position 0 once the
                    // adapter has rows.
                    host.scrollToTopPending = true;
                    Intent resultData = res2.getData();
                    // targetCode is null when no data came back; areEqual then matches only an
                    // entity whose code is null, and otherwise the throw below is reached.
                    String targetCode = resultData != null ? resultData.getStringExtra("CurrencyCode") : null;
                    List<CurrencyEntity> currencyList2 = host.getViewModel().dataSource.getValue();
                    if (currencyList2 != null) {
                        CurrencyConvertViewModel vm2 = host.getViewModel();
                        CurrencyEntity match = null;
                        for (CurrencyEntity o : currencyList2) {
                            if (Intrinsics.areEqual(o.currencyCode, targetCode)) {
                                match = o;
                                break;
                            }
                        }
                        if (match == null) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        // Local time with a 24-hour clock and no time zone, formatted in the
                        // default locale.
                        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                        String code = match.currencyCode;
                        String cname = match.currencyName;
                        String region = match.region;
                        String symbolOrFlag = match.flag;

                        // A new entity is built rather than changing match, so the element in
                        // dataSource's list is left as it is. Only the true flag and the timestamp
                        // differ from the copied fields.
                        CurrencyEntity clone = new CurrencyEntity(code, cname, region, symbolOrFlag, true, timestamp);
                        // The write runs on the IO dispatcher in the view model's scope, so it
                        // continues after this callback returns and is cancelled only when the
                        // view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateCurrencyCoroutine(vm2, clone, null));
                    }
                }
                break;
            }
            default: {
                ActivityResult res3 = (ActivityResult) result;
                host.updateNativeAd();
                if (res3.getResultCode() == -1) {
                    // currencyClicked is read when the result arrives, not when the activity was
                    // launched, so it must still hold the tapped row. A null value skips both
                    // steps.
                    CurrencyEntity target = host.currencyClicked;
                    if (target != null) {
                        // currencyClicked is changed in place before the update is started, so every
                        // holder of that object sees checked as false even if the update never
                        // completes.
                        target.checked = false;
                    }
                    if (target != null) {
                        CurrencyConvertViewModel vm3 = host.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm3), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateCurrencyCoroutine(vm3, target, null));
                    }
                }
                break;
            }
        }
    }
}
