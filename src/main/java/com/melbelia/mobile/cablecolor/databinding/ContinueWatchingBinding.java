// View binding for res/layout/continue_watching.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binds a LinearLayout root with two required buttons, continue_watching and exit, in that lookup
 * order.
 */
public final class ContinueWatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueWatching;

  @NonNull
  public final AppCompatButton exit;

  public ContinueWatchingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton continueWatching, @NonNull AppCompatButton exit) {
    this.rootView = rootView;
    this.continueWatching = continueWatching;
    this.exit = exit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueWatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueWatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here, because attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.continue_watching, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContinueWatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // continue_watching is checked first, so when both buttons are missing the error names it
      // rather than exit.
      id = R.id.continue_watching;
      AppCompatButton continueWatching = ViewBindings.findChildViewById(rootView, id);
      if (continueWatching == null) {
        break missingId;
      }

      id = R.id.exit;
      // The inferred cast throws ClassCastException if the view with this id is not an
      // AppCompatButton.
      AppCompatButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the layout is not a LinearLayout.
      return new ContinueWatchingBinding((LinearLayout) rootView, continueWatching, exit);
    }
    // Builds the message from whichever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
