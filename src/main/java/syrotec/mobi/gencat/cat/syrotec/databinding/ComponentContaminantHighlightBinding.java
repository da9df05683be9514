/*
 * Binds the component_contaminant_highlight layout: a LinearLayout root holding three parallel
 * sets of views whose names end in NO2, O3 and PM10, plus numbered title and unit text views.
 * inflate creates the view tree and hands it to bind. bind fetches nineteen descendants in a fixed
 * order and passes them, with the root, to the private constructor. The first id that is not found
 * stops the bind and is reported in a NullPointerException, so a partly filled binding is never
 * returned. Every field is final and set once, so the binding keeps the views that existed at bind
 * time.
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

public final class ComponentContaminantHighlightBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. getRoot returns it, and it is the
   * ancestor of all nineteen other fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the one container field in the O3 set. The NO2 and PM10 sets have no matching
   * LinearLayout field in this binding.
   */
  @NonNull
  public final LinearLayout componentContaminantLLO3;

  /**
   * There is one ImageView per set. The three marker fields share a type and differ only in the id
   * they were found under.
   */
  @NonNull
  public final ImageView componentContaminantMarkerNO2;

  @NonNull
  public final ImageView componentContaminantMarkerO3;

  @NonNull
  public final ImageView componentContaminantMarkerPM10;

  /**
   * Both the field and its id read N02 with a zero, so code that refers to this view must use that
   * spelling. Its sibling marker and selector fields use NO2.
   */
  @NonNull
  public final TextView componentContaminantN02ValueTv;

  @NonNull
  public final TextView componentContaminantO3ValueTv;

  @NonNull
  public final TextView componentContaminantPM10ValueTv;

  /**
   * The selectors are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View componentContaminantSelectorVNO2;

  @NonNull
  public final View componentContaminantSelectorVO3;

  @NonNull
  public final View componentContaminantSelectorVPM10;

  /**
   * The title and unit text views are numbered: no suffix, then 2, then 3. Their names do not say
   * which of the NO2, O3 or PM10 sets each one goes with.
   */
  @NonNull
  public final TextView componentContaminantTitleTv;

  @NonNull
  public final TextView componentContaminantTitleTv2;

  @NonNull
  public final TextView componentContaminantTitleTv3;

  @NonNull
  public final TextView componentContaminantUnitTv;

  @NonNull
  public final TextView componentContaminantUnitTv2;

  @NonNull
  public final TextView componentContaminantUnitTv3;

  /**
   * The three homeButtonBig containers are only exposed here; this binding attaches no listeners
   * to them.
   */
  @NonNull
  public final LinearLayout homeButtonBigNO2;

  @NonNull
  public final LinearLayout homeButtonBigO3;

  @NonNull
  public final LinearLayout homeButtonBigPM10;

  /**
   * Many arguments share a type (TextView, View, ImageView), so swapped arguments would still
   * compile. The order here must therefore match both the field order and the call in bind.
   */
  private ComponentContaminantHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout componentContaminantLLO3, @NonNull ImageView componentContaminantMarkerNO2,
      @NonNull ImageView componentContaminantMarkerO3, @NonNull ImageView componentContaminantMarkerPM10,
      @NonNull TextView componentContaminantN02ValueTv, @NonNull TextView componentContaminantO3ValueTv,
      @NonNull TextView componentContaminantPM10ValueTv,
      @NonNull View componentContaminantSelectorVNO2, @NonNull View componentContaminantSelectorVO3,
      @NonNull View componentContaminantSelectorVPM10, @NonNull TextView componentContaminantTitleTv,
      @NonNull TextView componentContaminantTitleTv2, @NonNull TextView componentContaminantTitleTv3,
      @NonNull TextView componentContaminantUnitTv, @NonNull TextView componentContaminantUnitTv2,
      @NonNull TextView componentContaminantUnitTv3, @NonNull LinearLayout homeButtonBigNO2,
      @NonNull LinearLayout homeButtonBigO3, @NonNull LinearLayout homeButtonBigPM10) {
    this.rootView = rootView;
    this.componentContaminantLLO3 = componentContaminantLLO3;
    this.componentContaminantMarkerNO2 = componentContaminantMarkerNO2;
    this.componentContaminantMarkerO3 = componentContaminantMarkerO3;
    this.componentContaminantMarkerPM10 = componentContaminantMarkerPM10;
    this.componentContaminantN02ValueTv = componentContaminantN02ValueTv;
    this.componentContaminantO3ValueTv = componentContaminantO3ValueTv;
    this.componentContaminantPM10ValueTv = componentContaminantPM10ValueTv;
    this.componentContaminantSelectorVNO2 = componentContaminantSelectorVNO2;
    this.componentContaminantSelectorVO3 = componentContaminantSelectorVO3;
    this.componentContaminantSelectorVPM10 = componentContaminantSelectorVPM10;
    this.componentContaminantTitleTv = componentContaminantTitleTv;
    this.componentContaminantTitleTv2 = componentContaminantTitleTv2;
    this.componentContaminantTitleTv3 = componentContaminantTitleTv3;
    this.componentContaminantUnitTv = componentContaminantUnitTv;
    this.componentContaminantUnitTv2 = componentContaminantUnitTv2;
    this.componentContaminantUnitTv3 = componentContaminantUnitTv3;
    this.homeButtonBigNO2 = homeButtonBigNO2;
    this.homeButtonBigO3 = homeButtonBigO3;
    this.homeButtonBigPM10 = homeButtonBigPM10;
  }

  /**
   * Returns the root with its LinearLayout type, which narrows the View return type of the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is unattached and its layout_ attributes are not
   * resolved against any parent.
   */
  @NonNull
  public static ComponentContaminantHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContaminantHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params of the right type. Adding to the
    // parent happens below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_contaminant_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContaminantHighlightBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If several views are missing, only the first one in this
      // order is reported.
      id = R.id.componentContaminantLLO3;
      LinearLayout componentContaminantLLO3 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantLLO3 == null) {
        break missingId;
      }

      id = R.id.componentContaminantMarkerNO2;
      ImageView componentContaminantMarkerNO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantMarkerNO2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantMarkerO3;
      ImageView componentContaminantMarkerO3 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantMarkerO3 == null) {
        break missingId;
      }

      id = R.id.componentContaminantMarkerPM10;
      ImageView componentContaminantMarkerPM10 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantMarkerPM10 == null) {
        break missingId;
      }

      // The lookup uses the N02 id spelling to match the field.
      id = R.id.componentContaminantN02ValueTv;
      TextView componentContaminantN02ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantN02ValueTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantO3ValueTv;
      TextView componentContaminantO3ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantO3ValueTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantPM10ValueTv;
      TextView componentContaminantPM10ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantPM10ValueTv == null) {
        break missingId;
      }

      // This is declared as View, so any widget type carrying this id is accepted. The typed
      // lookups throw ClassCastException here instead if the widget type differs.
      id = R.id.componentContaminantSelectorVNO2;
      View componentContaminantSelectorVNO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantSelectorVNO2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantSelectorVO3;
      View componentContaminantSelectorVO3 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantSelectorVO3 == null) {
        break missingId;
      }

      id = R.id.componentContaminantSelectorVPM10;
      View componentContaminantSelectorVPM10 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantSelectorVPM10 == null) {
        break missingId;
      }

      // The three title views are fetched one after another and all three are required; a layout
      // with fewer numbered titles fails at the first one absent.
      id = R.id.componentContaminantTitleTv;
      TextView componentContaminantTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleTv2;
      TextView componentContaminantTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleTv2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleTv3;
      TextView componentContaminantTitleTv3 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleTv3 == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitTv;
      TextView componentContaminantUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitTv == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitTv2;
      TextView componentContaminantUnitTv2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitTv2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitTv3;
      TextView componentContaminantUnitTv3 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitTv3 == null) {
        break missingId;
      }

      // The home containers are looked up last, so their absence is reported only when every
      // earlier view was found.
      id = R.id.homeButtonBigNO2;
      LinearLayout homeButtonBigNO2 = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonBigNO2 == null) {
        break missingId;
      }

      id = R.id.homeButtonBigO3;
      LinearLayout homeButtonBigO3 = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonBigO3 == null) {
        break missingId;
      }

      id = R.id.homeButtonBigPM10;
      LinearLayout homeButtonBigPM10 = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonBigPM10 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout root or this
      // throws ClassCastException.
      return new ComponentContaminantHighlightBinding((LinearLayout) rootView,
          componentContaminantLLO3, componentContaminantMarkerNO2, componentContaminantMarkerO3,
          componentContaminantMarkerPM10, componentContaminantN02ValueTv, componentContaminantO3ValueTv,
          componentContaminantPM10ValueTv, componentContaminantSelectorVNO2,
          componentContaminantSelectorVO3, componentContaminantSelectorVPM10,
          componentContaminantTitleTv, componentContaminantTitleTv2, componentContaminantTitleTv3,
          componentContaminantUnitTv, componentContaminantUnitTv2, componentContaminantUnitTv3,
          homeButtonBigNO2, homeButtonBigO3, homeButtonBigPM10);
    }
    // Runs only after a break. For example, if homeButtonBigO3 is absent, the message ends in that
    // view's resource name and the PM10 lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
