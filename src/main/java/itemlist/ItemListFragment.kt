/*
 * Shows a bottom sheet that lists the vehicle cards passed in the fragment arguments under
 * "ITEM_LIST", lets the user pick one, and reports the pick through handleOnItemSelected. Once the
 * dialog is shown, setupViews attaches the adapter, and loadItems stores the items in the
 * SearchController view model and displays them sorted by id. Each row's view holder sets
 * isSelected on those same item objects, so the view model's list holds the selection state that
 * the Apply button reads. Cancelling reports null, and the secondary text hands control to
 * handleOnItemSecondarySelected.
 */
package itemlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ItemListBinding
import app.binding.ItemVehicleCardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norsavio.mobilx.model.view.VehicleCardViewItem
import com.norsavio.mobilx.utils.disableButton
import com.norsavio.mobilx.utils.enableButton
import com.norsavio.mobilx.utils.formatAmount
import com.norsavio.mobilx.utils.setOnClick
import filter.sheet.SearchController
import tr.com.opet.otobilim.R
import ui.base.BaseBottomSheetFragment
import ui.base.BaseListAdapter

class ItemListFragment :
	BaseBottomSheetFragment<SearchController, ItemListBinding>() {
	
	companion object {
		private const val TAG = "ItemListFragment"
	}
	
	/**
	 * Called with the chosen item after Apply, or with null when the sheet is cancelled; it must
	 * be assigned before the user can act, because reading an unset lateinit throws.
	 */
	lateinit var handleOnItemSelected: (VehicleCardViewItem?) -> Unit
	/**
	 * Called when addNewCardText is tapped; the sheet itself is not dismissed here.
	 */
	lateinit var handleOnItemSecondarySelected: () -> Unit
	/**
	 * Assigned only inside the show listener, so ItemViewHolder can reach it only after the dialog
	 * has been shown.
	 */
	private lateinit var adapter: BaseListAdapter<VehicleCardViewItem, ItemVehicleCardBinding>
	
	override fun getViewModelClass(): Class<SearchController> {
		return SearchController::class.java
	}
	
	override fun inflateBinding(): ItemListBinding {
		return ItemListBinding.inflate(layoutInflater)
	}
	
	override fun setupViews() {
		val listBinding = binding
		// The views are wired only once the dialog is shown, because that is when the
		// design_bottom_sheet container can be found inside the BottomSheetDialog.
		dialog!!.setOnShowListener { dialog ->
			bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
			setupBottomSheet(bottomSheet)
			// Apply stays disabled until an item is picked
			listBinding.btnApply.disableButton()
			val items = ArrayList<VehicleCardViewItem>()
			// The list starts empty; loadItems fills it right after the adapter is attached.
			adapter = ItemAdapter(this, listBinding, items)
			listBinding.cardSelectRecyclerView.adapter = adapter
			loadItems()
			listBinding.closeButton.setOnClick {
				dismiss()
			}
			
			listBinding.addNewCardText.setOnClick {
				handleOnItemSecondarySelected()
			}
			
			listBinding.btnApply.setOnClick {
				dismiss()
				// Apply is enabled only by a row click, which marks one item as selected, so by
				// this path first has a match to return.
				val selectedItem = viewModel.getSelectedItems().first { it.isSelected }
				handleOnItemSelected(selectedItem)
			}
			
			// A cancel, such as a back press or a tap outside the sheet, reports null so the
			// caller can tell that no choice was made.
			getDialog()!!.setOnCancelListener {
				handleOnItemSelected(null)
			}
		}
	}
	
	/**
	 * The view model keeps the argument list in its original order, while the adapter gets a copy
	 * sorted by id holding the same objects; for example, ids 3, 1, 2 display as 1, 2, 3.
	 */
	protected fun loadItems() {
		viewModel.setSelectedItems(arguments?.getParcelableArrayList("ITEM_LIST")!!)
		adapter.setItems(viewModel.getSelectedItems().sortedBy { item -> item.id })
	}
	
	private class ItemAdapter(
		private val fragment: ItemListFragment,
		private val listBinding: ItemListBinding,
		list: MutableList<VehicleCardViewItem>
	) :
		BaseListAdapter<VehicleCardViewItem, ItemVehicleCardBinding>(list) {
		
		override fun onCreateViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder {
			return createViewHolder(binding as ItemVehicleCardBinding, viewType)
		}
		
		override fun inflateBinding(parent: ViewGroup): ItemVehicleCardBinding {
			return ItemVehicleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		}
		
		override fun createViewHolder(viewBinding: ItemVehicleCardBinding, viewType: Int): RecyclerView.ViewHolder {
			val layout: ConstraintLayout = viewBinding.root
			return ItemViewHolder(viewBinding, fragment, listBinding, layout)
		}
	}
	
	private class ItemViewHolder(
		private val binding: ItemVehicleCardBinding,
		private val fragment: ItemListFragment,
		private val listBinding: ItemListBinding,
		layout: ConstraintLayout
	) :
		RecyclerView.ViewHolder(layout),
		BaseListAdapter.ItemBinder<VehicleCardViewItem> {
		
		/**
		 * The XML width is captured before bindItem can replace it with MATCH_PARENT, so a
		 * recycled row can get its width back.
		 */
		private val listItemWidth = binding.listItem.layoutParams.width
		
		override fun bind(cardViewItem: VehicleCardViewItem, position: Int) {
			bindItem(cardViewItem, position)
		}
		
		override fun bindItem(data: VehicleCardViewItem, position: Int) {
			// Without a card number, the name is shown as HTML, and the name and amount fields are
			// cleared.
			if (data.cardNumber.isNullOrEmpty()) {
				binding.listItem.text = HtmlCompat.fromHtml(
					data.name,
					HtmlCompat.FROM_HTML_MODE_LEGACY
				)
				binding.cardName.text = null
				binding.limitAmount.text = null
			} else {
				binding.listItem.text = data.cardNumber
				binding.cardName.text = data.name
				binding.limitAmount.text = fragment.getString(
					R.string.Android_OrderAmount_Display,
					fragment.requireContext().formatAmount(data.collectionAmount)
				)
			}
			
			// The side fields are hidden when limitAmount is empty, which the branch above causes
			// for items without a card number.
			if (binding.limitAmount.text.isNullOrEmpty()) {
				binding.cardName.visibility = View.GONE
				binding.limitAmount.visibility = View.GONE
				binding.listItem.layoutParams.apply {
					width = ViewGroup.LayoutParams.MATCH_PARENT
				}
			} else {
				binding.cardName.visibility = View.VISIBLE
				binding.limitAmount.visibility = View.VISIBLE
				binding.listItem.layoutParams.apply {
					width = listItemWidth
				}
			}
			
			// Clearing every item and then marking this one leaves only one selected;
			// notifyDataSetChanged rebinds all rows so the old highlight turns black again.
			binding.containerSearchItem.setOnClick {
				fragment.viewModel.getSelectedItems().forEach { item ->
					item.isSelected = false
				}
				data.isSelected = true
				fragment.adapter.notifyDataSetChanged()
				listBinding.btnApply.enableButton()
			}
			// Both branches set every color because rows are recycled; without this, a row reused
			// from a selected item would keep its orange styling.
			if (data.isSelected) {
				binding.listItem.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.brand_orange
					)
				)
				binding.cardName.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.brand_orange
					)
				)
				binding.limitAmount.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.brand_orange
					)
				)
				binding.checkIcon.visibility = View.VISIBLE
				binding.containerSearchItem.setBackgroundColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.lightest_orange
					)
				)
			} else {
				binding.listItem.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.black
					)
				)
				binding.cardName.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.black
					)
				)
				binding.limitAmount.setTextColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.black
					)
				)
				binding.checkIcon.visibility = View.GONE
				binding.containerSearchItem.setBackgroundColor(
					ContextCompat.getColor(
						fragment.requireContext(),
						R.color.white
					)
				)
			}
		}
	}
}
