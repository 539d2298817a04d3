/*
 * Reacts to chartVM results for the chart fragment. Kind 0 takes the currency list and picks the
 * starting base and destination. Kind 1 takes exchange rates, shows the rate and asks for timeline
 * data. Any other kind turns the timeline into chart points. Kind 0 calls loadRates, kind 1 calls
 * fetchChartData, and the last kind ends in setupChart. Each branch casts value to the type it
 * expects, so a result delivered under the wrong kind throws ClassCastException.
 */
package app.ui

import com.github.mikephil.charting.data.Entry
import android.util.Log
import app.currency.data.CurrencyEntity
import sort.CurrencyComparator
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class ExchangeCallbackHandler(
    val fragment: ChartFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<CurrencyEntity>
                val iterator = list.iterator()
                // Finds the currency whose code is stored under pref_last_base. If none matches,
                // the loop throws. With nothing stored, USD is sought, as on the home tab.
                while (true) {
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    val currency = iterator.next()
                    // The base is matched among all currencies, checked or not; with
                    // pref_last_base unset, only the USD entry matches and becomes the base.
                    if (currency.currencyCode == fragment.preferenceHelper.preferences().getString("pref_last_base", null) ?: "USD") {
                        fragment.baseCode = currency.currencyCode
                        fragment.baseFlag = currency.flag
                        // Destination candidates are the checked currencies other than the base,
                        // so the base can never also be the destination.
                        val candidates = list.filter { it.checked && it.currencyCode != fragment.baseCode }

                        // Without other checked currencies, fall back to CNY for a USD base and to USD otherwise.
                        val flag = if (candidates.isEmpty()) {
                            // In this fallback, first throws NoSuchElementException if the list
                            // lacks CNY or USD.
                            val isUsd = fragment.baseCode == "USD"
                            val destination = if (isUsd) {
                                list.first { it.currencyCode == "CNY" }
                            } else {
                                list.first { it.currencyCode == "USD" }
                            }
                            fragment.destinationCode = destination.currencyCode
                            destination.flag
                        } else {
                            // Candidates are ordered by CurrencyComparator and the first becomes
                            // the destination, so that ordering decides the default pair.
                            val sorted = candidates.sortedWith(CurrencyComparator(9))
                            fragment.destinationCode = sorted[0].currencyCode
                            sorted[0].flag
                        }
                        fragment.destinationFlag = flag
                        // The header is updated before loadRates and selectPeriod, so it shows the
                        // new pair while data loads.
                        fragment.updateHeader()
                        fragment.chartVM.loadRates(fragment.baseCode)
                        fragment.selectPeriod()
                        return
                    }
                }
            }
            1 -> {
                val exchangeRates = value as NetworkExchangeRates
                // fromDate is recomputed from rangeDays and toDate on each rates result, so the
                // fetchChartData call below uses the current period's range.
                fragment.fromDate = ChartFragment.formatDate(fragment.rangeDays, fragment.toDate)
                val rate: Double? = exchangeRates.rates?.get(fragment.destinationCode)?.trim()?.toDouble()
                val displayed = (rate ?: "0").toString()
                fragment.binding.tvRate.setText(displayed)
                Log.d("ttn", fragment.fromDate + fragment.toDate)
                fragment.chartVM.fetchChartData(fragment.baseCode, fragment.destinationCode, fragment.fromDate, fragment.toDate)
            }
            else -> {
                val timeline = value as NetworkTimeline
                (fragment.activity as MainActivity).hideLoading()
                val chartEntries = ArrayList<Entry>()
                // entries is cleared first so that labels from an earlier timeline do not remain
                // beside the new ones.
                fragment.entries.clear()
                val rates = timeline.rates
                if (rates != null) {
                    var index = 0
                    for (rate in rates) {
                        // Each time must match the pattern with milliseconds and an offset, or
                        // parsing throws. It is converted to UTC and shortened to month-day for
                        // the axis label.
                        val label = LocalDateTime.ofInstant(
                            Instant.from(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").parse(rate.time)),
                            ZoneOffset.UTC,
                        ).format(DateTimeFormatter.ofPattern("MM-dd"))
                        fragment.entries.add(label)
                        // The x value is the point's position, so point i lines up with label i in
                        // fragment.entries; a null rates list yields an empty chart.
                        chartEntries.add(Entry(index.toFloat(), rate.rate.toFloat()))
                        index++
                    }
                }
                Log.d("ttn", "ve bieu do")
                Log.d("ttn", "entries :$chartEntries")
                fragment.setupChart(chartEntries)
                (fragment.activity as MainActivity).hideLoading()
            }
        }
    }
}
