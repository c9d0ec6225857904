/*
 * Adapts a two-level menu for an ExpandableListView. Groups are Res items, and each group's
 * children are the strings stored for that Res key in childMap. Positions serve as ids at both
 * levels, and hasStableIds returns false. getGroupView inflates or reuses a header row showing the
 * Res name, its image and an arrow whose visibility follows the child count and whose icon follows
 * the expanded state. The arrow's click listener expands or collapses the group through the parent
 * ViewGroup, and child rows show their string with a fixed icon.
 */
package app.news.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import `in`.obmeria.obmeria.R
import `in`.obmeria.obmeria.data.model.response.Res

internal class NewsSubmenuAdapter(
     var context: Context?,
    var groups: List<Res>?,
    var childMap: HashMap<Res, MutableList<String>>?, view: ExpandableListView?
) :
    BaseExpandableListAdapter() {

    /**
     * Just returns a child ID
     */
    override fun getChildId(i: Int, i1: Int): Long {
        // The id is the child's position within its group, so children at the same position in
        // different groups share an id.
        return i1.toLong()
    }

    /**
     * Creates the child view and sets the data headlines to its respective view item
     */
    override fun getChildView(
        i: Int,
        i1: Int,
        b: Boolean,
        view: View?,
        viewGroup: ViewGroup?
    ): View? {
        var view = view
        // getChild gives null when the group or child is missing, and the TextView then shows
        // empty text.
        val headline = getChild(i, i1) as String?
        if (view == null) {
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent drops the layout parameters declared on the layout's
            // root view.
            view = inflater.inflate(R.layout.list_submenu, null)
        }
        val itemHeadlineView = view?.findViewById<View>(R.id.submenu) as TextView?
        itemHeadlineView?.text = headline
        val imageview = view?.findViewById<View>(R.id.iconimage) as ImageView?
        imageview?.setImageResource(R.drawable.ic_initial_state)
        return view
    }

    override fun getChild(i: Int, i1: Int): Any? {
        childMap?.get(groups?.get(i))?.get(i1).toString()
        // Lookup uses the Res object as a HashMap key, so it depends on Res equals and hashCode
        // matching the keys childMap was built with.
        return childMap?.get(groups?.get(i))?.get(i1)

    }

    /**
     * Counts how many children the group has in the hashmap
     */
    override fun getChildrenCount(i: Int): Int {
        // Unlike getChild, this uses !!, so a null groups or childMap, or a group with no entry in
        // childMap, throws NullPointerException. Every group needs a list, even an empty one.
        childMap!![groups!![i]]?.size!!
        return childMap!![groups!![i]]?.size!!

    }

    /**
     * Returns the group at the given position
     */
    override fun getGroup(i: Int): Any? {
        return groups?.get(i)

    }

    /**
     * Group ids are positions, like the child ids
     */
    override fun getGroupId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Counts how many items the headerList contains
     */
    override fun getGroupCount(): Int {
        groups!!.size.toString()
        // groups must be set before the list asks for its size, because a null value throws here.
        return groups!!.size
    }

    /**
     * Creates the group view and sets the headers to its respective views
     */

    override fun getGroupView(i: Int, b: Boolean, view: View?, viewGroup: ViewGroup?): View? {
        var view: View? = view
        val headerTitle = getGroup(i) as Res?
        if (view == null) {
            val inflater =
                context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.listheader, null)
        }
        val lblListHeader = view?.findViewById<View>(R.id.submenu) as TextView?
        val iblListHeaderImage = view?.findViewById<View>(R.id.iconimage) as ImageView
        lblListHeader?.setTypeface(null, Typeface.BOLD)
        lblListHeader?.text = headerTitle?.name.toString()
        // image is converted with toInt to a drawable resource id. A null image leaves whatever
        // icon the reused view last showed.
        headerTitle?.image?.let { iblListHeaderImage.setImageResource(it.toInt()) }
        val iArrow = view!!.findViewById<View>(R.id.iconarrow) as ImageView?
        val count: Int = getChildrenCount(i)

        // A group with 0 children hides the arrow with GONE, while a count such as 3 shows it.
        if (count > 0) {
            iArrow!!.visibility = View.VISIBLE
        } else {
            iArrow!!.visibility = View.GONE
        }

        // the arrow icon shows whether the group is expanded
        if (b) {
            (view.findViewById<View>(R.id.iconarrow) as ImageView).setImageResource(R.drawable.ic_ex_arrow)
        } else {
            (view.findViewById<View>(R.id.iconarrow) as ImageView).setImageResource(R.drawable.ic_collapsed_arrow)
        }
        // A new listener is set on every bind, holding this call's expanded flag and position, so
        // a reused row never keeps the previous group's listener.
        view.findViewById<View>(R.id.iconarrow).setOnClickListener(
            ExpandClickListener(
                b,
                viewGroup, i
            )
        )
        return view
    }

    /**
     * OnClick listener method for header icon that either expands or collapses the item
     */
    class ExpandClickListener constructor(
        private val expanded: Boolean,
        private val vg: ViewGroup?,
        private val i: Int
    ) :
        View.OnClickListener {
        /**
         * The expanded flag is the one captured at bind time. True collapses the group and false
         * expands it with animation. The cast requires the parent passed to getGroupView to be the
         * ExpandableListView.
         */
        override fun onClick(view: View) {
            if (expanded) {
                (vg as ExpandableListView)!!.collapseGroup(i)
            } else {
                (vg as ExpandableListView)!!.expandGroup(i, true)
            }
        }
    }

    /**
     * With false, the list does not treat the position-based ids from getGroupId and getChildId as
     * identifying the same data after changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child can be selected, so child click listeners set on the list receive the taps.
     */
    override fun isChildSelectable(i: Int, i1: Int): Boolean {
        return true
    }


}
