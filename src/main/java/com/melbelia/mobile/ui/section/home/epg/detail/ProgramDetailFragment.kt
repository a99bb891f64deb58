/*
 * Shows the details of one EPG program. The fragment builds its view model from the device's
 * tablet flag and the program passed in its navigation arguments, then binds each live value the
 * view model exposes to one view. A tap on play reaches the view model only while the program is
 * live. The view model's play event is then turned into navigation to the TV player.
 */
package com.melbelia.mobile.ui.section.home.epg.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.player.args.OpenTvPlayerArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.FragmentProgramDetailBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewutil.ViewUtils.makeGone
import viewutil.ViewUtils.setVisibilityState

class ProgramDetailFragment : Fragment() {

    private val deviceInfo: DeviceInfo by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Read lazily through requireArguments, so it throws if the fragment has no arguments. It is
     * first read when the view model is created.
     */
    private val args: ProgramDetailFragmentArgs by lazy { ProgramDetailFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel: ProgramDetailViewModel by viewModel {
        // The view model gets these two parameters in this order: the tablet flag first, then the
        // program item.
        parametersOf(deviceInfo.isTablet(), args.epgItem)
    }

    /**
     * Inflated once per fragment instance, so a recreated view gets back the same binding rather
     * than a fresh inflation.
     */
    private val binding: FragmentProgramDetailBinding by lazy { FragmentProgramDetailBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.play.setOnClickListener { handlePlayClick() }

        binding.relatedMedia.makeGone()
        binding.seasonsTabLayout.makeGone()
        // A resource id of 0 means no drawable on any side, so every compound drawable is cleared.
        binding.availableDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Each observer uses viewLifecycleOwner, so updates stop when the view is destroyed.
        handleDataObservers()
    }

    private fun handleDataObservers() = with(viewModel) {
        // Layouts with a title view show the title there, others use the toolbar
        title.observe(viewLifecycleOwner) {
            if (binding.titleTextView != null) {
                binding.titleTextView?.text = it
            } else {
                binding.toolbar.setTitle(it)
            }
        }
        // A null description leaves the view as it was.
        description.observe(viewLifecycleOwner) { it?.bind(binding.description, viewModel::onExpandCollapseDescriptionClicked) }
        metadata.observe(viewLifecycleOwner) { binding.info.text = it }
        time.observe(viewLifecycleOwner) { binding.availableDate.text = it }
        imageUrl.observe(viewLifecycleOwner) { loadImage(binding.cover, it) }
        channelImageUrl.observe(viewLifecycleOwner) { loadImage(binding.channelIcon, it) }
        isLiveNow.observe(viewLifecycleOwner) { binding.play.setVisibilityState(it, false) }
        playEvent.observe(viewLifecycleOwner) {
            // The pair's first and second values become the player's first two arguments, and the
            // other two are passed as null.
            findNavController().navigate(
                OpenTvPlayerArgs(it!!.first, it.second, null, null)
            )
        }
    }

    private fun handlePlayClick() = with(viewModel) {
        // Comparing with true treats a missing value, before the first emission, as not live.
        if (isLiveNow.value == true) {
            onPlayClicked()
        }
    }

    private fun loadImage(imageView: ImageView, photoUrl: String?) {
        Glide
            .with(imageView)
            .asBitmap()
            .load(photoUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(
                    binding.root.resources.getDimensionPixelSize(R.dimen.home_channel_corners)
                )
            )
            .transition(BitmapTransitionOptions.withCrossFade())
            .clone()
            .into(imageView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
