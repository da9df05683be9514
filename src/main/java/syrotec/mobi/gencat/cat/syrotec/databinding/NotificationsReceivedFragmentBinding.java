/*
 * Holds typed references to the views of the notifications_received_fragment layout: a Toolbar, a
 * LinearLayout and a RecyclerView under a RelativeLayout root. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each child by ID and hands them to the private
 * constructor. Every instance therefore has all three references set, and a missing child makes
 * bind throw rather than return a partial binding.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationsReceivedFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar fragmentNotificationToolbar;

  @NonNull
  public final LinearLayout fragmentNotificationsEmptyL;

  @NonNull
  public final RecyclerView notificationsReceivedRecyclerView;

  /**
   * Private, so bind is the only way to get an instance and every field has passed its lookup.
   */
  private NotificationsReceivedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar fragmentNotificationToolbar,
      @NonNull LinearLayout fragmentNotificationsEmptyL,
      @NonNull RecyclerView notificationsReceivedRecyclerView) {
    this.rootView = rootView;
    this.fragmentNotificationToolbar = fragmentNotificationToolbar;
    this.fragmentNotificationsEmptyL = fragmentNotificationsEmptyL;
    this.notificationsReceivedRecyclerView = notificationsReceivedRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that parent only supplies layout parameters, then adds the
   * root to parent itself when asked. A true attachToParent with a null parent fails in addView.
   */
  @NonNull
  public static NotificationsReceivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_received_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one. For example, if the
   * toolbar is found but fragmentNotificationsEmptyL is not, id still holds that layout's ID when
   * the break runs, so the message names it. A root that is not a RelativeLayout fails at the cast
   * instead.
   */
  @NonNull
  public static NotificationsReceivedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragmentNotificationToolbar;
      Toolbar fragmentNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentNotificationsEmptyL;
      LinearLayout fragmentNotificationsEmptyL = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificationsEmptyL == null) {
        break missingId;
      }

      id = R.id.notificationsReceivedRecyclerView;
      RecyclerView notificationsReceivedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsReceivedRecyclerView == null) {
        break missingId;
      }

      return new NotificationsReceivedFragmentBinding((RelativeLayout) rootView,
          fragmentNotificationToolbar, fragmentNotificationsEmptyL,
          notificationsReceivedRecyclerView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
