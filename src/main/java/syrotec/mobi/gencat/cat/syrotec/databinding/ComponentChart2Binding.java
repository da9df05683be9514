/*
 * Binds the views of the component_chart2 layout, whose root is a RelativeLayout, into one holder
 * with final fields. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated view straight to bind. bind looks up seven descendants by id and gives
 * them, with the root, to the private constructor. A missing view stops the bind with an exception
 * naming that id, so a returned binding has every field set.
 */
package syrotec.mobi.gencat.cat.syrotec.databinding;

import syrotec.mobi.gencat.cat.syrotec.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.jjoe64.graphview.GraphView;

public final class ComponentChart2Binding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind. It is kept with the narrower
   * RelativeLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView GraphDataNoAvailableTV;

  @NonNull
  public final LinearLayout axisLayout;

  /**
   * bind fails if the layout has no view with this id, and the same holds for the GraphView below,
   * so both chart widgets must stay in the layout.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final GraphView componentChartLC;

  @NonNull
  public final LinearLayout contaminantDetailL;

  @NonNull
  public final TextView contaminantDetailTitleLastHours;

  @NonNull
  public final TextView contaminantDetailTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ComponentChart2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView GraphDataNoAvailableTV, @NonNull LinearLayout axisLayout,
      @NonNull BarChart barChart, @NonNull GraphView componentChartLC,
      @NonNull LinearLayout contaminantDetailL, @NonNull TextView contaminantDetailTitleLastHours,
      @NonNull TextView contaminantDetailTv) {
    this.rootView = rootView;
    this.GraphDataNoAvailableTV = GraphDataNoAvailableTV;
    this.axisLayout = axisLayout;
    this.barChart = barChart;
    this.componentChartLC = componentChartLC;
    this.contaminantDetailL = contaminantDetailL;
    this.contaminantDetailTitleLastHours = contaminantDetailTitleLastHours;
    this.contaminantDetailTv = contaminantDetailTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against and the view is left unattached.
   */
  @NonNull
  public static ComponentChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params of the parent's type.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_chart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChart2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the code after the block turns that id into the message.
    int id;
    // Each break leaves this block early, so reaching the return means all seven lookups found a
    // view.
    missingId: {
      id = R.id.GraphDataNoAvailableTV;
      TextView GraphDataNoAvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (GraphDataNoAvailableTV == null) {
        break missingId;
      }

      id = R.id.axisLayout;
      LinearLayout axisLayout = ViewBindings.findChildViewById(rootView, id);
      if (axisLayout == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.componentChartLC;
      GraphView componentChartLC = ViewBindings.findChildViewById(rootView, id);
      if (componentChartLC == null) {
        break missingId;
      }

      id = R.id.contaminantDetailL;
      LinearLayout contaminantDetailL = ViewBindings.findChildViewById(rootView, id);
      if (contaminantDetailL == null) {
        break missingId;
      }

      id = R.id.contaminantDetailTitleLastHours;
      TextView contaminantDetailTitleLastHours = ViewBindings.findChildViewById(rootView, id);
      if (contaminantDetailTitleLastHours == null) {
        break missingId;
      }

      id = R.id.contaminantDetailTv;
      TextView contaminantDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (contaminantDetailTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ComponentChart2Binding((RelativeLayout) rootView, GraphDataNoAvailableTV,
          axisLayout, barChart, componentChartLC, contaminantDetailL, contaminantDetailTitleLastHours,
          contaminantDetailTv);
    }
    // getResourceName gives the full resource name of the id, so a missing barChart is reported by
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
