package app.ui.currencylist

import androidx.room.util.performSuspending
import app.currency.data.CurrencyDaoImpl
import app.db.DialogActionFunction
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Write the date a currency was checked through the repository's DAO.
 *
 * @param viewModel The view model whose repository (database) will be used.
 * @param baseCode The code of the currency.
 * @param targetCode The date to store as its checkedDate.
 */
class CurrencyPairSaver(val viewModel: ListCurrencyViewModel, val baseCode: String, val targetCode: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless the repository's dao is a CurrencyDaoImpl. That
        // class supplies the database handle; the update is DialogActionFunction's kind 3.
        val dao = viewModel.repository.dao as CurrencyDaoImpl
        // Runs in a write transaction: not read-only, inside a transaction.
        performSuspending(dao.database, false, true, DialogActionFunction(3, targetCode, baseCode))
    }
}
