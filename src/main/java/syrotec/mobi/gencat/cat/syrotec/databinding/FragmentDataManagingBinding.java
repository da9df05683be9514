/*
 * Wraps the fragment_data_managing view tree, giving typed, non-null access to a TextView and a
 * Toolbar under a LinearLayout root. Callers obtain it through either inflate overload, which both
 * end in bind, or by calling bind on an existing root. bind checks the two children in order and
 * either builds an immutable binding or throws naming the first missing id.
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

public final class FragmentDataManagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView linkDataManaging;

  @NonNull
  public final Toolbar toolbarDM;

  private FragmentDataManagingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView linkDataManaging, @NonNull Toolbar toolbarDM) {
    this.rootView = rootView;
    this.linkDataManaging = linkDataManaging;
    this.toolbarDM = toolbarDM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataManagingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, placing getRoot() into the hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataManagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout parameters. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_managing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataManagingBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so breaking out on a null result leaves the failing id
    // behind. When both children are absent, linkDataManaging is the one reported.
    int id;
    missingId: {
      id = R.id.linkDataManaging;
      TextView linkDataManaging = ViewBindings.findChildViewById(rootView, id);
      if (linkDataManaging == null) {
        break missingId;
      }

      id = R.id.toolbarDM;
      Toolbar toolbarDM = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDM == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed. A non-LinearLayout root therefore throws
      // ClassCastException, not the missing-view error.
      return new FragmentDataManagingBinding((LinearLayout) rootView, linkDataManaging, toolbarDM);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
