package ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * RecyclerView adapter over a mutable list: a row is made by inflating its item binding and handing
 * it to the screen's holder, and each holder that is an ItemBinder gets its item bound. The screens
 * name the item-binding hook inflateBinding, createBinding, createItemBinding or createViewHolder(parent),
 * the holder hook
 * createHolder, createViewHolder, createItemHolder or onCreateViewHolder: each default hands on to
 * the next, so a subclass overrides the one it names.
 */
abstract class BaseListAdapter<T, VB : ViewBinding>(items: MutableList<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var rows: MutableList<T> = items

    /** The rows shown, in order. */
    val items: MutableList<T> get() = rows

    /** Implemented by the row holders; bindItem, bind and onBind are the names they use. */
    interface ItemBinder<T> {
        fun bindItem(item: T, position: Int) = bind(item, position)
        fun bind(data: T, position: Int) = onBind(data, position)
        fun onBind(data: Any?, position: Int) {}
    }

    open fun inflateBinding(parent: ViewGroup): VB = createBinding(parent)
    open fun createBinding(parent: ViewGroup): VB = createItemBinding(parent)
    open fun createItemBinding(parent: ViewGroup): VB = createViewHolder(parent)
    open fun createViewHolder(parent: ViewGroup): VB =
        throw IllegalStateException("${javaClass.name} makes no item binding")

    open fun createHolder(viewBinding: VB, viewType: Int): RecyclerView.ViewHolder = createViewHolder(viewBinding, viewType)
    open fun createViewHolder(viewBinding: VB, viewType: Int): RecyclerView.ViewHolder = createItemHolder(viewBinding, viewType)
    open fun createItemHolder(viewBinding: VB, viewType: Int): RecyclerView.ViewHolder = onCreateViewHolder(viewBinding, viewType)
    open fun onCreateViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("${javaClass.name} makes no view holder")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        createHolder(inflateBinding(parent), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ItemBinder<T>)?.bindItem(rows[position], position)
    }

    override fun getItemCount(): Int = rows.size

    /** Replaces the rows with a copy of the given list and redraws them. */
    fun setItems(list: List<T>) {
        rows = list.toMutableList()
        notifyDataSetChanged()
    }

    fun updateItems(list: List<T>) = setItems(list)

    fun submitList(list: List<T>) = setItems(list)

    fun setData(list: List<T>) = setItems(list)

    fun getData(): List<T> = rows

    // vlist
    fun submitItems(list: List<T>) = setItems(list)
}
