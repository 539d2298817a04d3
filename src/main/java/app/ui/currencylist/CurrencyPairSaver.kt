package app.ui.currencylist

import androidx.room.util.performSuspending
import app.currency.data.CurrencyDaoImpl
import app.db.DialogActionFunction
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
    // class supplies the database handle; DialogActionFunction 3 writes targetCode as baseCode's date.
    val dao = viewModel.repository.dao as CurrencyDaoImpl
    // Runs in a write transaction: not read-only, inside a transaction.
    performSuspending(dao.database, false, true) { connection ->
        DialogActionFunction(3, targetCode, baseCode).invoke(connection)
    }
}
