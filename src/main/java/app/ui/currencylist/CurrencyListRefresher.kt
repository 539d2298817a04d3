package app.ui.currencylist

import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel

/**
 * Update a currency through the repository, then reload the list and hand it to the LiveData.
 *
 * @param viewModel The view model whose repository will be used and whose LiveData will be refreshed.
 * @param currencyCode The currency code passed to the repository update.
 * @param forceRefresh The flag passed to the repository update.
 */
suspend fun CurrencyListRefresher(viewModel: ListCurrencyViewModel, currencyCode: String?, forceRefresh: Boolean)
{
    // The update must finish before the reload, or the list handed on would not include it. A null
    // currencyCode is passed through unchanged.
    viewModel.repository.updateCurrency(currencyCode, forceRefresh)
    val list = viewModel.repository.loadCurrency()
    viewModel.currencyLiveData.postValue(list)
}
