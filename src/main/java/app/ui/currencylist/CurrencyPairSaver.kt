package app.ui.currencylist

import app.currency.data.CurrencyDaoImpl
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel

/**
 * Write the pair of currency codes through the repository's DAO.
 *
 * @param viewModel The view model whose repository (database) will be used.
 * @param baseCode The base currency code to store.
 * @param targetCode The target currency code to store.
 */
suspend fun CurrencyPairSaver(viewModel: ListCurrencyViewModel, baseCode: String, targetCode: String)
{
    // The cast throws ClassCastException unless the repository's dao is a CurrencyDaoImpl. That
    // class supplies the database handle and saveCurrencyPair used below.
    val dao = viewModel.repository.dao as CurrencyDaoImpl
    // Runs in a write transaction: not read-only, inside a transaction.
    com.bumptech.glide.d_2.F(dao.database, { connection ->
        CurrencyDaoImpl.saveCurrencyPair(connection, targetCode, baseCode)
    }, false, true)
}
