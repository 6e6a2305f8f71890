package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Mask watcher that keeps a fixed prefix at the start of the field.
 */
public final class PrefixMaskTextWatcher extends pe.a_2 {
    public static final Companion Companion = new Companion(null);
    private final EditText field;
    private final String nonRemovePrefix;

    /**
     * Default-argument bridge. Each set bit selects a default: 2 affine formats, 4 custom
     * notations, 8 WHOLE_STRING, 16 true, 32 false, 128 and 256 null. The field and the prefix
     * have no default.
     */
    public PrefixMaskTextWatcher(String primaryFormat, List affineFormats, List customNotations, qe.a_2 affinityCalculationStrategy, boolean firstFlag, boolean secondFlag, EditText editText, TextWatcher textWatcher, pe.a_2.b_2 callback, String prefix, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(primaryFormat, (defaultsMask & 2) != 0 ? CollectionsKt.h() : affineFormats, (defaultsMask & 4) != 0 ? CollectionsKt.h() : customNotations, (defaultsMask & 8) != 0 ? qe.a_2.WHOLE_STRING : affinityCalculationStrategy, (defaultsMask & 16) != 0 ? true : firstFlag, (defaultsMask & 32) != 0 ? false : secondFlag, editText, (defaultsMask & 128) != 0 ? null : textWatcher, (defaultsMask & 256) != 0 ? null : callback, prefix);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public PrefixMaskTextWatcher(String primaryFormat, List affineFormats, List customNotations, qe.a_2 affinityCalculationStrategy, boolean firstFlag, boolean secondFlag, EditText field, TextWatcher textWatcher, pe.a_2.b_2 callback, String nonRemovePrefix) {
        // Mask value 512 marks the tenth argument as defaulted, so the superclass uses its own
        // default instead of the false passed here.
        super(primaryFormat, affineFormats, customNotations, affinityCalculationStrategy, firstFlag, secondFlag, field, textWatcher, callback, false, 512, null);
        Intrinsics.g(primaryFormat, "primaryFormat");
        Intrinsics.g(affineFormats, "affineFormats");
        Intrinsics.g(customNotations, "customNotations");
        Intrinsics.g(affinityCalculationStrategy, "affinityCalculationStrategy");
        Intrinsics.g(field, "field");
        Intrinsics.g(nonRemovePrefix, "nonRemovePrefix");
        this.field = field;
        this.nonRemovePrefix = nonRemovePrefix;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Put the fixed prefix back whenever the text no longer starts with it
        if (!StringsKt.A(this.field.getText().toString(), this.nonRemovePrefix, false, 2, null)) {
            pe.a_2.f(this, this.nonRemovePrefix, this.field, null, 4, null);
        } else {
            // Normal masking runs only when the prefix is already present. The pass that restores
            // the prefix skips it.
            super.afterTextChanged(editable);
        }
    }
}
