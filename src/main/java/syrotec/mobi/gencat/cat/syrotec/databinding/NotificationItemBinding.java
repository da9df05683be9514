/*
 * Binds a LinearLayout-rooted layout to three required descendants: a separator View and two
 * TextViews. Each inflate overload returns bind, which looks up the three ids in order and either
 * builds the binding or throws naming the first id not found.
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
 * View binding for {@code R.layout.notification_item}, rooted at a
 * {@link LinearLayout}.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View itemNotificationSeparator;

  @NonNull
  public final TextView pushMessageDate;

  @NonNull
  public final TextView pushMessageText;

  /**
   * Private, so only bind constructs instances, and only with non-null views.
   */
  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull View itemNotificationSeparator, @NonNull TextView pushMessageDate,
      @NonNull TextView pushMessageText) {
    this.rootView = rootView;
    this.itemNotificationSeparator = itemNotificationSeparator;
    this.pushMessageDate = pushMessageDate;
    this.pushMessageText = pushMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but returns the layout's own root,
    // attaching it below only when asked.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out past the return to the throw, with id holding the id that was not
    // found.
    missingId: {
      id = R.id.itemNotificationSeparator;
      View itemNotificationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationSeparator == null) {
        break missingId;
      }

      id = R.id.pushMessageDate;
      TextView pushMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (pushMessageDate == null) {
        break missingId;
      }

      id = R.id.pushMessageText;
      TextView pushMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pushMessageText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a missing view is reported before
      // a wrong root type.
      return new NotificationItemBinding((LinearLayout) rootView, itemNotificationSeparator,
          pushMessageDate, pushMessageText);
    }
    // For example, with only pushMessageText absent, id ends at R.id.pushMessageText and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
