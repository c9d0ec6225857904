/*
 * Picks the data binding class to build for an inflated layout root, first by layout resource id
 * and then by the string tag stored on the root view. A static SparseIntArray turns each of 23
 * layout ids into a case index from 1 to 23, and getDataBinder switches on that index and compares
 * the view's tag against the three tag forms for that layout: the plain layout folder,
 * layout-sw600dp and layout-sw720dp, each ending in _0. The nested TagToLayoutMap holds the
 * reverse direction, from each of those 69 tags back to its layout id, and getLayoutId reads it.
 * The two tables must stay in step: a tag listed in one but not accepted by the matching switch
 * case makes a getLayoutId lookup followed by getDataBinder end in IllegalArgumentException.
 * Layouts not listed here yield null or 0 rather than an error, and collectDependencies names the
 * androidx base-adapters mapper as the one other mapper this one depends on.
 */
package in.obmeria.obmeria;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BreadcrumbsBinding;
import app.databinding.BreadcrumbsListBinding;
import app.databinding.BreadcrumbsPanelBinding;
import app.databinding.CardBinding;
import app.databinding.CardCopyBinding;
import app.databinding.CardNewsItemBinding;
import app.databinding.DashBoardBinding;
import app.databinding.DashBoardBinding2;
import app.databinding.DashBoardBindingImpl;
import app.databinding.DrawerHeaderBinding;
import app.databinding.DrawerHeaderCompactBinding;
import app.databinding.FeaturedItemBinding;
import app.databinding.FeedCardBinding;
import app.databinding.HeadlineCardBinding;
import app.databinding.HeadlineListBinding;
import app.databinding.HomeCardBinding;
import app.databinding.HomeFragmentAltBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ListCardBinding;
import app.databinding.LoadingBarBinding;
import app.databinding.LoadingContainerBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginFormAltBinding;
import app.databinding.LoginFormBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.LogoBinding;
import app.databinding.LogoViewBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MainActivityLegacyBinding;
import app.databinding.NavDrawerBinding;
import app.databinding.NewsCardBinding;
import app.databinding.NewsCardBinding2;
import app.databinding.NewsCardLegacyBinding;
import app.databinding.NewsCategoriesBinding;
import app.databinding.NewsCategoriesBinding2;
import app.databinding.NewsCategoriesBinding3;
import app.databinding.NewsCategoriesFragmentAltBinding;
import app.databinding.NewsCategoriesFragmentBinding;
import app.databinding.NewsCategoriesScreenBinding;
import app.databinding.NewsCategoryAltBinding;
import app.databinding.NewsCategoryBinding;
import app.databinding.NewsCategoryCardBinding;
import app.databinding.NewsCategoryCopyBinding;
import app.databinding.NewsCategoryItemBinding;
import app.databinding.NewsDetailAltBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsDetailsBinding;
import app.databinding.NewsDetailsBinding2;
import app.databinding.NewsDetailsFragmentBinding;
import app.databinding.NewsItemBinding2;
import app.databinding.NewsItemBinding3;
import app.databinding.NewsSearchItemBinding;
import app.databinding.NewsTitleBinding;
import app.databinding.ProgressBinding;
import app.databinding.RegistrationBinding;
import app.databinding.RegistrationBindingAlt;
import app.databinding.RegistrationBindingImpl;
import app.databinding.ResetBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchCopyBinding;
import app.databinding.SearchFragmentBindingImpl;
import app.databinding.SearchResultItemBinding;
import app.databinding.SearchResultItemBindingImpl;
import app.databinding.SplashLogoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: the two static tables are filled once, when each class is first
 * initialized, and every method here only reads them, so a single instance can serve repeated
 * lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its index in the getDataBinder switch
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(23);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as an unknown layout. Each index must equal the case label that
        // handles the same layout below; for example activity_main is 1 and is handled by case 1.
        // The capacity of 23 equals the number of entries, so the array does not grow during this
        // block.
        layoutIdToIndex.put(R.layout.activity_main, 1);
        layoutIdToIndex.put(R.layout.activity_splash, 2);
        layoutIdToIndex.put(R.layout.content_categories, 3);
        layoutIdToIndex.put(R.layout.content_dontmiss, 4);
        layoutIdToIndex.put(R.layout.content_featured, 5);
        layoutIdToIndex.put(R.layout.content_header, 6);
        layoutIdToIndex.put(R.layout.content_latest, 7);
        layoutIdToIndex.put(R.layout.content_latest_updates, 8);
        layoutIdToIndex.put(R.layout.content_search, 9);
        layoutIdToIndex.put(R.layout.content_shimmer_dontmiss, 10);
        layoutIdToIndex.put(R.layout.content_shimmer_featured, 11);
        layoutIdToIndex.put(R.layout.content_shimmer_latest, 12);
        layoutIdToIndex.put(R.layout.dash_board_fragment, 13);
        layoutIdToIndex.put(R.layout.fragment_expandable_categories, 14);
        layoutIdToIndex.put(R.layout.fragment_news_more, 15);
        layoutIdToIndex.put(R.layout.fragment_search, 16);
        layoutIdToIndex.put(R.layout.home_fragment, 17);
        layoutIdToIndex.put(R.layout.login_fragment, 18);
        layoutIdToIndex.put(R.layout.news_categories_fragment, 19);
        layoutIdToIndex.put(R.layout.news_details_fragment, 20);
        layoutIdToIndex.put(R.layout.progress_, 21);
        layoutIdToIndex.put(R.layout.regitration_fragment, 22);
        // reset_fragment takes the highest index, 23; another layout would need the next index, a
        // case with that label in getDataBinder, and its three tag keys in TagToLayoutMap.
        layoutIdToIndex.put(R.layout.reset_fragment, 23);
    }

    /**
     * Returns a new one-element list on each call, holding a new instance of the base-adapters
     * mapper from the androidx data binding library as the only dependency of this mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added on the next line.
        final ArrayList<DataBinderMapper> dm = new ArrayList<>(1);
        dm.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dm;
    }

    // Picks the binding class matching the layout variant recorded in the view's tag
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent c, final View view, final int layoutId) {
        // Any layout id not among the 23 put in the static block reads as 0 here, so the method
        // skips the tag check and the switch and falls through to return null instead of throwing.
        final int indexFromLayoutResId = DataBinderMapperImpl.layoutIdToIndex.get(layoutId);
        if (indexFromLayoutResId > 0) {
            // The tag is read only for known layouts; for an unknown layout id a missing tag is
            // not an error.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to any variant, so this
            // throws RuntimeException rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on a string literal with the tag as argument, so a tag that
            // is not a String, or differs in any character, matches nothing and reaches that
            // case's IllegalArgumentException. The three literals in a case are distinct, so the
            // order of the checks does not change which class is built.
            switch (indexFromLayoutResId) {
                // Only reachable if layoutIdToIndex holds an index outside 1 to 23; then the view
                // stays unbound and null is returned.
                default: {
                    return null;
                }
                // reset_fragment builds ResetBinding for all three tag forms, so the resource
                // folder the layout came from does not change the binding class here.
                case 23: {
                    if ("layout/reset_fragment_0".equals(tag)) {
                        return new ResetBinding(c, view);
                    }
                    if ("layout-sw600dp/reset_fragment_0".equals(tag)) {
                        return new ResetBinding(c, view);
                    }
                    if ("layout-sw720dp/reset_fragment_0".equals(tag)) {
                        return new ResetBinding(c, view);
                    }
                    // Reached for any tag that is not one of the three reset_fragment forms, for
                    // example layout/login_fragment_0 passed together with the reset_fragment
                    // layout id.
                    throw new IllegalArgumentException("The tag for reset_fragment is invalid. Received: " + tag);
                }
                // regitration_fragment maps each of its three tags to a different class, so the
                // returned type depends on which resource folder supplied the inflated layout.
                case 22: {
                    if ("layout/regitration_fragment_0".equals(tag)) {
                        return new RegistrationBinding(c, view);
                    }
                    if ("layout-sw720dp/regitration_fragment_0".equals(tag)) {
                        return new RegistrationBindingAlt(c, view);
                    }
                    if ("layout-sw600dp/regitration_fragment_0".equals(tag)) {
                        return new RegistrationBindingImpl(c, view);
                    }
                    throw new IllegalArgumentException("The tag for regitration_fragment is invalid. Received: " + tag);
                }
                // progress_ tags end in a double underscore, the trailing underscore of the layout
                // name followed by the _0 suffix; the literals must keep both or no variant
                // matches. Each of the three folders gets its own class.
                case 21: {
                    if ("layout-sw600dp/progress__0".equals(tag)) {
                        return new LoadingBarBinding(c, view);
                    }
                    if ("layout/progress__0".equals(tag)) {
                        return new ProgressBinding(c, view);
                    }
                    if ("layout-sw720dp/progress__0".equals(tag)) {
                        return new LoadingContainerBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_ is invalid. Received: " + tag);
                }
                // news_details_fragment also has one class per tag form; the plain layout folder
                // yields NewsDetailsBinding and each sw folder a separate class.
                case 20: {
                    if ("layout-sw600dp/news_details_fragment_0".equals(tag)) {
                        return new NewsDetailsFragmentBinding(c, view);
                    }
                    if ("layout/news_details_fragment_0".equals(tag)) {
                        return new NewsDetailsBinding(c, view);
                    }
                    if ("layout-sw720dp/news_details_fragment_0".equals(tag)) {
                        return new NewsDetailsBinding2(c, view);
                    }
                    throw new IllegalArgumentException("The tag for news_details_fragment is invalid. Received: " + tag);
                }
                // news_categories_fragment, index 19, returns three classes that differ from the
                // ones fragment_news_more returns in case 15, so the two layouts never share a
                // binding type.
                case 19: {
                    if ("layout/news_categories_fragment_0".equals(tag)) {
                        return new NewsCategoriesFragmentBinding(c, view);
                    }
                    if ("layout-sw720dp/news_categories_fragment_0".equals(tag)) {
                        return new NewsCategoriesBinding3(c, view);
                    }
                    if ("layout-sw600dp/news_categories_fragment_0".equals(tag)) {
                        return new NewsCategoriesFragmentAltBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for news_categories_fragment is invalid. Received: " + tag);
                }
                // Example: getLayoutId("layout-sw600dp/login_fragment_0") returns
                // R.layout.login_fragment, whose index is 18, so a view carrying that tag ends
                // here and gets a LoginFormAltBinding.
                case 18: {
                    if ("layout/login_fragment_0".equals(tag)) {
                        return new LoginFormBinding(c, view);
                    }
                    if ("layout-sw720dp/login_fragment_0".equals(tag)) {
                        return new LoginFragmentBinding(c, view);
                    }
                    if ("layout-sw600dp/login_fragment_0".equals(tag)) {
                        return new LoginFormAltBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
                }
                // home_fragment shares HomeFragmentBinding between the plain and sw600dp tags;
                // only the sw720dp tag gets a separate class.
                case 17: {
                    if ("layout-sw720dp/home_fragment_0".equals(tag)) {
                        return new HomeFragmentAltBinding(c, view);
                    }
                    if ("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBinding(c, view);
                    }
                    if ("layout-sw600dp/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                // fragment_search returns a different class for each tag; the plain-folder tag is
                // the one built as SearchFragmentBindingImpl.
                case 16: {
                    if ("layout-sw720dp/fragment_search_0".equals(tag)) {
                        return new SearchCopyBinding(c, view);
                    }
                    if ("layout-sw600dp/fragment_search_0".equals(tag)) {
                        return new SearchBinding(c, view);
                    }
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new SearchFragmentBindingImpl(c, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                // fragment_news_more, index 15, maps its three tags to three distinct classes; a
                // tag from any other layout still throws here even when that tag is itself valid
                // elsewhere.
                case 15: {
                    if ("layout/fragment_news_more_0".equals(tag)) {
                        return new NewsCategoriesBinding(c, view);
                    }
                    if ("layout-sw720dp/fragment_news_more_0".equals(tag)) {
                        return new NewsCategoriesBinding2(c, view);
                    }
                    if ("layout-sw600dp/fragment_news_more_0".equals(tag)) {
                        return new NewsCategoriesScreenBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_more is invalid. Received: " + tag);
                }
                // Index 14. As in every case, an unmatched tag throws instead of returning null,
                // unlike an unknown layout id, which returns null without reading the tag.
                case 14: {
                    if ("layout-sw600dp/fragment_expandable_categories_0".equals(tag)) {
                        return new BreadcrumbsListBinding(c, view);
                    }
                    if ("layout/fragment_expandable_categories_0".equals(tag)) {
                        return new BreadcrumbsBinding(c, view);
                    }
                    if ("layout-sw720dp/fragment_expandable_categories_0".equals(tag)) {
                        return new BreadcrumbsPanelBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_expandable_categories is invalid. Received: " + tag);
                }
                // dash_board_fragment: the plain-folder tag yields DashBoardBinding2 and the
                // sw720dp tag DashBoardBinding, so the default folder does not map to the
                // unnumbered class.
                case 13: {
                    if ("layout/dash_board_fragment_0".equals(tag)) {
                        return new DashBoardBinding2(c, view);
                    }
                    if ("layout-sw720dp/dash_board_fragment_0".equals(tag)) {
                        return new DashBoardBinding(c, view);
                    }
                    if ("layout-sw600dp/dash_board_fragment_0".equals(tag)) {
                        return new DashBoardBindingImpl(c, view);
                    }
                    throw new IllegalArgumentException("The tag for dash_board_fragment is invalid. Received: " + tag);
                }
                // Each call builds a new binding object; nothing is cached in this class, so two
                // calls for the same view and layout id return two separate instances.
                case 12: {
                    if ("layout/content_shimmer_latest_0".equals(tag)) {
                        return new HomeCardBinding(c, view);
                    }
                    if ("layout-sw600dp/content_shimmer_latest_0".equals(tag)) {
                        return new ListCardBinding(c, view);
                    }
                    if ("layout-sw720dp/content_shimmer_latest_0".equals(tag)) {
                        return new FeedCardBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_shimmer_latest is invalid. Received: " + tag);
                }
                // content_shimmer_featured gives each of its three tags its own class.
                case 11: {
                    if ("layout-sw720dp/content_shimmer_featured_0".equals(tag)) {
                        return new HeadlineListBinding(c, view);
                    }
                    if ("layout/content_shimmer_featured_0".equals(tag)) {
                        return new FeaturedItemBinding(c, view);
                    }
                    if ("layout-sw600dp/content_shimmer_featured_0".equals(tag)) {
                        return new HeadlineCardBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_shimmer_featured is invalid. Received: " + tag);
                }
                // content_shimmer_dontmiss uses CardBinding for both the plain and sw720dp tags
                // and CardCopyBinding only for sw600dp.
                case 10: {
                    if ("layout-sw600dp/content_shimmer_dontmiss_0".equals(tag)) {
                        return new CardCopyBinding(c, view);
                    }
                    if ("layout/content_shimmer_dontmiss_0".equals(tag)) {
                        return new CardBinding(c, view);
                    }
                    if ("layout-sw720dp/content_shimmer_dontmiss_0".equals(tag)) {
                        return new CardBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_shimmer_dontmiss is invalid. Received: " + tag);
                }
                // content_search, index 9, returns a distinct class per tag; the plain-folder tag
                // yields NewsSearchItemBinding.
                case 9: {
                    if ("layout-sw600dp/content_search_0".equals(tag)) {
                        return new SearchResultItemBinding(c, view);
                    }
                    if ("layout/content_search_0".equals(tag)) {
                        return new NewsSearchItemBinding(c, view);
                    }
                    if ("layout-sw720dp/content_search_0".equals(tag)) {
                        return new SearchResultItemBindingImpl(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_search is invalid. Received: " + tag);
                }
                // content_latest_updates, index 8, likewise maps each of its three tags to a
                // separate class.
                case 8: {
                    if ("layout-sw600dp/content_latest_updates_0".equals(tag)) {
                        return new NewsCategoryItemBinding(c, view);
                    }
                    if ("layout/content_latest_updates_0".equals(tag)) {
                        return new NewsTitleBinding(c, view);
                    }
                    if ("layout-sw720dp/content_latest_updates_0".equals(tag)) {
                        return new NewsCategoryCardBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_latest_updates is invalid. Received: " + tag);
                }
                // content_latest, index 7: one class per tag, with CardNewsItemBinding for the
                // plain layout folder.
                case 7: {
                    if ("layout-sw600dp/content_latest_0".equals(tag)) {
                        return new NewsCardBinding(c, view);
                    }
                    if ("layout/content_latest_0".equals(tag)) {
                        return new CardNewsItemBinding(c, view);
                    }
                    if ("layout-sw720dp/content_latest_0".equals(tag)) {
                        return new NewsCardLegacyBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_latest is invalid. Received: " + tag);
                }
                // content_header, index 6: the sw600dp, plain and sw720dp tags each select a
                // different class.
                case 6: {
                    if ("layout-sw600dp/content_header_0".equals(tag)) {
                        return new DrawerHeaderCompactBinding(c, view);
                    }
                    if ("layout/content_header_0".equals(tag)) {
                        return new DrawerHeaderBinding(c, view);
                    }
                    if ("layout-sw720dp/content_header_0".equals(tag)) {
                        return new LoginBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_header is invalid. Received: " + tag);
                }
                // content_featured, index 5: three distinct classes, the sw720dp tag checked
                // first, which gives it no priority since the literals match exactly.
                case 5: {
                    if ("layout-sw720dp/content_featured_0".equals(tag)) {
                        return new NewsItemBinding3(c, view);
                    }
                    if ("layout/content_featured_0".equals(tag)) {
                        return new NewsDetailBinding(c, view);
                    }
                    if ("layout-sw600dp/content_featured_0".equals(tag)) {
                        return new NewsDetailAltBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_featured is invalid. Received: " + tag);
                }
                // content_dontmiss builds NewsItemBinding2 for both the sw600dp and plain tags;
                // only the sw720dp tag gets NewsCardBinding2.
                case 4: {
                    if ("layout-sw600dp/content_dontmiss_0".equals(tag)) {
                        return new NewsItemBinding2(c, view);
                    }
                    if ("layout/content_dontmiss_0".equals(tag)) {
                        return new NewsItemBinding2(c, view);
                    }
                    if ("layout-sw720dp/content_dontmiss_0".equals(tag)) {
                        return new NewsCardBinding2(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_dontmiss is invalid. Received: " + tag);
                }
                // content_categories, index 3: each tag form selects its own class.
                case 3: {
                    if ("layout-sw600dp/content_categories_0".equals(tag)) {
                        return new NewsCategoryAltBinding(c, view);
                    }
                    if ("layout-sw720dp/content_categories_0".equals(tag)) {
                        return new NewsCategoryCopyBinding(c, view);
                    }
                    if ("layout/content_categories_0".equals(tag)) {
                        return new NewsCategoryBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for content_categories is invalid. Received: " + tag);
                }
                // activity_splash, index 2: three distinct classes, with LogoBinding for the plain
                // layout folder.
                case 2: {
                    if ("layout-sw720dp/activity_splash_0".equals(tag)) {
                        return new SplashLogoBinding(c, view);
                    }
                    if ("layout-sw600dp/activity_splash_0".equals(tag)) {
                        return new LogoViewBinding(c, view);
                    }
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new LogoBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                // activity_main has the lowest index, 1; the plain-folder tag yields
                // MainActivityBinding and each sw folder a separate class.
                case 1: {
                    if ("layout-sw600dp/activity_main_0".equals(tag)) {
                        return new MainActivityLegacyBinding(c, view);
                    }
                    if ("layout-sw720dp/activity_main_0".equals(tag)) {
                        return new NavDrawerBinding(c, view);
                    }
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(c, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id has no entry in layoutIdToIndex; every case inside the
        // switch either returns or throws.
        return null;
    }

    /**
     * Overload for a binding that spans several root views. It only checks that the first root of
     * a known layout carries a tag and then returns null in every path that does not throw, so no
     * binding object is created through this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent c, final View[] array, final int layoutId) {
        // Conditions short-circuit left to right: a null array, an empty array or an unknown
        // layout id each skip the tag check, and only array[0] is ever inspected.
        if (array != null && array.length != 0 && DataBinderMapperImpl.layoutIdToIndex.get(layoutId) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Returned for every input that passes the tag check, including known layouts.
        return null;
    }

    /**
     * Translates a tag string such as layout/home_fragment_0 into its layout resource id. A result
     * of 0 means no match; it cannot be mistaken for a real layout because Android resource ids
     * are nonzero.
     */
    @Override
    public int getLayoutId(final String tag) {
        // HashMap.get on a null key would also miss here, since no null key is ever put, so this
        // early return gives the same 0 without touching TagToLayoutMap and its static
        // initializer.
        if (tag == null) {
            return 0;
        }
        // The first access here initializes TagToLayoutMap, running its 69 put calls once; later
        // calls only read the map.
        final Integer layoutId = DataBinderMapperImpl.TagToLayoutMap.tagToLayoutId.get(tag);
        if (layoutId != null) {
            // Unboxes the stored resource id; the value is non-null because it was checked above.
            return (int)layoutId;
        }
        // A tag absent from the map, such as layout/home_fragment_1, also yields 0.
        return 0;
    }

    // Maps each layout tag variant to its layout resource id
    public static class TagToLayoutMap {
        /**
         * Holds exactly three tags for each of the 23 layouts in layoutIdToIndex, 69 in all. The
         * initial capacity of 69 rounds up to a 128-slot table whose resize threshold at the
         * default 0.75 load factor is 96, so filling it never resizes.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            (tagToLayoutId = new HashMap<>(69)).put("layout-sw600dp/activity_main_0", R.layout.activity_main);
            // The first entry is put in the same statement that assigns the field, so the field is
            // already non-null when these later puts run.
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/activity_main_0", R.layout.activity_main);
            TagToLayoutMap.tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/activity_splash_0", R.layout.activity_splash);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/activity_splash_0", R.layout.activity_splash);
            TagToLayoutMap.tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_categories_0", R.layout.content_categories);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_categories_0", R.layout.content_categories);
            TagToLayoutMap.tagToLayoutId.put("layout/content_categories_0", R.layout.content_categories);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_dontmiss_0", R.layout.content_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout/content_dontmiss_0", R.layout.content_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_dontmiss_0", R.layout.content_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_featured_0", R.layout.content_featured);
            TagToLayoutMap.tagToLayoutId.put("layout/content_featured_0", R.layout.content_featured);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_featured_0", R.layout.content_featured);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_header_0", R.layout.content_header);
            TagToLayoutMap.tagToLayoutId.put("layout/content_header_0", R.layout.content_header);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_header_0", R.layout.content_header);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_latest_0", R.layout.content_latest);
            TagToLayoutMap.tagToLayoutId.put("layout/content_latest_0", R.layout.content_latest);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_latest_0", R.layout.content_latest);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_latest_updates_0", R.layout.content_latest_updates);
            TagToLayoutMap.tagToLayoutId.put("layout/content_latest_updates_0", R.layout.content_latest_updates);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_latest_updates_0", R.layout.content_latest_updates);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_search_0", R.layout.content_search);
            TagToLayoutMap.tagToLayoutId.put("layout/content_search_0", R.layout.content_search);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_search_0", R.layout.content_search);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_shimmer_dontmiss_0", R.layout.content_shimmer_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout/content_shimmer_dontmiss_0", R.layout.content_shimmer_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_shimmer_dontmiss_0", R.layout.content_shimmer_dontmiss);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_shimmer_featured_0", R.layout.content_shimmer_featured);
            TagToLayoutMap.tagToLayoutId.put("layout/content_shimmer_featured_0", R.layout.content_shimmer_featured);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_shimmer_featured_0", R.layout.content_shimmer_featured);
            TagToLayoutMap.tagToLayoutId.put("layout/content_shimmer_latest_0", R.layout.content_shimmer_latest);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/content_shimmer_latest_0", R.layout.content_shimmer_latest);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/content_shimmer_latest_0", R.layout.content_shimmer_latest);
            // Key order varies from layout to layout, which has no effect in a HashMap; what
            // matters is that each key string equals a literal in the switch case for the same
            // layout.
            TagToLayoutMap.tagToLayoutId.put("layout/dash_board_fragment_0", R.layout.dash_board_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/dash_board_fragment_0", R.layout.dash_board_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/dash_board_fragment_0", R.layout.dash_board_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/fragment_expandable_categories_0", R.layout.fragment_expandable_categories);
            TagToLayoutMap.tagToLayoutId.put("layout/fragment_expandable_categories_0", R.layout.fragment_expandable_categories);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/fragment_expandable_categories_0", R.layout.fragment_expandable_categories);
            TagToLayoutMap.tagToLayoutId.put("layout/fragment_news_more_0", R.layout.fragment_news_more);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/fragment_news_more_0", R.layout.fragment_news_more);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/fragment_news_more_0", R.layout.fragment_news_more);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/fragment_search_0", R.layout.fragment_search);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/fragment_search_0", R.layout.fragment_search);
            TagToLayoutMap.tagToLayoutId.put("layout/fragment_search_0", R.layout.fragment_search);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/home_fragment_0", R.layout.home_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout/home_fragment_0", R.layout.home_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/home_fragment_0", R.layout.home_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout/login_fragment_0", R.layout.login_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/login_fragment_0", R.layout.login_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/login_fragment_0", R.layout.login_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout/news_categories_fragment_0", R.layout.news_categories_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/news_categories_fragment_0", R.layout.news_categories_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/news_categories_fragment_0", R.layout.news_categories_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/news_details_fragment_0", R.layout.news_details_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout/news_details_fragment_0", R.layout.news_details_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/news_details_fragment_0", R.layout.news_details_fragment);
            // The progress_ keys keep the double underscore that case 21 compares against.
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/progress__0", R.layout.progress_);
            TagToLayoutMap.tagToLayoutId.put("layout/progress__0", R.layout.progress_);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/progress__0", R.layout.progress_);
            // These keys must match the literals in case 22 character for character, spelling
            // included, or a tag found here would throw in getDataBinder.
            TagToLayoutMap.tagToLayoutId.put("layout/regitration_fragment_0", R.layout.regitration_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/regitration_fragment_0", R.layout.regitration_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/regitration_fragment_0", R.layout.regitration_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout/reset_fragment_0", R.layout.reset_fragment);
            TagToLayoutMap.tagToLayoutId.put("layout-sw600dp/reset_fragment_0", R.layout.reset_fragment);
            // Last of the 69 entries. A key added here without a matching literal in getDataBinder
            // would resolve through getLayoutId and then throw IllegalArgumentException in
            // getDataBinder.
            TagToLayoutMap.tagToLayoutId.put("layout-sw720dp/reset_fragment_0", R.layout.reset_fragment);
        }
    }
}
