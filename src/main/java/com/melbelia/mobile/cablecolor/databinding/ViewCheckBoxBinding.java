// View binding for res/layout/view_check_box.xml, written in the style of the view binding generator.
package com.melbelia.mobile.cablecolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melbelia.mobile.cablecolor.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a check box with its label plus an error area made of a constraint Group, an icon and a
 * text; all five views are required and live inside the container the layout was inflated into.
 */
public final class ViewCheckBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView checkBoxText;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView errorText;

  /**
   * Public, so code may build a binding from views it found itself; bind is the path that checks
   * each one is present.
   */
  public ViewCheckBoxBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView checkBoxText, @NonNull Group errorGroup, @NonNull AppCompatImageView errorImage, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
    this.errorGroup = errorGroup;
    this.errorImage = errorImage;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails early with the message "parent" instead of passing null on to inflate and bind, since
    // @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent and returns parent, which is why bind runs on parent and
    // not on an inflated root.
    inflater.inflate(R.layout.view_check_box, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in field order; the first that returns null breaks out with id still set to it,
    // e.g. a missing error_image leaves id at R.id.error_image even if error_text is also missing.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_text;
      AppCompatTextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.error_group;
      // A Group is found by ID like any other view, so it must also sit in the tree under the root
      // for bind to succeed.
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.error_image;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new ViewCheckBoxBinding(rootView, checkBox, checkBoxText, errorGroup, errorImage, errorText);
    }
    // Resolves the missing int ID to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
