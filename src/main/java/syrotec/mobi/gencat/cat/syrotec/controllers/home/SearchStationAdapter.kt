/*
 * Shows stations with an air-quality icon and a favourite marker, and sends a tapped station to
 * whichever of two fragment types owns the list. Each holder builds its row from the station's
 * fields and a favourite lookup. The owner passes itself in as a plain Fragment, and the tap
 * handler checks its runtime type.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.SearchAllStationsFragment
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.QualityAirUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * `list` is a var, so an owner can swap it, but assigning it does not notify the adapter by
 * itself.
 */
class SearchStationAdapter(var list: List<Station>, val parentFragment: Fragment): RecyclerView.Adapter<SearchStationAdapter.StationHolder>() {
    class StationHolder (val view: View, val parentFragment: Fragment): RecyclerView.ViewHolder(view){
        fun render(item: Station){
            val imageStation: ImageView = view.findViewById(R.id.itemSearchStationIv)
            view.findViewById<TextView>(R.id.itemSearchStationTv).text = item.nom
            // QualityAirUtils maps the station's icqaState to a drawable.
            imageStation.setImageResource(QualityAirUtils.getResourceMapIcon(item.icqaState))
            // A position of -1 means the station is not a favourite, and any other value shows the
            // marker. Both branches set visibility because views are recycled.
            if(FavoriteUtils.getUserFavoritePositionByStationId(item.id) != -1){
                view.findViewById<ImageView>(R.id.favItemChooseStationIv).visibility = View.VISIBLE
            }
            else{
                view.findViewById<ImageView>(R.id.favItemChooseStationIv).visibility = View.GONE
            }
            view.setOnClickListener {
                // The `is` checks smart-cast parentFragment so goToDetailStation can be called; a
                // tap in any other fragment type does nothing.
                if (parentFragment is SearchStationFragment) parentFragment.goToDetailStation(item)
                else if (parentFragment is SearchAllStationsFragment) parentFragment.goToDetailStation(item)
            }
        }
    }
    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it, while the
     * parent still supplies its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchStationAdapter.StationHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StationHolder(inflater.inflate(R.layout.search_station_item, parent, false), parentFragment)
    }

    override fun onBindViewHolder(holder: SearchStationAdapter.StationHolder, position: Int) {
        holder.render(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
