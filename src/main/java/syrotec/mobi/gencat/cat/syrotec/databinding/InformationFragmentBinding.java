/*
 * Holds the views of a ScrollView-rooted layout: an image inside a RelativeLayout background, plus
 * text views for a label, a level, a body and a title. Both inflate overloads create the hierarchy
 * and end in bind. bind looks up six child views by ID in a fixed order and throws on the first
 * absent one, then reuses the root itself for the scrollView field. The resulting instance only
 * stores references and does no further work.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InformationFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView componentInfoIV;

  @NonNull
  public final RelativeLayout componentInfoImageBackground;

  @NonNull
  public final TextView componentInfoTV;

  @NonNull
  public final TextView componentInfoTextLevel;

  @NonNull
  public final TextView informationTab1Text;

  @NonNull
  public final TextView informationTab1Title;

  /**
   * Same object as rootView: bind assigns it from the cast root, so no separate ID is searched for
   * it.
   */
  @NonNull
  public final ScrollView scrollView;

  private InformationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView componentInfoIV, @NonNull RelativeLayout componentInfoImageBackground,
      @NonNull TextView componentInfoTV, @NonNull TextView componentInfoTextLevel,
      @NonNull TextView informationTab1Text, @NonNull TextView informationTab1Title,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.componentInfoIV = componentInfoIV;
    this.componentInfoImageBackground = componentInfoImageBackground;
    this.componentInfoTV = componentInfoTV;
    this.componentInfoTextLevel = componentInfoTextLevel;
    this.informationTab1Text = informationTab1Text;
    this.informationTab1Title = informationTab1Title;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views without a parent, leaving the caller to attach getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block lets the
    // code after it report exactly which view was not found. Example: with componentInfoIV,
    // componentInfoImageBackground and componentInfoTV present but componentInfoTextLevel missing,
    // the fourth check breaks and the message names R.id.componentInfoTextLevel.
    missingId: {
      id = R.id.componentInfoIV;
      ImageView componentInfoIV = ViewBindings.findChildViewById(rootView, id);
      if (componentInfoIV == null) {
        break missingId;
      }

      id = R.id.componentInfoImageBackground;
      RelativeLayout componentInfoImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (componentInfoImageBackground == null) {
        break missingId;
      }

      id = R.id.componentInfoTV;
      TextView componentInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (componentInfoTV == null) {
        break missingId;
      }

      id = R.id.componentInfoTextLevel;
      TextView componentInfoTextLevel = ViewBindings.findChildViewById(rootView, id);
      if (componentInfoTextLevel == null) {
        break missingId;
      }

      id = R.id.informationTab1Text;
      TextView informationTab1Text = ViewBindings.findChildViewById(rootView, id);
      if (informationTab1Text == null) {
        break missingId;
      }

      id = R.id.informationTab1Title;
      TextView informationTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (informationTab1Title == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the root's descendants.
      // A root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      return new InformationFragmentBinding((ScrollView) rootView, componentInfoIV,
          componentInfoImageBackground, componentInfoTV, componentInfoTextLevel,
          informationTab1Text, informationTab1Title, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
