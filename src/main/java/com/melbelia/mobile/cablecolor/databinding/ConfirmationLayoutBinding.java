// View binding for res/layout/confirmation_layout.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root with seven required children: a back text, a code field and its input
 * layout, a code message text, a continue button, and an email field and its input layout.
 */
public final class ConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextView codeMessage;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * The same views in constructor order, under the short names the sign-up screen reads.
   */
  @NonNull
  public final View a, b, c, d, e, f, g, h;

  /**
   * Accepts the views without checking them, so only bind guarantees that each reference points at
   * a real child of the layout.
   */
  public ConfirmationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull TextInputEditText code, @NonNull TextInputLayout codeInputLayout, @NonNull TextView codeMessage, @NonNull AppCompatButton continueButton, @NonNull TextInputEditText email, @NonNull TextInputLayout emailInputLayout) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.codeInputLayout = codeInputLayout;
    this.codeMessage = codeMessage;
    this.continueButton = continueButton;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    // a receives the root, and b through h receive the same references as the named fields in the
    // same order. Either name therefore reaches one view object. Being declared as View, these
    // fields need a cast for calls specific to a widget.
    this.a = rootView;
    this.b = back;
    this.c = code;
    this.d = codeInputLayout;
    this.e = codeMessage;
    this.f = continueButton;
    this.g = email;
    this.h = emailInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.confirmation_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in the order back, code, code_input_layout, code_message,
      // continue_button, email, email_input_layout. Only the first missing id in that order is
      // reported: if code and email are both absent, the message names code.
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      // The declared type drives the inferred cast, so a plain EditText carrying this id would
      // throw ClassCastException here.
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      // The input layout and the field inside it are looked up separately, and each must carry its
      // own id.
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.code_message;
      TextView codeMessage = ViewBindings.findChildViewById(rootView, id);
      if (codeMessage == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ConfirmationLayoutBinding((LinearLayout) rootView, back, code, codeInputLayout, codeMessage, continueButton, email, emailInputLayout);
    }
    // id still holds the lookup that failed, so the message names exactly one missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
