/*
 * Binds widget_large_square: a LinearLayout root, exposed again as widgetLargeSquareBackground,
 * and eight children found by id, seven TextViews and one ImageView. bind fills the root-backed
 * field by a cast, then looks up the children in declaration order. It stops at the first missing
 * child and throws a NullPointerException with that id's resource name. On success every field is
 * final, so the binding stays tied to one inflated tree.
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

public final class WidgetLargeSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; no separate view is looked up for it.
   */
  @NonNull
  public final LinearLayout widgetLargeSquareBackground;

  /**
   * The message and station-data TextViews are the two children this layout has beyond those bound
   * for widget_large_rectangular.
   */
  @NonNull
  public final TextView widgetLargeSquareMessage;

  @NonNull
  public final TextView widgetLargeSquareMuniName;

  @NonNull
  public final TextView widgetLargeSquareNO2;

  @NonNull
  public final TextView widgetLargeSquareO3;

  @NonNull
  public final TextView widgetLargeSquarePM10;

  @NonNull
  public final TextView widgetLargeSquareStationData;

  @NonNull
  public final ImageView widgetLargeSquareStatusImage;

  @NonNull
  public final TextView widgetLargeSquareUpdateTime;

  /**
   * Takes ten arguments in the order bind passes them. Swapping two TextViews would still compile
   * but bind the wrong views.
   */
  private WidgetLargeSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetLargeSquareBackground,
      @NonNull TextView widgetLargeSquareMessage, @NonNull TextView widgetLargeSquareMuniName,
      @NonNull TextView widgetLargeSquareNO2, @NonNull TextView widgetLargeSquareO3,
      @NonNull TextView widgetLargeSquarePM10, @NonNull TextView widgetLargeSquareStationData,
      @NonNull ImageView widgetLargeSquareStatusImage,
      @NonNull TextView widgetLargeSquareUpdateTime) {
    this.rootView = rootView;
    this.widgetLargeSquareBackground = widgetLargeSquareBackground;
    this.widgetLargeSquareMessage = widgetLargeSquareMessage;
    this.widgetLargeSquareMuniName = widgetLargeSquareMuniName;
    this.widgetLargeSquareNO2 = widgetLargeSquareNO2;
    this.widgetLargeSquareO3 = widgetLargeSquareO3;
    this.widgetLargeSquarePM10 = widgetLargeSquarePM10;
    this.widgetLargeSquareStationData = widgetLargeSquareStationData;
    this.widgetLargeSquareStatusImage = widgetLargeSquareStatusImage;
    this.widgetLargeSquareUpdateTime = widgetLargeSquareUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLargeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLargeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the widget root instead of the parent,
    // and appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.widget_large_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLargeSquareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout widgetLargeSquareBackground = (LinearLayout) rootView;

      // Lookups run in this order. If both message and station_data are absent, only
      // widget_large_square_message appears in the error.
      id = R.id.widget_large_square_message;
      TextView widgetLargeSquareMessage = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareMessage == null) {
        break missingId;
      }

      id = R.id.widget_large_square_muni_name;
      TextView widgetLargeSquareMuniName = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareMuniName == null) {
        break missingId;
      }

      id = R.id.widget_large_square_NO2;
      TextView widgetLargeSquareNO2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareNO2 == null) {
        break missingId;
      }

      id = R.id.widget_large_square_O3;
      TextView widgetLargeSquareO3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareO3 == null) {
        break missingId;
      }

      id = R.id.widget_large_square_PM10;
      TextView widgetLargeSquarePM10 = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquarePM10 == null) {
        break missingId;
      }

      id = R.id.widget_large_square_station_data;
      TextView widgetLargeSquareStationData = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareStationData == null) {
        break missingId;
      }

      id = R.id.widget_large_square_status_image;
      // The status image is the sole ImageView; a view with this id of another type fails with
      // ClassCastException at this assignment.
      ImageView widgetLargeSquareStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareStatusImage == null) {
        break missingId;
      }

      id = R.id.widget_large_square_update_time;
      TextView widgetLargeSquareUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetLargeSquareUpdateTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new WidgetLargeSquareBinding((LinearLayout) rootView, widgetLargeSquareBackground,
          widgetLargeSquareMessage, widgetLargeSquareMuniName, widgetLargeSquareNO2,
          widgetLargeSquareO3, widgetLargeSquarePM10, widgetLargeSquareStationData,
          widgetLargeSquareStatusImage, widgetLargeSquareUpdateTime);
    }
    // The message carries only the first missing id, and later absent views stay unreported until
    // that one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
