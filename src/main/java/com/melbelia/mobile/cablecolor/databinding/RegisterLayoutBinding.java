// View binding for res/layout/register_layout.xml, written in the style of the view binding generator.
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
import com.melbelia.mobile.ui.view.CheckBox;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the registration form: name, last name and email edit texts, each with a surrounding input
 * layout field, plus a company edit text, a check box, a continue button and a back text. The root
 * is a LinearLayout.
 */
public final class RegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * This CheckBox is the project class imported from the ui.view package, not
   * android.widget.CheckBox. The layout must declare that class under check_box.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound only as its edit text. Unlike name, lastName and email, no input layout field goes with
   * it in this binding.
   */
  @NonNull
  public final TextInputEditText company;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextInputEditText email;

  /**
   * Each edit text with an input layout is bound separately from its layout, so callers can set
   * text on one and error or hint state on the other.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  /**
   * Ten views plus the root, stored unchecked. Four TextInputEditText and three TextInputLayout
   * arguments share types, so their order must match the call in bind exactly.
   */
  public RegisterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull CheckBox checkBox, @NonNull TextInputEditText company, @NonNull AppCompatButton continueButton, @NonNull TextInputEditText email, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameInputLayout, @NonNull TextInputEditText name, @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.company = company;
    this.continueButton = continueButton;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.lastName = lastName;
    this.lastNameInputLayout = lastNameInputLayout;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so layout params come from the parent, and the addView below does the
    // attaching. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.register_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLayoutBinding bind(@NonNull View rootView) {
    // Records the id being searched so the error after the block names the first missing view.
    int id;
    // Ten lookups in field order, from back through name_input_layout. Any null ends the block,
    // and views found before it are discarded.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The generic lookup casts to the project CheckBox here. A framework CheckBox under
      // check_box would throw ClassCastException, not the missing-view error.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.company;
      TextInputEditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email;
      // Edit texts sit below rootView and are found by id at any depth. The input layouts are
      // looked up separately under their own ids.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if register_layout's top element is not a
      // LinearLayout.
      return new RegisterLayoutBinding((LinearLayout) rootView, back, checkBox, company, continueButton, email, emailInputLayout, lastName, lastNameInputLayout, name, nameInputLayout);
    }
    // Turns the failed id into its package:type/entry name. For example, a missing
    // email_input_layout yields a message ending in id/email_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
