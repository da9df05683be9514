/*
 * Shows a scrolling list of municipality names, marks each one by how many times it is a
 * favourite, and passes a tapped municipality back to the owning SearchMunicipalityFragment. Rows
 * are read straight from the list given to the constructor, so the fragment's in-place edits to
 * that list show up once it notifies the adapter. Each holder renders one item and forwards its
 * taps through the fragment reference it gets at creation.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The list is held by reference: SearchMunicipalityFragment passes its filtered list and refills
 * it in place before calling notifyDataSetChanged.
 */
class SearchMunicipalityAdapter(val list: MutableList<Municipality>, val parentFragment: SearchMunicipalityFragment): RecyclerView.Adapter<SearchMunicipalityAdapter.MunicipalityHolder>() {

    class MunicipalityHolder (val view: View, val parentFragment: SearchMunicipalityFragment): RecyclerView.ViewHolder(view){
        fun render(item: Municipality){
            val oneTimeIv: ImageView = view.findViewById(R.id.itemSearchMunicipiOneIV)
            val moreTimeIv: ImageView = view.findViewById(R.id.itemSearchMunicipiMoreThanOneIV)
            view.findViewById<TextView>(R.id.itemSearchMunicipiMainText).text = item.nom
            // Both icons are hidden first because holders are recycled, and a view that showed an
            // icon for an earlier item would otherwise keep it.
            oneTimeIv.visibility = View.GONE
            moreTimeIv.visibility = View.GONE
            // One icon when the municipality is a favourite once, another when it is a favourite several times
            val numberOfTimesFav = FavoriteUtils.getNumberOfTimesMunicipalityIsFavorite(item.id, true)
            // A count of 0, or anything below 1, leaves both icons hidden; a count of 3, for
            // example, shows only the "more than one" icon.
            if(numberOfTimesFav == 1){
                oneTimeIv.visibility = View.VISIBLE
            }
            else if(numberOfTimesFav > 1){
                moreTimeIv.visibility = View.VISIBLE
            }
            // The listener is set again on every render, so a recycled view always opens the item
            // it currently shows.
            view.setOnClickListener {
                parentFragment.goToSearchStation(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchMunicipalityAdapter.MunicipalityHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MunicipalityHolder(inflater.inflate(R.layout.search_municipality_item, parent, false), parentFragment)
    }

    override fun onBindViewHolder(holder: SearchMunicipalityAdapter.MunicipalityHolder, position: Int) {
        holder.render(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
