package app.ui.currencylist

import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel

/**
 * Update a currency through the repository, then reload the list and hand it to the LiveData.
 *
 * @param viewModel The view model whose repository will be used and whose LiveData will be refreshed.
 * @param currencyCode The currency code passed to the repository update.
 * @param checked The checked flag passed to the repository update.
 */
suspend fun refreshCurrencyList(viewModel: ListCurrencyViewModel, currencyCode: String?, checked: Boolean)
{
    // The update must finish before the reload, or the list handed on would not include it. A null
    // currencyCode is passed through unchanged.
    viewModel.repository.updateCurrency(currencyCode, checked)
    val list = viewModel.repository.loadCurrency()
    viewModel.currencyLiveData.postValue(list)
}
