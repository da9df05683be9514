/*
 * Wraps the presentation_notifications_fragment layout: a LinearLayout root and one TextView.
 * inflate builds the tree and passes it to bind, which finds the TextView by ID. If the TextView
 * is found, bind returns a binding holding both views; if not, it throws with that ID's resource
 * name.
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

public final class PresentationNotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOnboardingNotificacions;

  /**
   * Private, so an instance exists only after bind found the TextView.
   */
  private PresentationNotificationsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOnboardingNotificacions) {
    this.rootView = rootView;
    this.tvOnboardingNotificacions = tvOnboardingNotificacions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only contributes layout parameters. The root is then
   * added to parent when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PresentationNotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, a failure always reports R.id.tvOnboardingNotificacions. The cast to
   * LinearLayout happens only after that lookup succeeds.
   */
  @NonNull
  public static PresentationNotificationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvOnboardingNotificacions;
      TextView tvOnboardingNotificacions = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingNotificacions == null) {
        break missingId;
      }

      return new PresentationNotificationsFragmentBinding((LinearLayout) rootView,
          tvOnboardingNotificacions);
    }
    // Runs only when the break was taken.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
