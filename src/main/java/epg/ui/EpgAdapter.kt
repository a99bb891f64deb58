/*
 * Feeds an EPG list to a sticky-header SectioningAdapter, where each entry of the internal list is
 * one section with a header and, for channel groups, one row per program. A section's header is a
 * date label when its entry is an EPGDateDivider and a channel row otherwise. View holders are
 * built by looking up each required child view by id, and the build throws with the name of the
 * first one missing. Binding fills texts, loads the channel logo with Glide, sets program state
 * and routes clicks to the three callbacks passed in. submitItems replaces the whole list and
 * refreshes every section.
 */
package epg.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.melbelia.mobile.cablecolor.databinding.ViewEpgDateItemBinding
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.melbelia.common.domain.model.EPGItem
import com.melbelia.common.ui.view.AspectRatioImageView
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.ui.model.EPGDateDivider
import com.melbelia.mobile.ui.model.EPGDisplayChannel
import com.melbelia.mobile.ui.model.EPGDisplayProgram
import com.melbelia.mobile.ui.model.EpgChannelGroup
import com.melbelia.mobile.cablecolor.databinding.ViewEpgChannelItemBinding
import com.melbelia.mobile.cablecolor.databinding.ViewEpgProgramItemBinding
import org.zakariya.stickyheaders.SectioningAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import viewutil.ViewUtils.makeGone
import viewutil.ViewUtils.makeInvisible
import viewutil.ViewUtils.makeVisible
import viewutil.ViewUtils.setVisibilityState
import java.security.InvalidParameterException

/**
 * highlightSelected turns on background tinting of rows in a selected group, and centerDateHeaders
 * centers date labels. onChannelClick may be null, and header taps then do nothing.
 */
class EpgAdapter(
  private val highlightSelected: Boolean = false,
  private val centerDateHeaders: Boolean = false,
  private val onChannelClick: ((EPGDisplayChannel) -> Unit)?,
  private val onProgramClick: (EPGDisplayProgram) -> Unit,
  private val onEpgItemClick: (EPGItem) -> Unit
) : SectioningAdapter() {

  /**
   * Holds one entry per section, indexed by sectionIndex. submitItems only fills it with
   * EpgChannelGroup values, while the header and item code casts each entry to the type its view
   * type expects.
   */
  private val items = ArrayList<Any>()

  /**
   * Casts the section entry to EpgChannelGroup, so every entry must be one for its program count
   * to be read.
   */
  override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
    return (items[sectionIndex] as EpgChannelGroup).programs.size
  }

  override fun getNumberOfSections(): Int {
    return items.size
  }

  /**
   * Every section gets a header, so the header type decides whether it renders as a channel or a
   * date.
   */
  override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = true

  override fun getSectionHeaderUserType(sectionIndex: Int): Int {
    return when (items[sectionIndex]) {
      is EPGDateDivider -> VIEW_TYPE_DATE
      else -> VIEW_TYPE_CHANNEL
    }
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerType: Int): SectioningAdapter.HeaderViewHolder {
    val inflater = LayoutInflater.from(parent?.context)
    return when (headerType) {
      VIEW_TYPE_CHANNEL -> {
        val view = inflater.inflate(R.layout.view_epg_channel_item, parent, false)
        // id of the first required view that could not be found
        var missingId = R.id.arrow
        val arrow = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrow)
        if (arrow != null) {
          missingId = R.id.channel_image
          val channelImage = ViewBindings.findChildViewById<AspectRatioImageView>(view, R.id.channel_image)
          if (channelImage != null) {
            missingId = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
            if (name != null) {
              // The binding is built by hand, and the root must be a ConstraintLayout or the cast
              // throws.
              return ChannelViewHolder(ViewEpgChannelItemBinding(view as ConstraintLayout, arrow, channelImage, name))
            }
          }
        }
        // Reached when any lookup fails, and missingId then holds the last id tried. For example,
        // if arrow is found but channel_image is not, the message names channel_image.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      VIEW_TYPE_DATE -> {
        val view = inflater.inflate(R.layout.view_epg_date_item, parent, false)
        val date = ViewBindings.findChildViewById<TextView>(view, R.id.date)
          ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.date))
        DateViewHolder(ViewEpgDateItemBinding(view as ConstraintLayout, date))
      }
      else ->
        throw InvalidParameterException("$headerType must by on $VIEW_TYPE_CHANNEL or $VIEW_TYPE_DATE")
    }
  }

  /**
   * Every item uses the program layout, whatever itemType is. The checks run in a fixed order and
   * each sets missingId before its lookup, so the exception names the first absent view.
   */
  override fun onCreateItemViewHolder(parent: ViewGroup?, itemType: Int): SectioningAdapter.ItemViewHolder {
    val inflater = LayoutInflater.from(parent?.context)
    val view = inflater.inflate(R.layout.view_epg_program_item, parent, false)
    // id of the first required view that could not be found
    var missingId = R.id.duration
    val duration = ViewBindings.findChildViewById<TextView>(view, R.id.duration)
    if (duration != null) {
      missingId = R.id.end_barrier
      // The barriers and the guideline are only checked for presence and are not passed to the
      // binding.
      if (ViewBindings.findChildViewById<Barrier>(view, R.id.end_barrier) != null) {
        missingId = R.id.live_indicator
        val liveIndicator = ViewBindings.findChildViewById<View>(view, R.id.live_indicator)
        if (liveIndicator != null) {
          missingId = R.id.name
          val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
          if (name != null) {
            missingId = R.id.name_min_margin
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.name_min_margin) != null) {
              missingId = R.id.name_start_barrier
              if (ViewBindings.findChildViewById<Barrier>(view, R.id.name_start_barrier) != null) {
                missingId = R.id.play
                val play = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.play)
                if (play != null) {
                  missingId = R.id.progress
                  val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
                  if (progress != null) {
                    missingId = R.id.start_time
                    val startTime = ViewBindings.findChildViewById<TextView>(view, R.id.start_time)
                    if (startTime != null) {
                      return ProgramViewHolder(
                        ViewEpgProgramItemBinding(view as ConstraintLayout, duration, liveIndicator, name, play, progress, startTime)
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  /**
   * headerType is not read here. The holder's class picks the branch, and the section entry is
   * cast to match it.
   */
  override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder?, sectionIndex: Int, headerType: Int) {
    when (viewHolder) {
      is ChannelViewHolder -> {
        val epgChannel = items[sectionIndex] as EPGDisplayChannel
        viewHolder.binding.name.text = epgChannel.name
        // The arrow's visibility follows the channel's selected flag.
        viewHolder.binding.arrow.setVisibilityState(epgChannel.selected, false)
        // The logo is center-cropped, then its corners are rounded by the default_corner_radius
        // dimension, and it fades in once loaded.
        Glide.with(viewHolder.binding.channelImage).asBitmap().load(epgChannel.logoUrl)
          .transform(
            CenterCrop(),
            RoundedCorners(viewHolder.binding.root.resources.getDimensionPixelSize(R.dimen.default_corner_radius))
          )
          .transition(BitmapTransitionOptions.withCrossFade()).clone().into(viewHolder.binding.channelImage)

        // The listener is set even when onChannelClick is null, so the row stays clickable but a
        // tap does nothing.
        viewHolder.binding.root.setOnClickListener {
          onChannelClick?.invoke(epgChannel)
        }
      }
      is DateViewHolder -> {
        val divider = items[sectionIndex] as EPGDateDivider
        val date = viewHolder.binding.date
        date.text = divider.label
        // Gravity is only set when the flag is on; otherwise the layout's own gravity stays.
        if (centerDateHeaders) {
          date.gravity = Gravity.CENTER
        }
      }
    }

  }

  /**
   * Only a ProgramViewHolder is bound, and any other holder returns untouched. The program is
   * looked up in the group's programs list by itemIndex and cast to EPGDisplayProgram.
   */
  override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder?, sectionIndex: Int, itemIndex: Int, itemType: Int) {
    if (viewHolder !is ProgramViewHolder) {
      return
    }
    val channelGroup = items[sectionIndex] as EpgChannelGroup
    val program = channelGroup.programs[itemIndex] as EPGDisplayProgram
    val selected = channelGroup.selected
    viewHolder.binding.startTime.text = program.startTime
    viewHolder.binding.name.text = program.name
    // The play button is shown, and calls onProgramClick, only for live programs.
    if (program.live) {
      viewHolder.binding.play.setOnClickListener {
        onProgramClick.invoke(program)
      }
      viewHolder.binding.play.makeVisible()
    } else {
      // reset the click handler since views are recycled
      viewHolder.binding.play.setOnClickListener(null)
      viewHolder.binding.play.makeGone()
    }

    viewHolder.binding.apply {
      // A non-null number takes precedence over subtitle. With number 40 and any subtitle, the bar
      // shows 40, the live indicator appears, the duration is hidden, and name and start time turn
      // bold.
      if (program.number != null) {
        progress.progress = program.number ?: 0
        progress.makeVisible()
        liveIndicator.makeVisible()
        duration.makeInvisible()
        viewHolder.applyTypeface(name, true)
        viewHolder.applyTypeface(startTime, true)
      } else if (program.subtitle != null) {
        progress.makeInvisible()
        duration.setVisibilityState(!program.live, false)
        duration.text = program.subtitle
        liveIndicator.makeGone()
        viewHolder.applyTypeface(name, false)
        viewHolder.applyTypeface(startTime, false)
      } else {
        progress.makeInvisible()
        duration.makeInvisible()
        liveIndicator.makeGone()
        viewHolder.applyTypeface(name, false)
        viewHolder.applyTypeface(startTime, false)
      }
    }

    viewHolder.binding.root.let {
      // The background is only touched when highlighting is on. Selection comes from the whole
      // channel group, so every program row of a selected group is tinted.
      if (highlightSelected) {
        it.setBackgroundColor(ContextCompat.getColor(it.context, if (selected) R.color.epg_selected_item_color else android.R.color.transparent))
      }
      // Tapping anywhere on the row reports the program's underlying EPGItem.
      it.setOnClickListener {
        onEpgItemClick.invoke(program.epgItem)
      }
    }
  }

  inner class ChannelViewHolder(val binding: ViewEpgChannelItemBinding) : SectioningAdapter.HeaderViewHolder(binding.root)
  inner class DateViewHolder(val binding: ViewEpgDateItemBinding) : SectioningAdapter.HeaderViewHolder(binding.root)
  /**
   * Fonts and the bold offset are resolved once per holder, so binding only swaps cached values.
   */
  inner class ProgramViewHolder(val binding: ViewEpgProgramItemBinding) : SectioningAdapter.ItemViewHolder(binding.root) {
    private val boldTypeface = ResourcesCompat.getFont(binding.root.context, R.font.muli_bold)
    private val regularTypeface = ResourcesCompat.getFont(binding.root.context, R.font.muli_regular)
    /**
     * The dimension is negated, so bold text shifts up by item_bold_typeface_correction pixels.
     */
    private val boldTranslationY = -binding.root.context.resources.getDimension(R.dimen.item_bold_typeface_correction)
    /**
     * Typeface and translation are both set on every call, so a recycled row that was bold returns
     * to zero offset when it is drawn regular.
     */
    fun applyTypeface(view: TextView, bold: Boolean) {
      view.typeface = if (bold) boldTypeface else regularTypeface
      view.translationY = if (bold) boldTranslationY else 0f
    }
  }

  /**
   * Replaces all sections at once, refreshes every section and then clears the SectioningAdapter's
   * selection state, so nothing selected before survives a new list.
   */
  fun submitItems(newItems: List<EpgChannelGroup>) {
    items.clear()
    items.addAll(newItems)
    notifyAllSectionsDataSetChanged()
    clearSelection()
  }

  private companion object {
    /**
     * Header view types; onCreateHeaderViewHolder throws for any other value.
     */
    private const val VIEW_TYPE_CHANNEL = 0
    private const val VIEW_TYPE_DATE = 1
  }
}
