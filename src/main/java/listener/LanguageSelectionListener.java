/*
 * Reacts to a picked language row by enabling the activity's Done button and making it fully
 * opaque, whichever row was chosen.
 */
package listener;

import com.zentetec.currency.converter.ui.language.LanguageActivity;

import app.language.LanguageModel;
import databinding.ActivityLanguageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A language row was selected: Done becomes usable (it starts disabled when coming from the splash).
 */
public final class LanguageSelectionListener implements Function1<LanguageModel, Unit> {
    public final LanguageActivity activity;
    public final int kind;

    public LanguageSelectionListener(LanguageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LanguageModel model) {
        // Casts the activity's binding to the language screen's binding to reach the Done button.
        ActivityLanguageBinding binding = (ActivityLanguageBinding) activity.getBinding();
        binding.btnDone.setEnabled(true);
        // Alpha 1 shows the button fully opaque to match its enabled state.
        binding.btnDone.setAlpha(1f);
        // Returns Unit because a Kotlin function type implemented in Java must return a value.
        return Unit.INSTANCE;
    }
}
