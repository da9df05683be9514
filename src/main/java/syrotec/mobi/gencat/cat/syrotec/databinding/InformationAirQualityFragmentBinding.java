/*
 * Gives field access to the two text views of a ScrollView-rooted layout. Either inflate overload
 * builds the views and passes the root to bind. bind checks each required view in turn and either
 * returns a binding holding them or throws naming the first one not found.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InformationAirQualityFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView paragraph;

  @NonNull
  public final TextView titleQuality;

  private InformationAirQualityFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView paragraph, @NonNull TextView titleQuality) {
    this.rootView = rootView;
    this.paragraph = paragraph;
    this.titleQuality = titleQuality;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationAirQualityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationAirQualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.information_air_quality_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationAirQualityFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id always holds the ID last
    // searched, so the message names that view. Example: if paragraph is found but titleQuality is
    // not, id is R.id.titleQuality when the throw runs.
    missingId: {
      id = R.id.paragraph;
      TextView paragraph = ViewBindings.findChildViewById(rootView, id);
      if (paragraph == null) {
        break missingId;
      }

      id = R.id.titleQuality;
      TextView titleQuality = ViewBindings.findChildViewById(rootView, id);
      if (titleQuality == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new InformationAirQualityFragmentBinding((ScrollView) rootView, paragraph,
          titleQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
