package syrotec.mobi.gencat.cat.syrotec.component

import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

import java.util.Calendar

class XAxisContaminantFormatter(val contaminantAbbr: String): ValueFormatter() {
    /**
     * Class extends from ValueFormatter(). It's necessary to format the X axis value to a
     * String. We create the values from now to the past, and depending on the contaminant it will
     * be set the X axis value.
     * @param contaminantAbbr String: abbr of the contaminant.
     * @createElements *override getAxisLabel(value: Float, axis: AxisBase?): String
     */

    var calendarToday = Calendar.getInstance()

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Daily labels ("day/month") only for PM10; every other contaminant is charted by hour.
        return if (contaminantAbbr == Contaminant.ABBR_PM10) {
            val calendar = Calendar.getInstance()
            // Offset so the last point (value 6) maps to today: on the 20th, addDays is 14, and
            // value 6 gives day 6 + 14 = 20.
            val addDays = calendarToday.get(Calendar.DAY_OF_MONTH) - 6

            // Setting the day before adding lets Calendar roll across month ends, e.g. day 3 plus
            // 14 on a 30-day month.
            calendar.set(Calendar.DAY_OF_MONTH, value.toInt())
            calendar.add(Calendar.DAY_OF_MONTH, addDays)

            // Month starts in 0 - we add one to show the months from January=1 until December=12.
            "${calendar.get(Calendar.DAY_OF_MONTH)}/${calendar.get(Calendar.MONTH) + 1}"
        } else {
            val calendar = Calendar.getInstance()
            // Same idea by hour: the last point (value 23) maps to the current hour; at 10h,
            // addHours is -13, so value 0 reads 11 (the day before).
            val addHours = calendarToday.get(Calendar.HOUR_OF_DAY) - 23
            calendar.set(Calendar.HOUR_OF_DAY, value.toInt())
            calendar.add(Calendar.HOUR_OF_DAY, addHours)
            "${calendar.get(Calendar.HOUR_OF_DAY)}"
        }
    }
}
