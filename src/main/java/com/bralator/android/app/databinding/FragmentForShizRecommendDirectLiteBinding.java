/*
 * Holds typed references to the views of the layout fragment_for_shiz_recommend_direct_lite, which
 * are a ScrollView root and two buttons. Either inflate overload creates that layout and passes
 * its root to bind. bind looks up each button by id and builds the instance, and it can also be
 * called directly on a view that is already inflated.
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

public final class FragmentForShizRecommendDirectLiteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  private FragmentForShizRecommendDirectLiteBinding(@NonNull ScrollView rootView,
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
  public static FragmentForShizRecommendDirectLiteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForShizRecommendDirectLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so the inflated root, not the parent, is what reaches bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_for_shiz_recommend_direct_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForShizRecommendDirectLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id looked up last. A break therefore leaves it on the first view not
    // found, and the exception below names that view.
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ScrollView, and only after both
      // buttons were found.
      return new FragmentForShizRecommendDirectLiteBinding((ScrollView) rootView, btnNegative,
          btnPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
