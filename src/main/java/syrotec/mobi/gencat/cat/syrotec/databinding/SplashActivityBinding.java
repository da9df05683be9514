/*
 * Binds splash_activity, whose RelativeLayout root holds an ImageView with id splash_image. The
 * root is exposed twice, by getRoot and as activitySplashL. Inflation routes through bind, which
 * throws a NullPointerException naming splash_image if that child is absent.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout instance as rootView, not a separate child; bind fills it by casting
   * the root.
   */
  @NonNull
  public final RelativeLayout activitySplashL;

  @NonNull
  public final ImageView splashImage;

  private SplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplashL, @NonNull ImageView splashImage) {
    this.rootView = rootView;
    this.activitySplashL = activitySplashL;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so the binding wraps the inflated RelativeLayout rather
    // than the parent, which LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout activitySplashL = (RelativeLayout) rootView;

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      return new SplashActivityBinding((RelativeLayout) rootView, activitySplashL, splashImage);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
