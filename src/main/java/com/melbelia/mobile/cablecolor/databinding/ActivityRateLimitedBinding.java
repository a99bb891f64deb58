// View binding for res/layout/activity_rate_limited.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root whose only required child is the remainingTime TextView.
 */
public final class ActivityRateLimitedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any instance returned by bind; the binding stores the view and does not set its
   * text.
   */
  @NonNull
  public final TextView remainingTime;

  public ActivityRateLimitedBinding(@NonNull LinearLayout rootView, @NonNull TextView remainingTime) {
    this.rootView = rootView;
    this.remainingTime = remainingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateLimitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and is left detached for the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateLimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.activity_rate_limited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateLimitedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remaining_time;
      // findChildViewById returns null when no descendant has remaining_time, which leads to the
      // exception below.
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      return new ActivityRateLimitedBinding((LinearLayout) rootView, remainingTime);
    }
    // The resource name is fetched only on failure, so a successful bind never touches resource
    // name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
