/*
 * Holds typed references to the search_municipality_fragment layout under a LinearLayout root: a
 * SearchView, a TextView, a RecyclerView and an appcompat Toolbar. inflate builds the tree and
 * delegates to bind, which finds the four children by ID in a fixed order. bind then returns a
 * fully populated binding or throws with the first missing ID's name.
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

public final class SearchMunicipalityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView municipalitySV;

  /**
   * Filled from the view with ID no_results.
   */
  @NonNull
  public final TextView noResults;

  @NonNull
  public final RecyclerView rvSearchMunicipality;

  /**
   * Uses the appcompat Toolbar, so the view under searchToolbar must be that class or the
   * assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar searchToolbar;

  /**
   * Private, so instances come only from bind.
   */
  private SearchMunicipalityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView municipalitySV, @NonNull TextView noResults,
      @NonNull RecyclerView rvSearchMunicipality, @NonNull Toolbar searchToolbar) {
    this.rootView = rootView;
    this.municipalitySV = municipalitySV;
    this.noResults = noResults;
    this.rvSearchMunicipality = rvSearchMunicipality;
    this.searchToolbar = searchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMunicipalityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, addView adds the root afterwards and
   * needs a non-null parent.
   */
  @NonNull
  public static SearchMunicipalityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_municipality_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child. For example, if municipalitySV is found but no_results is
   * not, id holds R.id.no_results at the break, so the message names no_results and the last two
   * lookups never run.
   */
  @NonNull
  public static SearchMunicipalityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.municipalitySV;
      SearchView municipalitySV = ViewBindings.findChildViewById(rootView, id);
      if (municipalitySV == null) {
        break missingId;
      }

      id = R.id.no_results;
      TextView noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.rvSearchMunicipality;
      RecyclerView rvSearchMunicipality = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchMunicipality == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new SearchMunicipalityFragmentBinding((LinearLayout) rootView, municipalitySV,
          noResults, rvSearchMunicipality, searchToolbar);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
