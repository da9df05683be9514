package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.adapter

import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils

import android.widget.Filter

/**
 * Fills the adapter's filtered list with names from originalList that begin with the typed text.
 */
class MunicipalityFilter(
    val adapter: MunicipalityAutocompleteAdapter,
    private val originalList: List<String?>
) : Filter() {

    private val filteredList = mutableListOf<String>()

    /**
     * Clears filteredList first because it is reused across passes; the results get a copy of it,
     * so a new pass does not change a list that the main thread is still publishing.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        filteredList.clear()
        val results = FilterResults()
        // Empty or null input gives no suggestions rather than the whole list.
        if (constraint == null || constraint.isEmpty()) {
            results.values = ArrayList<Any?>()
            results.count = 0
        } else {
            val str = constraint.toString().trim()
            for (municipality in MunicipalityUtils.findLocationsByNameBeginsWith(
                originalList.size,
                str,
                originalList.filterNotNull()
            )) {
                // Fails if the match search returns a null name.
                filteredList.add(municipality!!)
            }
            results.values = filteredList.toList()
            results.count = filteredList.size
        }

        // Once the text equals the name the user picked, suggestions are emptied so the dropdown
        // does not reopen on its own choice.
        if (adapter.userSelectedMunicipality?.nom == constraint.toString()) {
            results.values =  ArrayList<Any?>()
            results.count = 0
        }

        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filteredMunicipalities.clear()
        // Copies the results into the adapter's own list before notifying, so later filter passes
        // do not change what is shown.
        adapter.filteredMunicipalities.addAll(results!!.values as Collection<String>)
        adapter.notifyDataSetChanged()
    }
}
