/*
 * Binds the home screen layout to a HomeViewModel. The constructor resolves 28 view slots,
 * including eight nested CardBaseBinding2 placeholders from included layouts, and wires three
 * title click handlers that route through onItemClick. setViewModel and invalidateAll record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock, attaches the view model's three adapters and three button listeners,
 * reinstalls the title handlers on a full rebind and flushes every nested binding.
 * hasPendingBindings, invalidateAll and setLifecycleOwner all fan out to the same eight nested
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.news.adapter.LatestUpdatesAdapter;
import app.news.adapter.NewsDontMissAdapter;
import app.news.adapter.NewsFeaturedAdapter;
import app.ui.click.PositionClickListener;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.HomeViewModel;

public class HomeFragmentAltBinding extends HomeBaseBinding implements PositionClickListener.PositionCallback {

    /**
     * Tells mapBindings which slots hold included layouts. Each setIncludes call names the parent
     * slot, the include tags to match, the slots their bindings land in and the layout resources
     * used to bind them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 28 matches the slot count given to mapBindings. Slots 14 to 21 are reserved for
        // the eight included bindings registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        String[] includeLayoutProps = {"content_shimmer_latest"};
        int[] includeItemIdValues = {14};
        int[] includeBindingLayouts = {R.layout.content_shimmer_latest};
        // Slot 1 holds one included placeholder, which is bound into slot 14.
        sIncludes.setIncludes(1, includeLayoutProps, includeItemIdValues, includeBindingLayouts);

        includeLayoutProps = new String[]{"content_shimmer_featured", "content_shimmer_featured"};
        includeItemIdValues = new int[]{15, 16};
        includeBindingLayouts = new int[]{R.layout.content_shimmer_featured, R.layout.content_shimmer_featured};
        // Slot 3 holds two placeholders from the same layout, bound into slots 15 and 16.
        // Repeating a layout name works because each entry gets its own slot.
        sIncludes.setIncludes(3, includeLayoutProps, includeItemIdValues, includeBindingLayouts);

        includeLayoutProps = new String[]{"content_shimmer_featured", "content_shimmer_featured", "content_shimmer_featured",
                "content_shimmer_featured"};
        includeItemIdValues = new int[]{17, 18, 19, 20};
        includeBindingLayouts = new int[]{R.layout.content_shimmer_featured, R.layout.content_shimmer_featured,
                R.layout.content_shimmer_featured, R.layout.content_shimmer_featured};
        // Slot 6 holds four more placeholders, in slots 17 to 20.
        sIncludes.setIncludes(6, includeLayoutProps, includeItemIdValues, includeBindingLayouts);

        includeLayoutProps = new String[]{"content_shimmer_featured"};
        includeItemIdValues = new int[]{21};
        includeBindingLayouts = new int[]{R.layout.content_shimmer_featured};
        // Slot 9 holds the last placeholder, in slot 21. That makes eight contained bindings, the
        // same eight that the fan-out methods below walk.
        sIncludes.setIncludes(9, includeLayoutProps, includeItemIdValues, includeBindingLayouts);

        // Views found by resource id rather than by binding tag go into slots 22 to 27. These
        // follow the tagged views in 0 to 13 and the includes in 14 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 22);
        sViewsWithIds.put(R.id.shimmer_view_latest_container, 23);
        sViewsWithIds.put(R.id.into_tab_layout, 24);
        sViewsWithIds.put(R.id.shimmer_view_latest_updates_container, 25);
        sViewsWithIds.put(R.id.shimmer_view_feature_container, 26);
        sViewsWithIds.put(R.id.shimmer_view_dont_miss_container, 27);
    }

    public final LinearLayout mDontMissLayout;
    public final LinearLayout mFeatureLayout;
    public final LinearLayout mHeaderLayout;
    public final LinearLayout mUpdatesLayout;
    public final CardBaseBinding2 mLatestShimmer;
    public final RecyclerView mLatestList;
    public final AppCompatTextView mTitleFeaturedText;
    public final AppCompatTextView mTitleLatestText;
    public final CardBaseBinding2 mFeaturedShimmerOne;
    public final CardBaseBinding2 mFeaturedShimmerTwo;
    public final CardBaseBinding2 mUpdatesShimmerOne;
    public final CardBaseBinding2 mUpdatesShimmerTwo;
    public final CardBaseBinding2 mUpdatesShimmerThree;
    public final CardBaseBinding2 mUpdatesShimmerFour;
    public final AppCompatTextView mViewAllLatestButton;
    public final AppCompatTextView mViewAllFeaturedButton;
    public final AppCompatTextView mViewAllDontMissButton;
    public final AppCompatTextView mTitleDontMissText;
    public final CardBaseBinding2 mDontMissShimmer;

    /**
     * Built once in the constructor. Each one wraps the fixed position that onItemClick switches
     * on, which is why executeBindings reinstalls them only on a full rebind.
     */
    public final View.OnClickListener mOnClickOne;
    public final View.OnClickListener mOnClickThree;
    public final View.OnClickListener mOnClickTwo;

    /**
     * Created lazily on the first rebind that has a non-null view model, then reused. Later
     * rebinds only repoint the listener's mViewModel, so the same listener object stays on its
     * button.
     */
    public AltYoutubeClickListener mYoutubeListener;
    public AltFacebookClickListener mFacebookListener;
    public AltTwitterClickListener mTwitterListener;
    // bit 1: view model changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public HomeFragmentAltBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and returns a 28-element array. Tagged views go by
        // index, included layouts become bindings as described in sIncludes, and id-only views are
        // placed as sViewsWithIds says.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private HomeFragmentAltBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The slot chosen for each argument must hold a view of the cast type. Otherwise
        // construction fails with a ClassCastException.
        super(bindingComponent, view, 0
                , (RecyclerView) views[7]
                , (TabLayout) views[24]
                , (RecyclerView) views[4]
                , (SwipeRefreshLayout) views[0]
                , (ShimmerFrameLayout) views[27]
                , (ShimmerFrameLayout) views[26]
                , (ShimmerFrameLayout) views[23]
                , (ShimmerFrameLayout) views[25]
                , (ViewPager2) views[22]
        );
        // Clears the view tag once mapBindings has used it, so the tag is free again on these
        // views.
        this.tabRecyclerView.setTag(null);
        this.contentRecyclerView.setTag(null);
        this.mHeaderLayout = (LinearLayout) views[1];
        this.mHeaderLayout.setTag(null);
        this.mLatestList = (RecyclerView) views[10];
        this.mLatestList.setTag(null);
        this.mLatestShimmer = (CardBaseBinding2) views[14];
        // Registers the included binding as a child of this one, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.mLatestShimmer);
        this.mViewAllLatestButton = (AppCompatTextView) views[11];
        this.mViewAllLatestButton.setTag(null);
        this.mViewAllFeaturedButton = (AppCompatTextView) views[12];
        this.mViewAllFeaturedButton.setTag(null);
        this.mViewAllDontMissButton = (AppCompatTextView) views[13];
        this.mViewAllDontMissButton.setTag(null);
        this.mTitleLatestText = (AppCompatTextView) views[2];
        this.mTitleLatestText.setTag(null);
        this.mFeatureLayout = (LinearLayout) views[3];
        this.mFeatureLayout.setTag(null);
        this.mFeaturedShimmerOne = (CardBaseBinding2) views[15];
        setContainedBinding(this.mFeaturedShimmerOne);
        this.mFeaturedShimmerTwo = (CardBaseBinding2) views[16];
        setContainedBinding(this.mFeaturedShimmerTwo);
        this.mTitleFeaturedText = (AppCompatTextView) views[5];
        this.mTitleFeaturedText.setTag(null);
        this.mUpdatesLayout = (LinearLayout) views[6];
        this.mUpdatesLayout.setTag(null);
        this.mUpdatesShimmerOne = (CardBaseBinding2) views[17];
        setContainedBinding(this.mUpdatesShimmerOne);
        this.mUpdatesShimmerTwo = (CardBaseBinding2) views[18];
        setContainedBinding(this.mUpdatesShimmerTwo);
        this.mUpdatesShimmerThree = (CardBaseBinding2) views[19];
        setContainedBinding(this.mUpdatesShimmerThree);
        this.mUpdatesShimmerFour = (CardBaseBinding2) views[20];
        setContainedBinding(this.mUpdatesShimmerFour);
        this.mTitleDontMissText = (AppCompatTextView) views[8];
        this.mTitleDontMissText.setTag(null);
        this.mDontMissLayout = (LinearLayout) views[9];
        this.mDontMissLayout.setTag(null);
        this.mDontMissShimmer = (CardBaseBinding2) views[21];
        setContainedBinding(this.mDontMissShimmer);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can later
        // be looked up from the view.
        view.setTag(in.obmeria.obmeria.R.id.dataBinding, this);

        // Positions 2, 3 and 1 are the values onItemClick switches on. With the assignments in
        // executeBindings, the latest title reaches case 1, the featured title case 2 and the
        // don't-miss title case 3.
        this.mOnClickOne = new PositionClickListener(this, 2);
        this.mOnClickTwo = new PositionClickListener(this, 3);
        this.mOnClickThree = new PositionClickListener(this, 1);

        // Must come after every field above is set, because it touches all eight contained
        // bindings. It also replaces the initial -1 flags with 2, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step. A setter that runs after this block ORs
        // its bit into the fresh 0, so the next pass handles it and the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeViewModel viewModel = this.mViewModel;
        NewsFeaturedAdapter mpViewModelSectionTwoAdapter = null;
        AltYoutubeClickListener mpViewModelOnYoutubeClickedAndroidViewViewOnClickListener = null;
        NewsDontMissAdapter mpViewModelSectionThreeAdapter = null;
        AltFacebookClickListener mpViewModelOnFacebookClickedAndroidViewViewOnClickListener = null;
        LatestUpdatesAdapter mpViewModelSectionFourAdapter = null;
        AltTwitterClickListener mpViewModelOnTwitterClickedAndroidViewViewOnClickListener = null;
        // Either bit selects the adapter and listener work: bit 1 after setViewModel, bit 2 on a
        // full rebind. Example: construction leaves 2 and setViewModel makes it 3, so 3 & 3 runs
        // this part and 3 & 2 also reinstalls the titles. A later setViewModel alone gives 1,
        // which rebinds the adapters but skips the titles.
        long viewModelFlags = dirtyFlags & 3L;

        // With no view model, all six locals stay null. The next block then detaches the three
        // adapters and clears the three button listeners instead of leaving the old ones in place.
        if (viewModelFlags != 0L && viewModel != null) {
            if (this.mYoutubeListener == null) {
                this.mYoutubeListener = new AltYoutubeClickListener();
            }
            mpViewModelOnYoutubeClickedAndroidViewViewOnClickListener = this.mYoutubeListener;
            mpViewModelOnYoutubeClickedAndroidViewViewOnClickListener.mViewModel = viewModel;

            mpViewModelSectionThreeAdapter = viewModel.sectionThreeAdapter;
            if (this.mFacebookListener == null) {
                this.mFacebookListener = new AltFacebookClickListener();
            }
            mpViewModelOnFacebookClickedAndroidViewViewOnClickListener = this.mFacebookListener;
            mpViewModelOnFacebookClickedAndroidViewViewOnClickListener.mViewModel = viewModel;

            mpViewModelSectionFourAdapter = viewModel.sectionFourAdapter;
            if (this.mTwitterListener == null) {
                this.mTwitterListener = new AltTwitterClickListener();
            }
            mpViewModelOnTwitterClickedAndroidViewViewOnClickListener = this.mTwitterListener;
            mpViewModelOnTwitterClickedAndroidViewViewOnClickListener.mViewModel = viewModel;

            mpViewModelSectionTwoAdapter = viewModel.sectionTwoAdapter;
        }
        // tabRecyclerView gets sectionTwoAdapter, contentRecyclerView gets sectionFourAdapter and
        // mLatestList gets sectionThreeAdapter. The latest, featured and don't-miss view-all
        // buttons get the Facebook, Twitter and Youtube listeners, in that order.
        if (viewModelFlags != 0L) {
            this.tabRecyclerView.setAdapter(mpViewModelSectionTwoAdapter);
            this.contentRecyclerView.setAdapter(mpViewModelSectionFourAdapter);
            this.mLatestList.setAdapter(mpViewModelSectionThreeAdapter);
            this.mViewAllLatestButton.setOnClickListener(mpViewModelOnFacebookClickedAndroidViewViewOnClickListener);
            this.mViewAllFeaturedButton.setOnClickListener(mpViewModelOnTwitterClickedAndroidViewViewOnClickListener);
            this.mViewAllDontMissButton.setOnClickListener(mpViewModelOnYoutubeClickedAndroidViewViewOnClickListener);
        }
        // The title handlers do not depend on the view model and never change, so only a full
        // rebind sets them.
        if ((dirtyFlags & 2L) != 0) {
            this.mTitleLatestText.setOnClickListener(this.mOnClickThree);
            this.mTitleFeaturedText.setOnClickListener(this.mOnClickOne);
            this.mTitleDontMissText.setOnClickListener(this.mOnClickTwo);
        }
        // Flushes each included binding in the same pass, so a parent rebind never leaves a child
        // with pending work.
        this.mLatestShimmer.executePendingBindings();
        this.mFeaturedShimmerOne.executePendingBindings();
        this.mFeaturedShimmerTwo.executePendingBindings();
        this.mUpdatesShimmerOne.executePendingBindings();
        this.mUpdatesShimmerTwo.executePendingBindings();
        this.mUpdatesShimmerThree.executePendingBindings();
        this.mUpdatesShimmerFour.executePendingBindings();
        this.mDontMissShimmer.executePendingBindings();
    }

    @Override
    public final void onItemClick(int position, View v) {
        boolean hasViewModel = false;
        switch (position) {
            case 1: {
                HomeViewModel mpViewModel = this.mViewModel;
                if (mpViewModel != null)
                    hasViewModel = true;
                if (hasViewModel) {
                    mpViewModel.navigateToMore(v, "157");
                }
                break;
            }
            case 2: {
                HomeViewModel mpViewModel = this.mViewModel;
                if (mpViewModel != null)
                    hasViewModel = true;
                if (hasViewModel) {
                    mpViewModel.navigateToMore(v, "43345");
                }
                break;
            }
            case 3: {
                HomeViewModel mpViewModel = this.mViewModel;
                if (mpViewModel != null)
                    hasViewModel = true;
                if (hasViewModel) {
                    mpViewModel.navigateToMore(v, "155");
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has any flag bit set or if any of the eight
            // included bindings does. The checks stop at the first hit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mLatestShimmer.hasPendingBindings()) {
            return true;
        }
        if (this.mFeaturedShimmerOne.hasPendingBindings()) {
            return true;
        }
        if (this.mFeaturedShimmerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mUpdatesShimmerOne.hasPendingBindings()) {
            return true;
        }
        if (this.mUpdatesShimmerTwo.hasPendingBindings()) {
            return true;
        }
        if (this.mUpdatesShimmerThree.hasPendingBindings()) {
            return true;
        }
        if (this.mUpdatesShimmerFour.hasPendingBindings()) {
            return true;
        }
        if (this.mDontMissShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of OR-ing drops a pending bit 1. Nothing is lost, because bit 2
            // alone already passes the 3L mask in executeBindings.
            this.mDirtyFlags = 2L;
        }
        // The children are invalidated too, so the flush at the end of executeBindings rebinds
        // them fully.
        this.mLatestShimmer.invalidateAll();
        this.mFeaturedShimmerOne.invalidateAll();
        this.mFeaturedShimmerTwo.invalidateAll();
        this.mUpdatesShimmerOne.invalidateAll();
        this.mUpdatesShimmerTwo.invalidateAll();
        this.mUpdatesShimmerThree.invalidateAll();
        this.mUpdatesShimmerFour.invalidateAll();
        this.mDontMissShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so they follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mLatestShimmer.setLifecycleOwner(lifecycleOwner);
        this.mFeaturedShimmerOne.setLifecycleOwner(lifecycleOwner);
        this.mFeaturedShimmerTwo.setLifecycleOwner(lifecycleOwner);
        this.mUpdatesShimmerOne.setLifecycleOwner(lifecycleOwner);
        this.mUpdatesShimmerTwo.setLifecycleOwner(lifecycleOwner);
        this.mUpdatesShimmerThree.setLifecycleOwner(lifecycleOwner);
        this.mUpdatesShimmerFour.setLifecycleOwner(lifecycleOwner);
        this.mDontMissShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HomeViewModel viewModel) {
        // The view model is stored before the flag is raised, so the pass started by requestRebind
        // reads the new value. Only the flag update is inside the lock.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of property id 4, then schedules executeBindings instead of binding
        // at once. A rebind already scheduled is reused, so several setter calls lead to one pass.
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Forwards clicks to openTwitter. executeBindings always sets mViewModel before attaching this
     * listener, because the listener is only handed to a view inside the non-null view-model
     * branch.
     */
    public static class AltTwitterClickListener implements View.OnClickListener {
        public HomeViewModel mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.openTwitter(arg0);
        }
    }

    /**
     * Forwards clicks to openFacebook and is used by the latest view-all button. It follows the
     * same rule: mViewModel is set before the listener is attached.
     */
    public static class AltFacebookClickListener implements View.OnClickListener {
        public HomeViewModel mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.openFacebook(arg0);
        }
    }

    /**
     * Forwards clicks to openYoutube and is used by the don't-miss view-all button. It follows the
     * same rule: mViewModel is set before the listener is attached.
     */
    public static class AltYoutubeClickListener implements View.OnClickListener {
        public HomeViewModel mViewModel;

        @Override
        public void onClick(View arg0) {
            this.mViewModel.openYoutube(arg0);
        }
    }
}
