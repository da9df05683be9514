/*
 * Holds typed references to the search_station_item layout: a LinearLayout root with two
 * ImageViews and a TextView. inflate builds the tree and passes it to bind, which finds the
 * children by ID in declaration order. bind then returns a binding with every field set, or throws
 * naming the first missing ID.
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

public final class SearchStationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and itemSearchStationIv are ImageViews, so only their IDs tell them apart.
   */
  @NonNull
  public final ImageView favItemChooseStationIv;

  @NonNull
  public final ImageView itemSearchStationIv;

  @NonNull
  public final TextView itemSearchStationTv;

  /**
   * Private, so instances come only from bind.
   */
  private SearchStationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favItemChooseStationIv, @NonNull ImageView itemSearchStationIv,
      @NonNull TextView itemSearchStationTv) {
    this.rootView = rootView;
    this.favItemChooseStationIv = favItemChooseStationIv;
    this.itemSearchStationIv = itemSearchStationIv;
    this.itemSearchStationTv = itemSearchStationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root. addView does that when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static SearchStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child. For example, if favItemChooseStationIv is absent, the break
   * happens at once with id set to its ID, and the other two are never looked up.
   */
  @NonNull
  public static SearchStationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.favItemChooseStationIv;
      ImageView favItemChooseStationIv = ViewBindings.findChildViewById(rootView, id);
      if (favItemChooseStationIv == null) {
        break missingId;
      }

      id = R.id.itemSearchStationIv;
      ImageView itemSearchStationIv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStationIv == null) {
        break missingId;
      }

      id = R.id.itemSearchStationTv;
      TextView itemSearchStationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchStationTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups pass. A root of another type
      // throws a ClassCastException.
      return new SearchStationItemBinding((LinearLayout) rootView, favItemChooseStationIv,
          itemSearchStationIv, itemSearchStationTv);
    }
    // Reached only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
