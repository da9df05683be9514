/*
 * Binds stations_map_container_layout, a LinearLayout root with one FrameLayout child whose id is
 * aaab. That frame is exposed as a field. Both inflate overloads delegate to bind, which returns
 * the holder only when the frame is found and otherwise throws with the resource name of aaab.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StationsMapContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aaab;

  private StationsMapContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aaab) {
    this.rootView = rootView;
    this.aaab = aaab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationsMapContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationsMapContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a detached inflate makes bind receive the LinearLayout root. With
    // attachToParent true, the root is appended as the parent's last child.
    View root = inflater.inflate(R.layout.stations_map_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationsMapContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aaab;
      FrameLayout aaab = ViewBindings.findChildViewById(rootView, id);
      if (aaab == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type surfaces here as
      // ClassCastException.
      return new StationsMapContainerLayoutBinding((LinearLayout) rootView, aaab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
