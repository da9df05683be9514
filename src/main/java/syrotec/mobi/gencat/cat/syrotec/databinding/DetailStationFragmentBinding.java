/*
 * Binds the detail_station_fragment layout, whose RelativeLayout root holds plain views plus four
 * included sub-layouts, each wrapped in its own binding. bind looks up each view by id. For an
 * included layout it first finds the include's root, then hands that root to the layout's own
 * bind, so the result is a tree of bindings that mirrors the include nesting. The first missing id
 * at this level is reported in a NullPointerException. Callers reach nested views through the
 * sub-binding fields, for example includeChart.barChart.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailStationFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed RelativeLayout, the layout's root must stay a
   * RelativeLayout for bind's cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityDetailMunicipalityL;

  @NonNull
  public final Toolbar detailStationTB;

  @NonNull
  public final RelativeLayout fragmentMunicipality;

  /**
   * This is a sub-binding, not a view. Its own getRoot gives the included layout's root view.
   */
  @NonNull
  public final ComponentChart2Binding includeChart;

  @NonNull
  public final ImageView itemHomeFav;

  @NonNull
  public final LayoutInfoQuaireBinding qAireInfo;

  /**
   * The field name is camelCase, but bind looks it up with R.id.six_contaminants, so the layout id
   * keeps the underscore form.
   */
  @NonNull
  public final LayoutSixContaminantsBinding sixContaminants;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ComponentContaminantHighlightBinding threeContaminants;

  /**
   * Ten arguments follow the field order. Four are bindings rather than views, built by bind
   * before this runs.
   */
  private DetailStationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityDetailMunicipalityL, @NonNull Toolbar detailStationTB,
      @NonNull RelativeLayout fragmentMunicipality, @NonNull ComponentChart2Binding includeChart,
      @NonNull ImageView itemHomeFav, @NonNull LayoutInfoQuaireBinding qAireInfo,
      @NonNull LayoutSixContaminantsBinding sixContaminants,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ComponentContaminantHighlightBinding threeContaminants) {
    this.rootView = rootView;
    this.activityDetailMunicipalityL = activityDetailMunicipalityL;
    this.detailStationTB = detailStationTB;
    this.fragmentMunicipality = fragmentMunicipality;
    this.includeChart = includeChart;
    this.itemHomeFav = itemHomeFav;
    this.qAireInfo = qAireInfo;
    this.sixContaminants = sixContaminants;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.threeContaminants = threeContaminants;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailStationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_station_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailStationFragmentBinding bind(@NonNull View rootView) {
    // Tracks only ids looked up at this level. Ids inside nested bindings are never stored here.
    int id;
    missingId: {
      id = R.id.activityDetailMunicipalityL;
      LinearLayout activityDetailMunicipalityL = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailMunicipalityL == null) {
        break missingId;
      }

      id = R.id.detailStationTB;
      Toolbar detailStationTB = ViewBindings.findChildViewById(rootView, id);
      if (detailStationTB == null) {
        break missingId;
      }

      // The root view itself is the fragmentMunicipality layout
      RelativeLayout fragmentMunicipality = (RelativeLayout) rootView;

      id = R.id.includeChart;
      View includeChart = ViewBindings.findChildViewById(rootView, id);
      if (includeChart == null) {
        break missingId;
      }
      // The include's root is passed to the nested bind, which searches inside it. A missing chart
      // view then throws from ComponentChart2Binding.bind with that view's name, not from this
      // method.
      ComponentChart2Binding binding_includeChart = ComponentChart2Binding.bind(includeChart);

      id = R.id.itemHomeFav;
      ImageView itemHomeFav = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFav == null) {
        break missingId;
      }

      id = R.id.qAireInfo;
      View qAireInfo = ViewBindings.findChildViewById(rootView, id);
      if (qAireInfo == null) {
        break missingId;
      }
      LayoutInfoQuaireBinding binding_qAireInfo = LayoutInfoQuaireBinding.bind(qAireInfo);

      id = R.id.six_contaminants;
      View sixContaminants = ViewBindings.findChildViewById(rootView, id);
      if (sixContaminants == null) {
        break missingId;
      }
      LayoutSixContaminantsBinding binding_sixContaminants = LayoutSixContaminantsBinding.bind(sixContaminants);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.threeContaminants;
      View threeContaminants = ViewBindings.findChildViewById(rootView, id);
      if (threeContaminants == null) {
        break missingId;
      }
      // All four nested bindings must succeed before the outer binding can be built, so a missing
      // view at any depth aborts the whole bind.
      ComponentContaminantHighlightBinding binding_threeContaminants = ComponentContaminantHighlightBinding.bind(threeContaminants);

      // rootView is passed twice, once as the root and once as fragmentMunicipality, so getRoot()
      // and fragmentMunicipality return the same object.
      return new DetailStationFragmentBinding((RelativeLayout) rootView, activityDetailMunicipalityL,
          detailStationTB, fragmentMunicipality, binding_includeChart, itemHomeFav, binding_qAireInfo,
          binding_sixContaminants, swipeRefreshLayout, binding_threeContaminants);
    }
    // Only lookups at this level reach here. Failures inside ComponentChart2Binding.bind and
    // ComponentContaminantHighlightBinding.bind throw from those methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
