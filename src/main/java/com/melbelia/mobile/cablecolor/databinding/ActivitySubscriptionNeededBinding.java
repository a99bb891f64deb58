// View binding for res/layout/activity_subscription_needed.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Keeps its root as a plain View, so bind takes any root without a cast and requires only the
 * understood button below it.
 */
public final class ActivitySubscriptionNeededBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton understood;

  public ActivitySubscriptionNeededBinding(@NonNull View rootView, @NonNull AppCompatButton understood) {
    this.rootView = rootView;
    this.understood = understood;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionNeededBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent supplies layout parameters for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionNeededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the root is attached
    // at most once.
    View root = inflater.inflate(R.layout.activity_subscription_needed, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionNeededBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.understood;
      // findChildViewById infers its return type from this assignment, so a view carrying this id
      // that is not an AppCompatButton fails with ClassCastException.
      AppCompatButton understood = ViewBindings.findChildViewById(rootView, id);
      if (understood == null) {
        break missingId;
      }

      return new ActivitySubscriptionNeededBinding(rootView, understood);
    }
    // Here id can only be R.id.understood, the single view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
