/*
 * Binds the component_municipality_autocomplete_item layout, a LinearLayout root with two required
 * text views. bind finds both by id in a fixed order and passes them to the private constructor.
 * inflate is the entry point when creating the item from scratch. The first missing id is reported
 * in a NullPointerException, so a returned binding has both text views set.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentMunicipalityAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView componentStationLocationTV;

  @NonNull
  public final TextView componentStationNameTV;

  private ComponentMunicipalityAutocompleteItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView componentStationLocationTV, @NonNull TextView componentStationNameTV) {
    this.rootView = rootView;
    this.componentStationLocationTV = componentStationLocationTV;
    this.componentStationNameTV = componentStationNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is unattached and its layout_ attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static ComponentMunicipalityAutocompleteItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMunicipalityAutocompleteItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root parent-typed layout
    // params. Whether to attach is still decided by attachToParent.
    View root = inflater.inflate(R.layout.component_municipality_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMunicipalityAutocompleteItemBinding bind(@NonNull View rootView) {
    int id;
    // The location view is looked up first, so if both views are missing the error names
    // componentStationLocationTV.
    missingId: {
      id = R.id.componentStationLocationTV;
      TextView componentStationLocationTV = ViewBindings.findChildViewById(rootView, id);
      if (componentStationLocationTV == null) {
        break missingId;
      }

      id = R.id.componentStationNameTV;
      TextView componentStationNameTV = ViewBindings.findChildViewById(rootView, id);
      if (componentStationNameTV == null) {
        break missingId;
      }

      return new ComponentMunicipalityAutocompleteItemBinding((LinearLayout) rootView,
          componentStationLocationTV, componentStationNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
