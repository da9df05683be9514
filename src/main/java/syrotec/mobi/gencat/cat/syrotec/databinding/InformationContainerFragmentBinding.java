/*
 * Wraps a LinearLayout-rooted screen holding a toolbar, a TabLayout and a ViewPager2, so callers
 * reach them through fields rather than lookups. inflate creates the views and delegates to bind.
 * bind searches for the toolbar, tab layout and pager in that order and builds the binding only if
 * all three exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent one.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class InformationContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar forecastToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private InformationContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar forecastToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.forecastToolbar = forecastToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. The view is added below by hand, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.information_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the three checks fixes which ID is reported when several are missing. With none
    // present, only R.id.forecastToolbar appears in the message.
    missingId: {
      id = R.id.forecastToolbar;
      Toolbar forecastToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forecastToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new InformationContainerFragmentBinding((LinearLayout) rootView, forecastToolbar,
          tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
