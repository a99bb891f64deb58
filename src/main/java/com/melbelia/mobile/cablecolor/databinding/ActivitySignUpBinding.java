// View binding for res/layout/activity_sign_up.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root FrameLayout and a binding for each of the two included sub-layouts. Instances
 * normally come from bind, which confirms that both sub-layouts exist before the constructor runs.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConfirmationLayoutBinding confirmationLayout;

  @NonNull
  public final RegisterLayoutBinding registerLayout;

  /**
   * Only assigns the given references and checks none of them, so calling this constructor
   * directly skips the id checks that bind performs.
   */
  public ActivitySignUpBinding(@NonNull FrameLayout rootView, @NonNull ConfirmationLayoutBinding confirmationLayout, @NonNull RegisterLayoutBinding registerLayout) {
    this.rootView = rootView;
    this.confirmationLayout = confirmationLayout;
    this.registerLayout = registerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for layout parameters
    // without adding the view, so the view is attached once, just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. The first missing view in this order is the one reported: with both sub-layouts
    // absent, the message names confirmation_layout.
    missingId: {
      id = R.id.confirmation_layout;
      View confirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and throws from there if one is
      // missing, before register_layout is ever looked up.
      ConfirmationLayoutBinding binding_confirmationLayout = ConfirmationLayoutBinding.bind(confirmationLayout);

      id = R.id.register_layout;
      View registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }
      RegisterLayoutBinding binding_registerLayout = RegisterLayoutBinding.bind(registerLayout);

      // The cast throws ClassCastException when the root of the layout is not a FrameLayout.
      return new ActivitySignUpBinding((FrameLayout) rootView, binding_confirmationLayout, binding_registerLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
