/*
 * Builds the view binding for the contaminant detail layout. inflate reads the layout, and bind
 * fetches twenty-seven views under its root, stopping at the first absent one, then hands all of
 * them with the root to the private constructor. Most fields fall into four families (an
 * ImageView, and Text, Title and Unit TextViews) keyed by the suffixes Bad, Good, Medium,
 * NoDisponible and NoMesura. Next to them sit the suffix-free TitleTv, UnitTv and ValueTv, the CM
 * image, the toolbar and the detail title and text. Every field is final, so a binding never
 * changes after bind returns it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_detail_contaminant: toolbar, the current value with its marker, the
 * description, and one row (marker, quality label, name, range) per quality level.
 */
public final class ActivityDetailContaminantBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, stored as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only ImageView without a level suffix.
   */
  @NonNull
  public final ImageView componentContaminantCM;

  /**
   * Bad, Good, Medium, NoDisponible and NoMesura each name one ImageView here and one Text, Title
   * and Unit TextView below. Adding a level therefore takes a field, a constructor parameter, an
   * assignment and a lookup in each of the four families.
   */
  @NonNull
  public final ImageView componentContaminantImageBad;

  @NonNull
  public final ImageView componentContaminantImageGood;

  @NonNull
  public final ImageView componentContaminantImageMedium;

  @NonNull
  public final ImageView componentContaminantImageNoDisponible;

  @NonNull
  public final ImageView componentContaminantImageNoMesura;

  /**
   * The Text family follows the same five suffixes, in the same order as the images.
   */
  @NonNull
  public final TextView componentContaminantTextBad;

  @NonNull
  public final TextView componentContaminantTextGood;

  @NonNull
  public final TextView componentContaminantTextMedium;

  @NonNull
  public final TextView componentContaminantTextNoDisponible;

  @NonNull
  public final TextView componentContaminantTextNoMesura;

  /**
   * This is the Title family; componentContaminantTitleTv, after NoMesura, has no level suffix and
   * is not one of its rows.
   */
  @NonNull
  public final TextView componentContaminantTitleBad;

  @NonNull
  public final TextView componentContaminantTitleGood;

  @NonNull
  public final TextView componentContaminantTitleMedium;

  @NonNull
  public final TextView componentContaminantTitleNoDisponible;

  @NonNull
  public final TextView componentContaminantTitleNoMesura;

  @NonNull
  public final TextView componentContaminantTitleTv;

  /**
   * This is the Unit family; componentContaminantUnitTv likewise stands apart from the five
   * levels.
   */
  @NonNull
  public final TextView componentContaminantUnitBad;

  @NonNull
  public final TextView componentContaminantUnitGood;

  @NonNull
  public final TextView componentContaminantUnitMedium;

  @NonNull
  public final TextView componentContaminantUnitNoDisponible;

  @NonNull
  public final TextView componentContaminantUnitNoMesura;

  @NonNull
  public final TextView componentContaminantUnitTv;

  @NonNull
  public final TextView componentContaminantValueTv;

  /**
   * The toolbar is the AppCompat Toolbar, so the layout must declare that class under this id.
   */
  @NonNull
  public final Toolbar detailContaminantT;

  @NonNull
  public final TextView detailContaminantText;

  @NonNull
  public final TextView detailContaminantTitle;

  /**
   * Parameters come in alphabetical order of their field names, the order bind passes them in.
   * Twenty of them are TextViews, so swapping two of those in the call still compiles and shows up
   * only as wrong text on screen.
   */
  private ActivityDetailContaminantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView componentContaminantCM, @NonNull ImageView componentContaminantImageBad,
      @NonNull ImageView componentContaminantImageGood,
      @NonNull ImageView componentContaminantImageMedium,
      @NonNull ImageView componentContaminantImageNoDisponible,
      @NonNull ImageView componentContaminantImageNoMesura,
      @NonNull TextView componentContaminantTextBad, @NonNull TextView componentContaminantTextGood,
      @NonNull TextView componentContaminantTextMedium,
      @NonNull TextView componentContaminantTextNoDisponible,
      @NonNull TextView componentContaminantTextNoMesura,
      @NonNull TextView componentContaminantTitleBad,
      @NonNull TextView componentContaminantTitleGood,
      @NonNull TextView componentContaminantTitleMedium,
      @NonNull TextView componentContaminantTitleNoDisponible,
      @NonNull TextView componentContaminantTitleNoMesura,
      @NonNull TextView componentContaminantTitleTv, @NonNull TextView componentContaminantUnitBad,
      @NonNull TextView componentContaminantUnitGood,
      @NonNull TextView componentContaminantUnitMedium,
      @NonNull TextView componentContaminantUnitNoDisponible,
      @NonNull TextView componentContaminantUnitNoMesura,
      @NonNull TextView componentContaminantUnitTv, @NonNull TextView componentContaminantValueTv,
      @NonNull Toolbar detailContaminantT, @NonNull TextView detailContaminantText,
      @NonNull TextView detailContaminantTitle) {
    // Only assignments happen here; no null check is needed, because bind has already stopped at
    // any absent view.
    this.rootView = rootView;
    this.componentContaminantCM = componentContaminantCM;
    this.componentContaminantImageBad = componentContaminantImageBad;
    this.componentContaminantImageGood = componentContaminantImageGood;
    this.componentContaminantImageMedium = componentContaminantImageMedium;
    this.componentContaminantImageNoDisponible = componentContaminantImageNoDisponible;
    this.componentContaminantImageNoMesura = componentContaminantImageNoMesura;
    this.componentContaminantTextBad = componentContaminantTextBad;
    this.componentContaminantTextGood = componentContaminantTextGood;
    this.componentContaminantTextMedium = componentContaminantTextMedium;
    this.componentContaminantTextNoDisponible = componentContaminantTextNoDisponible;
    this.componentContaminantTextNoMesura = componentContaminantTextNoMesura;
    this.componentContaminantTitleBad = componentContaminantTitleBad;
    this.componentContaminantTitleGood = componentContaminantTitleGood;
    this.componentContaminantTitleMedium = componentContaminantTitleMedium;
    this.componentContaminantTitleNoDisponible = componentContaminantTitleNoDisponible;
    this.componentContaminantTitleNoMesura = componentContaminantTitleNoMesura;
    this.componentContaminantTitleTv = componentContaminantTitleTv;
    this.componentContaminantUnitBad = componentContaminantUnitBad;
    this.componentContaminantUnitGood = componentContaminantUnitGood;
    this.componentContaminantUnitMedium = componentContaminantUnitMedium;
    this.componentContaminantUnitNoDisponible = componentContaminantUnitNoDisponible;
    this.componentContaminantUnitNoMesura = componentContaminantUnitNoMesura;
    this.componentContaminantUnitTv = componentContaminantUnitTv;
    this.componentContaminantValueTv = componentContaminantValueTv;
    this.detailContaminantT = detailContaminantT;
    this.detailContaminantText = detailContaminantText;
    this.detailContaminantTitle = detailContaminantTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the view given to bind, already typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDetailContaminantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailContaminantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is kept unattached so root is the layout's own root rather than the parent an
    // attaching inflate would return. attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_contaminant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root LinearLayout. Each lookup searches only the children of
   * rootView, never rootView itself.
   */
  @NonNull
  public static ActivityDetailContaminantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. If both
      // componentContaminantTextBad and detailContaminantTitle are absent, the block breaks at
      // TextBad, so the error names that one.
      id = R.id.componentContaminantCM;
      // The generic result of findChildViewById is cast on assignment. A view of another class
      // under this id therefore throws ClassCastException here instead of reaching the null check.
      ImageView componentContaminantCM = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantCM == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageBad;
      ImageView componentContaminantImageBad = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageBad == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageGood;
      ImageView componentContaminantImageGood = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageGood == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageMedium;
      ImageView componentContaminantImageMedium = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageMedium == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageNoDisponible;
      ImageView componentContaminantImageNoDisponible =
          ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageNoDisponible == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageNoMesura;
      ImageView componentContaminantImageNoMesura = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageNoMesura == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextBad;
      TextView componentContaminantTextBad = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextBad == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextGood;
      TextView componentContaminantTextGood = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextGood == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextMedium;
      TextView componentContaminantTextMedium = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextMedium == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextNoDisponible;
      TextView componentContaminantTextNoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextNoDisponible == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextNoMesura;
      TextView componentContaminantTextNoMesura = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextNoMesura == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleBad;
      TextView componentContaminantTitleBad = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleBad == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleGood;
      TextView componentContaminantTitleGood = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleGood == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleMedium;
      TextView componentContaminantTitleMedium = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleMedium == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleNoDisponible;
      TextView componentContaminantTitleNoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleNoDisponible == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleNoMesura;
      TextView componentContaminantTitleNoMesura = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleNoMesura == null) {
        break missingId;
      }

      // TitleTv, UnitTv and ValueTv carry no level suffix but are just as required: if any one is
      // absent, the whole binding fails.
      id = R.id.componentContaminantTitleTv;
      TextView componentContaminantTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitBad;
      TextView componentContaminantUnitBad = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitBad == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitGood;
      TextView componentContaminantUnitGood = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitGood == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitMedium;
      TextView componentContaminantUnitMedium = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitMedium == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitNoDisponible;
      TextView componentContaminantUnitNoDisponible = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitNoDisponible == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitNoMesura;
      TextView componentContaminantUnitNoMesura = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitNoMesura == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitTv;
      TextView componentContaminantUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantValueTv;
      TextView componentContaminantValueTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantValueTv == null) {
        break missingId;
      }

      // A framework android.widget.Toolbar under this id would fail the cast to the AppCompat
      // Toolbar.
      id = R.id.detailContaminantT;
      Toolbar detailContaminantT = ViewBindings.findChildViewById(rootView, id);
      if (detailContaminantT == null) {
        break missingId;
      }

      id = R.id.detailContaminantText;
      TextView detailContaminantText = ViewBindings.findChildViewById(rootView, id);
      if (detailContaminantText == null) {
        break missingId;
      }

      id = R.id.detailContaminantTitle;
      TextView detailContaminantTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailContaminantTitle == null) {
        break missingId;
      }

      // This is reached only after all twenty-seven lookups returned non-null, and it passes them
      // in constructor order.
      return new ActivityDetailContaminantBinding((LinearLayout) rootView, componentContaminantCM,
          componentContaminantImageBad, componentContaminantImageGood,
          componentContaminantImageMedium, componentContaminantImageNoDisponible,
          componentContaminantImageNoMesura, componentContaminantTextBad,
          componentContaminantTextGood, componentContaminantTextMedium,
          componentContaminantTextNoDisponible, componentContaminantTextNoMesura,
          componentContaminantTitleBad, componentContaminantTitleGood,
          componentContaminantTitleMedium, componentContaminantTitleNoDisponible,
          componentContaminantTitleNoMesura, componentContaminantTitleTv,
          componentContaminantUnitBad, componentContaminantUnitGood, componentContaminantUnitMedium,
          componentContaminantUnitNoDisponible, componentContaminantUnitNoMesura,
          componentContaminantUnitTv, componentContaminantValueTv, detailContaminantT,
          detailContaminantText, detailContaminantTitle);
    }
    // id still holds the last id tried, which is the absent one. getResourceName turns it into a
    // package:id/entry name, for example one ending in id/detailContaminantTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure nothing is returned: bind either gives a fully populated binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
