package sort

import app.currency.data.CurrencyEntity

/** Orders currencies by checkedDate, the most recently checked first (kinds 9, 10 and 11). */
class CurrencyComparator(val kind: Int) : Comparator<CurrencyEntity> {
    override fun compare(a: CurrencyEntity, b: CurrencyEntity) = compareValues(b.checkedDate, a.checkedDate)
}
