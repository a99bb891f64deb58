/*
 * Hosts a rows fragment under a large and a small header, driven by a view model built from rowId
 * and title. Once the view exists, open properties set header visibility and back handling, and
 * the header title follows the view model. Each emission of a retainer and config id replaces the
 * tagged child fragment. Subclasses may override the properties and createRowsFragment, but not
 * the view lifecycle methods.
 */
package com.melbelia.mobile.ui.section.dynamicrows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.melbelia.mobile.ui.model.MobileDynamicRowScreenConfig
import com.melbelia.mobile.cablecolor.databinding.FragmentDynamicRowsWrapperBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class ScrollableDynamicRowsFragment : Fragment() {

    /**
     * Inflated lazily once per fragment instance, so a recreated view gets the same binding back
     * from onCreateView.
     */
    private val binding by lazy { FragmentDynamicRowsWrapperBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<MobileScrollableDynamicRowsViewModel> {
        parametersOf(rowId, title)
    }

    /**
     * Read from the arguments on first access, so arguments must be set before this or the view
     * model is used; fromBundle throws if row_id is missing or null.
     */
    open val rowId: String by lazy { ScrollableDynamicRowsFragmentArgs.fromBundle(requireArguments()).rowId }

    open val title: String? by lazy { ScrollableDynamicRowsFragmentArgs.fromBundle(requireArguments()).title }

    open val headerVisible = true
    open val smallHeaderVisible: Boolean
        get() = false
    open val onBackPressed: (() -> Unit)?
        get() = null

    open fun createRowsFragment(configId: String): DynamicRowsFragment {
        val config = MobileDynamicRowScreenConfig(configId)

        return DynamicRowsFragment().apply {
            arguments = bundleOf("dynamic_row_fragment_config" to config)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            header.isVisible = headerVisible
            header.onBackPressed = onBackPressed

            headerSmall.isVisible = smallHeaderVisible
            headerSmall.onBackPressed = onBackPressed
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.header.setTitle(it)
        }

        viewModel.retainerAndIdLiveData.observe(viewLifecycleOwner) { (retainer, configId) ->
            childFragmentManager.commit {
                // Removes the previous tagged child first, so the container never holds two rows
                // fragments after a later emission.
                childFragmentManager.findFragmentByTag("dynamics_row_tag")?.let { remove(it) }

                // Reuse the retained rows fragment, creating it only the first time
                add(binding.dynamicRowsContainer.id, retainer.fragment ?: createRowsFragment(configId).also {
                    retainer.fragment = it
                }, "dynamics_row_tag")
            }
        }
    }

}
