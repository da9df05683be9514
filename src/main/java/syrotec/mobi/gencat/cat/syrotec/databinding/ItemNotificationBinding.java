/*
 * Binds a row whose RelativeLayout root holds a separator view, a checkbox and a title. inflate
 * creates the row, optionally adds it to the parent, and calls bind. bind finds the separator,
 * checkbox and title by ID and reuses the root as the clickable container. Any missing child makes
 * bind throw with that child's resource name; otherwise all references are kept in the final
 * fields.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemNotificationSeparator;

  @NonNull
  public final CheckBox itemNotificationsCB;

  /**
   * Same object as rootView, taken from the cast root in bind rather than from an ID lookup.
   */
  @NonNull
  public final RelativeLayout itemNotificationsClickableRL;

  @NonNull
  public final TextView itemNotificationsTitle;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemNotificationSeparator, @NonNull CheckBox itemNotificationsCB,
      @NonNull RelativeLayout itemNotificationsClickableRL,
      @NonNull TextView itemNotificationsTitle) {
    this.rootView = rootView;
    this.itemNotificationSeparator = itemNotificationSeparator;
    this.itemNotificationsCB = itemNotificationsCB;
    this.itemNotificationsClickableRL = itemNotificationsClickableRL;
    this.itemNotificationsTitle = itemNotificationsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is attached by the addView below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemNotificationSeparator;
      View itemNotificationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationSeparator == null) {
        break missingId;
      }

      id = R.id.itemNotificationsCB;
      CheckBox itemNotificationsCB = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationsCB == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before the title is checked, even if the title is also missing.
      RelativeLayout itemNotificationsClickableRL = (RelativeLayout) rootView;

      // This is the last check in the order; if only this view is absent, the message names
      // R.id.itemNotificationsTitle.
      id = R.id.itemNotificationsTitle;
      TextView itemNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationsTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((RelativeLayout) rootView, itemNotificationSeparator,
          itemNotificationsCB, itemNotificationsClickableRL, itemNotificationsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
