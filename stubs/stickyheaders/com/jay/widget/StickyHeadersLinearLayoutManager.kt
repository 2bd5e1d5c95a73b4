// Small working replacement for the sticky headers layout manager library (com.jay.widget), used
// because no registry serves it. A plain vertical LinearLayoutManager whose list draws, over its
// top edge, a copy of the header row of the section being scrolled through; the next header
// pushes it up. The copy is only drawn (taps reach the rows under it).
package com.jay.widget

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeadersLinearLayoutManager<T>(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) where T : RecyclerView.Adapter<*>, T : StickyHeaders {

    private val pinnedHeader = PinnedHeader()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        view.addItemDecoration(pinnedHeader)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(pinnedHeader)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        pinnedHeader.forget()
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        pinnedHeader.forget()
    }

    private inner class PinnedHeader : RecyclerView.ItemDecoration() {
        private var holder: RecyclerView.ViewHolder? = null
        private var holderPosition = RecyclerView.NO_POSITION

        fun forget() {
            holder = null
            holderPosition = RecyclerView.NO_POSITION
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter ?: return
            val headers = adapter as? StickyHeaders ?: return
            // Only a vertical list gets a pinned header here, while the library's layout manager
            // also pins headers in horizontal lists.
            if (orientation != RecyclerView.VERTICAL || parent.childCount == 0) return
            val firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0))
            if (firstPosition == RecyclerView.NO_POSITION) return
            val headerPosition = (firstPosition downTo 0).firstOrNull { headers.isStickyHeader(it) } ?: return
            val header = headerView(parent, adapter, headerPosition)

            // The next header row on screen pushes the pinned one up as it reaches it.
            var top = 0
            for (i in 1 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position > headerPosition && headers.isStickyHeader(position)) {
                    top = minOf(0, child.top - header.height)
                    break
                }
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), (parent.paddingTop + top).toFloat())
            // The library attaches its pinned header as a real child view that takes touches,
            // while this copy is only painted on the canvas.
            header.draw(c)
            c.restore()
        }

        @Suppress("UNCHECKED_CAST")
        private fun headerView(parent: RecyclerView, adapter: RecyclerView.Adapter<*>, position: Int): View {
            val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val current = holder?.takeIf { it.itemViewType == typed.getItemViewType(position) }
                ?: typed.createViewHolder(parent, typed.getItemViewType(position))
            if (current !== holder || position != holderPosition) {
                typed.bindViewHolder(current, position)
                holder = current
                holderPosition = position
            }
            val view = current.itemView
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            return view
        }
    }
}
