/*
 * Holds typed references into the settings_container_layout view tree. Its root is a LinearLayout,
 * and its one looked-up child is the FrameLayout with id configFrame. Both inflate overloads end
 * in bind, which finds that child by id and either builds the immutable holder or throws naming
 * the missing id.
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

public final class SettingsContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout configFrame;

  private SettingsContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout configFrame) {
    this.rootView = rootView;
    this.configFrame = configFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the returned view the inflated
    // root, because LayoutInflater returns the parent instead when asked to attach. The parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.settings_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.configFrame;
      FrameLayout configFrame = ViewBindings.findChildViewById(rootView, id);
      if (configFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new SettingsContainerLayoutBinding((LinearLayout) rootView, configFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
