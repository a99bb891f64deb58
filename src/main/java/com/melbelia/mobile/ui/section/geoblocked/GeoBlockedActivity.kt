/*
 * Shows a screen with a back button that returns the user to the previous screen. The layout is
 * inflated lazily, and every required child view is checked in a fixed order before the binding is
 * built from the root and the back button. onCreate is the first code to touch the binding, so
 * inflation happens there, after super.onCreate.
 */
package com.melbelia.mobile.ui.section.geoblocked

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.section.base.BaseActivity
import androidx.appcompat.widget.AppCompatButton
import com.melbelia.mobile.cablecolor.databinding.ActivityGeoBlockedBinding as GeoBlockedBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class GeoBlockedActivity : BaseActivity() {
  /**
   * The lazy initializer runs once, on first access, so later reads of binding reuse the same
   * inflated view tree.
   */
  private val binding: GeoBlockedBinding by lazy {
    // Passing a null parent and attachToRoot false gives back a detached tree, which becomes the
    // window content only through setContentView.
    val view = layoutInflater.inflate(R.layout.activity_geo_blocked, null, false)
    // Each required view is checked in layout order; the first missing one is reported by name.
    var id = R.id.button_bottom
    // The do-while(false) is a block that break can leave. Every break jumps past it to the throw,
    // with id still holding the view that failed. The only normal exit is the return inside the
    // block.
    lookup@ do {
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.button_left
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.button_right
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.button_top
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.geo_block_activity_back_button
      // The back button is the only child kept, because it is the only view the binding is built
      // with besides the root.
      val button = ViewLookup.findChildViewById(view, id) as AppCompatButton? ?: break@lookup
      id = R.id.image
      if (ViewLookup.findChildViewById(view, id) as AppCompatImageView? == null) break@lookup
      id = R.id.image_bottom
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.image_left
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.image_right
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.image_top
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.message
      if (ViewLookup.findChildViewById(view, id) as TextView? == null) break@lookup
      id = R.id.message_bottom
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.message_header
      if (ViewLookup.findChildViewById(view, id) as TextView? == null) break@lookup
      id = R.id.message_top
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.title_bottom
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      id = R.id.title_top
      if (ViewLookup.findChildViewById(view, id) as Guideline? == null) break@lookup
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return@lazy GeoBlockedBinding(view as ConstraintLayout, button)
    } while (false)
    // For example, if image is missing, id is still R.id.image when the loop breaks, so the
    // message gives that resource's full name.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.backButton.setOnClickListener { onBackPressed() }
  }

  companion object {
    const val INITIAL_FLAGS = 0
  }
}
