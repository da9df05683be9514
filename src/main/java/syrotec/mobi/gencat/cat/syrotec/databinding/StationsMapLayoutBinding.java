/*
 * Binds stations_map_layout, a LinearLayout root with seven required descendants: three
 * AppCompatImageButtons, two FloatingActionButtons, a TextView and an appcompat Toolbar. Both
 * inflate overloads delegate to bind, which resolves the descendants one by one in a fixed order
 * and stops at the first absent one. The binding holds no other state; callers read the public
 * final fields for the child views and getRoot for the whole tree.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class StationsMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonFilter;

  @NonNull
  public final AppCompatImageButton buttonInfo;

  @NonNull
  public final AppCompatImageButton buttonSearch;

  @NonNull
  public final FloatingActionButton centerMapButton;

  @NonNull
  public final TextView dateLastRefresh;

  @NonNull
  public final FloatingActionButton refreshMapButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every field is assigned once here and is final, so each binding stays fixed to the views found
   * during bind.
   */
  private StationsMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton buttonFilter, @NonNull AppCompatImageButton buttonInfo,
      @NonNull AppCompatImageButton buttonSearch, @NonNull FloatingActionButton centerMapButton,
      @NonNull TextView dateLastRefresh, @NonNull FloatingActionButton refreshMapButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.buttonInfo = buttonInfo;
    this.buttonSearch = buttonSearch;
    this.centerMapButton = centerMapButton;
    this.dateLastRefresh = dateLastRefresh;
    this.refreshMapButton = refreshMapButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually, so the result wraps the LinearLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.stations_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id the error reports. If buttonInfo and toolbar were both
    // missing, the check on buttonInfo breaks out first and the message names only buttonInfo.
    missingId: {
      id = R.id.buttonFilter;
      AppCompatImageButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      AppCompatImageButton buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      AppCompatImageButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.centerMapButton;
      // findChildViewById is generic, so the FloatingActionButton type is inferred from this
      // assignment. A view with this id of another type throws ClassCastException here.
      FloatingActionButton centerMapButton = ViewBindings.findChildViewById(rootView, id);
      if (centerMapButton == null) {
        break missingId;
      }

      id = R.id.dateLastRefresh;
      TextView dateLastRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dateLastRefresh == null) {
        break missingId;
      }

      id = R.id.refreshMapButton;
      FloatingActionButton refreshMapButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshMapButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the androidx.appcompat class, so the view with this id must be that type
      // or a subclass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new StationsMapLayoutBinding((LinearLayout) rootView, buttonFilter, buttonInfo,
          buttonSearch, centerMapButton, dateLastRefresh, refreshMapButton, toolbar);
    }
    // Only one missing id is reported per call. Once it is present, a second run may reveal the
    // next missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
