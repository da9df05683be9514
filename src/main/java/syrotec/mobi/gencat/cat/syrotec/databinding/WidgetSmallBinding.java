/*
 * Binds widget_small, a LinearLayout root also exposed as widgetSmallBackground, with three
 * children: a station-name TextView, a status ImageView and an update-time TextView. bind casts
 * the root for the background field, looks up the three children in that order, and throws a
 * NullPointerException naming the first absent id. The result is immutable and holds only views
 * from one inflated tree.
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

public final class WidgetSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final LinearLayout widgetSmallBackground;

  @NonNull
  public final TextView widgetSmallStationName;

  @NonNull
  public final ImageView widgetSmallStatusImage;

  @NonNull
  public final TextView widgetSmallUpdateTime;

  private WidgetSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetSmallBackground, @NonNull TextView widgetSmallStationName,
      @NonNull ImageView widgetSmallStatusImage, @NonNull TextView widgetSmallUpdateTime) {
    this.rootView = rootView;
    this.widgetSmallBackground = widgetSmallBackground;
    this.widgetSmallStationName = widgetSmallStationName;
    this.widgetSmallStatusImage = widgetSmallStatusImage;
    this.widgetSmallUpdateTime = widgetSmallUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns the widget root; when attachToParent is true, the
    // root is then added to parent by hand.
    View root = inflater.inflate(R.layout.widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout widgetSmallBackground = (LinearLayout) rootView;

      id = R.id.widget_small_station_name;
      TextView widgetSmallStationName = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmallStationName == null) {
        break missingId;
      }

      id = R.id.widget_small_status_image;
      // The ImageView type is inferred for findChildViewById, so a view of another type at this id
      // throws ClassCastException.
      ImageView widgetSmallStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmallStatusImage == null) {
        break missingId;
      }

      id = R.id.widget_small_update_time;
      TextView widgetSmallUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetSmallUpdateTime == null) {
        break missingId;
      }

      return new WidgetSmallBinding((LinearLayout) rootView, widgetSmallBackground,
          widgetSmallStationName, widgetSmallStatusImage, widgetSmallUpdateTime);
    }
    // Resolved from the last id set before the break, which is the first one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
