/*
 * Gives field access to a LinearLayout-rooted layout containing an image, a Lottie animation view,
 * a message text view and an AppCompatButton. Either inflate overload builds the views and passes
 * them to bind. bind resolves all four by ID in a fixed order and returns a binding only if every
 * one is present. The first missing view stops the search and produces a NullPointerException
 * naming its resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutInfoQuaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentMunicipalityIV;

  /**
   * Declared as LottieAnimationView, so the layout element with this ID must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView fragmentMunicipalityLAV;

  @NonNull
  public final TextView fragmentMunicipalityMessageTV;

  @NonNull
  public final AppCompatButton fragmentMunicipalityShareButton;

  private LayoutInfoQuaireBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentMunicipalityIV,
      @NonNull LottieAnimationView fragmentMunicipalityLAV,
      @NonNull TextView fragmentMunicipalityMessageTV,
      @NonNull AppCompatButton fragmentMunicipalityShareButton) {
    this.rootView = rootView;
    this.fragmentMunicipalityIV = fragmentMunicipalityIV;
    this.fragmentMunicipalityLAV = fragmentMunicipalityLAV;
    this.fragmentMunicipalityMessageTV = fragmentMunicipalityMessageTV;
    this.fragmentMunicipalityShareButton = fragmentMunicipalityShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoQuaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoQuaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards attaches the view the same
    // way. It also keeps root as the inflated view rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_info_quaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoQuaireBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image, animation, message, then button. id keeps the last ID tried, so with the
    // message and button both missing, only R.id.fragmentMunicipalityMessageTV is reported.
    missingId: {
      id = R.id.fragmentMunicipalityIV;
      ImageView fragmentMunicipalityIV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityIV == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityLAV;
      LottieAnimationView fragmentMunicipalityLAV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityLAV == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityMessageTV;
      TextView fragmentMunicipalityMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityMessageTV == null) {
        break missingId;
      }

      id = R.id.fragmentMunicipalityShareButton;
      AppCompatButton fragmentMunicipalityShareButton =
          ViewBindings.findChildViewById(rootView, id);
      if (fragmentMunicipalityShareButton == null) {
        break missingId;
      }

      // The root itself is never looked up by ID; it only has to be a LinearLayout for this cast
      // to succeed.
      return new LayoutInfoQuaireBinding((LinearLayout) rootView, fragmentMunicipalityIV,
          fragmentMunicipalityLAV, fragmentMunicipalityMessageTV, fragmentMunicipalityShareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
