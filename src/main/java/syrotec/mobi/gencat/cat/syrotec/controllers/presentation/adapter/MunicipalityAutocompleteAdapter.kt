/*
 * Backs an autocomplete dropdown of municipality names. The full list goes to MunicipalityFilter,
 * whose publishResults refills filteredMunicipalities and calls notifyDataSetChanged. getCount,
 * getItem and getView read only that filtered list, so nothing shows until a filter pass publishes
 * matches.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.adapter

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

class MunicipalityAutocompleteAdapter(
    context: Context, var resource: Int,
    private val municipalities: List<String?>
) : ArrayAdapter<String?>(context, resource, municipalities) {

    /**
     * Holds the name last returned by getItem; being lateinit, it throws if read before any
     * getItem call.
     */
    lateinit var selectedMunicipality: String

    //In order to check if when user intro write alone the array of municipalities wont shows
    var userSelectedMunicipality: Municipality? = null

    /**
     * Cleared and refilled on the main thread in publishResults, and left empty when the typed
     * text equals userSelectedMunicipality's nom.
     */
    val filteredMunicipalities = mutableListOf<String>()

    override fun getCount(): Int {
        return filteredMunicipalities.size
    }

    override fun getItem(position: Int): String {
        selectedMunicipality = filteredMunicipalities[position]
        return selectedMunicipality
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.component_municipality_autocomplete_item, parent, false)
            convertView.findViewById<TextView>(R.id.componentStationLocationTV).text = filteredMunicipalities[position]
            convertView.findViewById<TextView>(R.id.componentStationNameTV).text = filteredMunicipalities[position]
        } else {
            // A recycled row goes through getItem, which also updates selectedMunicipality, while
            // a new row reads the list directly; both TextViews show the same name.
            val stationName = getItem(position)
            convertView.findViewById<TextView>(R.id.componentStationLocationTV).text = stationName
            convertView.findViewById<TextView>(R.id.componentStationNameTV).text = stationName
        }
        return convertView!!
    }

    override fun getFilter(): Filter {
        return MunicipalityFilter(
            this,
            municipalities
        )
    }
}
