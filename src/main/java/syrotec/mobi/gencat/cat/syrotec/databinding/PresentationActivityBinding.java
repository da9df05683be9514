/*
 * Holds typed references to the five views of the presentation_activity layout under its
 * RelativeLayout root: a CircleIndicator, a FrameLayout, two TextViews and a NoSwipeableViewPager.
 * Callers get an instance from inflate, which builds the tree and delegates to bind, or from bind
 * on a tree they already have. bind checks each child in turn and either builds a fully populated
 * binding or throws, naming the first ID it could not find.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;
import syrotec.mobi.gencat.cat.syrotec.component.NoSwipeableViewPager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

public final class PresentationActivityBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleIndicator activityPresentationCI;

  @NonNull
  public final FrameLayout activityPresentationFL;

  /**
   * NextBT and PrevBT share the TextView type, so nothing in the type system keeps them apart;
   * only their IDs do.
   */
  @NonNull
  public final TextView activityPresentationNextBT;

  @NonNull
  public final TextView activityPresentationPrevBT;

  /**
   * Typed as the project's NoSwipeableViewPager, so the view under this ID must be that class or
   * the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final NoSwipeableViewPager activityPresentationVP;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private PresentationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator activityPresentationCI, @NonNull FrameLayout activityPresentationFL,
      @NonNull TextView activityPresentationNextBT, @NonNull TextView activityPresentationPrevBT,
      @NonNull NoSwipeableViewPager activityPresentationVP) {
    this.rootView = rootView;
    this.activityPresentationCI = activityPresentationCI;
    this.activityPresentationFL = activityPresentationFL;
    this.activityPresentationNextBT = activityPresentationNextBT;
    this.activityPresentationPrevBT = activityPresentationPrevBT;
    this.activityPresentationVP = activityPresentationVP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static PresentationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; a non-null parent still gives the root its
   * layout parameters. Attaching is done separately with addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static PresentationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presentation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the declared order and stop at the first null. For example, if the
   * indicator, the FrameLayout and NextBT are found but PrevBT is not, id holds
   * R.id.activityPresentationPrevBT at the break, so the message names PrevBT and the view pager
   * is never looked up.
   */
  @NonNull
  public static PresentationActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activityPresentationCI;
      CircleIndicator activityPresentationCI = ViewBindings.findChildViewById(rootView, id);
      if (activityPresentationCI == null) {
        break missingId;
      }

      id = R.id.activityPresentationFL;
      FrameLayout activityPresentationFL = ViewBindings.findChildViewById(rootView, id);
      if (activityPresentationFL == null) {
        break missingId;
      }

      id = R.id.activityPresentationNextBT;
      TextView activityPresentationNextBT = ViewBindings.findChildViewById(rootView, id);
      if (activityPresentationNextBT == null) {
        break missingId;
      }

      id = R.id.activityPresentationPrevBT;
      TextView activityPresentationPrevBT = ViewBindings.findChildViewById(rootView, id);
      if (activityPresentationPrevBT == null) {
        break missingId;
      }

      id = R.id.activityPresentationVP;
      NoSwipeableViewPager activityPresentationVP = ViewBindings.findChildViewById(rootView, id);
      if (activityPresentationVP == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child was found, so a root of
      // another type throws a ClassCastException.
      return new PresentationActivityBinding((RelativeLayout) rootView, activityPresentationCI,
          activityPresentationFL, activityPresentationNextBT, activityPresentationPrevBT,
          activityPresentationVP);
    }
    // Runs only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
