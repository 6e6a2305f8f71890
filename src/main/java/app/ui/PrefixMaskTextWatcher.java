/*
 * Extends the input-mask library's MaskedTextChangedListener so an EditText keeps a fixed prefix.
 * After each edit, text that no longer contains the prefix is replaced by the prefix alone;
 * otherwise the library's mask formatting runs as usual. The first constructor fills defaults from
 * a bitmask and delegates to the second. The second passes everything to the library listener and
 * keeps the field and prefix for afterTextChanged.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class PrefixMaskTextWatcher extends MaskedTextChangedListener {
    public static final Companion Companion = new Companion(null);
    private final EditText field;
    private final String nonRemovePrefix;

    public PrefixMaskTextWatcher(String primaryFormat, List affineFormats, List customNotations, AffinityCalculationStrategy affinityCalculationStrategy, boolean firstFlag, boolean secondFlag, EditText editText, TextWatcher textWatcher, MaskedTextChangedListener.ValueListener callback, String prefix, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with a default: 2 gives empty affine formats, 4 empty
        // custom notations, 8 WHOLE_STRING, 16 firstFlag true, 32 secondFlag false, 128 no extra
        // TextWatcher, and 256 no value callback. For example, a mask of 130 sets bits 2 and 128.
        this(primaryFormat, (defaultsMask & 2) != 0 ? CollectionsKt.emptyList() : affineFormats, (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : customNotations, (defaultsMask & 8) != 0 ? AffinityCalculationStrategy.WHOLE_STRING : affinityCalculationStrategy, (defaultsMask & 16) != 0 ? true : firstFlag, (defaultsMask & 32) != 0 ? false : secondFlag, editText, (defaultsMask & 128) != 0 ? null : textWatcher, (defaultsMask & 256) != 0 ? null : callback, prefix);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * textWatcher and callback may be null. The four mask arguments, the field and the prefix must
     * be non-null or the checks below throw.
     */
    public PrefixMaskTextWatcher(String primaryFormat, List affineFormats, List customNotations, AffinityCalculationStrategy affinityCalculationStrategy, boolean firstFlag, boolean secondFlag, EditText field, TextWatcher textWatcher, MaskedTextChangedListener.ValueListener callback, String nonRemovePrefix) {
        super(primaryFormat, affineFormats, customNotations, affinityCalculationStrategy, firstFlag, secondFlag, field, textWatcher, callback, false, 512, null);
        Intrinsics.checkNotNullParameter(primaryFormat, "primaryFormat");
        Intrinsics.checkNotNullParameter(affineFormats, "affineFormats");
        Intrinsics.checkNotNullParameter(customNotations, "customNotations");
        Intrinsics.checkNotNullParameter(affinityCalculationStrategy, "affinityCalculationStrategy");
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(nonRemovePrefix, "nonRemovePrefix");
        // The field is kept here so afterTextChanged can read its whole current text.
        this.field = field;
        this.nonRemovePrefix = nonRemovePrefix;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Put the fixed prefix back whenever the text no longer starts with it
        if (!StringsKt.contains((CharSequence) this.field.getText().toString(), (CharSequence) this.nonRemovePrefix, false)) {
            // Writes the prefix alone through the listener's own setText, discarding whatever else
            // the field held.
            MaskedTextChangedListener.setText$default(this, this.nonRemovePrefix, this.field, null, 4, null);
        } else {
            // Normal path: the library applies the mask to the edited text.
            super.afterTextChanged(editable);
        }
    }
}
