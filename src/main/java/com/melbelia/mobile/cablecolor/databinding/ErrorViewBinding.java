// View binding for res/layout/error_view.xml, written in the style of the view binding generator.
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
 * Binds a LinearLayout root with two required buttons, looked up in the order exit, then retry.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton exit;

  @NonNull
  public final AppCompatButton retry;

  public ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton exit, @NonNull AppCompatButton retry) {
    this.rootView = rootView;
    this.exit = exit;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exit is looked up before retry, so with both missing, the message names exit.
      id = R.id.exit;
      AppCompatButton exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.retry;
      // A view with this id of a class other than AppCompatButton fails the inferred cast with
      // ClassCastException.
      AppCompatButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ErrorViewBinding((LinearLayout) rootView, exit, retry);
    }
    // id names the first required button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
