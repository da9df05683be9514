/*
 * Wraps the forecast_next_days_fragment view tree under a RelativeLayout root. It gives typed,
 * non-null access to a connection-error container and its button, a date text, a loading
 * ProgressBar, a map FrameLayout, two text views and a ViewPager2. Callers get an instance only
 * through inflate or bind, since the constructor is private. bind looks up all eight children in a
 * fixed order and stops at the first one missing. Only when every lookup succeeds does it cast the
 * root and build the binding. Otherwise it throws with the resource name of the missing view.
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

public final class ForecastNextDaysFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the private constructor. bind calls that
   * constructor only after all eight lookups return a view, so no field of a built binding is
   * null.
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
  public final FrameLayout frameLayoutMap;

  @NonNull
  public final TextView nextDaysText;

  @NonNull
  public final TextView nextDaysTitle;

  @NonNull
  public final ViewPager2 pager;

  private ForecastNextDaysFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout connectionError, @NonNull Button connectionErrorBt,
      @NonNull TextView fragmentForecastDate, @NonNull ProgressBar fragmentForecastLoadingPb,
      @NonNull FrameLayout frameLayoutMap, @NonNull TextView nextDaysText,
      @NonNull TextView nextDaysTitle, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.connectionError = connectionError;
    this.connectionErrorBt = connectionErrorBt;
    this.fragmentForecastDate = fragmentForecastDate;
    this.fragmentForecastLoadingPb = fragmentForecastLoadingPb;
    this.frameLayoutMap = frameLayoutMap;
    this.nextDaysText = nextDaysText;
    this.nextDaysTitle = nextDaysTitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastNextDaysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves adding getRoot() to a container
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastNextDaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only contributes layout parameters. The
    // attaching is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.forecast_next_days_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastNextDaysFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup, so at a break it names the child that was not
    // found. For example, if frameLayoutMap is absent, id equals R.id.frameLayoutMap, and
    // nextDaysText, nextDaysTitle and pager are never looked up.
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

      id = R.id.frameLayoutMap;
      FrameLayout frameLayoutMap = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMap == null) {
        break missingId;
      }

      id = R.id.nextDaysText;
      TextView nextDaysText = ViewBindings.findChildViewById(rootView, id);
      if (nextDaysText == null) {
        break missingId;
      }

      id = R.id.nextDaysTitle;
      TextView nextDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextDaysTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ForecastNextDaysFragmentBinding((RelativeLayout) rootView, connectionError,
          connectionErrorBt, fragmentForecastDate, fragmentForecastLoadingPb, frameLayoutMap,
          nextDaysText, nextDaysTitle, pager);
    }
    // Converts the failing int id to its package:type/entry name so the message identifies the
    // view. A NullPointerException is thrown although nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
