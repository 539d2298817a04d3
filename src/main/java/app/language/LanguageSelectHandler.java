package app.language;

import java.util.Iterator;

import app.core.Unit;
import app.functions.Transform;

/**
 * Selects the row's language. Both action values do the same work.
 */
public final class LanguageSelectHandler implements Transform {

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
                // Clearing every entry first keeps a single active language in the list.
                Iterator<LanguageModel> it = languageAdapter.languages.iterator();
                while (it.hasNext()) {
                    LanguageModel languageModel = it.next();
                    languageModel.active = false;
                }
                // Layout position: the pre-layout position if set, else the current one
                int preLayoutPosition = languageViewHolder.preLayoutPosition;
                // Throws IndexOutOfBoundsException if the holder's position is outside the current
                // list.
                LanguageModel languageModel2 = languageAdapter.languages.get(preLayoutPosition == -1 ? languageViewHolder.position : preLayoutPosition);
                languageModel2.active = true;
                Transform listener = languageAdapter.languageListener;
                int preLayoutPosition2 = languageViewHolder.preLayoutPosition;
                // The listener gets the same model that was just marked active.
                listener.invoke(languageAdapter.languages.get(preLayoutPosition2 == -1 ? languageViewHolder.position : preLayoutPosition2));
                languageViewHolder.binding.icFocus.setVisibility(8);
                // Once set, onBindViewHolder hides the focus GIF on every row from then on.
                languageAdapter.selectionConfirmed = true;
                // Rebinds all rows so each radio button and tint shows the new active flags.
                languageAdapter.observable.notifyChanged();
                return unit;
            }
            default: {
                Iterator<LanguageModel> it2 = languageAdapter.languages.iterator();
                while (it2.hasNext()) {
                    LanguageModel languageModel3 = it2.next();
                    languageModel3.active = false;
                }
                int preLayoutPosition = languageViewHolder.preLayoutPosition;
                LanguageModel languageModel4 = languageAdapter.languages.get(preLayoutPosition == -1 ? languageViewHolder.position : preLayoutPosition);
                languageModel4.active = true;
                Transform listener = languageAdapter.languageListener;
                int preLayoutPosition2 = languageViewHolder.preLayoutPosition;
                listener.invoke(languageAdapter.languages.get(preLayoutPosition2 == -1 ? languageViewHolder.position : preLayoutPosition2));
                languageViewHolder.binding.icFocus.setVisibility(8);
                languageAdapter.selectionConfirmed = true;
                languageAdapter.observable.notifyChanged();
                return unit;
            }
        }
    }
}
