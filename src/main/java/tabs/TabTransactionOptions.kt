package tabs

/**
 * How TabManager commits its fragment transactions: allowStateLoss commits with
 * commitAllowingStateLoss, so a tab switch right after onSaveInstanceState does not throw.
 */
class TabTransactionOptions private constructor(val allowStateLoss: Boolean) {

    class Builder {
        private var allowStateLoss = false

        fun allowStateLoss(allow: Boolean): Builder {
            allowStateLoss = allow
            return this
        }

        fun build() = TabTransactionOptions(allowStateLoss)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
