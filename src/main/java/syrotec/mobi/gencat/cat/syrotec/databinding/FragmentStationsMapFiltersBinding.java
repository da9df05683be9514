/*
 * Gives typed access to the map filters layout: four RadioButtons, a RadioGroup, an AppCompat
 * image button and a toolbar. inflate builds R.layout.fragment_stations_map_filters, attaches it
 * to the parent only when asked, and passes the root to bind. bind finds the seven views by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Immutable layout binding for fragment_stations_map_filters.xml. */
public final class FragmentStationsMapFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * filterMapRB1 to filterMapRB4 are each found by their own id, so bind does not check whether
   * they sit inside radioGroup.
   */
  @NonNull
  public final RadioButton filterMapRB1;

  @NonNull
  public final RadioButton filterMapRB2;

  @NonNull
  public final RadioButton filterMapRB3;

  @NonNull
  public final RadioButton filterMapRB4;

  /**
   * The element under R.id.filtrosOk must be an AppCompatImageButton or a subclass of it, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton filtrosOk;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. bind passes the four RadioButtons positionally, so swapping two of them in that call
   * would compile and silently swap the fields.
   */
  private FragmentStationsMapFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton filterMapRB1, @NonNull RadioButton filterMapRB2,
      @NonNull RadioButton filterMapRB3, @NonNull RadioButton filterMapRB4,
      @NonNull AppCompatImageButton filtrosOk, @NonNull RadioGroup radioGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.filterMapRB1 = filterMapRB1;
    this.filterMapRB2 = filterMapRB2;
    this.filterMapRB3 = filterMapRB3;
    this.filterMapRB4 = filterMapRB4;
    this.filtrosOk = filtrosOk;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationsMapFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsMapFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by addView
    // below, so root stays this layout's top view in both cases.
    View root = inflater.inflate(R.layout.fragment_stations_map_filters, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationsMapFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Example: if the layout lacks filterMapRB3, the first two lookups succeed, id becomes
      // R.id.filterMapRB3, and the exception names that resource without checking filtrosOk,
      // radioGroup or toolbar.
      id = R.id.filterMapRB1;
      RadioButton filterMapRB1 = ViewBindings.findChildViewById(rootView, id);
      if (filterMapRB1 == null) {
        break missingId;
      }

      id = R.id.filterMapRB2;
      RadioButton filterMapRB2 = ViewBindings.findChildViewById(rootView, id);
      if (filterMapRB2 == null) {
        break missingId;
      }

      id = R.id.filterMapRB3;
      RadioButton filterMapRB3 = ViewBindings.findChildViewById(rootView, id);
      if (filterMapRB3 == null) {
        break missingId;
      }

      id = R.id.filterMapRB4;
      RadioButton filterMapRB4 = ViewBindings.findChildViewById(rootView, id);
      if (filterMapRB4 == null) {
        break missingId;
      }

      id = R.id.filtrosOk;
      AppCompatImageButton filtrosOk = ViewBindings.findChildViewById(rootView, id);
      if (filtrosOk == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, independently of the child checks above.
      return new FragmentStationsMapFiltersBinding((LinearLayout) rootView, filterMapRB1,
          filterMapRB2, filterMapRB3, filterMapRB4, filtrosOk, radioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
