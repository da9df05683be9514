/*
 * Wraps the recyclerview_row layout: a LinearLayout root holding one TextView. inflate builds the
 * tree and delegates to bind, which finds the TextView by ID. bind then returns the binding or
 * throws with the ID's name.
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

public final class RecyclerviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotificationPush;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private RecyclerviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotificationPush) {
    this.rootView = rootView;
    this.tvNotificationPush = tvNotificationPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row the parent's layout parameters
   * without adding it to parent. Passing true adds it with addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static RecyclerviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing TextView always reports R.id.tvNotificationPush, because that is the only ID
   * recorded. A root of another type fails at the cast.
   */
  @NonNull
  public static RecyclerviewRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvNotificationPush;
      TextView tvNotificationPush = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationPush == null) {
        break missingId;
      }

      return new RecyclerviewRowBinding((LinearLayout) rootView, tvNotificationPush);
    }
    // Reached only after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
