/*
 * Wraps the forecast_container_fragment view tree, giving typed, non-null access to a Toolbar, a
 * TabLayout and a ViewPager2 under a LinearLayout root. Both inflate overloads inflate the layout
 * and then pass the root to bind. bind can also be called on its own with an already inflated
 * root. bind either returns a fully populated, immutable binding or throws on the first required
 * child it cannot find.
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

public final class ForecastContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar forecastToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ForecastContainerFragmentBinding(@NonNull LinearLayout rootView,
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
  public static ForecastContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // attaching. The manual addView below does the attaching, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.forecast_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastContainerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a null result that breaks out of the labeled block
    // leaves the failing id behind. The lookups run toolbar, then tabs, then pager. If both
    // tabLayout and viewPager are absent, only tabLayout is reported.
    int id;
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

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout then throws ClassCastException rather than the missing-view error.
      return new ForecastContainerFragmentBinding((LinearLayout) rootView, forecastToolbar,
          tabLayout, viewPager);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
