package app.ui.currencylist

import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel

/**
 * Load the currencies from the repository and hand them to the LiveData.
 *
 * @param viewModel The view model whose repository will be used and whose LiveData will be refreshed.
 */
suspend fun loadCurrencyList(viewModel: ListCurrencyViewModel)
{
    // Suspends until the whole list is loaded, and only then hands it to the LiveData.
    val list = viewModel.repository.loadCurrency()
    viewModel.currencyLiveData.postValue(list)
}
