package app.ui.currencylist

import androidx.room.util.performSuspending
import app.currency.data.CurrencyDaoImpl
import app.db.DialogActionFunction
import com.zentetec.currency.converter.ui.listCurrency.ListCurrencyViewModel

/**
 * Write the date a currency was last chosen through the repository's DAO.
 *
 * @param viewModel The view model whose repository (database) will be used.
 * @param code The code of the currency to update.
 * @param date The date to store as its checkedDate.
 */
suspend fun saveCheckedDate(viewModel: ListCurrencyViewModel, code: String, date: String)
{
    // The cast throws ClassCastException unless the repository's dao is a CurrencyDaoImpl. That
    // class supplies the database handle; DialogActionFunction 3 writes date as code's checkedDate.
    val dao = viewModel.repository.dao as CurrencyDaoImpl
    // Runs in a write transaction: not read-only, inside a transaction.
    performSuspending(dao.database, false, true) { connection ->
        DialogActionFunction(3, date, code).invoke(connection)
    }
}
