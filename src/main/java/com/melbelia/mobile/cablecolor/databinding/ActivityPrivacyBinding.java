// View binding for res/layout/activity_privacy.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melbelia.mobile.ui.view.HeaderView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root with a HeaderView, a TextView, and back and accept buttons; all four
 * children are required.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton acceptButton;

  /**
   * backButton and acceptButton share a type and sit next to each other in the parameter list, so
   * swapping them compiles; bind passes them in declaration order.
   */
  public ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header, @NonNull TextView privacyText, @NonNull AppCompatButton backButton, @NonNull AppCompatButton acceptButton) {
    this.rootView = rootView;
    this.header = header;
    this.privacyText = privacyText;
    this.backButton = backButton;
    this.acceptButton = acceptButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself; attaching to parent is done below
    // only on request.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run header, privacy_text, back_button, accept_button; the first absent one is the
      // one reported.
      id = R.id.header;
      // header must be a HeaderView or subclass; another view type under this id throws
      // ClassCastException here instead of breaking out.
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.accept_button;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      // The cast runs only after all four lookups, so a non-LinearLayout root still fails, but
      // with ClassCastException.
      return new ActivityPrivacyBinding((LinearLayout) rootView, header, privacyText, backButton, acceptButton);
    }
    // If the layout has back_button but no accept_button, id still holds accept_button and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
