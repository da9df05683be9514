/*
 * Maps an air-quality label (one of six strings) to colours, messages, illustrations, Lottie
 * animations and map or marker icons, and builds an example bar chart for a contaminant. Callers
 * pass a StationICQAState or Contaminant, and its quality string is compared against the QUALITY_*
 * constants. The matching branch either sets views or returns a drawable id. Unknown labels either
 * leave views untouched or fall back to the "no disponible" icon. Threshold values come from
 * ContaminantUtils.getAll() through the two lookup-by-id methods, which feed both the example
 * chart and the normalisation helper. All members live in the companion object, so every call
 * shares one Random and the mutable MEDIUM_VALUE.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.jjoe64.graphview.GraphView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

class QualityAirUtils {
    companion object {
        /**
         * The six quality labels. Every branch below compares incoming quality strings against
         * these with ==, so a label that differs in case or spelling matches none of them.
         */
        val QUALITY_BONA = "bona"
        val QUALITY_REGULAR = "regular"
        val QUALITY_POBRE = "pobre"
        val QUALITY_NO_DISPONIBLE = "no_disponible"
        val QUALITY_NO_MESURA = "no_mesura"
        val QUALITY_NO_ICQA = "no_icqa"

        /**
         * Lottie asset file names passed to executeLottie, one per measurable quality level.
         */
        val GIF_OK = "state_ok.json"
        val GIF_MEDIUM = "state_medium.json"
        val GIF_KO = "state_ko.json"

        /**
         * Scale targets for normalizeGraphData: values up to the alert value scale towards
         * NORM_VALUE, values up to the security value towards MEDIUM_VALUE, and the largest value
         * to MAX_GRAPH, which equals the fixed Y maximum of 24 set in setGraphAxis.
         */
        val NORM_VALUE = 20.0
        /**
         * Declared var, so any change here alters the scale of the lowest band in every later
         * normalisation.
         */
        var MEDIUM_VALUE = 10.0
        val MAX_GRAPH = 24.0

        /**
         * Shared by all calls that pick a random message from the quality string arrays.
         */
        val randomGenerator = Random()

        /**
         * Pinta els elements UI principals
         */
        fun paintBackgroundAndIcon(context: Context, layout: View, toolbar: Toolbar?,
                                   message: TextView, icon: ImageView, lottieAnimationView: LottieAnimationView?,
                                   stateIcqa: StationICQAState) {
            // Each measurable level (bona, regular, pobre) picks a random line from its own string
            // array, so nextInt throws if that array is empty. The toolbar and root layout get the
            // same background colour. When a LottieAnimationView is given, it becomes visible with
            // the level's animation and the static icon is hidden; with no Lottie view the icon
            // keeps whatever visibility it had.
            if (stateIcqa.quality == QUALITY_BONA) {
                val qualityArray = context.resources.getStringArray(R.array.quality_good_array)
                message.text = qualityArray[randomGenerator.nextInt(qualityArray.size)]

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirGoodBackground))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirGoodBackground))
                icon.setImageResource(R.mipmap.ilustration_scenary_bona_no_background)
                lottieAnimationView?.run {
                    visibility = View.VISIBLE
                    executeLottie(this, GIF_OK)
                    icon.visibility = View.GONE
                }
            } else if (stateIcqa.quality == QUALITY_REGULAR) {
                val qualityArray = context.resources.getStringArray(R.array.quality_regular_array)
                message.text = qualityArray[randomGenerator.nextInt(qualityArray.size)]

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirMediumBackground))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirMediumBackground))
                icon.setImageResource(R.mipmap.ilustration_scenary_regular_no_background)
                lottieAnimationView?.run {
                    visibility = View.VISIBLE
                    executeLottie(this, GIF_MEDIUM)
                    icon.visibility = View.GONE
                }
            } else if (stateIcqa.quality == QUALITY_POBRE) {
                val qualityArray = context.resources.getStringArray(R.array.quality_bad_array)
                message.text = qualityArray[randomGenerator.nextInt(qualityArray.size)]

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirBadBackground))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirBadBackground))
                icon.setImageResource(R.mipmap.ilustration_scenary_pobre_no_background)
                lottieAnimationView?.run {
                    visibility = View.VISIBLE
                    executeLottie(this, GIF_KO)
                    icon.visibility = View.GONE
                }
            } else if (stateIcqa.quality == QUALITY_NO_DISPONIBLE) {
                // The three non-measured states share colour and illustration and differ only in
                // the fixed message. Here the static icon is forced visible and any Lottie view is
                // hidden. A quality matching no branch leaves every view unchanged.
                message.text = context.getString(R.string.station_icqa_no_disponible)

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                icon.setImageResource(R.mipmap.ilustration_scenary_no_disponible_no_background)
                icon.visibility = View.VISIBLE
                lottieAnimationView?.run {
                    visibility = View.GONE
                }
            } else if (stateIcqa.quality == QUALITY_NO_MESURA) {
                message.text = context.getString(R.string.station_icqa_no_measure)

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                icon.setImageResource(R.mipmap.ilustration_scenary_no_disponible_no_background)
                icon.visibility = View.VISIBLE
                lottieAnimationView?.run {
                    visibility = View.GONE
                }
            } else if (stateIcqa.quality == QUALITY_NO_ICQA) {
                message.text = context.getString(R.string.station_icqa_no_icqa)

                toolbar?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                layout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAirNoAvailable))
                icon.setImageResource(R.mipmap.ilustration_scenary_no_disponible_no_background)
                icon.visibility = View.VISIBLE
                lottieAnimationView?.run {
                    visibility = View.GONE
                }
            }
        }

        /**
         * Assignem els valors de cada contaminant als seus corresponents textView i canviem el icono del marcador
         */
        fun setContaminantValuesToButtons(
            TVO3: TextView,
            TVNO2: TextView,
            TVPM10: TextView,
            IVO3: ImageView,
            IVNO2: ImageView,
            IVPM10: ImageView,
            station: Station
        ) {
            // Precondition: station.icqaState and its contaminantsList must be non-null, because
            // the list is dereferenced with !! below and a null throws NullPointerException.
            val listContaminants = station.icqaState?.contaminantsList

            // Pintem les icones i canviem els valors
            for (contaminant in listContaminants!!) {
                // Matching is by contaminant.id. "8" fills the NO2 pair, "10" the PM10 pair and
                // "14" the O3 pair, and any other id is skipped. If an id repeats, the last one in
                // the list wins. qualitat must be non-null for a matched entry.
                when (contaminant.id) {
                    "8" -> {
                        TVNO2.text = contaminant.valor
                        setContaminantMarkerValue(IVNO2, contaminant.qualitat!!)
                    }
                    "10" -> {
                        TVPM10.text = contaminant.valor
                        setContaminantMarkerValue(IVPM10, contaminant.qualitat!!)
                    }
                    "14" -> {
                        TVO3.text = contaminant.valor
                        setContaminantMarkerValue(IVO3, contaminant.qualitat!!)
                    }
                }
            }
        }

        /**
         * Canviem el marcador del ImageView en especific perque doni la informació visual del nivell de qualitat
         */
        fun setContaminantMarkerValue(view: ImageView, qualitat: String) {
            // An unknown quality string leaves the current image untouched.
            if (qualitat == QualityAirUtils.QUALITY_BONA) {
                view.setImageResource(R.mipmap.icon_indicador_bona)
            } else if (qualitat == QualityAirUtils.QUALITY_REGULAR) {
                view.setImageResource(R.mipmap.icon_indicador_regular)
            } else if (qualitat == QualityAirUtils.QUALITY_POBRE) {
                view.setImageResource(R.mipmap.icon_indicador_pobre)
            } else if (qualitat == QualityAirUtils.QUALITY_NO_DISPONIBLE) {
                view.setImageResource(R.mipmap.icon_indicador_no_disponible)
            } else if (qualitat == QualityAirUtils.QUALITY_NO_MESURA) {
                view.setImageResource(R.mipmap.icon_indicador_no_mesura)
            } else if (qualitat == QualityAirUtils.QUALITY_NO_ICQA) {
                // no_icqa shares the no_mesura marker image.
                view.setImageResource(R.mipmap.icon_indicador_no_mesura)
            }
        }

        /**
         * Obtenim el resource id del POI en el Mapa del ICQA del qual recebem
         */
        fun getResourceMapIcon(stateIcqa: StationICQAState?): Int {
            val rid: Int
            // A null state gives a null marker, which matches no label and falls to the final
            // else, so it shows the no_disponible POI just as no_icqa does. Only no_mesura uses
            // icon_poi_no_es_mesura here.
            val marker = stateIcqa?.quality
            if (marker == QualityAirUtils.QUALITY_BONA) rid = R.mipmap.icon_poi_bona
            else if (marker == QualityAirUtils.QUALITY_REGULAR) rid = R.mipmap.icon_poi_regular
            else if (marker == QualityAirUtils.QUALITY_POBRE) rid = R.mipmap.icon_poi_pobre
            else if (marker == QualityAirUtils.QUALITY_NO_DISPONIBLE) rid = R.mipmap.icon_poi_no_disponible
            else if (marker == QualityAirUtils.QUALITY_NO_MESURA) rid = R.mipmap.icon_poi_no_es_mesura
            else if (marker == QualityAirUtils.QUALITY_NO_ICQA) rid = R.mipmap.icon_poi_no_disponible
            else rid = R.mipmap.icon_poi_no_disponible
            return rid
        }

        /**
         * Assignem el icono del mark correcte depenent de el tipus de contaminant i el icqa
         */
        fun getResourceMapIconByContaminant(stateIcqa: StationICQAState?, contaminantValue:String): Int {
            // Defaults to no_disponible, which is returned unchanged when the state or its
            // contaminant list is null or empty.
            var rid = R.mipmap.icon_poi_no_disponible
            var contaminant: Contaminant? = null

            if (stateIcqa?.contaminantsList != null && !stateIcqa.contaminantsList!!.isEmpty()) {
                // The list is searched only for "O3", "NO2" or "PM10". Any other value leaves
                // contaminant null, as does an abbreviation absent from the list, and both give
                // no_disponible.
                when (contaminantValue) {
                    "O3" -> contaminant = QualityAirUtils.search(stateIcqa.contaminantsList!!, "O3")
                    "NO2" -> contaminant = QualityAirUtils.search(stateIcqa.contaminantsList!!, "NO2")
                    "PM10" -> contaminant = QualityAirUtils.search(stateIcqa.contaminantsList!!, "PM10")
                }

                // Otherwise the icon depends on that contaminant's own qualitat, not on the
                // station-wide quality.
                if (contaminant == null) rid = R.mipmap.icon_poi_no_disponible
                else rid = getPoiResourceByContaminant(contaminant)
            }

            return rid
        }

        /**
         * Obtenim el resourceId del POI del contaminant corresponent
         */
        private fun getPoiResourceByContaminant(contaminant: Contaminant): Int {
            var rid = R.mipmap.icon_poi_no_disponible

            // Unlike getResourceMapIcon, a no_mesura contaminant yields the no_disponible POI, not
            // icon_poi_no_es_mesura. This early return gives the same result the when below would.
            if (contaminant.qualitat == "no_mesura") return rid

            // Any label other than bona, regular or pobre, including null, keeps the default.
            when (contaminant.qualitat) {
                "bona" -> rid = R.mipmap.icon_poi_bona
                "regular" -> rid = R.mipmap.icon_poi_regular
                "pobre" -> rid = R.mipmap.icon_poi_pobre
            }

            return rid
        }

        /**
         * Obtenim el contaminant indicat entre el llistat de contaminants
         */
        fun search(list: List<Contaminant>, contaminantAbbr: String): Contaminant? {
            // Linear scan returning the first contaminant whose abbr equals the argument exactly,
            // or null when none does. An entry with a null abbr reached before a match throws
            // NullPointerException.
            for (contaminant in list) {
                if (contaminant.abbr!! == contaminantAbbr) return contaminant
            }
            return null
        }

        /**
         *  Executar el gif de lottie
         */
        fun executeLottie(lottieAnimationView: LottieAnimationView?, resource: String) {
            // A null view makes every call a no-op. setAnimation(String) loads the named JSON from
            // the app assets, and the animation loops until stopped.
            lottieAnimationView?.setAnimation(resource)
            lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
            lottieAnimationView?.playAnimation()
        }

        /**
         * Dibuixem el grafic en les dades d'exemple del contaminant seleccionat
         */
        fun paintExampleContaminantGraphData(context: Context,
                                             graph: GraphView,
                                             barChart: BarChart,
                                             contaminantDetailL: LinearLayout,
                                             contaminantDetailTitleLastHours: TextView,
                                             contaminant: Contaminant, contaminantAbbr: String) {
            // Builds eleven synthetic values around the contaminant's thresholds, buckets them
            // into six quality bands by value, and draws one coloured bar per value.
            val realList: MutableList<Double>

            // Grafic barres
            val entries1 = ArrayList<BarEntry>()
            // One list per band, feeding dataSet1 to dataSet6 in the same order.
            val entries2 = ArrayList<BarEntry>()
            val entries3 = ArrayList<BarEntry>()
            val entries4 = ArrayList<BarEntry>()
            val entries5 = ArrayList<BarEntry>()
            val entries6 = ArrayList<BarEntry>()

            // Both thresholds come from ContaminantUtils by id and are 0 when the id is not found.
            val securityValue = QualityAirUtils.getContaminantSecurityValueByID(contaminant.id)
            val alertValue = QualityAirUtils.getContaminantAlertValueByID(contaminant.id)
            // nextValue uses Long division, so an odd alert value rounds down; for example, 101
            // gives 50.
            val nextValue = alertValue / 2
            val nextNextNextValue = alertValue + alertValue

            realList = mutableListOf()

            // Creem el llistat de dades
            realList.add(securityValue.toDouble() - 1.0)
            // Worked example with security 40 and alert 100 (nextValue 50, nextNextNextValue 200):
            // the list becomes 39, 40, 41, 50, 51, 100, 101, 150, 151, 200, 201.
            realList.add(securityValue.toDouble())
            realList.add(securityValue.toDouble() + 1.0)

            realList.add(alertValue.toDouble() - nextValue.toDouble())
            realList.add(alertValue.toDouble() - nextValue.toDouble() + 1.0)

            realList.add(alertValue.toDouble())
            realList.add(alertValue.toDouble() + 1.0)

            realList.add(nextValue.toDouble() + alertValue.toDouble())
            realList.add(nextValue.toDouble() + alertValue.toDouble() + 1.0)

            realList.add(nextNextNextValue.toDouble())
            realList.add(nextNextNextValue.toDouble() + 1.0)

            // Index i becomes the bar's x position, so bars keep list order. Each value falls into
            // the first band whose upper bound it does not exceed: security, alert-nextValue,
            // alert, alert+nextValue, 2*alert, then above. With 40 and 100 that gives two bars per
            // band (39,40 | 41,50 | 51,100 | 101,150 | 151,200) and 201 alone in the last. With
            // both thresholds 0, every value is -1, 0 or 1, and they land only in the first and
            // last bands.
            for (i in 0 until (realList.size)) {
                if (realList[i] <= securityValue.toDouble()) entries1.add(BarEntry(i.toFloat(), realList[i].toFloat()))
                else if (realList[i] > securityValue.toDouble() && realList[i] <= alertValue.toDouble() - nextValue.toDouble()) entries2.add(BarEntry(i.toFloat(), realList[i].toFloat()))
                else if (realList[i] > alertValue.toDouble() - nextValue.toDouble() && realList[i] <= alertValue.toDouble()) entries3.add(BarEntry(i.toFloat(), realList[i].toFloat()))
                else if (realList[i] > alertValue.toDouble() && realList[i] <= nextValue.toDouble() + alertValue.toDouble()) entries4.add(BarEntry(i.toFloat(), realList[i].toFloat()))
                else if (realList[i] > nextValue.toDouble() + alertValue.toDouble() && realList[i] <= nextNextNextValue.toDouble()) entries5.add(BarEntry(i.toFloat(), realList[i].toFloat()))
                else entries6.add(BarEntry(i.toFloat(), realList[i].toFloat()))
            }

            // Creem els datasets per diferenciar els valors per nivell de qualitat
            val dataSet1 = BarDataSet(entries1, context.getString(R.string.quality_good_title))
            // Legend labels: three come from string resources and the other three are fixed
            // Catalan text.
            val dataSet2 = BarDataSet(entries2, context.getString(R.string.quality_regular_title))
            val dataSet3 = BarDataSet(entries3, "Preocupant")
            val dataSet4 = BarDataSet(entries4, context.getString(R.string.quality_bad_title))
            val dataSet5 = BarDataSet(entries5, "Molt Pobre")
            val dataSet6 = BarDataSet(entries6, "Critic")

            // Assignem colors als datasets
            dataSet1.color = Color.parseColor("#149F69") // Green
            // Value labels are turned off on every set, so only the bar colour shows the band.
            dataSet1.setDrawValues(false)

            dataSet2.color = Color.parseColor("#A9820F") // Yellow
            dataSet2.setDrawValues(false)

            dataSet3.color = Color.parseColor("#DB6E00") // Orange
            dataSet3.setDrawValues(false)

            // The pobre band takes its colour from resources; the other bands use fixed hex
            // colours.
            dataSet4.color = ContextCompat.getColor(context, R.color.forecastBad)
            dataSet4.setDrawValues(false)

            dataSet5.color = Color.parseColor("#c91eb3") // Purple
            dataSet5.setDrawValues(false)

            dataSet6.color = Color.parseColor("#000000") // Black
            dataSet6.setDrawValues(false)

            // Unim els resultats a l'objecte barData
            val barData = BarData(dataSet1, dataSet2, dataSet3, dataSet4, dataSet5, dataSet6) // add the datasets

            // Pintem la dada a la barra
            barChart.data = barData
            // setFitBars pads the x range by half a bar width on each side, so the first and last
            // bars are not cut off.
            barChart.setFitBars(true) // Make the x-axis fit exactly all bars
            barChart.setDrawGridBackground(false)

            val xAxis = barChart.xAxis
            xAxis.textSize = 10f
            // X axis labels are centred between x values.
            xAxis.setCenterAxisLabels(true)
            barChart.description.isEnabled = false

            // Esborrem els valors laterals del grafic
            barChart.getAxis(YAxis.AxisDependency.LEFT).setEnabled(false)
            // Both Y axes are hidden, so bar heights are compared only visually.
            barChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false)

            // Forces a redraw with the new data.
            barChart.invalidate() // refresh
        }

        /**
         * Configurem el titol i els limits dels eixos del grafic segons el contaminant
         */
        private fun setGraphAxis(context: Context?, contaminantDetailTitleLastHours: TextView, componentChartLC: GraphView, contaminantAbbr: String, removedPoints: Double) {
            // Modifiquem el detail dels dies corresponents
            if (contaminantAbbr == Contaminant.ABBR_O3) {
                // Modifiquem el detail dels dies corresponents
                contaminantDetailTitleLastHours.text = context!!.getString(R.string.last_24h)

                // Assignem els limits dels eixos
                componentChartLC.viewport.setMinX(0.0)
                // X runs from 0 to 24 minus removedPoints for O3 and NO2, or 6 minus removedPoints
                // for PM10; for example, removedPoints 3 gives 21 or 3. Y is fixed at 0..24, the
                // range normalizeGraphData maps into. context must be non-null for these three
                // abbreviations.
                componentChartLC.viewport.setMaxX(24.0 - removedPoints)
                componentChartLC.viewport.setMinY(0.0)
                componentChartLC.viewport.setMaxY(24.0)
            } else if (contaminantAbbr == Contaminant.ABBR_PM10) {
                // Modifiquem el detail dels dies corresponents
                contaminantDetailTitleLastHours.text = context!!.getString(R.string.last_7days)

                // Assignem els limits dels eixos
                componentChartLC.viewport.setMinX(0.0)
                componentChartLC.viewport.setMaxX(6.0 - removedPoints)
                componentChartLC.viewport.setMinY(0.0)
                componentChartLC.viewport.setMaxY(24.0)
            } else if (contaminantAbbr == Contaminant.ABBR_NO2) {
                // Modifiquem el detail dels dies corresponents
                contaminantDetailTitleLastHours.text = context!!.getString(R.string.last_24h)

                // Assignem els limits dels eixos
                componentChartLC.viewport.setMinX(0.0)
                componentChartLC.viewport.setMaxX(24.0 - removedPoints)
                componentChartLC.viewport.setMinY(0.0)
                componentChartLC.viewport.setMaxY(24.0)
            }

            // Manual bounds are switched on for any abbreviation. For abbreviations other than the
            // three above, the bound values are left as they were.
            componentChartLC.viewport.isXAxisBoundsManual = true
            componentChartLC.viewport.isYAxisBoundsManual = true
        }

        /**
         * Normalitzem les dades de la llista respecte els safety i alert values
         */
        private fun normalizeGraphData(history: List<Double>, contaminant: Contaminant): List<Double> {
            val securityValue = QualityAirUtils.getContaminantSecurityValueByID(contaminant.id).toDouble()
            val alertValue = QualityAirUtils.getContaminantAlertValueByID(contaminant.id).toDouble()

            // Values up to security scale by MEDIUM_VALUE/security, values up to alert by
            // NORM_VALUE/alert, and higher ones by MAX_GRAPH/max(history). Example with security
            // 40, alert 100 and history [20, 80, 150]: factors 0.25, 0.2 and 0.16 give 5, 16 and
            // 24, so the top point reaches MAX_GRAPH.
            val normValue = QualityAirUtils.NORM_VALUE / alertValue
            val normMedium = QualityAirUtils.MEDIUM_VALUE / securityValue

            // getMax needs a non-empty history.
            val normHigh = QualityAirUtils.MAX_GRAPH / QualityAirUtils.getMax(history)

            // Each value picks its factor by its own size; the first matching branch of the when
            // decides, so a value equal to the security value uses normMedium.
            return history.asSequence().map {
                it * when {
                    it <= securityValue -> normMedium
                    it <= alertValue -> normValue
                    else -> normHigh
                }
            }.toMutableList()
        }

        /**
         * Returns the largest element. list[0] throws IndexOutOfBoundsException on an empty list,
         * and the loop rechecks index 0 without effect.
         */
        private fun getMax(list: List<Double>): Double {
            var maxValue = list[0]
            for (i in 0 until list.size) {
                if (list[i] > maxValue) {
                    maxValue = list[i]
                }
            }
            return maxValue
        }

        /**
         * Scans every entry of ContaminantUtils.getAll(). The last entry with a matching id wins,
         * no match returns 0, and a matching entry with a null valorSeguretat throws
         * NullPointerException.
         */
        fun getContaminantSecurityValueByID(id: String): Long {
            var securityValue :Long = 0
            val contaminantList = ContaminantUtils.getAll()

            for (response in contaminantList) {
                if (response.id == id) securityValue = response.valorSeguretat!!
            }

            return securityValue
        }

        /**
         * Same lookup as above but for valorAlerta, with the same 0 fallback and null behaviour.
         */
        fun getContaminantAlertValueByID(id: String): Long {
            var alertValue :Long = 0
            val contaminantList = ContaminantUtils.getAll()

            for (response in contaminantList) {
                if (response.id == id) alertValue = response.valorAlerta!!
            }

            return alertValue
        }

        /**
         * funció per parsejar les dates en format "android DateTime Format"
         */
        @Throws(ParseException::class)
        fun parseDate(date: String): String {
            // Input must start with the pattern "dd/MM/yyyy HH:mm"; otherwise parse throws
            // ParseException, which is declared through @Throws for Java callers.
            val serverFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
            // formateamos el string en el date
            val auxDate = serverFormat.parse(date)

            // Output is the day, the full month name in the device locale, then the 24-hour time.
            return DateFormat.format("dd MMMM, HH:mm", auxDate).toString()
        }
    }
}
