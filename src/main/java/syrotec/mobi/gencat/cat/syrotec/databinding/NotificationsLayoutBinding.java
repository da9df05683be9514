/*
 * Binds a LinearLayout-rooted layout to its root and one required TextView. Both inflate overloads
 * funnel into bind, which builds the binding only when that view is found and otherwise throws
 * with its resource name.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code R.layout.notifications_layout}, rooted at a
 * {@link LinearLayout}.
 */
public final class NotificationsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single bound child; non-null in any instance, since bind throws before constructing when
   * it is absent.
   */
  @NonNull
  public final TextView informationTab1Title;

  private NotificationsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView informationTab1Title) {
    this.rootView = rootView;
    this.informationTab1Title = informationTab1Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure always reports informationTab1Title; the break skips the return
    // and reaches the throw.
    missingId: {
      id = R.id.informationTab1Title;
      TextView informationTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (informationTab1Title == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a missing view is reported before
      // a root that is not a LinearLayout.
      return new NotificationsLayoutBinding((LinearLayout) rootView, informationTab1Title);
    }
    // Converts the id to its package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
