/*
 * Binds station_detail_layout, a ScrollView root containing a TextView with id demoText. The field
 * constraintLayout is the root ScrollView itself, so demoText is the only view searched for. Both
 * inflate overloads return through bind, which throws if demoText cannot be found under the root.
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

public final class StationDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same ScrollView instance that getRoot returns; bind fills it by casting the root.
   */
  @NonNull
  public final ScrollView constraintLayout;

  @NonNull
  public final TextView demoText;

  private StationDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView constraintLayout, @NonNull TextView demoText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.demoText = demoText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater builds no layout params from the root's layout_
    // attributes, and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.station_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ScrollView throws ClassCastException
      // before any child lookup.
      ScrollView constraintLayout = (ScrollView) rootView;

      id = R.id.demoText;
      TextView demoText = ViewBindings.findChildViewById(rootView, id);
      if (demoText == null) {
        break missingId;
      }

      return new StationDetailLayoutBinding((ScrollView) rootView, constraintLayout, demoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
