/*
 * Hosts the navigation graph and a drawer on the END edge whose expandable menu holds thirteen
 * fixed groups; only the first group has child rows. onCreate sets binding and navController
 * first, because the companion accessors, the destination listener and every click handler read
 * those lateinit fields. Group and child clicks find a Res in categories or listSubHeading and
 * navigate with its name and id, then close the drawer. The navigation action depends on whether
 * the current destination is the dashboard. A destination listener shows or hides the title, logo
 * and menu button and locks the drawer on the search, category and account screens. The drawer
 * header refreshes the login name each time the drawer opens.
 */
package `in`.obmeria.obmeria

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import `in`.obmeria.obmeria.data.model.response.Res
import app.databinding.MainBinding
import app.di.ComponentHolder
import app.di.InjectingActivity
import app.news.adapter.NewsSubmenuAdapter
import app.news.authors.ActionMoreToMore
import app.news.authors.DashboardToMoreDirections
import app.utils.FormatUtils
import java.util.HashMap
import java.util.LinkedHashMap

class MainActivity : InjectingActivity() {
    val TAG = "@" + MainActivity::class.java.simpleName

    private lateinit var binding: MainBinding
    private lateinit var navController: NavController
    companion object{

        /**
         * These static accessors let MainActivityClickListener, which stores the activity as Any,
         * reach the binding and controller; calling them before onCreate assigns the fields throws
         * UninitializedPropertyAccessException.
         */
        @kotlin.jvm.JvmStatic
        fun getBinding(activity: MainActivity): MainBinding {
            return activity.binding
        }

        @kotlin.jvm.JvmStatic
        fun getNavController(activity: MainActivity): NavController {
            return activity.navController
        }
    }



    /**
     * Maps a child row position to its Res; only createSubHeadings fills it, and that runs in
     * onCreate before the child click listener is set.
     */
    private lateinit var listSubHeading: MutableMap<Int, Res>
    /**
     * Group list in adapter order; the group click handler indexes it by groupPosition.
     */
    private var categories: MutableList<Res>? = null
    /**
     * Every group gets an entry, and an empty list means a group with no child rows.
     */
    var childrenByCategory: HashMap<Res, MutableList<String>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set before nav_host_fragment is looked up, because that
        // fragment only exists once setContentView has inflated the layout that holds it.
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setActivity(this)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Menu items in navigationView whose ids match destinations navigate to them.
        binding.navigationView?.setupWithNavController(navController)

        val name = ComponentHolder.getComponent().getUserName()

        //topics expandablelist view
        categories = arrayListOf()
        // Holds the position of the group just added, so each put uses that same Res as its key;
        // after the last add it equals 12.
        var index = 0
        childrenByCategory = HashMap()

        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("159"), "159"))


        // Group 0 takes its children from createSubHeadings, which also initializes listSubHeading
        // here, before the adapter and the child listener exist.
        childrenByCategory!!.put(categories!!.get(index), createSubHeadings())

        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("158"), "158"))


        childrenByCategory!!.put(categories!!.get(index), mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("2"), "2"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("179"), "179"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("5"), "5"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("41146"), "41146"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("691"), "691"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("6"), "6"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("815"), "815"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, FormatUtils.CategoryNames.getCategoryName("3"), "3"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++

        categories!!.add(Res(R.drawable.ic_initial_state, "About Us", "-1"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, "Contact Us", "-2"))


        childrenByCategory!!.put(categories!![index], mutableListOf())
        // The sub-categories screen, from the top-level categories (parent 0)
        index++
        categories!!.add(Res(R.drawable.ic_initial_state, "All categories", "0"))
        childrenByCategory!!.put(categories!![index], mutableListOf())

        // The adapter receives these same categories and childrenByCategory objects, so the group
        // positions it reports index straight into categories in the click handlers.
        val mExpandableListAdapter = NewsSubmenuAdapter(
            this,
            categories,
            childrenByCategory,
            binding.expandableListView
        )
        binding.expandableListView?.setAdapter(mExpandableListAdapter)

        // Runs on every destination change, including the first one. Each branch sets the header
        // views and returns a lock mode. For example, reaching loginFragment hides the title, logo
        // and menu button and returns LOCK_MODE_LOCKED_CLOSED, so a swipe cannot open the drawer.
        navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
            val mode = when (destination.id) {
                // Search shows the title in place of the logo and hides the menu button.
                R.id.search_fragment -> {
                    binding.titleView?.visibility = View.VISIBLE
                    binding.logoView?.visibility = View.GONE
                    binding?.menuButton?.visibility = View.GONE
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                }
                R.id.navigation_expand_categories, R.id.loginFragment, R.id.resetFragment, R.id.registerFragment -> {
                    binding.titleView?.visibility = View.GONE
                    binding.logoView?.visibility = View.GONE
                    binding.menuButton?.visibility = View.GONE
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                }
                else -> {
                    binding.titleView?.visibility = View.GONE
                    binding.logoView?.visibility = View.VISIBLE
                    binding?.menuButton?.visibility = View.VISIBLE
                    DrawerLayout.LOCK_MODE_UNLOCKED
                }
            }
            binding.drawerLayout.setDrawerLockMode(mode)
        }

        // Looks up the child by childPosition alone, which matches because only group 0 has
        // children. For example, child 1 resolves to the Gulf Res and passes "1426" as the id
        // argument.
        binding.expandableListView.setOnChildClickListener(ExpandableListView.OnChildClickListener
        { expandableListView, view, groupPosition, childPosition, id ->
            val key = listSubHeading.get(childPosition)
            // Any exception from navigate is swallowed, and the drawer still closes below.
            try {
                // From the dashboard the DashboardToMoreDirections action is used; from any other
                // destination ActionMoreToMore is used.
                if(getNavController(this@MainActivity).getCurrentDestination()?.getId() == R.id.navigation_dashboard) {
                    getNavController(this@MainActivity).navigate(DashboardToMoreDirections(
                        key?.name.toString(), "", key?.id.toString(), false,""))
                } else {
                    getNavController(this@MainActivity).navigate(
                        ActionMoreToMore(
                            key?.name.toString(),
                            "",
                            key?.id.toString(),
                            false,""
                        )
                    )
                }
            } catch (e: Exception) {
            }
            // close navigation drawer
            MainActivity.getBinding(this@MainActivity).drawerLayout.closeDrawer(GravityCompat.END)
            // Returning true marks the child click as handled.
            true
        })


        // The same category is read by position from categories, so the order of the adds in
        // onCreate decides what each position opens.
        binding.expandableListView.setOnGroupClickListener(ExpandableListView.OnGroupClickListener { parent, v, groupPosition, id ->
            val category = categories?.get(groupPosition)
            try {

                when (groupPosition) {
                    // Positions 10 and 11 are the About Us and Contact Us entries added after the topics in
                    // onCreate; 12 is All categories, the sub-categories screen.
                    10 ->  startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/about-us")))
                    11 ->  this@MainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/contact-us")))
                    // The bundle carries the All categories Res, so categoryId is "0" and tag is
                    // false.
                    12 -> getNavController(this@MainActivity).navigate(R.id.navigation_expand_categories,
                        bundleOf("title" to category?.name, "subTitle" to "", "categoryId" to category?.id, "tag" to false))
                    else -> {
                        // Positions 0 to 9 take this branch and pick the action by whether the
                        // current destination is the dashboard, as in the child handler.
                        if (getNavController(this@MainActivity).getCurrentDestination()?.getId() == R.id.navigation_dashboard) {
                            getNavController(this@MainActivity).navigate(
                                DashboardToMoreDirections(
                                    category?.name.toString(),
                                    "", category?.id.toString(), false,""
                                )
                            )
                        } else {
                            getNavController(this@MainActivity).navigate(
                                ActionMoreToMore(
                                    category?.name.toString(),
                                    "", category?.id.toString(), false,""
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Navigation failures are only printed; the drawer still closes.
                e.printStackTrace()
            }
            // close navigation drawer
            MainActivity.getBinding(this@MainActivity).drawerLayout.closeDrawer(GravityCompat.END)
            // Returning true consumes the click, so the list's default expand or collapse does not
            // run for it.
            true})

        // The header at index 0 holds the login, live and logout rows and the login name.
        val headerView: View = binding.navigationView.getHeaderView(0)

        val loginName = headerView.findViewById<View>(R.id.login_name) as TextView

        // The indexes 0, 1 and 2 must match the branches of MainActivityClickListener.onClick.
        headerView.findViewById<LinearLayout>(R.id.login).setOnClickListener(MainActivityClickListener(0, this))
        headerView.findViewById<LinearLayout>(R.id.live).setOnClickListener(MainActivityClickListener(1, this))
        headerView.findViewById<LinearLayout>(R.id.logout).setOnClickListener(MainActivityClickListener(2, this))

        // Only onDrawerOpened does any work.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                // A non-null user name shows that name and the logout row; otherwise the header
                // shows the login prompt and hides logout. Because this runs on every opening, a
                // logout appears in the header the next time the drawer opens.
                if (ComponentHolder.getComponent().getUserName()!= null) {
                    loginName.setText(ComponentHolder.getComponent().getUserName())
                    headerView.findViewById<LinearLayout>(R.id.logout).visibility = View.VISIBLE
                } else {
                    loginName.setText(getString(R.string.txt_login_register))
                    headerView.findViewById<LinearLayout>(R.id.logout).visibility = View.GONE
                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })
    }

    // Fills listSubHeading with the sub categories of the first category and returns their names
    private fun createSubHeadings(): MutableList<String> {
        val names = ArrayList<String>()
        // A fresh LinkedHashMap is created on each call, and the keys 0 to 5 follow the order in
        // which names are added, so names[i] and listSubHeading[i] describe the same row.
        listSubHeading = LinkedHashMap()
        listSubHeading.put(0, Res(R.drawable.ic_initial_state, "Crime", "199"))
        names.add("Crime")
        listSubHeading.put(1, Res(R.drawable.ic_initial_state, "Gulf", "1426"))
        names.add("Gulf")
        listSubHeading.put(2, Res(R.drawable.ic_initial_state, "Kerala", "166"))
        names.add("Kerala")
        listSubHeading.put(3, Res(R.drawable.ic_initial_state, "National", "158"))
        names.add("National")
        listSubHeading.put(4, Res(R.drawable.ic_initial_state, "Regional", "1605"))
        names.add("Regional")
        listSubHeading.put(5, Res(R.drawable.ic_initial_state, "World", "179"))
        names.add("World")
        return names
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up-navigation is handed to NavigationUI, with drawerLayout as the openable layout.
        return navController.navigateUp(binding?.drawerLayout)
    }

    /**
     * If the drawer at the END edge is open, back only closes it and stays on the current
     * screen.
     */
    override fun onBackPressed() {
        val drawer: DrawerLayout? = binding.drawerLayout
        var handled = false
        if (drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.END)) {
                drawer.closeDrawer(GravityCompat.END)
                handled = true
            }
        }
        // Otherwise the default back behavior runs.
        if (!handled) {
            super.onBackPressed()
        }
    }
    /**
     * Chooses the search action by the current destination: the dashboard uses
     * action_dashboard_search, and any other destination, or a null one, uses
     * action_more_to_search.
     */
    fun onClickSearch(view: View) {
        val  destination = getNavController(this)?.getCurrentDestination()
         if(destination != null &&  destination.getId() == R.id.navigation_dashboard) {
             getNavController(this)?.navigate(R.id.action_dashboard_search)
        } else {
             getNavController(this)?.navigate(R.id.action_more_to_search)
        }
    }

    /**
     * Opens the drawer from the END edge, the same edge that every closeDrawer call and
     * onBackPressed use.
     */
    fun onClickMenu(view: View) {
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    fun onClickBack(view:View) {
        // Pops back to the dashboard and keeps it on top, because inclusive is false; if the
        // dashboard is not on the stack, nothing is popped.
        getNavController(this)?.popBackStack(R.id.navigation_dashboard, false)
    }
    fun onClickCancel(view:View) {
        // Pops one entry off the back stack.
        getNavController(this)?.popBackStack()
    }



}
