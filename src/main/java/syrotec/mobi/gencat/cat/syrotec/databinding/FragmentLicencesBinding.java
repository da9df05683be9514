/*
 * Wraps the fragment_licences view tree under a RelativeLayout root, exposing nine LinearLayout
 * sections and a Toolbar as typed, non-null fields. The constructor is private, so instances come
 * only from the inflate overloads, which inflate the layout and call bind, or from bind applied to
 * an existing root. bind looks up all ten children in a fixed order and stops at the first one it
 * cannot find. It throws with that view's resource name, or, when every lookup succeeds, casts the
 * root and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLicencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All ten view fields are final and set once by the private constructor. bind reaches that
   * constructor only when every lookup returned a view, so none is null on a built binding.
   */
  @NonNull
  public final LinearLayout bumpTechLL;

  @NonNull
  public final LinearLayout cardstackLL;

  @NonNull
  public final LinearLayout circleLL;

  @NonNull
  public final LinearLayout daggerLL;

  @NonNull
  public final LinearLayout datepickerLL;

  @NonNull
  public final LinearLayout mapsLL;

  @NonNull
  public final LinearLayout okhttpLL;

  @NonNull
  public final LinearLayout retrofitLL;

  @NonNull
  public final LinearLayout rxjavaLL;

  @NonNull
  public final Toolbar toolbarPods;

  private FragmentLicencesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bumpTechLL, @NonNull LinearLayout cardstackLL,
      @NonNull LinearLayout circleLL, @NonNull LinearLayout daggerLL,
      @NonNull LinearLayout datepickerLL, @NonNull LinearLayout mapsLL,
      @NonNull LinearLayout okhttpLL, @NonNull LinearLayout retrofitLL,
      @NonNull LinearLayout rxjavaLL, @NonNull Toolbar toolbarPods) {
    this.rootView = rootView;
    this.bumpTechLL = bumpTechLL;
    this.cardstackLL = cardstackLL;
    this.circleLL = circleLL;
    this.daggerLL = daggerLL;
    this.datepickerLL = datepickerLL;
    this.mapsLL = mapsLL;
    this.okhttpLL = okhttpLL;
    this.retrofitLL = retrofitLL;
    this.rxjavaLL = rxjavaLL;
    this.toolbarPods = toolbarPods;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only provides layout parameters. The
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_licences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicencesBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so after a break it names the first child not
    // found. For example, if mapsLL is absent, id holds R.id.mapsLL, and okhttpLL, retrofitLL,
    // rxjavaLL and toolbarPods are never looked up.
    int id;
    missingId: {
      id = R.id.bumpTechLL;
      LinearLayout bumpTechLL = ViewBindings.findChildViewById(rootView, id);
      if (bumpTechLL == null) {
        break missingId;
      }

      id = R.id.cardstackLL;
      LinearLayout cardstackLL = ViewBindings.findChildViewById(rootView, id);
      if (cardstackLL == null) {
        break missingId;
      }

      id = R.id.circleLL;
      LinearLayout circleLL = ViewBindings.findChildViewById(rootView, id);
      if (circleLL == null) {
        break missingId;
      }

      id = R.id.daggerLL;
      LinearLayout daggerLL = ViewBindings.findChildViewById(rootView, id);
      if (daggerLL == null) {
        break missingId;
      }

      id = R.id.datepickerLL;
      LinearLayout datepickerLL = ViewBindings.findChildViewById(rootView, id);
      if (datepickerLL == null) {
        break missingId;
      }

      id = R.id.mapsLL;
      LinearLayout mapsLL = ViewBindings.findChildViewById(rootView, id);
      if (mapsLL == null) {
        break missingId;
      }

      id = R.id.okhttpLL;
      LinearLayout okhttpLL = ViewBindings.findChildViewById(rootView, id);
      if (okhttpLL == null) {
        break missingId;
      }

      id = R.id.retrofitLL;
      LinearLayout retrofitLL = ViewBindings.findChildViewById(rootView, id);
      if (retrofitLL == null) {
        break missingId;
      }

      id = R.id.rxjavaLL;
      LinearLayout rxjavaLL = ViewBindings.findChildViewById(rootView, id);
      if (rxjavaLL == null) {
        break missingId;
      }

      // The toolbar is the last lookup. It is checked only after all nine LinearLayout sections
      // are found, so any missing section is reported before a missing toolbar.
      id = R.id.toolbarPods;
      Toolbar toolbarPods = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPods == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentLicencesBinding((RelativeLayout) rootView, bumpTechLL, cardstackLL,
          circleLL, daggerLL, datepickerLL, mapsLL, okhttpLL, retrofitLL, rxjavaLL, toolbarPods);
    }
    // Converts the failing int id to its package:type/entry name so the message identifies the
    // view. A NullPointerException is thrown although nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
