/*
 * Shows the rate history between a base and a destination currency as a line chart, with a header
 * of codes and flags and Week, Month and Year tabs. State sits in mutable public fields:
 * updateHeader reads the codes and flag names, and selectPeriod uses period, rangeDays, fromDate
 * and toDate to request a timeline through chartVM.fetchChartData. onViewCreated must run first,
 * since it styles an empty chart through setupChart, sets toDate to today and starts observing
 * chartVM's LiveData, passing each value to an ExchangeCallbackHandler. Taps on the tabs, the swap
 * button and the two currency items go to ConverterClickListener instances built with this
 * fragment.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.viewModels

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zentetec.currency.converter.MainActivity
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.chart.ChartViewModel

import databinding.FragmentChartBinding

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import com.zentetec.currency.converter.data.PreferenceHelper

class ChartFragment : HiltFragment<FragmentChartBinding>() {
    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive configuration changes
     * but not the fragment itself.
     */
    val chartVM by viewModels<ChartViewModel>()
    /**
     * Both codes start as "" and are sent to fetchChartData as they stand, so a request made
     * before they are set carries empty codes.
     */
    var baseCode = ""
    var destinationCode = ""
    /**
     * An empty flag name makes updateHeader fall back to flag_unknown.
     */
    var baseFlag = ""
    var destinationFlag = ""
    val entries = ArrayList<String>()
    /**
     * Expected to be "Week", "Month" or "Year", and selectPeriod turns it into rangeDays.
     */
    var period = ""
    /**
     * Both dates are yyyy-MM-dd strings; in this class fromDate is only ever computed by
     * formatDate as rangeDays before toDate.
     */
    var fromDate = ""
    var toDate = ""
    /**
     * Starts at 7 to match the initial "Week" period, which onViewCreated sets without calling
     * selectPeriod.
     */
    var rangeDays = 7L

    private val openBaseListContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val codeSymbol = data?.getStringExtra("codeSymbol")
                baseCode = getCode(codeSymbol.toString())
                baseFlag = getFlagName(baseCode)
                fromDate = formatDate(rangeDays, toDate)
                chartVM.fetchChartData(baseCode, destinationCode, fromDate, toDate)
                (activity as MainActivity).showLoading()
                updateHeader()
            }
        }

    private val openDestinationListContent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                val codeSymbol = data?.getStringExtra("codeSymbol")
                destinationCode = getCode(codeSymbol.toString())
                destinationFlag = getFlagName(destinationCode)
                fromDate = formatDate(rangeDays, toDate)
                chartVM.fetchChartData(baseCode, destinationCode, fromDate, toDate)
                (activity as MainActivity).showLoading()
                updateHeader()
            }
        }

    // The pickers open CurrencyUnitActivity; CurrencyPickerResultHandler reads its "CurrencyCode".
    val baseCurrencyPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CurrencyPickerResultHandler(this, 0))

    val destinationCurrencyPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CurrencyPickerResultHandler(this, 1))

    // A code symbol starts with the three-letter currency code.
    private fun getCode(codeSymbol: String) = codeSymbol.take(3)

    // The listed currency's flag name, "" (flag_unknown) when the list does not hold the code.
    private fun getFlagName(code: String) =
        chartVM.database.value?.firstOrNull { it.currencyCode == code }?.flag ?: ""

    override fun createBinding() = FragmentChartBinding.inflate(layoutInflater)

    /**
     * Copies the four header fields into the views, which are not bound to them, so call it after
     * any change to codes or flags.
     */
    fun updateHeader() {
        binding.tvBaseCode.text = baseCode
        binding.tvDestinationCode.text = destinationCode
        val base = if (baseFlag != "") {
            // getIdentifier finds the drawable by name at run time and returns 0 when no drawable
            // has that name.
            resources.getIdentifier(
                baseFlag, "drawable", requireActivity().packageName
            )
        } else {
            R.drawable.flag_unknown
        }
        binding.imgBaseFlag.setImageResource(base)
        val destination = if (destinationFlag != "") {
            resources.getIdentifier(
                destinationFlag, "drawable", requireActivity().packageName
            )
        } else {
            R.drawable.flag_unknown
        }
        binding.imgDestinationFlag.setImageResource(destination)
    }

    /**
     * requireActivity still works here because onDestroy comes before the fragment is detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Any observer left on these with the activity as owner is detached here; the chart's own
        // follow its view.
        chartVM.database.removeObservers(requireActivity())
        chartVM.timeLines.removeObservers(requireActivity())
    }

    /**
     * Sets the defaults (an empty chart, today as toDate, the Week period) before it wires the
     * observers and the clicks, because the click paths read toDate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideLoading()
        // An empty list gives the styled but blank chart until setupChart or the chart data is
        // called again with entries.
        setupChart(ArrayList())
        binding.tvRate.isSelected = true
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // LocalDateTime.now() uses the device's default time zone, so toDate is the local calendar
        // day.
        val dateNow = LocalDateTime.now().format(formatter)
        toDate = dateNow.toString()
        // Nothing is fetched here, and rangeDays keeps its matching initial value of 7.
        period = "Week"

        // Each LiveData is observed with viewLifecycleOwner, so delivery stops when the view is
        // destroyed. Each gets its own ExchangeCallbackHandler, with index 0, 1 or 2, which is
        // invoked at once with the new value.
        chartVM.database.observe(viewLifecycleOwner) {
            ExchangeCallbackHandler(this, 0)(it)
        }

        chartVM.latestRates.observe(viewLifecycleOwner) {
            // A failed rates response hides the loading indicator before the handler sees it. One
            // example is the NetworkExchangeRates(false) that getLatest posts when the request
            // throws.
            if (!it.success) {
                (activity as MainActivity).hideLoading()
            }
            ExchangeCallbackHandler(this, 1)(it)
        }

        chartVM.timeLines.observe(viewLifecycleOwner) { data ->
            ExchangeCallbackHandler(this, 2)(data)
        }

        binding.currencyChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                // Shows the touched point's y value as text, so 1.5f becomes "1.5". The text is
                // left as it was when the selection ends.
                binding.tvRate.text = entry.y.toString()
            }

            override fun onNothingSelected() {
            }
        })

        binding.rlWeek.setOnClickListener {
            period = "Week"
            selectPeriod()
        }

        binding.rlMonth.setOnClickListener {
            period = "Month"
            selectPeriod()
        }

        binding.rlYear.setOnClickListener {
            period = "Year"
            selectPeriod()
        }

        binding.btnSwap.setOnClickListener {
            val swap = baseCode
            baseCode = destinationCode
            destinationCode = swap
            val swapFlag = baseFlag
            baseFlag = destinationFlag
            destinationFlag = swapFlag
            updateHeader()
            fromDate = formatDate(rangeDays, toDate)
            chartVM.fetchChartData(baseCode, destinationCode, fromDate, toDate)
            (activity as MainActivity).showLoading()
        }

        binding.itemBase.setOnClickListener {
            val i = Intent(requireContext(), MainActivity::class.java)
            i.putExtra("flag", true)
            openBaseListContent.launch(i)
        }

        binding.itemDestination.setOnClickListener {
            val i = Intent(requireContext(), MainActivity::class.java)
            i.putExtra("flag", true)
            openDestinationListContent.launch(i)
        }

        // The tabs, the swap and the pickers are handled by ConverterClickListener: a tab already
        // shown is not refetched, the swap refetches the rates, the pickers open CurrencyUnitActivity.
        binding.rlWeek.setOnClickListener(ConverterClickListener(this, 0))
        // The indices run 0 to 5 in the order week, month, year, swap, base item, destination
        // item.
        binding.rlMonth.setOnClickListener(ConverterClickListener(this, 1))
        binding.rlYear.setOnClickListener(ConverterClickListener(this, 2))
        binding.btnSwap.setOnClickListener(ConverterClickListener(this, 3))
        binding.itemBase.setOnClickListener(ConverterClickListener(this, 4))
        binding.itemDestination.setOnClickListener(ConverterClickListener(this, 5))
    }

    /**
     * Applies period: it sets rangeDays, gives the chosen tab the selected background and white
     * text, and resets the other two tabs. It then recomputes fromDate and fetches again. An
     * unrecognised period leaves rangeDays and the tab styles as they were, but the fetch still
     * runs with the previous range.
     */
    fun selectPeriod() {
        when (period) {
            "Week" -> {
                rangeDays = 7L
                binding.rlWeek.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.shape_selected_chart
                    )
                binding.tvWeek.setTextColor(Color.WHITE)
                binding.rlMonth.setBackgroundColor(Color.TRANSPARENT)
                binding.tvMonth.setTextColor(requireActivity().getColor(R.color.text_color2))
                binding.rlYear.setBackgroundColor(Color.TRANSPARENT)
                binding.tvYear.setTextColor(requireActivity().getColor(R.color.text_color2))
            }
            "Month" -> {
                // The periods are fixed day counts, not calendar months or years: Month makes
                // fromDate exactly 30 days before toDate, and Year makes it 365 days before.
                rangeDays = 30L
                binding.rlMonth.background =
                    getDrawable(requireActivity(), R.drawable.shape_selected_chart)
                binding.tvMonth.setTextColor(Color.WHITE)
                binding.rlWeek.setBackgroundColor(Color.TRANSPARENT)
                binding.tvWeek.setTextColor(requireActivity().getColor(R.color.text_color2))
                binding.rlYear.setBackgroundColor(Color.TRANSPARENT)
                binding.tvYear.setTextColor(requireActivity().getColor(R.color.text_color2))
            }
            "Year" -> {
                rangeDays = 365L
                binding.rlYear.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.shape_selected_chart
                    )
                binding.tvYear.setTextColor(Color.WHITE)
                binding.rlMonth.setBackgroundColor(Color.TRANSPARENT)
                binding.tvMonth.setTextColor(requireActivity().getColor(R.color.text_color2))
                binding.rlWeek.setBackgroundColor(Color.TRANSPARENT)
                binding.tvWeek.setTextColor(requireActivity().getColor(R.color.text_color2))
            }
        }
        // toDate must already hold a yyyy-MM-dd date, as onViewCreated sets it; the initial ""
        // would make formatDate throw.
        fromDate = formatDate(rangeDays, toDate)
        (activity as MainActivity).showLoading()
        // The loading indicator is shown before this request starts, and the request uses whatever
        // codes are current.
        chartVM.fetchChartData(baseCode, destinationCode, fromDate, toDate)
    }

    /**
     * Rebuilds the chart's styling and data from list. The result is one smoothed, filled line
     * inside a CombinedData, with both y axes hidden, no padding, and an x axis labelled by
     * ListAxisFormatter. Each call replaces the previous data entirely.
     */
    fun setupChart(list: ArrayList<Entry>) {
        // x-axis
        val xAxis = binding.currencyChart.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = requireActivity().getColor(R.color.text_color2)

        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        xAxis.setDrawLabels(true)
        // Moves the first and last labels inward so they are not cut off, which matters because
        // the viewport offsets below are zero.
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.valueFormatter = ListAxisFormatter(this)

        // total hide right axis
        val rightAxis = binding.currencyChart.axisRight
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
        // total hide left axis
        val leftAxis = binding.currencyChart.axisLeft
        leftAxis.setDrawLabels(false)
        leftAxis.setDrawGridLines(false)

        // Zero offsets let the line reach all four edges of the view. With auto-scaling on, the y
        // range follows the visible entries, so small rate changes still fill the height.
        binding.currencyChart.setViewPortOffsets(0f, 0f, 0f, 0f)
        binding.currencyChart.isAutoScaleMinMaxEnabled = true
        binding.currencyChart.axisRight.isEnabled = false
        binding.currencyChart.axisLeft.isEnabled = false

        // The label is never shown because the legend is disabled below.
        val leftLineDataSet = LineDataSet(list, "")

        leftLineDataSet.isHighlightEnabled = true
        leftLineDataSet.color = requireActivity().getColor(R.color.color_3C5489)

        leftLineDataSet.lineWidth = 1.5f
        leftLineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        leftLineDataSet.setDrawCircles(false)
        // ContextCompat.getDrawable returns a nullable value, so !! throws if the fade drawable
        // cannot be loaded; this drawable fills the area under the line.
        leftLineDataSet.fillDrawable =
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.fade
            )!!
        leftLineDataSet.setDrawFilled(true)

        leftLineDataSet.highLightColor = requireActivity().getColor(R.color.color_3C5489)
        leftLineDataSet.highlightLineWidth = 10f
        // The dashed highlight uses dashes of 10, gaps of 5 and a phase of 0.
        leftLineDataSet.enableDashedHighlightLine(10f, 5f, 0f)

        // Only line data is added, so the combined chart draws just this one data set.
        val combinedData = CombinedData()
        val data = LineData()
        data.addDataSet(leftLineDataSet)
        data.setDrawValues(false)
        combinedData.setData(data)

        val marker = CustomMarkerView(requireActivity())
        marker.chartView = binding.currencyChart // For bounds control
        binding.currencyChart.marker = marker
        binding.currencyChart.setTranslationX(0f)
        binding.currencyChart.data = combinedData
        binding.currencyChart.description.isEnabled = false
        binding.currencyChart.legend.isEnabled = false
        // Setting the data does not repaint the chart by itself; invalidate triggers the redraw
        // with the new entries.
        binding.currencyChart.invalidate()
    }

    companion object {
        const val ZERO = 0

        // Returns the date `range` days before `to`, or today when `to` is null.
        @JvmStatic
        fun formatDate(range: Long, to: String?): String {
            // Parsing needs `to` in yyyy-MM-dd form and throws DateTimeParseException otherwise,
            // including for "". LocalDate carries over month and year ends, so a range of 7 from
            // the 3rd of a month lands on the 26th or a nearby day of the previous month.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            var date = LocalDateTime.now().format(formatter)
            if (to != null) {
                val now = LocalDate.parse(to, formatter)
                date = now.minusDays(range).format(formatter)
            }
            return date
        }
    }
}
