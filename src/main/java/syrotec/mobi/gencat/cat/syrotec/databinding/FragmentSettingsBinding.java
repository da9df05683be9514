/*
 * Keeps typed references to the views of the settings layout so callers can use them without
 * repeated lookups. inflate builds the view tree from R.layout.fragment_settings, adds it to a
 * parent only when asked, and then hands the root to bind. bind looks up each of the 45 child
 * views by id in a fixed order. If any is absent it throws a NullPointerException naming that id;
 * otherwise it passes them all to the private constructor. The resulting object only stores these
 * references and exposes the root through getRoot.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Immutable layout binding for fragment_settings.xml. */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the R.id of the same name, and it
   * is assigned once in the constructor. None can be null, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ImageView accessibilityImg;

  @NonNull
  public final RelativeLayout accessibilityLayout;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final RelativeLayout configureNotificationsLayout;

  @NonNull
  public final ImageView idImg;

  @NonNull
  public final RelativeLayout idLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView identificatorText;

  @NonNull
  public final ImageView legalImg;

  @NonNull
  public final RelativeLayout legalLayout;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final ImageView licenseImg;

  @NonNull
  public final RelativeLayout licenseLayout;

  @NonNull
  public final TextView licenseText;

  /**
   * The declared type of each field is the type bind assigns the lookup result to. If the layout
   * puts a different class under that id, the assignment in bind fails with a ClassCastException
   * rather than producing null.
   */
  @NonNull
  public final CardView locationCardView;

  @NonNull
  public final CheckBox locationCheck;

  @NonNull
  public final RelativeLayout locationCheckLayout;

  @NonNull
  public final RelativeLayout locationConfigLayout;

  @NonNull
  public final TextView notifCheckTitle;

  @NonNull
  public final TextView notifConfigTitle;

  @NonNull
  public final CardView notificationsCardView;

  @NonNull
  public final CheckBox notificationsCheck;

  @NonNull
  public final RelativeLayout notificationsCheckLayout;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final RelativeLayout notificationsTitleLayout;

  @NonNull
  public final ImageView personalDataImg;

  @NonNull
  public final RelativeLayout personalDataLayout;

  @NonNull
  public final TextView personalDataText;

  @NonNull
  public final ImageView presentationImg;

  @NonNull
  public final RelativeLayout presentationLayout;

  @NonNull
  public final TextView presentationText;

  /**
   * This is the AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar, so the
   * element under R.id.settingsToolbar must be that class or a subclass of it.
   */
  @NonNull
  public final Toolbar settingsToolbar;

  @NonNull
  public final CardView spinnerCardView;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final RelativeLayout spinnerLayout;

  /**
   * Only the reference is stored here; any adapter or selection listener has to be attached to it
   * by whoever holds the binding.
   */
  @NonNull
  public final Spinner spinnerList;

  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView versionTitle;

  @NonNull
  public final ImageView yourLocationImg;

  @NonNull
  public final TextView yourLocationText;

  /**
   * The spelling yourLocatoinTitle matches R.id.yourLocatoinTitle used in bind, so changing that
   * id in the layout means changing both the lookup and this field.
   */
  @NonNull
  public final TextView yourLocatoinTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The 46
   * parameters are positional and many share a type, so the call in bind must list them in exactly
   * this order; otherwise views end up in the wrong fields without any compile error.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView accessibilityImg,
      @NonNull RelativeLayout accessibilityLayout, @NonNull TextView accessibilityText,
      @NonNull RelativeLayout configureNotificationsLayout, @NonNull ImageView idImg,
      @NonNull RelativeLayout idLayout, @NonNull TextView idText,
      @NonNull TextView identificatorText, @NonNull ImageView legalImg,
      @NonNull RelativeLayout legalLayout, @NonNull TextView legalText,
      @NonNull ImageView licenseImg, @NonNull RelativeLayout licenseLayout,
      @NonNull TextView licenseText, @NonNull CardView locationCardView,
      @NonNull CheckBox locationCheck, @NonNull RelativeLayout locationCheckLayout,
      @NonNull RelativeLayout locationConfigLayout, @NonNull TextView notifCheckTitle,
      @NonNull TextView notifConfigTitle, @NonNull CardView notificationsCardView,
      @NonNull CheckBox notificationsCheck, @NonNull RelativeLayout notificationsCheckLayout,
      @NonNull ImageView notificationsImage, @NonNull TextView notificationsTitle,
      @NonNull RelativeLayout notificationsTitleLayout, @NonNull ImageView personalDataImg,
      @NonNull RelativeLayout personalDataLayout, @NonNull TextView personalDataText,
      @NonNull ImageView presentationImg, @NonNull RelativeLayout presentationLayout,
      @NonNull TextView presentationText, @NonNull Toolbar settingsToolbar,
      @NonNull CardView spinnerCardView, @NonNull ImageView spinnerImage,
      @NonNull RelativeLayout spinnerLayout, @NonNull Spinner spinnerList,
      @NonNull TextView spinnerTitle, @NonNull ImageView versionImg,
      @NonNull RelativeLayout versionLayout, @NonNull TextView versionText,
      @NonNull TextView versionTitle, @NonNull ImageView yourLocationImg,
      @NonNull TextView yourLocationText, @NonNull TextView yourLocatoinTitle) {
    this.rootView = rootView;
    this.accessibilityImg = accessibilityImg;
    this.accessibilityLayout = accessibilityLayout;
    this.accessibilityText = accessibilityText;
    this.configureNotificationsLayout = configureNotificationsLayout;
    this.idImg = idImg;
    this.idLayout = idLayout;
    this.idText = idText;
    this.identificatorText = identificatorText;
    this.legalImg = legalImg;
    this.legalLayout = legalLayout;
    this.legalText = legalText;
    this.licenseImg = licenseImg;
    this.licenseLayout = licenseLayout;
    this.licenseText = licenseText;
    this.locationCardView = locationCardView;
    this.locationCheck = locationCheck;
    this.locationCheckLayout = locationCheckLayout;
    this.locationConfigLayout = locationConfigLayout;
    this.notifCheckTitle = notifCheckTitle;
    this.notifConfigTitle = notifConfigTitle;
    this.notificationsCardView = notificationsCardView;
    this.notificationsCheck = notificationsCheck;
    this.notificationsCheckLayout = notificationsCheckLayout;
    this.notificationsImage = notificationsImage;
    this.notificationsTitle = notificationsTitle;
    this.notificationsTitleLayout = notificationsTitleLayout;
    this.personalDataImg = personalDataImg;
    this.personalDataLayout = personalDataLayout;
    this.personalDataText = personalDataText;
    this.presentationImg = presentationImg;
    this.presentationLayout = presentationLayout;
    this.presentationText = presentationText;
    this.settingsToolbar = settingsToolbar;
    this.spinnerCardView = spinnerCardView;
    this.spinnerImage = spinnerImage;
    this.spinnerLayout = spinnerLayout;
    this.spinnerList = spinnerList;
    this.spinnerTitle = spinnerTitle;
    this.versionImg = versionImg;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
    this.versionTitle = versionTitle;
    this.yourLocationImg = yourLocationImg;
    this.yourLocationText = yourLocationText;
    this.yourLocatoinTitle = yourLocatoinTitle;
  }

  /**
   * Returns the LinearLayout given to the constructor, which is the same object inflate produced
   * or the caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params for the root from, so
   * the root's own layout attributes are not applied until the caller places it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent is then used only to
    // generate layout params for the root, and the call returns the layout's own top view rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // addView reuses the layout params created during inflation and places the root after the
      // parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout with all 45 ids beneath it, whether freshly
   * inflated or already displayed. The search covers the views below rootView, not rootView
   * itself.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code while id still
    // holds the id just tried; reaching the return at its end means every view was found.
    missingId: {
      // Example: if accessibilityImg, accessibilityLayout, accessibilityText and
      // configureNotificationsLayout are found but idImg is not, id holds R.id.idImg when the
      // break happens and the message names that resource. The views after it are never checked.
      id = R.id.accessibilityImg;
      ImageView accessibilityImg = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityImg == null) {
        break missingId;
      }

      id = R.id.accessibilityLayout;
      RelativeLayout accessibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityLayout == null) {
        break missingId;
      }

      id = R.id.accessibilityText;
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.configureNotificationsLayout;
      RelativeLayout configureNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (configureNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.idImg;
      ImageView idImg = ViewBindings.findChildViewById(rootView, id);
      if (idImg == null) {
        break missingId;
      }

      id = R.id.idLayout;
      RelativeLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.identificatorText;
      TextView identificatorText = ViewBindings.findChildViewById(rootView, id);
      if (identificatorText == null) {
        break missingId;
      }

      id = R.id.legalImg;
      ImageView legalImg = ViewBindings.findChildViewById(rootView, id);
      if (legalImg == null) {
        break missingId;
      }

      id = R.id.legalLayout;
      RelativeLayout legalLayout = ViewBindings.findChildViewById(rootView, id);
      if (legalLayout == null) {
        break missingId;
      }

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.licenseImg;
      ImageView licenseImg = ViewBindings.findChildViewById(rootView, id);
      if (licenseImg == null) {
        break missingId;
      }

      id = R.id.licenseLayout;
      RelativeLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      id = R.id.licenseText;
      TextView licenseText = ViewBindings.findChildViewById(rootView, id);
      if (licenseText == null) {
        break missingId;
      }

      // A view that is found under an id but has another class than the declared variable does not
      // yield null. The assignment throws a ClassCastException instead, which bypasses the
      // missing-id message below.
      id = R.id.locationCardView;
      CardView locationCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardView == null) {
        break missingId;
      }

      id = R.id.locationCheck;
      CheckBox locationCheck = ViewBindings.findChildViewById(rootView, id);
      if (locationCheck == null) {
        break missingId;
      }

      id = R.id.locationCheckLayout;
      RelativeLayout locationCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationCheckLayout == null) {
        break missingId;
      }

      id = R.id.locationConfigLayout;
      RelativeLayout locationConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationConfigLayout == null) {
        break missingId;
      }

      id = R.id.notifCheckTitle;
      TextView notifCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifCheckTitle == null) {
        break missingId;
      }

      id = R.id.notifConfigTitle;
      TextView notifConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifConfigTitle == null) {
        break missingId;
      }

      id = R.id.notificationsCardView;
      CardView notificationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCardView == null) {
        break missingId;
      }

      id = R.id.notificationsCheck;
      CheckBox notificationsCheck = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCheck == null) {
        break missingId;
      }

      id = R.id.notificationsCheckLayout;
      RelativeLayout notificationsCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCheckLayout == null) {
        break missingId;
      }

      id = R.id.notificationsImage;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.notificationsTitleLayout;
      RelativeLayout notificationsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitleLayout == null) {
        break missingId;
      }

      id = R.id.personalDataImg;
      ImageView personalDataImg = ViewBindings.findChildViewById(rootView, id);
      if (personalDataImg == null) {
        break missingId;
      }

      id = R.id.personalDataLayout;
      RelativeLayout personalDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalDataLayout == null) {
        break missingId;
      }

      id = R.id.personalDataText;
      TextView personalDataText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataText == null) {
        break missingId;
      }

      id = R.id.presentationImg;
      ImageView presentationImg = ViewBindings.findChildViewById(rootView, id);
      if (presentationImg == null) {
        break missingId;
      }

      id = R.id.presentationLayout;
      RelativeLayout presentationLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentationLayout == null) {
        break missingId;
      }

      id = R.id.presentationText;
      TextView presentationText = ViewBindings.findChildViewById(rootView, id);
      if (presentationText == null) {
        break missingId;
      }

      id = R.id.settingsToolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      id = R.id.spinnerCardView;
      CardView spinnerCardView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCardView == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerList;
      Spinner spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      id = R.id.spinnerTitle;
      TextView spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.versionImg;
      ImageView versionImg = ViewBindings.findChildViewById(rootView, id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      TextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      id = R.id.yourLocationImg;
      ImageView yourLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (yourLocationImg == null) {
        break missingId;
      }

      id = R.id.yourLocationText;
      TextView yourLocationText = ViewBindings.findChildViewById(rootView, id);
      if (yourLocationText == null) {
        break missingId;
      }

      // This is the last lookup. Adding a view to the layout means adding a field, a constructor
      // parameter and a lookup step like this one before the return; without them the new view is
      // simply not exposed.
      id = R.id.yourLocatoinTitle;
      TextView yourLocatoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourLocatoinTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to LinearLayout still throws a
      // ClassCastException if rootView is some other view type, even though every child was found.
      return new FragmentSettingsBinding((LinearLayout) rootView, accessibilityImg,
          accessibilityLayout, accessibilityText, configureNotificationsLayout, idImg, idLayout,
          idText, identificatorText, legalImg, legalLayout, legalText, licenseImg, licenseLayout,
          licenseText, locationCardView, locationCheck, locationCheckLayout, locationConfigLayout,
          notifCheckTitle, notifConfigTitle, notificationsCardView, notificationsCheck,
          notificationsCheckLayout, notificationsImage, notificationsTitle, notificationsTitleLayout,
          personalDataImg, personalDataLayout, personalDataText, presentationImg, presentationLayout,
          presentationText, settingsToolbar, spinnerCardView, spinnerImage, spinnerLayout,
          spinnerList, spinnerTitle, versionImg, versionLayout, versionText, versionTitle,
          yourLocationImg, yourLocationText, yourLocatoinTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message. It runs only on
    // the failure path, so a successful bind does not touch resources here.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view causes this exception rather than a null return or a
    // partly filled binding, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
