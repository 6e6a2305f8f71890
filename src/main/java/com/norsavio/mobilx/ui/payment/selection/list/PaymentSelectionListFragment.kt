/*
 * Shows the customer's payment cards by merging card records from the bes API with the cards
 * returned by the MasterPass SDK, and lets the user pick the primary card, edit order amounts, and
 * add or delete cards. reloadCards clears both lists, fetches the bes records, then fetches the
 * MasterPass cards, and hands the result to handleCardsLoaded on the main thread. refreshCardList
 * builds rows only for MasterPass cards that match a bes record and sorts them by priority.
 * prepareCardChanges compares the two lists and pushes deletions and creations to bes, counting
 * outstanding requests in pendingChangeCount so that a single reload follows once all of them
 * finish. Priority changes, deletions and results from the add-card and order-amount screens all
 * end by calling reloadCards again.
 */
package com.norsavio.mobilx.ui.payment.selection.list

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreditCardItemBinding
import app.binding.PaymentSelectionListBinding
import app.creditcards.CreditCardController
import app.ui.ClientCardStore
import app.ui.VerticalSpacingDecoration
import app.ui.showAlertMessage
import app.ui.showBottomSheetAlert
import cardtek.masterpass.data.MasterPassCard
import cardtek.masterpass.results.GetCardsResult
import com.norsavio.mobilx.App
import com.norsavio.mobilx.model.AlertMessage
import com.norsavio.mobilx.model.ClientCreditCard
import com.norsavio.mobilx.model.CreateRangeCustomerCreditCardInfoRequest
import com.norsavio.mobilx.model.DeleteCustomerCreditCardInfoRequest
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest
import com.norsavio.mobilx.model.UpdateRangeCustomerCreditCardInfoRequest
import com.norsavio.mobilx.model.view.CreditCardViewItem
import com.norsavio.mobilx.ui.payment.orderamount.OrderAmountActivity
import com.norsavio.mobilx.ui.payment.register.PaymentRegisterActivity
import com.norsavio.mobilx.ui.payment.selection.PaymentSelectionActivity
import com.norsavio.mobilx.utils.MasterPassManager
import com.norsavio.mobilx.utils.SwipeRevealLayout
import com.norsavio.mobilx.utils.disableRadioButton
import com.norsavio.mobilx.utils.enableRadioButton
import com.norsavio.mobilx.utils.formatAmount
import com.norsavio.mobilx.utils.formatPhone
import com.norsavio.mobilx.utils.setOnClick
import tr.com.opet.otobilim.R
import ui.base.BaseFragment
import ui.base.BaseListAdapter

/**
 * Several handlers cast activity to PaymentSelectionActivity, so attaching this fragment to any
 * other activity throws ClassCastException when those handlers run.
 */
class PaymentSelectionListFragment : BaseFragment<CreditCardController, PaymentSelectionListBinding>() {

    /**
     * Both lateinit properties are assigned from outside the fragment and must be set before
     * setupViews runs, because it reads prefs and the first reload uses masterPassHandler; reading
     * either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var prefs          : SharedPreferences
    lateinit var masterPassHandler : MasterPassManager

    // Composition Views
    private lateinit var adapter: BaseListAdapter<CreditCardViewItem, CreditCardItemBinding>

    // Business Variables
    private lateinit var turpakCustomerCode : String
    private lateinit var userPhoneNo        : String
    /**
     * Comes from the SHOW_SYNC_DIALOG argument; when true, pending bes sync changes wait for
     * confirmation in a bottom sheet and the final reload shows a card-updated alert.
     * onAddCardResult turns it off.
     */
    private var showSyncDialog = false

    /**
     * Number of bes sync requests still outstanding from applyPendingChanges; each callback
     * decrements it through finishCardChange, and the list reloads only once it drops to zero or
     * below.
     */
    private var pendingChangeCount = 0

    companion object {
        /**
         * setupViews reads this argument with requireArguments, which throws if the fragment was
         * created without going through this factory.
         */
        fun newInstance(showSyncDialog: Boolean): PaymentSelectionListFragment {
            return PaymentSelectionListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("SHOW_SYNC_DIALOG", showSyncDialog)
                }
            }
        }
    }

    // Intent Launchers
    private val addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The launchers are property initializers because AndroidX requires
        // registerForActivityResult to be called before the fragment is started; each callback
        // receives the result of the activity it launched.
        onAddCardResult(it)
    }
    private val orderAmountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onOrderAmountResult(it)
    }

    override fun getViewModelClass(): Class<CreditCardController> = CreditCardController::class.java

    override fun inflateBinding(): PaymentSelectionListBinding =
        PaymentSelectionListBinding.inflate(layoutInflater)

    /**
     * Order matters here: the preferences are read first because the reload started by onClose
     * sends turpakCustomerCode, and setupAdapter must have run before any reload result reaches
     * refreshCardList, which calls adapter.updateItems.
     */
    override fun setupViews() {
        // Take Parameters
        turpakCustomerCode = prefs.getString("SEL_TURPAK_CUSTOMER_CODE", "")!!
        userPhoneNo        = prefs.getString("SEL_COMPANY_PHONE_NUMBER", "")!!
        showSyncDialog     = requireArguments().getBoolean("SHOW_SYNC_DIALOG")

        // Initial UI changes
        binding.layoutMpDefinitionPhone.phone.text =
            HtmlCompat.fromHtml(formatPhone(userPhoneNo), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.layoutMpDefinitionPhone.changePhone.setOnClick {
            // allCards is null until the bes call returns, so a tap before then shows the alert
            // instead of opening the phone update; the change is allowed only when the loaded card
            // list is empty.
            if (viewModel.allCards?.isEmpty() == true) {
                (activity as PaymentSelectionActivity).launchPhoneUpdate()
            } else {
                requireContext().showBottomSheetAlert(
                    type           = 3,
                    info           = getString(R.string.Common_Alert_ChangePhoneNumber),
                    buttonsEnabled = true,
                    positiveText   = R.string.Common_Button_Ok,
                    onPositive     = { }
                )
            }
        }

        setupAdapter()
        binding.cardsList.addItemDecoration(VerticalSpacingDecoration(12))

        // Refresh cards on UI
        onClose()

        binding.addCardButton.setOnClick {
            (activity as PaymentSelectionActivity)
                .setShouldRefresh(false) // Mark that finish disable screen refresh
            addCardLauncher.launch(Intent(requireContext(), PaymentRegisterActivity::class.java))
        }
    }

    override fun setupListeners() { /* Handled on viewHolder */ }

    /**
     * Reloading is the only work done on close, and setupViews reuses it for the first load.
     */
    override fun onClose() {
        reloadCards()
    }

    /**
     * Starts from an empty list, so rows appear only when refreshCardList calls updateItems.
     * Calling this again, as after a deletion, replaces the RecyclerView's adapter with a fresh
     * empty one.
     */
    private fun setupAdapter() {
        val items = mutableListOf<CreditCardViewItem>()
        adapter = object : BaseListAdapter<CreditCardViewItem, CreditCardItemBinding>(items) {
            override fun createItemBinding(parent: ViewGroup): CreditCardItemBinding =
                CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun createItemHolder(viewBinding: CreditCardItemBinding, i: Int): RecyclerView.ViewHolder =
                CardViewHolder(viewBinding, viewBinding.root)
        }.apply {
            binding.cardsList.adapter = this
        }
    }

    /**
     * The view passed as swipeLayout becomes the holder's itemView. Click handlers capture the
     * bound item, so they are attached again on every bind.
     */
    inner class CardViewHolder(
        private val viewBinding: CreditCardItemBinding,
        swipeLayout: SwipeRevealLayout
    ) : RecyclerView.ViewHolder(swipeLayout), BaseListAdapter.ItemBinder<CreditCardViewItem> {

        override fun bind(data: CreditCardViewItem, i: Int) {
            viewBinding.apply {
                tvMaskedCardNumber.text = data.number
                tvCardName.text         = data.name
                // An amount of 0 or less shows a dash instead of a formatted amount.
                tvOrderAmount.text      = if (data.collectionAmount > 0)
                    requireContext().formatAmount(data.collectionAmount) else "-"

                tvEdit.setOnClick {
                    (activity as PaymentSelectionActivity)
                        .setShouldRefresh(false) // Mark that finish disable screen refresh

                    val isSelected = rbCardSelect.isChecked
                    // A card with no order amount opens the amount screen in add mode; any other
                    // amount opens it in update mode. For example, 0 gives PROCESS_TYPE_ADD and
                    // 500 gives PROCESS_TYPE_UPDATE.
                    val orderType  = if (data.collectionAmount == 0)
                        "PROCESS_TYPE_ADD" else "PROCESS_TYPE_UPDATE"
                    orderAmountLauncher.launch(Intent(requireContext(), OrderAmountActivity::class.java).apply {
                        putExtra("PROCESS_TYPE", orderType)
                        putExtra("CARD_ITEM", data)
                        putExtra("CARD_SELECTED", isSelected)
                    })
                }

                // Only cards with a positive order amount can be chosen as primary; any other card
                // is shown unchecked and disabled whatever its isSelected flag says.
                if (data.collectionAmount > 0) {
                    rbCardSelect.isChecked = data.isSelected
                    rbCardSelect.enableRadioButton()
                } else {
                    rbCardSelect.isChecked = false
                    rbCardSelect.disableRadioButton()
                }

                rbCardSelect.setOnClick {
                    if (data.isSelected) return@setOnClick // just prevent further actions

                    rbCardSelect.isChecked = false // for event consumer
                    // The limit defaults to 0 when unset, and then no positive amount is below it,
                    // so the priority changes without confirmation. For example, with a limit of
                    // 1000 an amount of 500 asks first, while 1500 changes at once.
                    val maxOrderAmountLimit = prefs.getInt("MAX_LIMIT_HAS_VEHICLE", 0)
                    if (data.collectionAmount < maxOrderAmountLimit)
                        requireContext().showBottomSheetAlert(
                            type            = 2,
                            cancelable      = false,
                            dismissible     = false,
                            title           = R.string.CreditCard_Alert_ChangePriority_AreYouSure_Title,
                            info            = getString(R.string.CreditCard_Alert_ChangePriority_AreYouSure_Message),
                            buttonsEnabled  = true,
                            negativeEnabled = true,
                            positiveText    = R.string.Common_Button_Ok,
                            negativeText    = R.string.Common_Button_Cancel,
                            onPositive      = { changeCardPriority(data) }
                        )
                    else
                        changeCardPriority(data)
                }

                btnDelete.setOnClick {
                    // The checked card can be deleted only when it is the single row in the list;
                    // with two or more rows the user has to select another primary card first.
                    if (rbCardSelect.isChecked && viewModel.cards.size > 1) {
                        requireContext().showAlertMessage(
                            alertMessage = AlertMessage(
                                message  = R.string.FleetManager_Alert_NotDeleteCard,
                                type     = 3
                            )
                        )
                    } else
                        deleteCardFromMasterPass(data.name, data.collectionAmount)
                }
            }
        }
    }

    /**
     * A new card was registered, so the sync dialog is turned off and the reload runs with
     * saveCards true. handleCardsLoaded then shows the alert and pushes the new MasterPass card to
     * bes without asking; the list itself is redrawn only by a later reload, such as the one
     * finishCardChange starts.
     */
    private fun onAddCardResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            App.setLoggedIn(true)
            showSyncDialog = false
            reloadCards(true, AlertMessage(
                    message  = R.string.FleetManager_Label_CardIdentified_Message,
                    type     = 1
                )
            )
        }
    }

    private fun onOrderAmountResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            App.setLoggedIn(true)
            // Read from viewModel.cards as it was last built by refreshCardList, before this
            // result triggers any reload.
            val collectableCards = getCollectableCards()
            // A missing or unknown process type falls back to the update message.
            val alertMessage = when(result.data?.getStringExtra("PROCESS_TYPE")) {
                "PROCESS_TYPE_ADD" -> AlertMessage(
                    message = R.string.OrderAmount_Alert_CreateMessage,
                    type    = 1
                )
                "PROCESS_TYPE_DELETE" -> AlertMessage(
                    message = R.string.OrderAmount_Alert_DeleteMessage,
                    type    = 1
                )
                "PROCESS_TYPE_UPDATE" -> AlertMessage(
                    message = R.string.OrderAmount_Alert_SuccessfullyUpdated,
                    type    = 1
                )
                else -> AlertMessage(
                    message = R.string.OrderAmount_Alert_SuccessfullyUpdated,
                    type    = 1
                )
            }

            if (collectableCards.isEmpty()) {
                // No collectable card left: re-prioritize with the card returned by the order amount screen
                val masterpassDeletedCardName = result.data?.getStringExtra("CARD_ID")
                // Looks the card up by the CARD_ID extra among the current rows; if no row
                // matches, nothing is sent and the list is not reloaded.
                val deletedCard = viewModel.cards.firstOrNull { it.cardId == masterpassDeletedCardName }
                if (deletedCard != null) updateCardPriorities(deletedCard, alertMessage)
            }
            else reloadCards(false, alertMessage)
        }
    }

    /**
     * Called from the row's radio button, either directly or after the user confirms the alert.
     */
    private fun changeCardPriority(card: CreditCardViewItem) {
        updateCardPriorities(card)
    }

    /**
     * Removes the card from MasterPass first and from bes only if that succeeds. The MasterPass
     * callback is posted to the main looper because it touches views and starts further fragment
     * work.
     */
    private fun deleteCardFromMasterPass(cardName: String, collectionAmount: Int?) {
        println("deleteCardFromMasterPass")
        deleteMasterPassCard(cardName) {
            Handler(Looper.getMainLooper()).post {
                if (it) {
                    deleteCustomerCard(cardName, collectionAmount
                    ) {
                        // The adapter is replaced with an empty one before reloading, so the
                        // deleted row disappears even before the new list arrives.
                        setupAdapter()
                        App.setLoggedIn(true)
                        reloadCards(false, AlertMessage(
                                message = R.string.FleetManager_Label_CardDeleted_Message,
                                type    = 2
                            )
                        )
                    }
                } else
                    requireContext().showAlertMessage(
                        alertMessage = AlertMessage(
                            message  = R.string.FleetManager_Label_CardDeleted_Error,
                            type     = 3
                        )
                    )
            }
        }
    }

    /**
     * A card with a non-null, non-zero order amount has that amount deleted first, and the card
     * record is deleted in that call's callback; otherwise the card record is deleted directly.
     * onComplete is handed to the final deleteCustomerCreditCard call.
     */
    private fun deleteCustomerCard(cardName: String, collectionAmount: Int?, onComplete: () -> Unit) {
        val deleteCustomerCreditCardInfoRequest = DeleteCustomerCreditCardInfoRequest(
            customerCode       = turpakCustomerCode,
            cardName           = cardName,
            collectionAmount   = null
        )
        if (collectionAmount != null && collectionAmount != 0)
            viewModel.deleteOrderAmountOnCard(deleteCustomerCreditCardInfoRequest) {
                viewModel.deleteCustomerCreditCard(
                    deleteCustomerCreditCardInfoRequest,
                    onComplete
                )
            }
        else
            viewModel.deleteCustomerCreditCard(
                deleteCustomerCreditCardInfoRequest,
                onComplete
            )
    }

    // First get all registered credit cards of user from bes api,
    // and than get user's cards from masterpass sdk
    fun reloadCards(
        saveCards   : Boolean? = false,
        alertMessage: AlertMessage? = null
    ) {
        // Reset all cards
        viewModel.allCards      = null
        // Both lists are nulled first, so refreshCardList returns early for any result that
        // arrives before this reload has filled them again.
        viewModel.selectedCards = null

        // Get all user's registered credit cards from bes api
        val request = GetAllInformationWithCollectionRequest(turpakCustomerCode)
        // The MasterPass request starts only inside the bes callback, so the bes request has
        // completed before the MasterPass cards are compared. The MasterPass result is posted to
        // the main looper because handleCardsLoaded updates views.
        viewModel.getAllCardsWithOrder(request) {
            // on bes success listener
            hostActivity?.runReloadOnUiThread()

            // Get all user's card from masterpass sdk
            masterPassHandler.getCards { cards, error ->
                Handler(Looper.getMainLooper()).post {
                    handleCardsLoaded(cards, error, saveCards, alertMessage)
                }
            }
        }
    }

    /**
     * saveCards picks the path. When it is true, the alert is shown and differences are synced
     * with bes without redrawing the list. When it is false or null, the list is redrawn. If
     * neither cards nor error is returned, nothing happens beyond the refresh call.
     */
    private fun handleCardsLoaded(
        cards       : GetCardsResult?,
        error       : String?,
        saveCards   : Boolean?,
        alertMessage: AlertMessage?
    ) {
        hostActivity?.runRefreshOnUiThread()

        // Get all cards from Masterpass
        if (cards != null) {
            // Set selected cards
            viewModel.selectedCards = cards.cards
            if (saveCards == true) {
                if (alertMessage != null) {
                    requireContext().showAlertMessage(alertMessage)
                }
                // Sync pending card changes with bes
                prepareCardChanges()
            } else {
                // A null alertMessage lets refreshCardList show its own no-card warning; when an
                // alert is shown here, that warning is suppressed so that only one message
                // appears.
                if (alertMessage == null)
                    refreshCardList(true)
                else {
                    requireContext().showAlertMessage(alertMessage)
                    refreshCardList(false)
                }
            }
        }
        else if (error != null) {
            // INTERNAL_ERROR shows a generic error and leaves selectedCards null, so the list is
            // not rebuilt. Any other error is treated as an empty MasterPass list, which makes
            // prepareCardChanges queue every bes card for deletion.
            if (error == "INTERNAL_ERROR") {
                // Show a generic error for internal MasterPass errors
                requireContext().showAlertMessage(
                    AlertMessage(
                        message  = R.string.Identity_Account_Errors_DefaultError,
                        type     = 3
                    )
                )
            }
            else {
                // Set selected cards
                viewModel.selectedCards = mutableListOf<MasterPassCard>()
                if (alertMessage == null)
                    refreshCardList(true)
                else {
                    requireContext().showAlertMessage(alertMessage)
                    refreshCardList(false)
                }
            }
        }
    }

    /**
     * Runs after each sync callback, and only the call that finds pendingChangeCount at zero or
     * below reloads. The success alert is passed only when the sync dialog was enabled.
     */
    private fun showCardUpdatedMessage() {
        if (pendingChangeCount > 0) return
        reloadCards(
            false,
            if (showSyncDialog)
                AlertMessage(
                    message  = R.string.FleetManager_Label_CardUpdated_Message,
                    type     = 1
                )
            else null
        )
    }

    /**
     * Builds a row for each MasterPass card that matches a bes record and skips unmatched cards.
     * It then calls prepareCardChanges, so every redraw also pushes any remaining differences to
     * bes. saveCards only controls the warning shown when no rows remain and nothing is pending.
     */
    private fun refreshCardList(saveCards: Boolean) {
        var primaryCollectableCardHashCode: Int? = null
        val allCards      = viewModel.allCards ?: return
        val selectedCards = viewModel.selectedCards ?: return

        // Find primary collectable card of user
        val primaryCollectableCard = findPrimaryCard()

        // Get primary collectable's card code
        primaryCollectableCardHashCode = primaryCollectableCard?.id

        // The whole bes list is stored with prefs before rows are built, including records with no
        // MasterPass match.
        ClientCardStore.saveCards(prefs, allCards)

        // Clear old cards
        viewModel.cards.clear()

        // Fill new cards from allCards collection
        for (selectedCard in selectedCards) {
            // When several bes records match one MasterPass card, the first one in allCards is
            // used.
            val identifiedCard = allCards.firstOrNull {
                it.matches(selectedCard)
            }
            if (identifiedCard != null) {
                viewModel.cards.add(CreditCardViewItem(
                    identifiedCard.id,
                    selectedCard.uniqueId,
                    selectedCard.name,
                    selectedCard.maskedPan,
                    selectedCard.cardStatus,
                    prefs.getInt("SEL_CUSTOMER_RID", 0),
                    identifiedCard.collectionAmount,
                    null,
                    identifiedCard.priority
                ).also {
                    // With no primary card, every row is unselected. For example, a primary id of
                    // 42 selects only the row built from the bes record whose id is 42.
                    if (primaryCollectableCardHashCode != null)
                        it.isSelected = identifiedCard.id == primaryCollectableCardHashCode
                    else
                        it.isSelected = false
                })
            }
        }
        // Check Pending Changes on Local - Remote cards after getting a result from bes
        val hasPendingChange = prepareCardChanges()
        // The empty-list warning is held back while a sync is pending, because the sync's final
        // reload rebuilds the list.
        if (viewModel.cards.size == 0) {
            binding.masterpassText.text = getString(R.string.FleetManager_Label_MasterpassMessage_SaveYourCard)
            if (!hasPendingChange && saveCards)
                requireContext().showAlertMessage(
                    alertMessage = AlertMessage(
                        message  = R.string.FleetManager_Alert_NoPredefinedCard,
                        type     = 3
                    )
                )
        } else {
            binding.masterpassText.text = getString(R.string.FleetManager_Label_MasterpassMessage_Title)
        }

        // Sort cards
        adapter.updateItems(viewModel.cards.sortedWith(PriorityComparator()))
    }

    /**
     * Rebuilds priorities for all MasterPass cards in their MasterPass order: the chosen card,
     * matched by name, gets 1 and the others get 2, 3 and so on. For example, cards A, B and C
     * with B chosen send A=2, B=1, C=3. Any other card with the same name as the chosen card also
     * gets 1.
     */
    private fun updateCardPriorities(
        selectedCard : CreditCardViewItem,
        alertMessage : AlertMessage? = null
    ) {
        // This requires the MasterPass list to be loaded. Before the first load, or after an
        // INTERNAL_ERROR, selectedCards is null and nothing is sent.
        val updatedCardPriorities = viewModel.selectedCards?.let { cards ->
            val updates  = ArrayList<UpdateRangeCustomerCreditCardInfoRequest.CreditCardInfoUpdate>(cards.size)
            var priority = 1
            var i        = 0
            while (i < cards.size) {
                val card = cards[i]
                // The selected card gets priority 1, the others follow in order from 2
                updates.add(
                    UpdateRangeCustomerCreditCardInfoRequest.CreditCardInfoUpdate(
                        cardName    = card.name,
                        cardNumber  = card.maskedPan,
                        priority    = if (card.name == selectedCard.name) 1 else ++priority
                    )
                )
                i++
            }
            UpdateRangeCustomerCreditCardInfoRequest(updates)
        } ?: return
        // After the update call returns, the list reloads with the caller's message or the default
        // card-updated text; only the message id is taken from the caller, and the type is always
        // 1.
        viewModel.updateRangeCustomerCreditCard(turpakCustomerCode, updatedCardPriorities) {
            App.setLoggedIn(true)
            reloadCards(
                false,
                AlertMessage(
                    message  = alertMessage?.message ?: R.string.FleetManager_Label_CardUpdated_Message,
                    type     = 1
                )
            )
        }
    }

    /**
     * deleteCardFromMasterPass passes the card name as cardId. A non-null success value counts as
     * success, and the caller posts the result to the main looper.
     */
    private fun deleteMasterPassCard(cardId: String, onComplete: (Boolean) -> Unit) {
        hostActivity?.runReloadOnUiThread()
        masterPassHandler.deleteCard(cardId) { success, failure ->
            hostActivity?.runRefreshOnUiThread()
            onComplete(success != null)
        }
    }

    /** Compare all remote cards on masterpass with allCards collection from bes  **/
    /** ***********************************************************************  **/
    /** BEGIN                                                                    **/

    /**
     * Checks for pending selectedCards changes and sync changes with BES
     */
    private fun prepareCardChanges(): Boolean {
        val deletedCustomerCreditCards = ArrayList<DeleteCustomerCreditCardInfoRequest>()
        // Throws if allCards is null. Each bes record with no matching MasterPass card becomes a
        // delete request that carries its stored order amount.
        viewModel.allCards!!.forEach { localCard ->
            val remoteCard = viewModel.selectedCards?.firstOrNull { remoteCard ->
                localCard.matches(remoteCard)
            }
            if (remoteCard == null) deletedCustomerCreditCards.add(
                DeleteCustomerCreditCardInfoRequest(
                    customerCode       = turpakCustomerCode,
                    cardName           = localCard.cardName,
                    collectionAmount   = localCard.collectionAmount
                )
            )
        }

        val newCustomerCreditCards = ArrayList<CreateRangeCustomerCreditCardInfoRequest.CreditCardPriority>()
        // New cards are numbered after the existing bes records. For example, 3 bes records and 2
        // new MasterPass cards give priorities 4 and 5.
        var i = (viewModel.allCards?.size ?: 0) + 1
        viewModel.selectedCards!!.forEach { remoteCard ->
            val localCard = viewModel.allCards?.firstOrNull { localCard ->
                localCard.matches(remoteCard)
            }
            if (localCard == null) newCustomerCreditCards.add(
                CreateRangeCustomerCreditCardInfoRequest.CreditCardPriority(
                    cardId      = remoteCard.uniqueId,
                    cardName    = remoteCard.name,
                    cardNumber  = remoteCard.maskedPan,
                    cardStatus  = remoteCard.cardStatus,
                    customerRID = prefs.getInt("SEL_CUSTOMER_RID", 0),
                    priority    = i
                ).also { i += 1 }
            )
        }

        // Each deletion is its own request while all new cards go in one create request, so the
        // count equals the number of finishCardChange callbacks to expect. For example, 2
        // deletions and 3 new cards give 3.
        pendingChangeCount = deletedCustomerCreditCards.size + if (newCustomerCreditCards.size > 0) 1 else 0
        if (pendingChangeCount > 0) {
            // With the dialog enabled, nothing is sent until the user taps Next; the sheet is
            // created non-cancelable and non-dismissible.
            if (showSyncDialog) {
                val info =
                    if (newCustomerCreditCards.size > 0 && deletedCustomerCreditCards.size > 0)
                        getString(R.string.FleetManager_Alert_TakeCardsFrom_NewlyAddedAndDeletedCards,
                            newCustomerCreditCards.size, deletedCustomerCreditCards.size)

                    else if (newCustomerCreditCards.size > 0)
                        getString(R.string.FleetManager_Alert_TakeCardsFrom_NewlyAddedCards, newCustomerCreditCards.size)

                    else getString(R.string.FleetManager_Alert_TakeCardsFrom_NewlyDeletedCards, deletedCustomerCreditCards.size)

                hostActivity?.showBottomSheetAlert(
                    type           = 2,
                    cancelable     = false,
                    dismissible    = false,
                    title          = R.string.Common_Alert_Notice,
                    info           = info,
                    positiveText   = R.string.Common_Button_Next,
                    onPositive     = {
                        applyPendingChanges(newCustomerCreditCards, deletedCustomerCreditCards)
                    }
                )
            }
            else applyPendingChanges(newCustomerCreditCards, deletedCustomerCreditCards)
        }

        // True means a sync has been started or is waiting for confirmation; refreshCardList uses
        // this to hold back the empty-list warning.
        return pendingChangeCount > 0
    }

    private fun applyPendingChanges(
        newCustomerCreditCards     : MutableList<CreateRangeCustomerCreditCardInfoRequest.CreditCardPriority>,
        deletedCustomerCreditCards : ArrayList<DeleteCustomerCreditCardInfoRequest>
    ) {
        // The deletions are started one after another without waiting, with no ordering among them
        // or against the create request; each completion decrements the shared counter.
        deletedCustomerCreditCards.forEach { deletedCard ->
            deleteCustomerCard(deletedCard.cardName, deletedCard.collectionAmount
            ) { finishCardChange() }
        }

        if (newCustomerCreditCards.isNotEmpty()) {
            val createRangeCustomerCreditCardInfoRequest = CreateRangeCustomerCreditCardInfoRequest(
                creditCardPriorities = newCustomerCreditCards
            )
            viewModel.createRangeCustomerCreditCard(
                turpakCustomerCode,
                createRangeCustomerCreditCardInfoRequest,
                { finishCardChange() }
            )
        }
    }

    /**
     * Called once for each completed sync request; when the counter reaches zero,
     * showCardUpdatedMessage reloads the list.
     */
    private fun finishCardChange() {
        pendingChangeCount--
        showCardUpdatedMessage()
    }
    /** END                                                                      **/
    /** ***********************************************************************  **/

    fun getCollectableCards(): List<CreditCardViewItem> {
        // Returns the rows with a positive order amount, taken from the rows as last built and
        // kept in build order, not sorted.
        val cards = mutableListOf<CreditCardViewItem>()
        for(card in viewModel.cards){
            if(card.collectionAmount > 0) cards.add(card)
        }
        return cards
    }

    /**
     * A single bes record with a positive amount is primary whatever its priority; otherwise the
     * first record with priority 1 and a positive amount is primary, and if none qualifies there
     * is no primary card. For example, a lone card at priority 3 with amount 100 is primary.
     */
    private fun findPrimaryCard(): ClientCreditCard? {
        viewModel.allCards?.let {
            if (it.size == 1 && it.first().collectionAmount > 0) {
                return it.first()
            }
        }
        return viewModel.allCards?.let { cards ->
            for (card in cards) {
                if (card.priority == 1 && card.collectionAmount > 0){
                    return card
                }
            }
            null
        }
    }

    /**
     * Sorts rows by ascending priority so priority 1 comes first; rows with equal priorities keep
     * their build order because sortedWith is stable.
     */
    inner class PriorityComparator : Comparator<CreditCardViewItem> {
        override fun compare(lhs: CreditCardViewItem, rhs: CreditCardViewItem): Int =
            lhs.priority.compareTo(rhs.priority)
    }
}
