/*
 * Binds the fav_item layout, a LinearLayout root with four required text views. inflate hands the
 * new tree to bind, which looks the views up in the order data, muni, muniL, station. The binding
 * is built only when all four are found; a missing view stops the bind with a NullPointerException
 * naming its id.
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

public final class FavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView muni;

  @NonNull
  public final TextView muniL;

  @NonNull
  public final TextView station;

  /**
   * All four arguments are TextViews, so their order must match the field order. Swapped arguments
   * would compile but mix up the views.
   */
  private FavItemBinding(@NonNull LinearLayout rootView, @NonNull TextView data,
      @NonNull TextView muni, @NonNull TextView muniL, @NonNull TextView station) {
    this.rootView = rootView;
    this.data = data;
    this.muni = muni;
    this.muniL = muniL;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding to the parent is done below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavItemBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the first missing view. For example, if muni is
    // absent, id is R.id.muni and muniL and station are never looked up.
    int id;
    missingId: {
      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.muni;
      TextView muni = ViewBindings.findChildViewById(rootView, id);
      if (muni == null) {
        break missingId;
      }

      id = R.id.muniL;
      TextView muniL = ViewBindings.findChildViewById(rootView, id);
      if (muniL == null) {
        break missingId;
      }

      id = R.id.station;
      TextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      return new FavItemBinding((LinearLayout) rootView, data, muni, muniL, station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
