/*
 * Binds a layout whose root is a RelativeLayout to typed fields: the root itself, exposed a second
 * time as favFragment, and nine descendants found by id. The nine are a CircleIndicator from the
 * circleindicator library, three TextViews, three ImageViews, a LinearLayout and a RelativeLayout.
 * The inflate overloads feed into bind. bind casts the root first, then checks each id in order
 * and throws naming the first one that is missing. Only a fully resolved tree reaches the private
 * constructor, so every field of a returned binding is non-null.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

/**
 * View binding for {@code R.layout.municipality_info_fragment}, rooted at a
 * {@link RelativeLayout}.
 */
public final class MunicipalityInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into this field rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout favFragment;

  /**
   * The view under this id must be a CircleIndicator or subclass, or the generic lookup's cast
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleIndicator fragmentHomeCI;

  @NonNull
  public final TextView fragmentMunicipalityDateTV;

  @NonNull
  public final TextView fragmentMunicipalityNameTV;

  @NonNull
  public final TextView fragmentMunicipalityStationTV;

  @NonNull
  public final ImageView itemFavControl;

  @NonNull
  public final ImageView itemHomeSearch;

  @NonNull
  public final ImageView itemInfoButton;

  @NonNull
  public final LinearLayout municipalityInfoUpperLL;

  /**
   * Checked last in bind; it is a separate descendant RelativeLayout, not the root.
   */
  @NonNull
  public final RelativeLayout rlTopFavFramentLayout;

  /**
   * Private, so instances come only from bind after every lookup succeeded; arguments are
   * positional and must match the order used in bind.
   */
  private MunicipalityInfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout favFragment, @NonNull CircleIndicator fragmentHomeCI,
      @NonNull TextView fragmentMunicipalityDateTV, @NonNull TextView fragmentMunicipalityNameTV,
      @NonNull TextView fragmentMunicipalityStationTV, @NonNull ImageView itemFavControl,
      @NonNull ImageView itemHomeSearch, @NonNull ImageView itemInfoButton,
      @NonNull LinearLayout municipalityInfoUpperLL, @NonNull RelativeLayout rlTopFavFramentLayout) {
    this.rootView = rootView;
    this.favFragment = favFragment;
    this.fragmentHomeCI = fragmentHomeCI;
    this.fragmentMunicipalityDateTV = fragmentMunicipalityDateTV;
    this.fragmentMunicipalityNameTV = fragmentMunicipalityNameTV;
    this.fragmentMunicipalityStationTV = fragmentMunicipalityStationTV;
    this.itemFavControl = itemFavControl;
    this.itemHomeSearch = itemHomeSearch;
    this.itemInfoButton = itemInfoButton;
    this.municipalityInfoUpperLL = municipalityInfoUpperLL;
    this.rlTopFavFramentLayout = rlTopFavFramentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same reference as favFragment.
    return rootView;
  }

  @NonNull
  public static MunicipalityInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MunicipalityInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the layout's own root.
    View root = inflater.inflate(R.layout.municipality_info_fragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MunicipalityInfoFragmentBinding bind(@NonNull View rootView) {
    // The root view itself is the favFragment layout.
    RelativeLayout favFragment = (RelativeLayout) rootView;

    int id;
    // The root cast into favFragment has already run, so a root that is not a RelativeLayout
    // throws ClassCastException before any id is checked; a failed lookup then jumps to the throw
    // with id naming that view.
    missingId: {
      id = R.id.fragmentHomeCI;
      CircleIndicator fragmentHomeCI = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeCI == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityDateTV;
      TextView fragmentMunicipalityDateTV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityDateTV == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityNameTV;
      TextView fragmentMunicipalityNameTV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityNameTV == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityStationTV;
      TextView fragmentMunicipalityStationTV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityStationTV == null) {
        break missingId;
      }

      id = R.id.itemFavControl;
      ImageView itemFavControl = ViewBindings.findChildViewById(rootView, id);
      if (itemFavControl == null) {
        break missingId;
      }

      id = R.id.itemHomeSearch;
      ImageView itemHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeSearch == null) {
        break missingId;
      }

      id = R.id.itemInfoButton;
      ImageView itemInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoButton == null) {
        break missingId;
      }

      id = R.id.municipalityInfoUpperLL;
      LinearLayout municipalityInfoUpperLL = ViewBindings.findChildViewById(rootView, id);
      if (municipalityInfoUpperLL == null) {
        break missingId;
      }

      id = R.id.rlTopFavFramentLayout;
      RelativeLayout rlTopFavFramentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopFavFramentLayout == null) {
        break missingId;
      }

      // rootView and favFragment are passed as the same object, cast once more here.
      return new MunicipalityInfoFragmentBinding((RelativeLayout) rootView, favFragment,
          fragmentHomeCI, fragmentMunicipalityDateTV, fragmentMunicipalityNameTV,
          fragmentMunicipalityStationTV, itemFavControl, itemHomeSearch, itemInfoButton,
          municipalityInfoUpperLL, rlTopFavFramentLayout);
    }
    // For example, if itemHomeSearch is absent, the five earlier lookups succeed, id is left at
    // R.id.itemHomeSearch, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
