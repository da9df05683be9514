/*
 * Fills a contaminant detail screen with the contaminant's value text, a period title and a
 * three-colour bar chart of its history, or shows a no-data label when there is no history.
 * setGraph finds the contaminant by id in the list given to the constructor and hands it to
 * setListAndUpdate. That method clears the GraphView, switches visibility, turns the historic
 * records into a list of doubles and passes it to paintContaminantGraphData.
 * paintContaminantGraphData orders and trims the values, splits them into three datasets by the
 * contaminant's security and alert values, then configures and redraws the BarChart. The class
 * holds no state beyond the views and list it is built with.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.component.XAxisContaminantFormatter
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.jjoe64.graphview.GraphView

/**
 * Every constructor property is a view or data the methods write to or read. setGraphTitle uses
 * context and contaminantDetailTitleLastHours from here rather than from arguments.
 */
class ChartUtils(val context: Context,
                 val axisLayout: LinearLayout,
                 val barChart: BarChart,
                 val contaminantDetailTv: TextView,
                 val contaminantDetailL: LinearLayout,
                 val contaminantDetailTitleLastHours: TextView,
                 val graph: GraphView,
                 val contaminants: List<Contaminant>,
                 val GraphDataNoAvailableTV: TextView) {
    /**
     * An id with no match in contaminants leaves every view as it was.
     */
    fun setGraph(id: String) {
        ContaminantUtils.getContaminantById(id, contaminants)?.let {
            setListAndUpdate(context, axisLayout, barChart, contaminantDetailTv, contaminantDetailL, contaminantDetailTitleLastHours, graph, it, GraphDataNoAvailableTV)
        }
    }


    /**
     * The parameters share names with the constructor properties and shadow them, so the views
     * passed here are the ones updated, while setGraphTitle still writes to the property's title
     * view.
     */
    fun setListAndUpdate(context: Context,
                         axisLayout: LinearLayout,
                         barChart: BarChart,
                         contaminantDetailTv: TextView,
                         contaminantDetailL: LinearLayout,
                         contaminantDetailTitleLastHours: TextView,
                         graph: GraphView,
                         contaminant: Contaminant,
                         GraphDataNoAvailableTV: TextView) {
        graph.gridLabelRenderer.isVerticalLabelsVisible = false

        graph.gridLabelRenderer.isHorizontalLabelsVisible = false
        graph.gridLabelRenderer.gridColor = ContextCompat.getColor(context, R.color.colorGreyBackground)

        contaminantDetailTv.text = Html.fromHtml(contaminant.getValueWithSubIndexToHtml())

        setGraphTitle(contaminant.abbr)

        // Clears any series left from a previous call.
        graph.removeAllSeries()

        val contaminantHistoric = contaminant.historic
        // A null or empty history hides the axis and chart and shows the no-data label instead;
        // the BarChart then keeps whatever data it held before.
        if (contaminantHistoric != null && contaminantHistoric.isNotEmpty()) {
            axisLayout.visibility = View.VISIBLE
            barChart.visibility = View.VISIBLE

            GraphDataNoAvailableTV.visibility = View.GONE

            // Copies valor from every record in order; zero and negative values become 0.0 so each
            // record still gets one bar, e.g. [12.5, -3.0, 0.0] gives [12.5, 0.0, 0.0].
            var pos = 0
            val historyData: MutableList<Double> = ArrayList()
            while (pos < contaminantHistoric.size) {
                if (contaminantHistoric.get(pos).valor > 0)
                {
                    historyData.add(contaminantHistoric.get(pos).valor)
                }
                else
                {
                    // when the contaminant does not have data/record we need to fill the bars
                    historyData.add(0.0)
                }
                pos++
            }
            paintContaminantGraphData(contaminant, contaminant.abbr, historyData)
        } else {
            axisLayout.visibility = View.GONE
            barChart.visibility = View.GONE

            GraphDataNoAvailableTV.visibility = View.VISIBLE
        }

    }

    /**
     * Returns a new mutable list with the elements in reverse order and leaves the input
     * unchanged.
     */
    fun reverseList(listToReverse: List<Double>): List<Double> {
        val reversedList = mutableListOf<Double>()
        listToReverse.reversed().forEach { reversedList.add(it) }
        return reversedList
    }

    /**
     * Each value lands in exactly one of three datasets but keeps its list index as x, so the
     * chart shows one bar per position, coloured by its band.
     */
    fun paintContaminantGraphData(contaminant: Contaminant,
                                  contaminantAbbr: String,
                                  history: MutableList<Double>) {
        val values1 = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()
        val values3 = ArrayList<BarEntry>()
        // Both thresholds are looked up by the contaminant's id and bound the three colour bands
        // below.
        val contaminantSecurityVal = QualityAirUtils.getContaminantSecurityValueByID(contaminant.id)
        val contaminantAlertVal = QualityAirUtils.getContaminantAlertValueByID(contaminant.id)

        // Bars are drawn from the whole history; reversing puts the first history entry at the
        // right-hand end of the chart.
        var reversedHistory = history.reversed().toMutableList()
        // Only PM10 is trimmed, and only to seven bars when there are at least seven: with ten
        // entries h0..h9 the reversed list is h9..h0, and subList(3, 10) keeps h6..h0, the first
        // seven history entries.
        if (contaminantAbbr == Contaminant.ABBR_PM10) {
            if (reversedHistory.count() >= 7) {
                reversedHistory = reversedHistory.subList((reversedHistory.count() - 7), reversedHistory.count())
            }
        }

        var pos = 0
        while (pos <= (reversedHistory.count() - 1)) {
            // Values at or below the security value go to values1, values above it up to the alert
            // value go to values2, and anything higher goes to values3; with a security value of
            // 40 and an alert value of 100, 40 is good, 55 regular and 101 bad.
            if (reversedHistory[pos] <= contaminantSecurityVal.toDouble()) {
                values1.add(BarEntry(pos.toFloat(), reversedHistory[pos].toFloat()))
            } else if ((reversedHistory[pos] > contaminantSecurityVal) && (reversedHistory[pos] <= contaminantAlertVal.toDouble())) {
                values2.add(BarEntry(pos.toFloat(), reversedHistory[pos].toFloat()))
            } else {
                values3.add(BarEntry(pos.toFloat(), reversedHistory[pos].toFloat()))
            }
            pos++
        }

        // The string resources become the dataset labels shown in the legend.
        val set1 = BarDataSet(values1, context.getString(R.string.quality_good_title))
        val set2 = BarDataSet(values2, context.getString(R.string.quality_regular_title))
        val set3 = BarDataSet(values3, context.getString(R.string.quality_bad_title))

        set1.color = Color.parseColor("#149F69")
        set2.color = Color.parseColor("#A9820F")
        set3.color = ContextCompat.getColor(context, R.color.forecastBad)

        set1.setDrawValues(false)
        set3.setDrawValues(false)
        set2.setDrawValues(false)

        // The new data only appears once invalidate is called at the end.
        val data = BarData(set1, set2, set3)
        barChart.data = data

        // With touch and drag off, the chart stays static.
        barChart.setDragEnabled(false)
        barChart.setTouchEnabled(false)

        val xAxis = barChart.xAxis
        // The formatter is built from the abbreviation, so the x labels depend on which
        // contaminant is shown.
        barChart.xAxis.valueFormatter = XAxisContaminantFormatter(contaminant.abbr)
        xAxis.textSize = 10f

        barChart.description.isEnabled = false
        barChart.getAxis(YAxis.AxisDependency.LEFT).isEnabled = true
        barChart.getAxis(YAxis.AxisDependency.RIGHT).isEnabled = false
        // Granularity 1 keeps axis labels on whole bar indices.
        barChart.xAxis.granularity = 1f
        barChart.setFitBars(true)
        // With an empty no-data text, a chart with no entries shows blank.
        barChart.setNoDataText("")
        barChart.invalidate()

    }

    /**
     * O3 and NO2 get the 24-hour title and PM10 gets the 7-day one; any other abbreviation leaves
     * the previous title text in place.
     */
    private fun setGraphTitle(contaminantAbbr: String) {
        if (contaminantAbbr == Contaminant.ABBR_O3) {
            contaminantDetailTitleLastHours.text = context.getString(R.string.last_24h)
        } else if (contaminantAbbr == Contaminant.ABBR_PM10) {
            contaminantDetailTitleLastHours.text = context.getString(R.string.last_7days)
        } else if (contaminantAbbr == Contaminant.ABBR_NO2) {
            contaminantDetailTitleLastHours.text = context.getString(R.string.last_24h)
        }
    }
}
