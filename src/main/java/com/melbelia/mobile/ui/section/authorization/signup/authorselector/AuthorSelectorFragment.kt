/*
 * Shows a bottom sheet of sign-up authors and reports the tapped index through onAuthorSelected
 * before closing itself. The author list and the preselected index come from the fragment
 * arguments. The lazy adapter reads both on first use, which happens in onViewCreated. Tablets get
 * a horizontal list with fixed-width items, and other devices get a three-column grid.
 */
package com.melbelia.mobile.ui.section.authorization.signup.authorselector

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.view.ext.setWidth
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melbelia.common.domain.model.auth.SignUpAuthor
import com.melbelia.common.util.DeviceInfo
import com.melbelia.mobile.cablecolor.R
import com.melbelia.mobile.cablecolor.databinding.FragmentAuthorSelectorBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import viewutil.addScrollListener
import com.melbelia.common.R as CommonR

class AuthorSelectorFragment : BottomSheetDialogFragment() {

    private val binding by lazy { FragmentAuthorSelectorBinding.inflate(layoutInflater) }

    private val deviceInfo: DeviceInfo by inject()

    /**
     * Must be assigned by the caller before a tap; while null, a selection is only shown and the
     * sheet still closes.
     */
    var onAuthorSelected: ((Int) -> Unit)? = null

    /**
     * Reads the flag from the context held by DeviceInfo, not from the fragment's own resources.
     */
    private val isTablet by lazy { deviceInfo.context.resources.getBoolean(CommonR.bool.is_tablet) }

    /**
     * The first argument is a fixed item width on tablets and null otherwise. The second is the
     * preselected index, which defaults to 0 when the argument is absent.
     */
    private val adapter: SignUpAuthorSelectorAdapter by lazy {
        SignUpAuthorSelectorAdapter(
            if (isTablet) {
                resources.getDimensionPixelSize(R.dimen.sign_up_author_item_width)
            } else {
                null
            },
            requireArguments().getInt(ARG_SELECTED_INDEX),
            { position ->
                onAuthorSelected?.invoke(position)
                // Close the sheet shortly after the selection is shown.
                lifecycleScope.launch {
                    // The 400 ms pause lets the new selection appear before the sheet closes. The
                    // delay runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first.
                    delay(400L)
                    dismiss()
                }
            }
        )
            .also { adapter ->
                val bundle = requireArguments()
                // From API 33 (TIRAMISU) the typed overload is used, and older versions fall back
                // to the deprecated untyped call.
                val authors = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(ARG_AUTHORS, SignUpAuthor::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelableArrayList<SignUpAuthor>(ARG_AUTHORS)
                }
                // Throws if the authors argument was never supplied, on the first access to the
                // adapter.
                adapter.setAuthors(authors!!)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            (dialog as? BottomSheetDialog)?.apply {
                // Clearing the dim flag keeps the screen behind the sheet at full brightness.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // Opens the sheet fully at once rather than in its collapsed height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            if (isTablet) {
                recycler.run {
                    val dim = resources.getDimensionPixelSize(R.dimen.dimen_0_75)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@AuthorSelectorFragment.adapter
                    // The lambda sets all four sides of outRect to dim, because the indexed
                    // assignment expands to a four-argument set call.
                    addScrollListener { outRect, _, _ ->
                        outRect[dim, dim, dim] = dim
                    }
                    // On tablets the list is only as wide as its items.
                    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else {
                recycler.run {
                    val dim = resources.getDimensionPixelSize(R.dimen.dimen_0_5)
                    // Three columns on phones, with no fixed item width.
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    adapter = this@AuthorSelectorFragment.adapter
                    addScrollListener { outRect, _, _ ->
                        outRect[dim, dim, dim] = dim
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Keys under which the caller must store the author list and the selected index.
         */
        private const val ARG_AUTHORS = "authors"
        private const val ARG_SELECTED_INDEX = "selected_index"
    }
}
