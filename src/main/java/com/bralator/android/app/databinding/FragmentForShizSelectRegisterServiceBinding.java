/*
 * Binds the views of the layout fragment_for_shiz_select_register_service: a ScrollView root,
 * three buttons, and five row containers that each have a radio button. inflate creates the layout
 * and hands its root to bind. bind finds all thirteen child views by id in a fixed order and stops
 * at the first one that is absent. The rows and their radio buttons are separate fields, and
 * nothing here links a row to its checker or keeps only one radio button checked.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

public final class FragmentForShizSelectRegisterServiceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnHelp;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * Each row container, numbered 1 to 5, has a radio button field with the same number. A row and
   * its checker are paired only by that naming, because bind looks each one up by its own id.
   */
  @NonNull
  public final LinearLayout selectionItem1;

  @NonNull
  public final AppCompatRadioButton selectionItem1Checker;

  @NonNull
  public final LinearLayout selectionItem2;

  @NonNull
  public final AppCompatRadioButton selectionItem2Checker;

  @NonNull
  public final LinearLayout selectionItem3;

  @NonNull
  public final AppCompatRadioButton selectionItem3Checker;

  @NonNull
  public final LinearLayout selectionItem4;

  @NonNull
  public final AppCompatRadioButton selectionItem4Checker;

  @NonNull
  public final LinearLayout selectionItem5;

  @NonNull
  public final AppCompatRadioButton selectionItem5Checker;

  /**
   * All fourteen arguments are stored as given. Only bind calls this private constructor, after
   * every lookup has returned non-null.
   */
  private FragmentForShizSelectRegisterServiceBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnHelp, @NonNull AppCompatButton btnNegative,
      @NonNull AppCompatButton btnPositive, @NonNull LinearLayout selectionItem1,
      @NonNull AppCompatRadioButton selectionItem1Checker, @NonNull LinearLayout selectionItem2,
      @NonNull AppCompatRadioButton selectionItem2Checker, @NonNull LinearLayout selectionItem3,
      @NonNull AppCompatRadioButton selectionItem3Checker, @NonNull LinearLayout selectionItem4,
      @NonNull AppCompatRadioButton selectionItem4Checker, @NonNull LinearLayout selectionItem5,
      @NonNull AppCompatRadioButton selectionItem5Checker) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.selectionItem1 = selectionItem1;
    this.selectionItem1Checker = selectionItem1Checker;
    this.selectionItem2 = selectionItem2;
    this.selectionItem2Checker = selectionItem2Checker;
    this.selectionItem3 = selectionItem3;
    this.selectionItem3Checker = selectionItem3Checker;
    this.selectionItem4 = selectionItem4;
    this.selectionItem4Checker = selectionItem4Checker;
    this.selectionItem5 = selectionItem5;
    this.selectionItem5Checker = selectionItem5Checker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForShizSelectRegisterServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForShizSelectRegisterServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below by hand, so the
    // inflated root, not the parent, is passed to bind. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_for_shiz_select_register_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForShizSelectRegisterServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, from btn_help first to selection_item5_checker last. For
    // example, if btn_help and selection_item3 were both missing, the break at btn_help fires
    // first and id still holds R.id.btn_help. Only that name then appears in the message.
    missingId: {
      id = R.id.btn_help;
      AppCompatButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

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

      id = R.id.selection_item1;
      LinearLayout selectionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem1 == null) {
        break missingId;
      }

      id = R.id.selection_item1_checker;
      AppCompatRadioButton selectionItem1Checker = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem1Checker == null) {
        break missingId;
      }

      id = R.id.selection_item2;
      LinearLayout selectionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem2 == null) {
        break missingId;
      }

      id = R.id.selection_item2_checker;
      AppCompatRadioButton selectionItem2Checker = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem2Checker == null) {
        break missingId;
      }

      id = R.id.selection_item3;
      LinearLayout selectionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem3 == null) {
        break missingId;
      }

      id = R.id.selection_item3_checker;
      AppCompatRadioButton selectionItem3Checker = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem3Checker == null) {
        break missingId;
      }

      id = R.id.selection_item4;
      LinearLayout selectionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem4 == null) {
        break missingId;
      }

      id = R.id.selection_item4_checker;
      AppCompatRadioButton selectionItem4Checker = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem4Checker == null) {
        break missingId;
      }

      id = R.id.selection_item5;
      LinearLayout selectionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem5 == null) {
        break missingId;
      }

      id = R.id.selection_item5_checker;
      AppCompatRadioButton selectionItem5Checker = ViewBindings.findChildViewById(rootView, id);
      if (selectionItem5Checker == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, and only after all
      // thirteen lookups have succeeded.
      return new FragmentForShizSelectRegisterServiceBinding((ScrollView) rootView, btnHelp,
          btnNegative, btnPositive, selectionItem1, selectionItem1Checker, selectionItem2,
          selectionItem2Checker, selectionItem3, selectionItem3Checker, selectionItem4,
          selectionItem4Checker, selectionItem5, selectionItem5Checker);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
