/*
 * Shows one news item in a bottom-sheet dialog. It renders the title and the HTML body, with
 * inline images and clickable links, and adds a checkable chip for each tag whose label is found
 * in the cached hashtag JSON. Checking a chip navigates to a listing for that tag. In onCreate it
 * asks the view model for related news by tag and for any labels missing from the cache, then
 * observes both result streams. The app bar stays at zero height except while the sheet is
 * expanded.
 */
package `in`.obmeria.obmeria.ui.main.fragment

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import `in`.obmeria.obmeria.BaseApp
import `in`.obmeria.obmeria.R
import app.databinding.NewsDetailsBinding3
import app.news.authors.NewsDetailsFragmentArgs
import app.news.authors.NewsDetailsFragmentBase
import app.news.authors.NewsDetailsToMoreDirections
import app.utils.HtmlImageGetter
import org.json.JSONObject
import unnamed.NewsDetailsObserver

/**
 * The fragment is its own chip-group listener and registers itself in onCreateDialog.
 */
class NewsDetailsFragment : NewsDetailsFragmentBase(), ChipGroup.OnCheckedChangeListener {

    lateinit var binding: NewsDetailsBinding3
    val args: NewsDetailsFragmentArgs by navArgs()
    private val viewModel by viewModels<NewsDetailsViewModel>()
    val TAG = "@NewsDetailsFragment"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val contentView: View =
            View.inflate(requireContext(), R.layout.news_details_fragment, null)
        // The !! throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind<NewsDetailsBinding3>(contentView)!!
        dialog.setContentView(contentView)

        activity?.actionBar?.elevation = 0f
        binding.setNewsCategory(args.model)
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        // If title or rendered is null, toString gives the literal text "null", and that text is
        // what gets shown.
        binding.thirdText.text = Html.fromHtml(args.model.title?.rendered.toString())
        val htmlDescriptions = args.model.content?.rendered.toString()
        val htmlImageGetter = HtmlImageGetter(
            resources,
            binding.firstText
        )

        // HtmlImageGetter supplies drawables for img tags in the body. API 24 and later use the
        // overload with flags.
        val spannedHTML: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlDescriptions, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null)
        } else {
            Html.fromHtml(htmlDescriptions, htmlImageGetter, null)
        }
        // Without LinkMovementMethod, links in the body would show but could not be clicked.
        binding.firstText.movementMethod = LinkMovementMethod.getInstance()
        binding.firstText.text = spannedHTML
        // With single selection, only one chip is checked at a time, so the listener gets a single
        // checkedId.
        binding.chipGroup.isSingleSelection = true
        binding.chipGroup.setOnCheckedChangeListener(this)
        // Only tags whose label is present in the cached tag map get a chip
        for (index in args.model.tags.orEmpty().indices) {
            // The cache is parsed again on every lookup, keyed by the tag id as a string. A parse
            // failure or a missing key is caught and gives null, so that tag gets no chip.
            if (try {
                    "#" + JSONObject(BaseApp.hashTagStore?.json() ?: "").get(args.model.tags!![index].toString())
                } catch (e: Exception) {
                    null
                } != null
            ) {
                val chip = Chip(requireContext(), null).apply {
                        text =
                            try {
                                "#" + JSONObject(BaseApp.hashTagStore?.json() ?: "").get(args.model.tags!![index].toString())
                            } catch (e: Exception) {
                                null
                            }
                        // The chip id is the tag id, so onCheckedChanged can look up the label
                        // again from checkedId.
                        id = (args.model.tags!![index])
                        isClickable = true
                        isCheckable = true
                }
                binding.chipGroup.addView(chip)
                // secondText becomes visible only once at least one chip has been added.
                binding.secondText?.visibility = View.VISIBLE
            }
        }
        // The container is hidden only when there are no tags at all. If there are tags but none
        // has a cached label, the container stays visible with no chips.
        if (args.model.tags.isNullOrEmpty()) binding.container.visibility = View.GONE
        (contentView.parent as View).apply {
            // The behavior is taken from the content view's parent, which exists only after
            // setContentView.
            BottomSheetBehavior.from(this).apply {
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // On expand, the height is read from the theme's actionBarSize, and the
                        // typed array is recycled after it is read. Other states, such as dragging
                        // or settling, leave the height unchanged.
                        if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                            binding.appBar?.let {
                                val size = requireContext().theme
                                    .obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
                                    .run { getDimension(0, 0f).toInt().also { recycle() } }
                                it.layoutParams.apply {
                                    height = size
                                    it.layoutParams = this
                                }
                            }
                        }
                        if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                            binding.appBar?.let {
                                it.layoutParams.apply {
                                    height = 0
                                    it.layoutParams = this
                                }
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
                addBottomSheetCallback(callback)
            }
        }
        // The app bar starts collapsed before any state change arrives.
        binding.appBar.apply {
            layoutParams.height = 0
            binding.appBar.layoutParams = layoutParams
        }
        binding.imageView.setOnClickListener { dismiss() }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!args.model.tags.isNullOrEmpty()) {
            // The tag ids are joined with ", ", so tags [3, 7] become "3, 7". The current item's
            // id is passed as a string. Results arrive on newsResult.
            viewModel.tagBasedNewsApi(
                args.model.tags!!.joinToString(),
                "5", "1", (args.model.id).toString(), this@NewsDetailsFragment
            )
            for (i in args.model.tags!!.indices) {
                // Tags missing from the cache are requested one at a time, and results arrive on
                // hashTagResult. The chips themselves are built only from what the cache holds
                // when the dialog is created.
                if ((try {
                        "#" + JSONObject(BaseApp.hashTagStore?.json() ?: "").get(args.model.tags!![i].toString())
                    } catch (e: Exception) {
                        null
                    }) == null
                ) {
                    viewModel.hashTagApi(args.model.tags!![i].toString())
                }

            }
        }
        // Inside apply, this is the view model, so the fragment is named explicitly as the
        // lifecycle owner.
        viewModel.apply {
            // The int passed to the observer tells which stream it is handling: 1 for news, 0 for
            // tags.
            newsResult.observe(
                this@NewsDetailsFragment,
                NewsDetailsObserver(1, this@NewsDetailsFragment)
            )
            hashTagResult.observe(
                this@NewsDetailsFragment,
                NewsDetailsObserver(0, this@NewsDetailsFragment)
            )
        }

    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // NO_ID means the selection was cleared, so there is nowhere to navigate.
        if (checkedId == View.NO_ID) return

        // The title is passed with its HTML stripped. If the label lookup fails, the tag argument
        // becomes the text "null".
        findNavController().navigate(
            NewsDetailsToMoreDirections(
                    Html.fromHtml(args.model.title?.rendered.toString()).toString(),
                    (try {
                        "#" + JSONObject(BaseApp.hashTagStore?.json() ?: "").get(checkedId.toString())
                    } catch (e: Exception) {
                        null
                    }).toString(),
                    checkedId.toString(),
                    true,
                    (args.model.id).toString()
            )
        )
    }

    /**
     * Has the same effect as the click listener on imageView.
     */
    fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
