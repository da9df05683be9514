/*
 * Wraps the fragment_acc_policy view tree, exposing a TextView and a Toolbar under a LinearLayout
 * root as typed, non-null fields. Both inflate overloads inflate the layout and then call bind,
 * and bind can also wrap an existing root. bind returns a binding only when both children are
 * found. Otherwise it throws, naming the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkAccPolicy;

  @NonNull
  public final Toolbar toolbarAP;

  private FragmentAccPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkAccPolicy, @NonNull Toolbar toolbarAP) {
    this.rootView = rootView;
    this.linkAccPolicy = linkAccPolicy;
    this.toolbarAP = toolbarAP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, leaving parent only to supply layout parameters.
    // The attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_acc_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccPolicyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so it still holds the failing id after a break. linkAccPolicy
    // is checked first, so it is the one reported when both children are absent.
    int id;
    missingId: {
      id = R.id.linkAccPolicy;
      TextView linkAccPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linkAccPolicy == null) {
        break missingId;
      }

      id = R.id.toolbarAP;
      Toolbar toolbarAP = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAP == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentAccPolicyBinding((LinearLayout) rootView, linkAccPolicy, toolbarAP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
