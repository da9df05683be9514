/*
 * Holds typed references to the presentation_location_fragment layout: its RelativeLayout root, a
 * ScrollView and an AutoCompleteTextView. inflate builds the tree and delegates to bind. bind
 * takes the root as one of the named views and finds the other two by ID, then builds the binding
 * or throws with the missing ID's name.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PresentationLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout PresentationFragmentRL;

  @NonNull
  public final ScrollView PresentationFragmentSV;

  @NonNull
  public final AutoCompleteTextView autoCompleteMunicipalityStation;

  /**
   * Private, so bind is the only source of instances.
   */
  private PresentationLocationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout PresentationFragmentRL, @NonNull ScrollView PresentationFragmentSV,
      @NonNull AutoCompleteTextView autoCompleteMunicipalityStation) {
    this.rootView = rootView;
    this.PresentationFragmentRL = PresentationFragmentRL;
    this.PresentationFragmentSV = PresentationFragmentSV;
    this.autoCompleteMunicipalityStation = autoCompleteMunicipalityStation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. With attachToParent true, the root is added to parent afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static PresentationLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationLocationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself carries this name, so no lookup or null check applies. A root that is not
      // a RelativeLayout throws a ClassCastException here, before any ID is recorded, instead of
      // reaching the missing-ID message.
      RelativeLayout PresentationFragmentRL = (RelativeLayout) rootView;

      // The first ID recorded, so id is assigned before any break can happen.
      id = R.id.PresentationFragmentSV;
      ScrollView PresentationFragmentSV = ViewBindings.findChildViewById(rootView, id);
      if (PresentationFragmentSV == null) {
        break missingId;
      }

      // Reached only when the ScrollView was found. If this view is missing, the message names
      // autoCompleteMunicipalityStation.
      id = R.id.autoCompleteMunicipalityStation;
      AutoCompleteTextView autoCompleteMunicipalityStation = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMunicipalityStation == null) {
        break missingId;
      }

      return new PresentationLocationFragmentBinding((RelativeLayout) rootView,
          PresentationFragmentRL, PresentationFragmentSV, autoCompleteMunicipalityStation);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
