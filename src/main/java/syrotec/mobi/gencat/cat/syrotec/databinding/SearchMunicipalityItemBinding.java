/*
 * Holds typed references to the search_municipality_item layout: a LinearLayout root with two
 * TextViews and two ImageViews. inflate builds the tree and passes it to bind. bind finds the four
 * children by ID in declaration order. It then returns a binding with every field set, or throws
 * with the first missing ID's name.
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

public final class SearchMunicipalityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * MainText and SecondaryText are both TextViews, and MoreThanOneIV and OneIV are both
   * ImageViews, so only their IDs keep each pair apart.
   */
  @NonNull
  public final TextView itemSearchMunicipiMainText;

  @NonNull
  public final ImageView itemSearchMunicipiMoreThanOneIV;

  @NonNull
  public final ImageView itemSearchMunicipiOneIV;

  @NonNull
  public final TextView itemSearchMunicipiSecondaryText;

  /**
   * Private, so an instance exists only after bind found all four children.
   */
  private SearchMunicipalityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchMunicipiMainText,
      @NonNull ImageView itemSearchMunicipiMoreThanOneIV,
      @NonNull ImageView itemSearchMunicipiOneIV,
      @NonNull TextView itemSearchMunicipiSecondaryText) {
    this.rootView = rootView;
    this.itemSearchMunicipiMainText = itemSearchMunicipiMainText;
    this.itemSearchMunicipiMoreThanOneIV = itemSearchMunicipiMoreThanOneIV;
    this.itemSearchMunicipiOneIV = itemSearchMunicipiOneIV;
    this.itemSearchMunicipiSecondaryText = itemSearchMunicipiSecondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static SearchMunicipalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added with addView only when attachToParent is true. That
   * path needs a non-null parent.
   */
  @NonNull
  public static SearchMunicipalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_municipality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null. For example, if both text views exist but
   * itemSearchMunicipiOneIV does not, the break happens with id set to
   * R.id.itemSearchMunicipiOneIV, so the message names it and the secondary text is not looked up.
   */
  @NonNull
  public static SearchMunicipalityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemSearchMunicipiMainText;
      TextView itemSearchMunicipiMainText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMunicipiMainText == null) {
        break missingId;
      }

      id = R.id.itemSearchMunicipiMoreThanOneIV;
      ImageView itemSearchMunicipiMoreThanOneIV = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMunicipiMoreThanOneIV == null) {
        break missingId;
      }

      id = R.id.itemSearchMunicipiOneIV;
      ImageView itemSearchMunicipiOneIV = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMunicipiOneIV == null) {
        break missingId;
      }

      id = R.id.itemSearchMunicipiSecondaryText;
      TextView itemSearchMunicipiSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchMunicipiSecondaryText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup passed. A root of another
      // type throws a ClassCastException.
      return new SearchMunicipalityItemBinding((LinearLayout) rootView, itemSearchMunicipiMainText,
          itemSearchMunicipiMoreThanOneIV, itemSearchMunicipiOneIV,
          itemSearchMunicipiSecondaryText);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
