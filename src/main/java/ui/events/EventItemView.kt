/*
 * Shows one event card: a FrameLayout that inflates EventItemBinding into itself, exposes click
 * and focus callbacks, and fills the cover, channel logo, title, date line and progress bar from
 * an Event. setItem drives the binding and calls showEventDates and the companion loadImage. The
 * injected color helper styles the content background and progress tint once, at construction.
 * Both listeners read onClicked and onFocused only when an event fires, so callers can assign them
 * after construction.
 */
package ui.events

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.view.ext.setMarginsDefaults
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.melbelia.common.domain.model.EventType
import com.melbelia.common.domain.model.events.EventDates
import com.melbelia.common.ui.model.events.Event
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.EventItemBinding
import androidx.diffing.FillColorBitmapTransformation
import androidx.diffing.PrimaryColorHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import viewutil.ViewUtils.setVisibilityState
import viewutil.withCropParams

class EventItemView(context: Context) : FrameLayout(context, null), KoinComponent {
    /**
     * Passing this as the parent attaches the inflated views directly to this FrameLayout.
     */
    val binding = EventItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A null callback makes the click or focus event do nothing.
     */
    var onClicked: (() -> Unit)? = null
    var onFocused: (() -> Unit)? = null
    val programTitle = binding.programTitle
    val dateElement1: AppCompatTextView = binding.time1
    val coverImage = binding.coverImage
    val channelLogo = binding.channelImage
    val content = binding.content
    /**
     * Resolved lazily from Koin on first access, which happens in the init block.
     */
    private val primaryColorHelper by inject<PrimaryColorHelper>()

    init {
        // Lets children draw past this view's bounds.
        clipChildren = false
        // Clips the image content to the outline of each view.
        coverImage.clipToOutline = true
        channelLogo.clipToOutline = true
        primaryColorHelper.applyBackground(content)
        primaryColorHelper.applyTint(binding.progress)
        setOnClickListener { onClicked?.invoke() }
        // Fires on both gaining and losing focus, because the focus flag is ignored.
        setOnFocusChangeListener { _, _ ->
            onFocused?.invoke()
        }
    }

    fun showEventDates(eventIndex: EventDates) {
        // The start and end dates fill the event_date_time format. The result is null only when
        // context or resources are null, and a null then clears the text.
        val dateFormat = context?.resources?.getString(R.string.event_date_time, eventIndex.startDate, eventIndex.endDate)
        // Drop the trailing separator left when the second part is empty
        val dateText = if (dateFormat != null && dateFormat.endsWith(", ")) dateFormat.removeSuffix(", ") else dateFormat
        binding.time1.text = dateText
    }

    /**
     * Loads the gradient, logo and cover, sets title and progress, then adjusts the date line,
     * title and progress visibility by event type.
     */
    fun setItem(item: Event) {
        // The shadow drawable gets the same corner radius that cover images use.
        Glide.with(binding.gradient)
            .load(R.drawable.shadow_cover)
            .transform(
                RoundedCorners(binding.gradient.resources.getDimensionPixelSize(R.dimen.big_item_corner_radius))
            )
            .into(binding.gradient)
        val channelImage = item.channelImage
        // A null logo URL hides the logo view rather than showing a placeholder.
        if (channelImage == null) {
            binding.channelImage.visibility = View.GONE
        } else {
            binding.channelImage.visibility = View.VISIBLE
            loadImage(binding.channelImage, channelImage, false, false)
        }
        val coverImage = item.image
        if (coverImage == null) {
            // With no cover URL, item.channelId is loaded in placeholder style: center-inside,
            // fill color, then rounded corners.
            loadImage(binding.coverImage, item.channelId, true, true)
        } else {
            // The cover URL goes through withCropParams with 1.8 and is then center-cropped.
            loadImage(
                binding.coverImage,
                coverImage.withCropParams(1.8),
                true,
                false
            )
        }

        programTitle.text = item.title

        // Setting 0 first means the next assignment is a change even when the bar already holds
        // progressValue. A null progress leaves the bar untouched.
        item.progress?.toInt()?.let { progressValue ->
            binding.progress.apply {
                progress = 0
                progress = progressValue
            }
        }

        val dateValue = item.dateDisplay
        // Runs for every type and runs again below for types whose date is visible. For ERROR, the
        // text is then overwritten.
        showEventDates(dateValue)

        val eventType = item.eventType
        val dateElement = binding.time1

        // For ERROR, the date line shows the literal "Error" instead of the dates, and the title
        // is hidden.
        if (eventType == EventType.ERROR) {
            dateElement.text = "Error"
            dateElement.setVisibilityState(true, false)
            programTitle.setVisibilityState(false, false)
        } else {
            programTitle.setVisibilityState(true, false)
            // A null eventType leaves the date line's visibility as it was.
            if (eventType != null) {
                dateElement.setVisibilityState(eventType.isDateVisible(), false)
            }
            when {
                (eventType?.isDateVisible() == true) -> showEventDates(dateValue)
                else -> {
                    // Types without a visible date, and null, only get the dimen_1 bottom margin.
                    // The text set earlier stays in place.
                    val bottomMargin = context?.resources?.getDimensionPixelOffset(R.dimen.dimen_1)
                    if (bottomMargin != null) {
                        dateElement.setMarginsDefaults(bottom = bottomMargin)
                    }
                }
            }

            // Only LIVE makes the progress bar visible. No branch hides it, so other types keep
            // the visibility the bar already had.
            if (eventType == EventType.LIVE) {
                item.progress?.toInt()?.let { progressValue ->
                    binding.progress.apply {
                        progress = 0
                        progress = progressValue
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Chooses one of three option sets. A cover placeholder gets center-inside, fill color and
         * rounded corners. A cover gets center-crop and rounded corners. A logo gets a plain
         * center-crop.
         */
        fun loadImage(
            imageView: AppCompatImageView,
            imageUrl: String?,
            coverImage: Boolean,
            isPlaceHolder: Boolean,
        ) {
            val options: RequestOptions = if (coverImage) {
                val roundedCorners =
                    RoundedCorners(imageView.context.resources.getDimensionPixelSize(R.dimen.big_item_corner_radius))
                if (isPlaceHolder) {
                    RequestOptions()
                        .transform(CenterInside(), FillColorBitmapTransformation(), roundedCorners)
                } else {
                    RequestOptions()
                        .transform(CenterCrop(), roundedCorners)
                }
            } else {
                RequestOptions.centerCropTransform()
            }
            Glide.with(imageView)
                .asDrawable()
                .load(imageUrl)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(if (coverImage) R.drawable.now_on_tv_placeholder else DEFAULT_INDEX)
                .error(Glide.with(imageView).load(R.drawable.media_image_error).apply(options))
                .into(imageView)
        }
    }
}
