/*
 * Binds the corporate menu fragment layout, whose root is a ScrollView, to eighteen typed view
 * fields so callers reach them without repeated ID lookups. Callers either inflate, which builds
 * the layout and passes its root to bind, or call bind directly on a view they already hold. bind
 * resolves every ID in a fixed order and fails on the first one missing, so an object is only
 * constructed with all eighteen views present. The fields are final and set once.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;

public final class FragmentCorporateMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * There are six RelativeLayout fields, one for each of the suffixes Hp, Joyca, OpeningOfAccount,
   * ShizDirect, ShizDirectLight and WebWallet. Each suffix also has an AppCompatImageView below,
   * plus either a label TextView (OpeningOfAccount and WebWallet) or a text TextView (the other
   * four).
   */
  @NonNull
  public final RelativeLayout frameLinkHp;

  @NonNull
  public final RelativeLayout frameLinkJoyca;

  @NonNull
  public final RelativeLayout frameLinkOpeningOfAccount;

  @NonNull
  public final RelativeLayout frameLinkShizDirect;

  @NonNull
  public final RelativeLayout frameLinkShizDirectLight;

  @NonNull
  public final RelativeLayout frameLinkWebWallet;

  @NonNull
  public final AppCompatImageView imgLinkHp;

  @NonNull
  public final AppCompatImageView imgLinkJoyca;

  @NonNull
  public final AppCompatImageView imgLinkOpeningOfAccount;

  @NonNull
  public final AppCompatImageView imgLinkShizDirect;

  @NonNull
  public final AppCompatImageView imgLinkShizDirectLight;

  @NonNull
  public final AppCompatImageView imgLinkWebWallet;

  @NonNull
  public final TextView labelLinkOpeningOfAccount;

  @NonNull
  public final TextView labelLinkWebWallet;

  @NonNull
  public final TextView textLinkHp;

  @NonNull
  public final TextView textLinkJoyca;

  @NonNull
  public final TextView textLinkShizDirect;

  @NonNull
  public final TextView textLinkShizDirectLight;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument after
   * checking it for null. Several neighbouring parameters share a type, so a swapped argument in
   * the call at the end of bind would still compile; the order there must match this list.
   */
  private FragmentCorporateMenuBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout frameLinkHp, @NonNull RelativeLayout frameLinkJoyca,
      @NonNull RelativeLayout frameLinkOpeningOfAccount,
      @NonNull RelativeLayout frameLinkShizDirect,
      @NonNull RelativeLayout frameLinkShizDirectLight, @NonNull RelativeLayout frameLinkWebWallet,
      @NonNull AppCompatImageView imgLinkHp, @NonNull AppCompatImageView imgLinkJoyca,
      @NonNull AppCompatImageView imgLinkOpeningOfAccount,
      @NonNull AppCompatImageView imgLinkShizDirect,
      @NonNull AppCompatImageView imgLinkShizDirectLight,
      @NonNull AppCompatImageView imgLinkWebWallet,
      @NonNull TextView labelLinkOpeningOfAccount, @NonNull TextView labelLinkWebWallet,
      @NonNull TextView textLinkHp, @NonNull TextView textLinkJoyca,
      @NonNull TextView textLinkShizDirect, @NonNull TextView textLinkShizDirectLight) {
    this.rootView = rootView;
    this.frameLinkHp = frameLinkHp;
    this.frameLinkJoyca = frameLinkJoyca;
    this.frameLinkOpeningOfAccount = frameLinkOpeningOfAccount;
    this.frameLinkShizDirect = frameLinkShizDirect;
    this.frameLinkShizDirectLight = frameLinkShizDirectLight;
    this.frameLinkWebWallet = frameLinkWebWallet;
    this.imgLinkHp = imgLinkHp;
    this.imgLinkJoyca = imgLinkJoyca;
    this.imgLinkOpeningOfAccount = imgLinkOpeningOfAccount;
    this.imgLinkShizDirect = imgLinkShizDirect;
    this.imgLinkShizDirectLight = imgLinkShizDirectLight;
    this.imgLinkWebWallet = imgLinkWebWallet;
    this.labelLinkOpeningOfAccount = labelLinkOpeningOfAccount;
    this.labelLinkWebWallet = labelLinkWebWallet;
    this.textLinkHp = textLinkHp;
    this.textLinkJoyca = textLinkJoyca;
    this.textLinkShizDirect = textLinkShizDirect;
    this.textLinkShizDirectLight = textLinkShizDirectLight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so the root gets no layout parameters from a container and is
    // not attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorporateMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the layout's own
    // root rather than the parent. Calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_corporate_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorporateMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before looking it up, so when a lookup returns null and the
    // block is left, id still names that view. The order here therefore decides which view is
    // reported when several are missing: if both frameLinkJoyca and textLinkHp are absent, only
    // frameLinkJoyca is named, because it is checked earlier.
    missingId: {
      id = R.id.frameLinkHp;
      RelativeLayout frameLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkHp == null) {
        break missingId;
      }

      id = R.id.frameLinkJoyca;
      RelativeLayout frameLinkJoyca = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkJoyca == null) {
        break missingId;
      }

      id = R.id.frameLinkOpeningOfAccount;
      RelativeLayout frameLinkOpeningOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkOpeningOfAccount == null) {
        break missingId;
      }

      id = R.id.frameLinkShizDirect;
      RelativeLayout frameLinkShizDirect = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkShizDirect == null) {
        break missingId;
      }

      id = R.id.frameLinkShizDirectLight;
      RelativeLayout frameLinkShizDirectLight = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkShizDirectLight == null) {
        break missingId;
      }

      id = R.id.frameLinkWebWallet;
      RelativeLayout frameLinkWebWallet = ViewBindings.findChildViewById(rootView, id);
      if (frameLinkWebWallet == null) {
        break missingId;
      }

      // From here the six AppCompatImageView IDs are checked, in the same suffix order as the
      // frames.
      id = R.id.imgLinkHp;
      AppCompatImageView imgLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkHp == null) {
        break missingId;
      }

      id = R.id.imgLinkJoyca;
      AppCompatImageView imgLinkJoyca = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkJoyca == null) {
        break missingId;
      }

      id = R.id.imgLinkOpeningOfAccount;
      AppCompatImageView imgLinkOpeningOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkOpeningOfAccount == null) {
        break missingId;
      }

      id = R.id.imgLinkShizDirect;
      AppCompatImageView imgLinkShizDirect = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkShizDirect == null) {
        break missingId;
      }

      id = R.id.imgLinkShizDirectLight;
      AppCompatImageView imgLinkShizDirectLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkShizDirectLight == null) {
        break missingId;
      }

      id = R.id.imgLinkWebWallet;
      AppCompatImageView imgLinkWebWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkWebWallet == null) {
        break missingId;
      }

      // Only two TextViews use the label prefix; the other four suffixes are covered by the text
      // IDs that follow.
      id = R.id.labelLinkOpeningOfAccount;
      TextView labelLinkOpeningOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkOpeningOfAccount == null) {
        break missingId;
      }

      id = R.id.labelLinkWebWallet;
      TextView labelLinkWebWallet = ViewBindings.findChildViewById(rootView, id);
      if (labelLinkWebWallet == null) {
        break missingId;
      }

      id = R.id.textLinkHp;
      TextView textLinkHp = ViewBindings.findChildViewById(rootView, id);
      if (textLinkHp == null) {
        break missingId;
      }

      id = R.id.textLinkJoyca;
      TextView textLinkJoyca = ViewBindings.findChildViewById(rootView, id);
      if (textLinkJoyca == null) {
        break missingId;
      }

      id = R.id.textLinkShizDirect;
      TextView textLinkShizDirect = ViewBindings.findChildViewById(rootView, id);
      if (textLinkShizDirect == null) {
        break missingId;
      }

      id = R.id.textLinkShizDirectLight;
      TextView textLinkShizDirectLight = ViewBindings.findChildViewById(rootView, id);
      if (textLinkShizDirectLight == null) {
        break missingId;
      }

      // Execution reaches this point only when all eighteen lookups succeeded. The cast assumes
      // the layout's root is a ScrollView; binding a view of another type throws
      // ClassCastException here even though every child was found.
      return new FragmentCorporateMenuBinding((ScrollView) rootView, frameLinkHp, frameLinkJoyca,
          frameLinkOpeningOfAccount, frameLinkShizDirect, frameLinkShizDirectLight,
          frameLinkWebWallet, imgLinkHp, imgLinkJoyca, imgLinkOpeningOfAccount, imgLinkShizDirect,
          imgLinkShizDirectLight, imgLinkWebWallet, labelLinkOpeningOfAccount, labelLinkWebWallet,
          textLinkHp, textLinkJoyca, textLinkShizDirect, textLinkShizDirectLight);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry name, which is
    // appended to the message. The failure surfaces as a NullPointerException thrown from bind,
    // before any binding object exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
