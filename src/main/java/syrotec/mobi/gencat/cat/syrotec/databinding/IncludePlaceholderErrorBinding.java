/*
 * Gives callers direct field access to a RelativeLayout-rooted layout that holds a button. inflate
 * builds the views and hands the root to bind, which finds the button, casts the root, and throws
 * if the button is absent. Instances come only from these static factories, because the
 * constructor is private.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludePlaceholderErrorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button includePlaceHolderBt;

  /**
   * This is the same object as rootView, because bind casts the root for it instead of searching
   * by ID.
   */
  public final RelativeLayout includePlaceHolderL;

  private IncludePlaceholderErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button includePlaceHolderBt, @NonNull RelativeLayout includePlaceHolderL) {
    this.rootView = rootView;
    this.includePlaceHolderBt = includePlaceHolderBt;
    this.includePlaceHolderL = includePlaceHolderL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaceholderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlaceholderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while attaching stays under the check below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_placeholder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlaceholderErrorBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, the break jumps to the throw with id still
    // R.id.includePlaceHolderBt, the only ID this bind searches.
    missingId: {
      id = R.id.includePlaceHolderBt;
      Button includePlaceHolderBt = ViewBindings.findChildViewById(rootView, id);
      if (includePlaceHolderBt == null) {
        break missingId;
      }

      RelativeLayout includePlaceHolderL = (RelativeLayout) rootView;

      return new IncludePlaceholderErrorBinding((RelativeLayout) rootView, includePlaceHolderBt,
          includePlaceHolderL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
