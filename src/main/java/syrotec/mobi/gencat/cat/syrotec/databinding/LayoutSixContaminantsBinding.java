/*
 * Binds one inflated layout to typed fields: the root LinearLayout plus 31 descendant views looked
 * up by id, forming groups for the suffixes C6H6, CI2, CO, H2S, PM25 and SO2. Each suffix has an
 * ImageView, a value TextView, a title TextView, a unit TextView and a LinearLayout container, and
 * SO2 has one more TextView. Both inflate overloads end in bind, which checks every id in a fixed
 * order. It builds the object through the private constructor only when all of them are found, so
 * no field of a returned binding is ever null. Otherwise it throws naming the first missing id.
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

/**
 * View binding for {@code R.layout.layout_six_contaminants}, rooted at a
 * {@link LinearLayout}.
 */
public final class LayoutSixContaminantsBinding implements ViewBinding {
  /**
   * The view that was passed to bind and cast to LinearLayout; every public field below holds a
   * descendant of it, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six ImageView fields, one per suffix, each taken from the view with the matching
   * R.id; the layout must declare an ImageView (or subclass) under that id, or the generic lookup
   * in bind fails its cast with ClassCastException.
   */
  @NonNull
  public final ImageView componentContaminantImageC6H6;

  @NonNull
  public final ImageView componentContaminantImageCI2;

  @NonNull
  public final ImageView componentContaminantImageCO;

  @NonNull
  public final ImageView componentContaminantImageH2S;

  @NonNull
  public final ImageView componentContaminantImagePM25;

  @NonNull
  public final ImageView componentContaminantImageSO2;

  /**
   * First of six value TextViews, one per suffix; like all fields they are plain references into
   * the root's tree, so text set on them shows directly in the inflated layout.
   */
  @NonNull
  public final TextView componentContaminantStValueTvC6H6;

  @NonNull
  public final TextView componentContaminantStValueTvCI2;

  @NonNull
  public final TextView componentContaminantStValueTvCO;

  @NonNull
  public final TextView componentContaminantStValueTvH2S;

  @NonNull
  public final TextView componentContaminantStValueTvPM25;

  @NonNull
  public final TextView componentContaminantStValueTvSO2;

  /**
   * The only TextView with no counterpart for the other five suffixes; it is still required, so a
   * layout without it fails bind like any other missing view.
   */
  @NonNull
  public final TextView componentContaminantTextSO2;

  /**
   * First of six title TextViews, one per suffix, found in bind after all image and value views.
   */
  @NonNull
  public final TextView componentContaminantTitleC6H6;

  @NonNull
  public final TextView componentContaminantTitleCI2;

  @NonNull
  public final TextView componentContaminantTitleCO;

  @NonNull
  public final TextView componentContaminantTitleH2S;

  @NonNull
  public final TextView componentContaminantTitlePM25;

  @NonNull
  public final TextView componentContaminantTitleSO2;

  /**
   * First of six unit TextViews, one per suffix.
   */
  @NonNull
  public final TextView componentContaminantUnitC6H6;

  @NonNull
  public final TextView componentContaminantUnitCI2;

  @NonNull
  public final TextView componentContaminantUnitCO;

  @NonNull
  public final TextView componentContaminantUnitH2S;

  @NonNull
  public final TextView componentContaminantUnitPM25;

  @NonNull
  public final TextView componentContaminantUnitSO2;

  /**
   * First of six LinearLayout containers, one per suffix, checked last in bind; the view under
   * each id must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout componentMarkerInfoContaminantC6H6;

  @NonNull
  public final LinearLayout componentMarkerInfoContaminantCI2;

  @NonNull
  public final LinearLayout componentMarkerInfoContaminantCO;

  @NonNull
  public final LinearLayout componentMarkerInfoContaminantH2S;

  @NonNull
  public final LinearLayout componentMarkerInfoContaminantPM25;

  @NonNull
  public final LinearLayout componentMarkerInfoContaminantSO2;

  /**
   * Private, so bind is the sole way to build an instance and every argument has already been
   * checked non-null; the 31 arguments are positional and many share a type, so the call in bind
   * must list them in exactly this order or views land in the wrong fields without a compile
   * error.
   */
  private LayoutSixContaminantsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView componentContaminantImageC6H6,
      @NonNull ImageView componentContaminantImageCI2,
      @NonNull ImageView componentContaminantImageCO,
      @NonNull ImageView componentContaminantImageH2S,
      @NonNull ImageView componentContaminantImagePM25,
      @NonNull ImageView componentContaminantImageSO2,
      @NonNull TextView componentContaminantStValueTvC6H6,
      @NonNull TextView componentContaminantStValueTvCI2,
      @NonNull TextView componentContaminantStValueTvCO,
      @NonNull TextView componentContaminantStValueTvH2S,
      @NonNull TextView componentContaminantStValueTvPM25,
      @NonNull TextView componentContaminantStValueTvSO2,
      @NonNull TextView componentContaminantTextSO2, @NonNull TextView componentContaminantTitleC6H6,
      @NonNull TextView componentContaminantTitleCI2, @NonNull TextView componentContaminantTitleCO,
      @NonNull TextView componentContaminantTitleH2S, @NonNull TextView componentContaminantTitlePM25,
      @NonNull TextView componentContaminantTitleSO2, @NonNull TextView componentContaminantUnitC6H6,
      @NonNull TextView componentContaminantUnitCI2, @NonNull TextView componentContaminantUnitCO,
      @NonNull TextView componentContaminantUnitH2S, @NonNull TextView componentContaminantUnitPM25,
      @NonNull TextView componentContaminantUnitSO2,
      @NonNull LinearLayout componentMarkerInfoContaminantC6H6,
      @NonNull LinearLayout componentMarkerInfoContaminantCI2,
      @NonNull LinearLayout componentMarkerInfoContaminantCO,
      @NonNull LinearLayout componentMarkerInfoContaminantH2S,
      @NonNull LinearLayout componentMarkerInfoContaminantPM25,
      @NonNull LinearLayout componentMarkerInfoContaminantSO2) {
    // Stores references only; the views stay owned by the root's hierarchy and the binding holds
    // no other state.
    this.rootView = rootView;
    this.componentContaminantImageC6H6 = componentContaminantImageC6H6;
    this.componentContaminantImageCI2 = componentContaminantImageCI2;
    this.componentContaminantImageCO = componentContaminantImageCO;
    this.componentContaminantImageH2S = componentContaminantImageH2S;
    this.componentContaminantImagePM25 = componentContaminantImagePM25;
    this.componentContaminantImageSO2 = componentContaminantImageSO2;
    this.componentContaminantStValueTvC6H6 = componentContaminantStValueTvC6H6;
    this.componentContaminantStValueTvCI2 = componentContaminantStValueTvCI2;
    this.componentContaminantStValueTvCO = componentContaminantStValueTvCO;
    this.componentContaminantStValueTvH2S = componentContaminantStValueTvH2S;
    this.componentContaminantStValueTvPM25 = componentContaminantStValueTvPM25;
    this.componentContaminantStValueTvSO2 = componentContaminantStValueTvSO2;
    this.componentContaminantTextSO2 = componentContaminantTextSO2;
    this.componentContaminantTitleC6H6 = componentContaminantTitleC6H6;
    this.componentContaminantTitleCI2 = componentContaminantTitleCI2;
    this.componentContaminantTitleCO = componentContaminantTitleCO;
    this.componentContaminantTitleH2S = componentContaminantTitleH2S;
    this.componentContaminantTitlePM25 = componentContaminantTitlePM25;
    this.componentContaminantTitleSO2 = componentContaminantTitleSO2;
    this.componentContaminantUnitC6H6 = componentContaminantUnitC6H6;
    this.componentContaminantUnitCI2 = componentContaminantUnitCI2;
    this.componentContaminantUnitCO = componentContaminantUnitCO;
    this.componentContaminantUnitH2S = componentContaminantUnitH2S;
    this.componentContaminantUnitPM25 = componentContaminantUnitPM25;
    this.componentContaminantUnitSO2 = componentContaminantUnitSO2;
    this.componentMarkerInfoContaminantC6H6 = componentMarkerInfoContaminantC6H6;
    this.componentMarkerInfoContaminantCI2 = componentMarkerInfoContaminantCI2;
    this.componentMarkerInfoContaminantCO = componentMarkerInfoContaminantCO;
    this.componentMarkerInfoContaminantH2S = componentMarkerInfoContaminantH2S;
    this.componentMarkerInfoContaminantPM25 = componentMarkerInfoContaminantPM25;
    this.componentMarkerInfoContaminantSO2 = componentMarkerInfoContaminantSO2;
  }

  /**
   * The covariant return type narrows ViewBinding's View to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to add.
   */
  @NonNull
  public static LayoutSixContaminantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null attachToParent of true requires a non-null parent, because the root is added to it
   * with addView.
   */
  @NonNull
  public static LayoutSixContaminantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from the parent, but returns the root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.layout_six_contaminants, parent, false);
    // Attaching happens here, after inflation, so the returned binding's root is the same view
    // that was added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation and field lookup happen in bind whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere; the root must be a LinearLayout, but that cast runs only
   * after all 31 lookups succeed, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static LayoutSixContaminantsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A labelled block: any failed lookup breaks out past the return straight to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      // Assigning id before each lookup is what lets the throw name the failing view; a new lookup
      // added without this step would report the previous id.
      id = R.id.componentContaminantImageC6H6;
      ImageView componentContaminantImageC6H6 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageC6H6 == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageCI2;
      ImageView componentContaminantImageCI2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageCI2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageCO;
      ImageView componentContaminantImageCO = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageCO == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageH2S;
      ImageView componentContaminantImageH2S = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageH2S == null) {
        break missingId;
      }

      id = R.id.componentContaminantImagePM25;
      ImageView componentContaminantImagePM25 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImagePM25 == null) {
        break missingId;
      }

      id = R.id.componentContaminantImageSO2;
      ImageView componentContaminantImageSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantImageSO2 == null) {
        break missingId;
      }

      // The six value TextViews are searched next, in suffix order C6H6, CI2, CO, H2S, PM25, SO2.
      id = R.id.componentContaminantStValueTvC6H6;
      TextView componentContaminantStValueTvC6H6 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvC6H6 == null) {
        break missingId;
      }

      id = R.id.componentContaminantStValueTvCI2;
      TextView componentContaminantStValueTvCI2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvCI2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantStValueTvCO;
      TextView componentContaminantStValueTvCO = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvCO == null) {
        break missingId;
      }

      id = R.id.componentContaminantStValueTvH2S;
      TextView componentContaminantStValueTvH2S = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvH2S == null) {
        break missingId;
      }

      id = R.id.componentContaminantStValueTvPM25;
      TextView componentContaminantStValueTvPM25 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvPM25 == null) {
        break missingId;
      }

      id = R.id.componentContaminantStValueTvSO2;
      TextView componentContaminantStValueTvSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantStValueTvSO2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantTextSO2;
      TextView componentContaminantTextSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTextSO2 == null) {
        break missingId;
      }

      // Titles come after the single extra SO2 TextView, so a layout missing both that view and a
      // title reports the extra view.
      id = R.id.componentContaminantTitleC6H6;
      TextView componentContaminantTitleC6H6 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleC6H6 == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleCI2;
      TextView componentContaminantTitleCI2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleCI2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleCO;
      TextView componentContaminantTitleCO = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleCO == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleH2S;
      TextView componentContaminantTitleH2S = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleH2S == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitlePM25;
      TextView componentContaminantTitlePM25 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitlePM25 == null) {
        break missingId;
      }

      id = R.id.componentContaminantTitleSO2;
      TextView componentContaminantTitleSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantTitleSO2 == null) {
        break missingId;
      }

      // Unit views start here; for example, if only componentContaminantUnitCO is absent, 21
      // lookups succeed, the 22nd breaks with id set to R.id.componentContaminantUnitCO, and the
      // message names it.
      id = R.id.componentContaminantUnitC6H6;
      TextView componentContaminantUnitC6H6 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitC6H6 == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitCI2;
      TextView componentContaminantUnitCI2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitCI2 == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitCO;
      TextView componentContaminantUnitCO = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitCO == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitH2S;
      TextView componentContaminantUnitH2S = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitH2S == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitPM25;
      TextView componentContaminantUnitPM25 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitPM25 == null) {
        break missingId;
      }

      id = R.id.componentContaminantUnitSO2;
      TextView componentContaminantUnitSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantUnitSO2 == null) {
        break missingId;
      }

      // The containers are looked up last, so they are reported only when every image, text, title
      // and unit view was found.
      id = R.id.componentMarkerInfoContaminantC6H6;
      LinearLayout componentMarkerInfoContaminantC6H6 = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantC6H6 == null) {
        break missingId;
      }

      id = R.id.componentMarkerInfoContaminantCI2;
      LinearLayout componentMarkerInfoContaminantCI2 = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantCI2 == null) {
        break missingId;
      }

      id = R.id.componentMarkerInfoContaminantCO;
      LinearLayout componentMarkerInfoContaminantCO = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantCO == null) {
        break missingId;
      }

      id = R.id.componentMarkerInfoContaminantH2S;
      LinearLayout componentMarkerInfoContaminantH2S = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantH2S == null) {
        break missingId;
      }

      id = R.id.componentMarkerInfoContaminantPM25;
      LinearLayout componentMarkerInfoContaminantPM25 = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantPM25 == null) {
        break missingId;
      }

      id = R.id.componentMarkerInfoContaminantSO2;
      LinearLayout componentMarkerInfoContaminantSO2 = ViewBindings.findChildViewById(rootView, id);
      if (componentMarkerInfoContaminantSO2 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the root cast happens here, so a root
      // that is not a LinearLayout throws ClassCastException.
      return new LayoutSixContaminantsBinding((LinearLayout) rootView,
          componentContaminantImageC6H6, componentContaminantImageCI2, componentContaminantImageCO,
          componentContaminantImageH2S, componentContaminantImagePM25,
          componentContaminantImageSO2, componentContaminantStValueTvC6H6,
          componentContaminantStValueTvCI2, componentContaminantStValueTvCO,
          componentContaminantStValueTvH2S, componentContaminantStValueTvPM25,
          componentContaminantStValueTvSO2, componentContaminantTextSO2,
          componentContaminantTitleC6H6, componentContaminantTitleCI2, componentContaminantTitleCO,
          componentContaminantTitleH2S, componentContaminantTitlePM25, componentContaminantTitleSO2,
          componentContaminantUnitC6H6, componentContaminantUnitCI2, componentContaminantUnitCO,
          componentContaminantUnitH2S, componentContaminantUnitPM25, componentContaminantUnitSO2,
          componentMarkerInfoContaminantC6H6, componentMarkerInfoContaminantCI2,
          componentMarkerInfoContaminantCO, componentMarkerInfoContaminantH2S,
          componentMarkerInfoContaminantPM25, componentMarkerInfoContaminantSO2);
    }
    // Converts the remembered id to its full resource name of the form package:id/entry so the
    // message identifies the view by name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout missing any required view fails on every bind
    // call until the layout or this class changes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
