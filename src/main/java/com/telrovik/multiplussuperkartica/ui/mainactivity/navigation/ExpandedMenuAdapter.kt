/*
 * Adapts the side menu's header list and its header-to-links map for an ExpandableListView. Groups
 * are indexed by position in the header list, and children are looked up in the map by their
 * header, so the map keys must equal the headers by data class equality. Rows are plain TextViews
 * from platform layouts, reused when the list passes an old view.
 */
package com.telrovik.multiplussuperkartica.ui.mainactivity.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/** Side menu rows: a header shows its name and icon, a link its name. */
class ExpandedMenuAdapter(
    private val headers: List<ExpandedMenuModel>,
    private val children: Map<ExpandedMenuModel, List<ExpandedMenuModel>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount() = headers.size

    /**
     * A header missing from the map counts as having no children instead of failing.
     */
    override fun getChildrenCount(group: Int) = children[headers[group]]?.size ?: 0

    override fun getGroup(group: Int) = headers[group]

    /**
     * Unlike getChildrenCount, getValue throws NoSuchElementException for a header that is missing
     * from the map.
     */
    override fun getChild(group: Int, child: Int) = children.getValue(headers[group])[child]

    override fun getGroupId(group: Int) = group.toLong()

    /**
     * Child ids repeat across groups; hasStableIds is false, so the list does not treat them as
     * unique.
     */
    override fun getChildId(group: Int, child: Int) = child.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(group: Int, child: Int) = true

    override fun getGroupView(group: Int, expanded: Boolean, view: View?, parent: ViewGroup) =
        row(view, parent, android.R.layout.simple_expandable_list_item_1, getGroup(group)).apply {
            // The icon goes at the start edge; a null icon clears any drawable left on a reused
            // row.
            setCompoundDrawablesRelativeWithIntrinsicBounds(getGroup(group).icon, null, null, null)
        }

    override fun getChildView(group: Int, child: Int, last: Boolean, view: View?, parent: ViewGroup) =
        row(view, parent, android.R.layout.simple_list_item_1, getChild(group, child))

    private fun row(view: View?, parent: ViewGroup, layout: Int, item: ExpandedMenuModel): TextView {
        // A recycled view is reused as it is, and a view that is not a TextView would fail this
        // cast.
        val row = view as TextView? ?: LayoutInflater.from(parent.context).inflate(layout, parent, false) as TextView
        row.text = item.name
        return row
    }
}
