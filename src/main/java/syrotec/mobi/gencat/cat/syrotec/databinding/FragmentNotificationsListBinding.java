/*
 * Holds typed references to the views of the notifications list layout, so callers reach them
 * without repeated id lookups. Either inflate overload loads R.layout.fragment_notifications_list
 * and hands the root to bind, or bind can be called directly on an already inflated view. bind
 * looks up all eight required children by id in a fixed order and throws a NullPointerException
 * naming the first id that is absent. Only when every lookup succeeds is the private constructor
 * called. The closeNotifications child is wrapped in its own ItemNotificationBinding rather than
 * kept as a plain view.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemNotificationBinding closeNotifications;

  @NonNull
  public final CardView closeNotificationsLayout;

  @NonNull
  public final CardView contaminantsLayout;

  @NonNull
  public final RecyclerView contaminantsRV;

  @NonNull
  public final TextView notifTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView zoneRV;

  @NonNull
  public final TextView zoneTitle;

  /**
   * Private so that instances come only from bind, after all eight views were found.
   */
  private FragmentNotificationsListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemNotificationBinding closeNotifications,
      @NonNull CardView closeNotificationsLayout, @NonNull CardView contaminantsLayout,
      @NonNull RecyclerView contaminantsRV, @NonNull TextView notifTitle,
      @NonNull Toolbar toolbar, @NonNull RecyclerView zoneRV, @NonNull TextView zoneTitle) {
    this.rootView = rootView;
    this.closeNotifications = closeNotifications;
    this.closeNotificationsLayout = closeNotificationsLayout;
    this.contaminantsLayout = contaminantsLayout;
    this.contaminantsRV = contaminantsRV;
    this.notifTitle = notifTitle;
    this.toolbar = toolbar;
    this.zoneRV = zoneRV;
    this.zoneTitle = zoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent;
    // bind needs that root. Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
      // here without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeNotifications;
      View closeNotifications = ViewBindings.findChildViewById(rootView, id);
      if (closeNotifications == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found, even if a later lookup then
      // fails and the method throws.
      ItemNotificationBinding binding_closeNotifications = ItemNotificationBinding.bind(closeNotifications);

      id = R.id.closeNotificationsLayout;
      CardView closeNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.contaminantsLayout;
      CardView contaminantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contaminantsLayout == null) {
        break missingId;
      }

      id = R.id.contaminantsRV;
      RecyclerView contaminantsRV = ViewBindings.findChildViewById(rootView, id);
      if (contaminantsRV == null) {
        break missingId;
      }

      id = R.id.notifTitle;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zoneRV;
      RecyclerView zoneRV = ViewBindings.findChildViewById(rootView, id);
      if (zoneRV == null) {
        break missingId;
      }

      id = R.id.zoneTitle;
      TextView zoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (zoneTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentNotificationsListBinding((LinearLayout) rootView,
          binding_closeNotifications, closeNotificationsLayout, contaminantsLayout,
          contaminantsRV, notifTitle, toolbar, zoneRV, zoneTitle);
    }
    // Control arrives here only through a break, with id still holding the lookup that failed. For
    // example, if zoneRV is absent, the message ends with the resource name of R.id.zoneRV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
