package app.mask;

import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.List;

/**
 * The mask watcher of dotted number fields ("[000].[000].[000]"): the input-mask listener, built
 * through its default-argument form (each set bit of mask takes that parameter's default).
 */
public final class DottedMaskWatcher extends MaskedTextChangedListener {
    public DottedMaskWatcher(String primaryFormat, List<String> affineFormats, List<?> customNotations,
                             AffinityCalculationStrategy affinityCalculationStrategy, boolean autocomplete,
                             boolean autoskip, EditText field, TextWatcher listener, ValueListener valueListener,
                             boolean rightToLeft, int mask, Object marker) {
        super(primaryFormat, affineFormats, customNotations, affinityCalculationStrategy, autocomplete, autoskip,
                field, listener, valueListener, rightToLeft, mask, marker);
    }
}
