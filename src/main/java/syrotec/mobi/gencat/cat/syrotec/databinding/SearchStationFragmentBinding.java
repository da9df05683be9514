/*
 * Holds typed references to the search_station_fragment layout under a LinearLayout root: a
 * TextView, a RecyclerView, a Toolbar and a SearchView. inflate builds the tree and delegates to
 * bind. bind finds the four children by ID and then builds the binding or throws with the first
 * missing ID's name.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID no_results.
   */
  @NonNull
  public final TextView noResults;

  @NonNull
  public final RecyclerView rvSearchStation;

  /**
   * Typed as the platform android.widget.Toolbar, unlike the appcompat Toolbar in
   * SearchMunicipalityFragmentBinding. The view under searchToolbar must be the platform class or
   * the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final SearchView stationsSV;

  /**
   * Private, so bind is the only source of instances.
   */
  private SearchStationFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView noResults,
      @NonNull RecyclerView rvSearchStation, @NonNull Toolbar searchToolbar,
      @NonNull SearchView stationsSV) {
    this.rootView = rootView;
    this.noResults = noResults;
    this.rvSearchStation = rvSearchStation;
    this.searchToolbar = searchToolbar;
    this.stationsSV = stationsSV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching. With attachToParent true, the root is added afterwards by addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static SearchStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_station_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is no_results, rvSearchStation, searchToolbar, stationsSV. For example, if only
   * stationsSV is missing, the first three succeed and the message names stationsSV.
   */
  @NonNull
  public static SearchStationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.rvSearchStation;
      RecyclerView rvSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchStation == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.stationsSV;
      SearchView stationsSV = ViewBindings.findChildViewById(rootView, id);
      if (stationsSV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new SearchStationFragmentBinding((LinearLayout) rootView, noResults, rvSearchStation,
          searchToolbar, stationsSV);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
