/*
 * Runs when a language row or its radio button is tapped. It clears every model's active flag,
 * marks the model at the holder's layout position and passes that model to the adapter's
 * languageListener. It then hides this holder's focus GIF, sets selectionConfirmed and rebinds
 * every row so checks and GIF visibility update. Both action values run the same steps.
 */
package app.language;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LanguageSelectHandler implements Function1 {

    /**
     * LanguageViewHolder passes 0 for the whole row's listener and 1 for the radio button's.
     */
    public final int action;

    public final LanguageAdapter adapter;
    public final LanguageViewHolder holder;

    public LanguageSelectHandler(LanguageAdapter languageAdapter, LanguageViewHolder languageViewHolder, int i) {
        this.action = i;
        this.adapter = languageAdapter;
        this.holder = languageViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        LanguageViewHolder languageViewHolder = this.holder;
        LanguageAdapter languageAdapter = this.adapter;
        switch (i) {
            case 0: {
                // Clearing every flag first keeps at most one model active, and
                // LanguageActionListener takes the first active model it finds.
                Iterator<LanguageModel> it = languageAdapter.languages.iterator();
                while (it.hasNext()) {
                    LanguageModel languageModel = it.next();
                    languageModel.active = false;
                }
                // getLayoutPosition is read twice. With three languages and a tap on the third row
                // it returns 2 both times, so the same model is marked and reported.
                LanguageModel languageModel2 = languageAdapter.languages.get(languageViewHolder.getLayoutPosition());
                languageModel2.active = true;
                Function1 listener = languageAdapter.languageListener;
                listener.invoke(languageAdapter.languages.get(languageViewHolder.getLayoutPosition()));
                // Hides the GIF on this holder at once. The rebind below then keeps it hidden on
                // every row, because selectionConfirmed is true by then.
                languageViewHolder.binding.icFocus.setVisibility(8);
                languageAdapter.selectionConfirmed = true;
                // A full rebind is needed because the previously active row, which may belong to
                // another holder, must lose its check too.
                languageAdapter.notifyDataSetChanged();
                return unit;
            }
            default: {
                Iterator<LanguageModel> it2 = languageAdapter.languages.iterator();
                while (it2.hasNext()) {
                    LanguageModel languageModel3 = it2.next();
                    languageModel3.active = false;
                }
                LanguageModel languageModel4 = languageAdapter.languages.get(languageViewHolder.getLayoutPosition());
                languageModel4.active = true;
                Function1 listener = languageAdapter.languageListener;
                listener.invoke(languageAdapter.languages.get(languageViewHolder.getLayoutPosition()));
                languageViewHolder.binding.icFocus.setVisibility(8);
                languageAdapter.selectionConfirmed = true;
                languageAdapter.notifyDataSetChanged();
                return unit;
            }
        }
    }
}
