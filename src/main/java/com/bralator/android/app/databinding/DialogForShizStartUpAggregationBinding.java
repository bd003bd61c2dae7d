/*
 * Holds the two buttons of the start-up aggregation dialog layout, btnNegative and btnPositive,
 * under a ScrollView root, so dialog code reaches them as fields. inflate builds the layout and
 * delegates to bind, which resolves both IDs and returns a binding only if both are present.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

public final class DialogForShizStartUpAggregationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  private DialogForShizStartUpAggregationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForShizStartUpAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForShizStartUpAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind works on the layout root
    // itself. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_for_shiz_start_up_aggregation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForShizStartUpAggregationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      // If btn_negative was found but btn_positive was not, id holds R.id.btn_positive at the
      // break, so the exception names btn_positive. With both missing, btn_negative is reported
      // because it is checked first.
      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      return new DialogForShizStartUpAggregationBinding((ScrollView) rootView, btnNegative,
          btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
