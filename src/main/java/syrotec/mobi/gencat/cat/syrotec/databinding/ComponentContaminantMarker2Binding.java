/*
 * Binds the component_contaminant_marker_2 layout, a LinearLayout root with one required
 * ImageView. inflate builds the tree and hands it to bind. bind looks the image up by id and fails
 * with a NullPointerException naming that id if it is absent.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentContaminantMarker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView componentContaminantMarker;

  private ComponentContaminantMarker2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView componentContaminantMarker) {
    this.rootView = rootView;
    this.componentContaminantMarker = componentContaminantMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentContaminantMarker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentContaminantMarker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens in the next step when
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.component_contaminant_marker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentContaminantMarker2Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means componentContaminantMarker was missing.
    missingId: {
      id = R.id.componentContaminantMarker;
      ImageView componentContaminantMarker = ViewBindings.findChildViewById(rootView, id);
      if (componentContaminantMarker == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ComponentContaminantMarker2Binding((LinearLayout) rootView,
          componentContaminantMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
