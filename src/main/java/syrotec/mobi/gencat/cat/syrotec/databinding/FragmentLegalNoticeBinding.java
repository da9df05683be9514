/*
 * Wraps the fragment_legal_notice view tree, exposing a TextView and a Toolbar under a
 * RelativeLayout root as typed, non-null fields. Both inflate overloads inflate the layout and
 * pass the root to bind, which can also be used on an already inflated root. bind returns an
 * immutable binding when both children are present. Otherwise it throws with the name of the first
 * id missing.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLegalNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView linkLegalNotice;

  @NonNull
  public final Toolbar toolbarLN;

  private FragmentLegalNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView linkLegalNotice, @NonNull Toolbar toolbarLN) {
    this.rootView = rootView;
    this.linkLegalNotice = linkLegalNotice;
    this.toolbarLN = toolbarLN;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false to the inflater keeps parent to the role of supplying layout
    // parameters. The following addView does the attaching and throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.fragment_legal_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalNoticeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so it identifies the child that was not found.
    // linkLegalNotice is looked up first, so it wins when both children are missing.
    int id;
    missingId: {
      id = R.id.linkLegalNotice;
      TextView linkLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (linkLegalNotice == null) {
        break missingId;
      }

      id = R.id.toolbarLN;
      Toolbar toolbarLN = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLN == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed. A root of another type
      // raises ClassCastException instead of the missing-view error.
      return new FragmentLegalNoticeBinding((RelativeLayout) rootView, linkLegalNotice, toolbarLN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
