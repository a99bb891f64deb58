// View binding for res/layout/activity_login.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binds the login layout: a progress bar, a content container, email and code input fields with
 * their TextInputLayouts, a login button, several TextViews and a version label. bind requires all
 * twelve children, so every public field is non-null on a returned instance.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar initializingProgress;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView codeMessage;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextView backToEmail;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView registerNoAccount;

  @NonNull
  public final TextView version;

  /**
   * Arguments are positional and several share a type (five TextViews, two LinearLayouts, two
   * TextInputLayouts, two TextInputEditTexts), so swapping two of the same type compiles silently;
   * keep the order in step with the call in bind.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar initializingProgress, @NonNull LinearLayout content, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText email, @NonNull TextView codeMessage, @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText code, @NonNull AppCompatButton loginButton, @NonNull TextView backToEmail, @NonNull TextView register, @NonNull TextView registerNoAccount, @NonNull TextView version) {
    this.rootView = rootView;
    this.initializingProgress = initializingProgress;
    this.content = content;
    this.emailInputLayout = emailInputLayout;
    this.email = email;
    this.codeMessage = codeMessage;
    this.codeInputLayout = codeInputLayout;
    this.code = code;
    this.loginButton = loginButton;
    this.backToEmail = backToEmail;
    this.register = register;
    this.registerNoAccount = registerNoAccount;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the LinearLayout root itself is returned and can be cast
    // in bind; attaching, if asked for, happens afterwards.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one pattern: set id, search, break on null. The first missing view in
    // this order ends the search, so a layout missing both email and code reports only email.
    missingId: {
      id = R.id.initializing_progress;
      ProgressBar initializingProgress = ViewBindings.findChildViewById(rootView, id);
      if (initializingProgress == null) {
        break missingId;
      }

      // Found among the root's descendants, so this is a LinearLayout below the root, not the root
      // LinearLayout itself.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.code_message;
      TextView codeMessage = ViewBindings.findChildViewById(rootView, id);
      if (codeMessage == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      // Presence in the hierarchy is all that is checked; a view whose visibility is GONE is still
      // found and bound.
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.back_to_email;
      TextView backToEmail = ViewBindings.findChildViewById(rootView, id);
      if (backToEmail == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_no_account;
      TextView registerNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerNoAccount == null) {
        break missingId;
      }

      // Checked last, so a missing version label is reported only when every earlier view exists.
      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last step, so a wrong root type surfaces as
      // ClassCastException only after all twelve children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, initializingProgress, content, emailInputLayout, email, codeMessage, codeInputLayout, code, loginButton, backToEmail, register, registerNoAccount, version);
    }
    // id holds whichever lookup failed, for example code_message if the first four were found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
