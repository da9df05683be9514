/*
 * Wraps the forecast_todayr_fragment view tree under a RelativeLayout root. It exposes a
 * connection-error container and its button, a date text, a loading ProgressBar, a map
 * FrameLayout, a ViewPager2 and two text views as typed, non-null fields. Instances come only from
 * inflate or bind because the constructor is private. bind checks the eight children one after
 * another and returns a binding only when all are present. Otherwise it throws with the name of
 * the first missing id.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class ForecastTodayrFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, this is final and assigned once. bind constructs the binding only after
   * its lookup succeeded, so it is never null on an existing instance.
   */
  @NonNull
  public final RelativeLayout connectionError;

  @NonNull
  public final Button connectionErrorBt;

  @NonNull
  public final TextView fragmentForecastDate;

  @NonNull
  public final ProgressBar fragmentForecastLoadingPb;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView todayTitle;

  private ForecastTodayrFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectionError, @NonNull Button connectionErrorBt,
      @NonNull TextView fragmentForecastDate, @NonNull ProgressBar fragmentForecastLoadingPb,
      @NonNull FrameLayout mapLayout, @NonNull ViewPager2 pager, @NonNull TextView todayText,
      @NonNull TextView todayTitle) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.connectionErrorBt = connectionErrorBt;
    this.fragmentForecastDate = fragmentForecastDate;
    this.fragmentForecastLoadingPb = fragmentForecastLoadingPb;
    this.mapLayout = mapLayout;
    this.pager = pager;
    this.todayText = todayText;
    this.todayTitle = todayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastTodayrFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching. The caller has to place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastTodayrFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so parent is used only for layout parameters. Attaching
    // is done by the addView that follows, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.forecast_todayr_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastTodayrFragmentBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to that child's id, so a break leaves the failing id in place.
    // For example, a missing pager leaves id at R.id.pager, and todayText and todayTitle are not
    // looked up.
    int id;
    missingId: {
      id = R.id.connectionError;
      RelativeLayout connectionError = ViewBindings.findChildViewById(rootView, id);
      if (connectionError == null) {
        break missingId;
      }

      id = R.id.connectionErrorBt;
      Button connectionErrorBt = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorBt == null) {
        break missingId;
      }

      id = R.id.fragmentForecastDate;
      TextView fragmentForecastDate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecastDate == null) {
        break missingId;
      }

      id = R.id.fragmentForecastLoadingPb;
      ProgressBar fragmentForecastLoadingPb = ViewBindings.findChildViewById(rootView, id);
      if (fragmentForecastLoadingPb == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.todayText;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.todayTitle;
      TextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // raises ClassCastException here rather than the missing-view error.
      return new ForecastTodayrFragmentBinding((RelativeLayout) rootView, connectionError,
          connectionErrorBt, fragmentForecastDate, fragmentForecastLoadingPb, mapLayout, pager,
          todayText, todayTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
