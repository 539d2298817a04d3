/*
 * Loads the base-to-destination timeline for the date range and posts it to timeLines. Any
 * exception is logged and replaced by NetworkTimeline(false), and postValue lets this run off the
 * main thread.
 */
package app.ui

import android.util.Log

import com.zentetec.currency.converter.network.model.NetworkTimeline
import com.zentetec.currency.converter.ui.chart.ChartViewModel

suspend fun ChartViewModel.fetchTimeline(base: String, destination: String, fromDate: String, toDate: String) {
    val response = try {
        repository.getTimeline(base, destination, fromDate, toDate)
    } catch (e: Exception) {
        Log.d("ttn", "call api fail")
        Log.d("ttn", "${e.message}")
        NetworkTimeline(false)
    }
    Log.d("ttn", "timeLines:$response")
    timeLines.postValue(response)
}
