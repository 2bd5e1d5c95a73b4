// Small working replacement for the groupie library (com.xwray.groupie), used because no registry
// serves it. The RecyclerView view holder of one item's row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
