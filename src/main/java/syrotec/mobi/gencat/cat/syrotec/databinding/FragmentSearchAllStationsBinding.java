/*
 * Gives typed access to the four views of the all-stations search layout: a search view, a
 * toolbar, a recycler and a text view. Both inflate overloads load
 * R.layout.fragment_search_all_stations and delegate to bind. bind resolves each child by id in
 * turn and throws a NullPointerException naming the first missing one. The private constructor
 * runs only after every lookup has succeeded.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchAllStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResults;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final RecyclerView stationsRecycler;

  @NonNull
  public final SearchView stationsSV;

  private FragmentSearchAllStationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResults, @NonNull Toolbar searchToolbar,
      @NonNull RecyclerView stationsRecycler, @NonNull SearchView stationsSV) {
    this.rootView = rootView;
    this.noResults = noResults;
    this.searchToolbar = searchToolbar;
    this.stationsRecycler = stationsRecycler;
    this.stationsSV = stationsSV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than the parent. Attaching is
    // done below instead and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_all_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllStationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The field is noResults but the view is looked up as R.id.no_results, so search the layout
      // for no_results when tracing it.
      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.stationsRecycler;
      RecyclerView stationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecycler == null) {
        break missingId;
      }

      id = R.id.stationsSV;
      // This is the framework android.widget.SearchView, not the AndroidX one; the layout element
      // must be that type or the assignment fails with ClassCastException.
      SearchView stationsSV = ViewBindings.findChildViewById(rootView, id);
      if (stationsSV == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentSearchAllStationsBinding((LinearLayout) rootView, noResults,
          searchToolbar, stationsRecycler, stationsSV);
    }
    // Reached only through a break, so id holds the failed lookup. For example, if
    // stationsRecycler is absent, the message carries the resource name of R.id.stationsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
