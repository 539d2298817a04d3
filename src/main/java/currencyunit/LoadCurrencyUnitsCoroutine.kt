package currencyunit

import com.zentetec.currency.converter.ui.currencyUnit.CurrencyUnitViewModel
import repository.AppRepository

/** Load every currency from the repository and hand the list to the picker's LiveData. */
suspend fun LoadCurrencyUnitsCoroutine(viewModel: CurrencyUnitViewModel) {
    val repository: AppRepository = viewModel.repository
    viewModel.currencyUnits.postValue(repository.loadCurrency())
}
