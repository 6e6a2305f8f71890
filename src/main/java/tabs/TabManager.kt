package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * Keeps one back stack of fragments per bottom-navigation tab in one container. The top fragment
 * of the current tab is shown; the tops of the other tabs stay added but hidden, and those beyond
 * the offscreen limit (least recently shown first) are detached until their tab is shown again.
 * A hidden fragment is paused and resumed again when it is shown, so its onResume runs each time.
 */
class TabManager(private val fragmentManager: FragmentManager, private val containerId: Int) {

    enum class TransactionType { PUSH, POP, REPLACE }

    interface Listener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    private val stacks = mutableListOf<MutableList<Fragment>>()
    // Tab indexes, most recently shown last; used to pick the tabs to detach
    private val recentTabs = mutableListOf<Int>()
    private var currentIndex = -1
    private var offscreenLimit = 1
    private var listener: Listener? = null
    private var options = TabTransactionOptions.newBuilder().build()

    fun setOffscreenLimit(limit: Int) {
        offscreenLimit = limit
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setConfig(options: TabTransactionOptions) {
        this.options = options
    }

    /** One root fragment per tab, in tab order. Replaces any stacks set before. */
    fun setRootFragments(fragments: List<Fragment>) {
        // The old tabs' fragments leave the container; no tab is shown until the next switchTab
        val transaction = fragmentManager.beginTransaction()
        stacks.flatten().forEach { if (it.isAdded || it.isDetached) transaction.remove(it) }
        commit(transaction)
        stacks.clear()
        recentTabs.clear()
        currentIndex = -1
        fragments.forEach { stacks.add(mutableListOf(it)) }
    }

    fun initialize(index: Int) {
        switchTab(index)
    }

    fun currentStackIndex() = currentIndex

    fun getFragmentStacks(): List<List<Fragment>>? = stacks

    fun getStack(index: Int): List<Fragment>? = stacks.getOrNull(index)

    fun getCurrentFragment(): Fragment? = stacks.getOrNull(currentIndex)?.lastOrNull()

    fun isRootFragment() = (stacks.getOrNull(currentIndex)?.size ?: 0) <= 1

    /** Shows the tab at index; selecting the tab already shown (as a programmatic selection does) is no tab change. */
    fun switchTab(index: Int) {
        if (index !in stacks.indices || index == currentIndex) return
        val transaction = fragmentManager.beginTransaction()
        getCurrentFragment()?.let { if (it.isAdded) hide(transaction, it) }
        currentIndex = index
        recentTabs.remove(index)
        recentTabs.add(index)
        showTop(transaction)
        detachBeyondLimit(transaction)
        commit(transaction)
        listener?.onTabTransaction(getCurrentFragment(), index)
    }

    fun pushFragment(fragment: Fragment) {
        val stack = stacks.getOrNull(currentIndex) ?: return
        val transaction = fragmentManager.beginTransaction()
        stack.lastOrNull()?.let { hide(transaction, it) }
        stack.add(fragment)
        showTop(transaction)
        commit(transaction)
        listener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment() {
        val stack = stacks.getOrNull(currentIndex) ?: return
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(stack.removeAt(stack.size - 1))
        showTop(transaction)
        commit(transaction)
        listener?.onFragmentTransaction(getCurrentFragment(), TransactionType.POP)
    }

    /** Pops the current tab back to its root fragment. */
    fun clearStack() {
        val stack = stacks.getOrNull(currentIndex) ?: return
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction()
        while (stack.size > 1) transaction.remove(stack.removeAt(stack.size - 1))
        showTop(transaction)
        commit(transaction)
        listener?.onFragmentTransaction(getCurrentFragment(), TransactionType.POP)
    }

    private fun showTop(transaction: FragmentTransaction) {
        val top = getCurrentFragment() ?: return
        when {
            // a detached fragment is not added either: it is attached again
            top.isDetached -> transaction.attach(top).show(top)
            !top.isAdded -> transaction.add(containerId, top, tagOf(top))
            else -> transaction.show(top)
        }
        transaction.setMaxLifecycle(top, Lifecycle.State.RESUMED)
    }

    private fun hide(transaction: FragmentTransaction, fragment: Fragment) {
        transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    }

    private fun detachBeyondLimit(transaction: FragmentTransaction) {
        // recentTabs ends with the current tab; the ones before it are offscreen
        val offscreen = recentTabs.dropLast(1)
        offscreen.dropLast(offscreenLimit.coerceAtLeast(0)).forEach { index ->
            stacks.getOrNull(index)?.lastOrNull()?.let { if (it.isAdded && !it.isDetached) transaction.detach(it) }
        }
    }

    private fun tagOf(fragment: Fragment) = "tab_${currentIndex}_${stacks[currentIndex].indexOf(fragment)}"

    private fun commit(transaction: FragmentTransaction) {
        if (options.allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
        fragmentManager.executePendingTransactions()
    }
}
