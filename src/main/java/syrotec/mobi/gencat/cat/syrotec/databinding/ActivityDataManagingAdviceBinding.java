/*
 * Builds the view binding for the data-management advice layout. Both inflate overloads end in
 * bind, which finds the button and the toolbar under the root and wraps them, with that root, in
 * an object whose fields never change. If a required view is absent, bind throws rather than
 * returning a partly filled binding.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_data_managing_advice: the toolbar, the accept button and, between them, the
 * container dataManagingFL that DataManagingAdvice fills by id.
 */
public final class ActivityDataManagingAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityLegalBt;

  @NonNull
  public final Toolbar legalAdviseT;

  private ActivityDataManagingAdviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button activityLegalBt, @NonNull Toolbar legalAdviseT) {
    this.rootView = rootView;
    this.activityLegalBt = activityLegalBt;
    this.legalAdviseT = legalAdviseT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataManagingAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataManagingAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so root stays the layout's own root; the parent
    // only supplies layout params. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_data_managing_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataManagingAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activityLegalBt;
      Button activityLegalBt = ViewBindings.findChildViewById(rootView, id);
      if (activityLegalBt == null) {
        break missingId;
      }

      id = R.id.legalAdviseT;
      Toolbar legalAdviseT = ViewBindings.findChildViewById(rootView, id);
      if (legalAdviseT == null) {
        break missingId;
      }

      // This cast requires the view given to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityDataManagingAdviceBinding((LinearLayout) rootView, activityLegalBt,
          legalAdviseT);
    }
    // id still holds the id that failed, so if only the toolbar is absent the message ends in
    // id/legalAdviseT.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
