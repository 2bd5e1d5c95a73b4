// Small working replacement for the ahbottomnavigation library (com.aurelhubert.ahbottomnavigation).
// The registry's 2.1.0 is built on the old com.android.support design library, whose resources
// clash with AndroidX and material ones in one aapt run, so it cannot be used beside AndroidX here.
// A row of tabs (icon, title, notification badge); one is the current item.
package com.aurelhubert.ahbottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class AHBottomNavigation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        /** Told of a tab chosen by the user or by currentItem; returns true to make it current. */
        fun onTabSelected(position: Int, wasSelected: Boolean): Boolean
    }

    enum class TitleState { ALWAYS_SHOW }

    private class Tab(val view: LinearLayout, val icon: ImageView, val title: TextView, val badge: TextView)

    private val tabs = ArrayList<Tab>()
    private var listener: OnTabSelectedListener? = null
    private var accentColor = Color.BLACK
    private var inactiveColor = Color.GRAY

    init {
        orientation = HORIZONTAL
    }

    /** The current tab; setting it asks the listener first, if there is one. */
    var currentItem: Int = 0
        set(value) {
            if (listener?.onTabSelected(value, value == field) != false) {
                field = value
                refresh()
            }
        }

    fun addItem(title: CharSequence, icon: Drawable?) {
        val iconView = ImageView(context).apply { setImageDrawable(icon?.mutate()) }
        val titleView = TextView(context).apply { text = title; gravity = Gravity.CENTER }
        val badgeView = TextView(context).apply { setBackgroundColor(Color.RED); setTextColor(Color.WHITE); visibility = View.GONE }
        val tabView = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            addView(iconView)
            addView(titleView)
            addView(badgeView)
        }
        val position = tabs.size
        tabView.setOnClickListener { currentItem = position }
        addView(tabView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        tabs.add(Tab(tabView, iconView, titleView, badgeView))
        refresh()
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    /** Shows the text as a badge on the tab; an empty text hides the badge. */
    fun setNotification(title: String, itemPosition: Int) {
        tabs.getOrNull(itemPosition)?.badge?.apply {
            text = title
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun setDefaultBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setAccentColor(color: Int) {
        accentColor = color
        refresh()
    }

    fun setInactiveColor(color: Int) {
        inactiveColor = color
        refresh()
    }

    /** Titles are always shown. */
    fun setTitleState(titleState: TitleState) {}

    private fun refresh() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == currentItem
            val color = if (selected) accentColor else inactiveColor
            tab.view.isSelected = selected
            tab.icon.imageTintList = ColorStateList.valueOf(color)
            tab.title.setTextColor(color)
        }
    }
}
