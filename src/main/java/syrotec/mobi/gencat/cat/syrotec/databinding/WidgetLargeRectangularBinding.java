/*
 * Binds widget_large_rectangular: a LinearLayout root, also exposed as
 * widgetLargeRectangularBackground, with five TextViews and one ImageView found by id. bind fills
 * the root-backed field by casting before any lookup, then checks the children in declaration
 * order and throws a NullPointerException naming the first id it cannot find. Callers keep the
 * result and reach every view through its final fields, so no lookups happen after bind.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetLargeRectangularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout widgetLargeRectangularBackground;

  @NonNull
  public final TextView widgetLargeRectangularMuniName;

  /**
   * The NO2, O3 and PM10 fields are separate TextViews, each resolved by its own id in bind.
   */
  @NonNull
  public final TextView widgetLargeRectangularNO2;

  @NonNull
  public final TextView widgetLargeRectangularO3;

  @NonNull
  public final TextView widgetLargeRectangularPM10;

  @NonNull
  public final ImageView widgetLargeRectangularStatusImage;

  @NonNull
  public final TextView widgetLargeRectangularUpdateTime;

  /**
   * Argument order must match the order bind passes at its return; all eight arguments are views
   * of one inflated tree.
   */
  private WidgetLargeRectangularBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetLargeRectangularBackground,
      @NonNull TextView widgetLargeRectangularMuniName, @NonNull TextView widgetLargeRectangularNO2,
      @NonNull TextView widgetLargeRectangularO3, @NonNull TextView widgetLargeRectangularPM10,
      @NonNull ImageView widgetLargeRectangularStatusImage,
      @NonNull TextView widgetLargeRectangularUpdateTime) {
    this.rootView = rootView;
    this.widgetLargeRectangularBackground = widgetLargeRectangularBackground;
    this.widgetLargeRectangularMuniName = widgetLargeRectangularMuniName;
    this.widgetLargeRectangularNO2 = widgetLargeRectangularNO2;
    this.widgetLargeRectangularO3 = widgetLargeRectangularO3;
    this.widgetLargeRectangularPM10 = widgetLargeRectangularPM10;
    this.widgetLargeRectangularStatusImage = widgetLargeRectangularStatusImage;
    this.widgetLargeRectangularUpdateTime = widgetLargeRectangularUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeRectangularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeRectangularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflation followed by addView keeps the returned view the widget root, while the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_large_rectangular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeRectangularBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // without reaching the id checks.
      LinearLayout widgetLargeRectangularBackground = (LinearLayout) rootView;

      // Ids are checked in this order. If muni_name and update_time are both absent, only
      // widget_large_rectangular_muni_name is reported.
      id = R.id.widget_large_rectangular_muni_name;
      TextView widgetLargeRectangularMuniName = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularMuniName == null) {
        break missingId;
      }

      id = R.id.widget_large_rectangular_NO2;
      TextView widgetLargeRectangularNO2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularNO2 == null) {
        break missingId;
      }

      id = R.id.widget_large_rectangular_O3;
      TextView widgetLargeRectangularO3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularO3 == null) {
        break missingId;
      }

      id = R.id.widget_large_rectangular_PM10;
      TextView widgetLargeRectangularPM10 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularPM10 == null) {
        break missingId;
      }

      id = R.id.widget_large_rectangular_status_image;
      // The status image is the only child that is not a TextView. Its inferred ImageView type
      // adds a cast that throws for a view of another type.
      ImageView widgetLargeRectangularStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularStatusImage == null) {
        break missingId;
      }

      id = R.id.widget_large_rectangular_update_time;
      TextView widgetLargeRectangularUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeRectangularUpdateTime == null) {
        break missingId;
      }

      // Reached only once all six lookups have returned non-null views.
      return new WidgetLargeRectangularBinding((LinearLayout) rootView,
          widgetLargeRectangularBackground, widgetLargeRectangularMuniName,
          widgetLargeRectangularNO2, widgetLargeRectangularO3, widgetLargeRectangularPM10,
          widgetLargeRectangularStatusImage, widgetLargeRectangularUpdateTime);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
