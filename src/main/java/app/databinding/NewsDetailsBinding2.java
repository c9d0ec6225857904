/*
 * Connects a news detail screen to one NewsCategoriesRes item, a NewsDetailsViewModel and a
 * NewsDetailsFragment, and passes clicks on its views to those objects. Four included shimmer
 * placeholder bindings are attached as contained bindings. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to them, so they stay in step with this binding. Each setter
 * ORs in its own bit (item 0x1, fragment 0x2, view model 0x4) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings copies and clears the bits under the lock, takes text
 * and URL values from the item, takes the adapter from the view model, and applies only the groups
 * whose bits are set.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.adapter.NewsFeaturedAdapter;
import app.ui.click.PositionClickListener;
import app.ui.click.PositionClickListener.PositionCallback;
import app.utils.FormatUtils;

import support.text.adapters.TextBindings;

import in.obmeria.obmeria.R;
import in.obmeria.obmeria.data.model.response.NewsCategoriesRes;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsFragment;
import in.obmeria.obmeria.ui.main.fragment.NewsDetailsViewModel;

import java.util.List;

public class NewsDetailsBinding2 extends NewsDetailsBinding3 implements PositionCallback {
    /**
     * Describes the includes for the 24-slot views array: the container at slot 8 includes four
     * copies of the shimmer layout, placed at slots 11 to 14.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(8,
                new String[] {"content_shimmer_featured", "content_shimmer_featured",
                        "content_shimmer_featured", "content_shimmer_featured"},
                new int[] {11, 12, 13, 14},
                new int[] {R.layout.content_shimmer_featured, R.layout.content_shimmer_featured,
                        R.layout.content_shimmer_featured, R.layout.content_shimmer_featured});
        // Views with no binding expressions, found by id and placed at slots 15 to 23.
        sViewsWithIds.put(R.id.image_view, 15);
        sViewsWithIds.put(R.id.header, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.sub_heading, 18);
        sViewsWithIds.put(R.id.tag, 19);
        sViewsWithIds.put(R.id.chip_group, 20);
        sViewsWithIds.put(R.id.ly_related_news, 21);
        sViewsWithIds.put(R.id.shimmer_view_feature_container, 22);
        sViewsWithIds.put(R.id.appBar, 23);
    }

    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView shareImage;
    @NonNull
    public final AppCompatImageView bookmarkImage;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView moreImage;
    @NonNull
    public final AppCompatTextView headingText;
    @NonNull
    public final LinearLayout relatedContainer;
    @NonNull
    public final CardBaseBinding2 includedShimmerA;
    @NonNull
    public final CardBaseBinding2 includedShimmerB;
    @NonNull
    public final CardBaseBinding2 includedShimmerC;
    @NonNull
    public final CardBaseBinding2 includedShimmerD;
    // OnClickListener
    public final android.view.View.OnClickListener moreClickListener;
    public final android.view.View.OnClickListener bookmarkClickListener;
    public final android.view.View.OnClickListener closeClickListener;
    public final android.view.View.OnClickListener backClickListener;

    /**
     * Bit 0x1 means item, 0x2 fragment, 0x4 view model and 0x8 full rebind. The -1 start is
     * replaced with 0x8 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public NewsDetailsBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,  24, sIncludes, sViewsWithIds));
    }

    private NewsDetailsBinding2(DataBindingComponent component, View root, Object[] object) {
        // Slots 1 to 8 are kept as fields here, slots 11 to 14 are the included bindings, and the
        // remaining slots go to the parent.
        super(component, root, 0
                , (com.google.android.material.appbar.AppBarLayout) object[23]
                , (androidx.appcompat.widget.AppCompatTextView) object[4]
                , (com.google.android.material.chip.ChipGroup) object[20]
                , (androidx.appcompat.widget.AppCompatImageView) object[10]
                , (androidx.recyclerview.widget.RecyclerView) object[9]
                , (androidx.core.widget.NestedScrollView) object[16]
                , (androidx.cardview.widget.CardView) object[15]
                , (android.widget.LinearLayout) object[21]
                , (com.facebook.shimmer.ShimmerFrameLayout) object[22]
                , (androidx.appcompat.widget.AppCompatTextView) object[18]
                , (androidx.appcompat.widget.AppCompatTextView) object[19]
                , (androidx.appcompat.widget.AppCompatTextView) object[17]
        );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) object[0];
        this.coordinatorLayout.setTag(null);
        this.shareImage = (AppCompatImageView) object[1];
        this.shareImage.setTag(null);
        this.bookmarkImage = (AppCompatImageView) object[2];
        this.bookmarkImage.setTag(null);
        this.backImage = (AppCompatImageView) object[3];
        this.backImage.setTag(null);
        this.titleText = (AppCompatTextView) object[5];
        this.titleText.setTag(null);
        this.moreImage = (AppCompatImageView) object[6];
        this.moreImage.setTag(null);
        this.headingText = (AppCompatTextView) object[7];
        this.headingText.setTag(null);
        this.relatedContainer = (LinearLayout) object[8];
        this.relatedContainer.setTag(null);
        this.includedShimmerA = (CardBaseBinding2) object[11];
        // Registers this binding as the container of the included shimmer binding; the same is
        // done for each of the four.
        setContainedBinding(includedShimmerA);
        this.includedShimmerB = (CardBaseBinding2) object[12];
        setContainedBinding(includedShimmerB);
        this.includedShimmerC = (CardBaseBinding2) object[13];
        setContainedBinding(includedShimmerC);
        this.includedShimmerD = (CardBaseBinding2) object[14];
        setContainedBinding(includedShimmerD);
        root.setTag(R.id.dataBinding, this);
        // Positions choose the onItemClick branch. As executeBindings wires them, backImage gets
        // position 1 (close), moreImage gets 2 (bookmark), headingText gets 3 (onAuthorClick) and
        // imageView gets 4 (close).
        this.moreClickListener = new PositionClickListener(this, 3);
        this.bookmarkClickListener = new PositionClickListener(this, 1);
        this.closeClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops pending item, fragment or view-model bits. That is harmless because
            // 0x8 is part of every mask that executeBindings tests (0x9, 0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        // A full rebind also marks each included placeholder for refreshing.
        includedShimmerA.invalidateAll();
        includedShimmerB.invalidateAll();
        includedShimmerC.invalidateAll();
        includedShimmerD.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this one, so it is checked
        // after this binding's own flags.
        if (includedShimmerA.hasPendingBindings()) {
            return true;
        }
        if (includedShimmerB.hasPendingBindings()) {
            return true;
        }
        if (includedShimmerC.hasPendingBindings()) {
            return true;
        }
        if (includedShimmerD.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsCategoriesRes newsCategory = this.newsCategory;
        String authorText = null;
        String sourceUrlNewsCategory = null;
        NewsDetailsViewModel model = this.viewModel;
        String postTimeText = null;
        NewsFeaturedAdapter recyclerviewAdapter = null;

        // 0x9 means the item changed (0x1) or a full rebind (0x8). With a null item, the author
        // name and modified time passed on are null, and the source URL stays null.
        if ((dirtyFlags & 0x9L) != 0) {
            String newsCategoryAuthorName = null;
            String newsCategoryModifiedGmt = null;
            if (newsCategory != null) {
                // read newsCategory.author_name
                newsCategoryAuthorName = newsCategory.getAuthor_name();
                // read newsCategory.source_url
                sourceUrlNewsCategory = newsCategory.getSource_url();
                // read newsCategory.modified_gmt
                newsCategoryModifiedGmt = newsCategory.getModified_gmt();
            }


            // read FormatUtils.orEmpty(newsCategory.author_name)
            authorText = FormatUtils.orEmpty(
                    newsCategoryAuthorName);
            // read FormatUtils.formatPostTime(newsCategory.modified_gmt)
            postTimeText = FormatUtils.formatPostTime(
                    newsCategoryModifiedGmt);
        }
        // 0xc means the view model changed (0x4) or a full rebind; a null model gives a null
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            if (model != null) {
                // read model.featuredNewsAdapter
                recyclerviewAdapter = model.featuredNewsAdapter;
            }
        }
        // The source URL feeds both shareImage (loaded as an image) and bookmarkImage (loaded as a
        // background). The author text goes to titleView and the formatted time to titleText.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindings.setText(this.titleView, authorText);
            TextBindings.loadImage(this.shareImage, sourceUrlNewsCategory);
            TextBindings.loadBackground(this.bookmarkImage, sourceUrlNewsCategory);
            TextBindings.setText(this.titleText, postTimeText);
        }
        // The four listeners are fixed objects, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageView.setOnClickListener(closeClickListener);
            this.backImage.setOnClickListener(bookmarkClickListener);
            this.moreImage.setOnClickListener(backClickListener);
            this.headingText.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setAdapter(recyclerviewAdapter);
        }
        // The included bindings run at the end of every pass, whatever this binding's bits were.
        this.includedShimmerA.executePendingBindings();
        this.includedShimmerB.executePendingBindings();
        this.includedShimmerC.executePendingBindings();
        this.includedShimmerD.executePendingBindings();
    }

    @Override
    public void setNewsCategory(@Nullable NewsCategoriesRes data) {
        this.newsCategory = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setFragment(@Nullable NewsDetailsFragment data) {
        // Bit 0x2 is part of no mask in executeBindings, because the fragment is read only inside
        // onItemClick; setting it still triggers a rebind pass.
        this.fragment = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable NewsDetailsViewModel data) {
        this.viewModel = data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            case 3: {
                // newsCategory
                NewsCategoriesRes newsCategory = this.newsCategory;
                // fragment
                NewsDetailsFragment fragment = this.fragment;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // newsCategory != null
                boolean newsCategoryJavaLangObjectNull = false;
                // viewModel
                NewsDetailsViewModel viewModel = this.viewModel;



                // onAuthorClick runs only if the view model, item, title, rendered title, parsed
                // HTML and id are all non-null; otherwise the tap does nothing. The tags list and
                // fragment are passed on as they are and may be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                newsCategoryJavaLangObjectNull = (newsCategory) != (null);
                if ((viewModelJavaLangObjectNull) && (newsCategoryJavaLangObjectNull)) {


                    // read newsCategory.title
                    NewsCategoriesRes.Title newsCategoryTitle = newsCategory.getTitle();
                    // read newsCategory.tags
                    List<Integer> newsCategoryTags = newsCategory.getTags();
                    // read newsCategory.id
                    Long newsCategoryId = newsCategory.getId();


                    // read newsCategory.title != null
                    boolean newsCategoryTitleJavaLangObjectNull = (newsCategoryTitle) != (null);
                    // read newsCategory.id != null
                    boolean newsCategoryIdJavaLangObjectNull = (newsCategoryId) != (null);



                    // The rendered title is HTML; parsing then toString drops markup and decodes
                    // entities, so "<b>A &amp; B</b>" becomes "A & B".
                    if (newsCategoryTitleJavaLangObjectNull) {
                        // read newsCategory.title.rendered
                        String newsCategoryTitleRendered = newsCategoryTitle.getRendered();


                        // read Html.fromHtml(newsCategory.title.rendered)
                        Spanned renderedHtmlFromHtml = newsCategoryTitleRendered != null ? Html.fromHtml(newsCategoryTitleRendered) : null;


                        // read Html.fromHtml(newsCategory.title.rendered) != null
                        boolean renderedHtmlFromHtmlJavaLangObjectNull = (renderedHtmlFromHtml) != (null);
                        if (renderedHtmlFromHtmlJavaLangObjectNull) {

                            // read Html.fromHtml(newsCategory.title.rendered).toString()
                            String renderedHtmlFromHtmlToString = renderedHtmlFromHtml.toString();

                            // The id is passed as its decimal string, so a Long of 42 becomes
                            // "42".
                            if (newsCategoryIdJavaLangObjectNull) {
                                // read newsCategory.id.toString()
                                String newsCategoryIdToString = newsCategoryId.toString();

                                viewModel.onAuthorClick(view, renderedHtmlFromHtmlToString, newsCategoryTags, newsCategoryIdToString, fragment);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // fragment
                NewsDetailsFragment fragment = this.fragment;
                // fragment != null

                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseClick(view);
                }
                break;
            }
            case 1: {
                // fragment
                NewsDetailsFragment fragment = this.fragment;
                // fragment != null

                boolean fragmentJavaLangObjectNull = false;



                // Position 1 acts like position 4: when a fragment is set it calls onCloseClick,
                // and otherwise nothing happens.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCloseClick(view);
                }
                break;
            }
            case 2: {
                // newsCategory
                NewsCategoriesRes newsCategory = this.newsCategory;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                NewsDetailsViewModel viewModel = this.viewModel;



                // Only the view model is checked; the item is handed to onBookmarkClick even when
                // it is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBookmarkClick(view, newsCategory);
                }
                break;
            }
        }
    }
}
