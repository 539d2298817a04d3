/*
 * Handles a click on the language screen: action 0 confirms the chosen language, and any other
 * action closes the screen. To confirm, it reads the adapter's list for the first model flagged
 * active, applies and stores that model's code through LocaleHelper and the activity's preference
 * helper, then starts the next screen. When no model is flagged, it only shows a toast and the
 * screen stays open.
 */
package app.language;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zentetec.currency.converter.MainActivity;
import com.zentetec.currency.converter.R;
import com.zentetec.currency.converter.ui.intro.IntroActivity;
import com.zentetec.currency.converter.ui.language.LanguageActivity;
import com.nlbn.ads.util.Admob;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class LanguageActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 runs the confirm path, and every other value just finishes
     * the activity.
     */
    public final int action;

    public final LanguageActivity activity;

    public LanguageActionListener(LanguageActivity languageActivity, int i) {
        this.action = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LanguageActivity languageActivity = this.activity;
        switch (i) {
            case 0: {
                // Stays null when the adapter or its list is absent, when the list is empty, or
                // when no model is active; each of these cases leads to the toast below.
                LanguageModel selectedLang = null;
                LanguageAdapter adapter = languageActivity.languageAdapter;
                if (adapter != null) {
                    List<LanguageModel> languages = adapter.languages;
                    if (languages != null) {
                        Iterator<LanguageModel> it = languages.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            LanguageModel next = it.next();
                            // LanguageSelectHandler clears every flag before setting one, so a tap
                            // leaves a single active candidate for this loop to find.
                            if (next.active) {
                                selectedLang = next;
                                break;
                            }
                        }
                    }
                }
                if (selectedLang == null) {
                    Toast.makeText(languageActivity, languageActivity.getString(R.string.text_please_select_language), Toast.LENGTH_SHORT).show();
                } else {
                    String str = selectedLang.code;
                    LocaleHelper.setLocale(languageActivity, str);
                    // Applies the locale again, printing any failure instead of propagating it
                    Object result;
                    try {
                        LocaleHelper.setLocale(languageActivity, str);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = th;
                    }
                    Throwable error = result instanceof Throwable ? (Throwable) result : null;
                    if (error != null) {
                        error.printStackTrace();
                    }
                    // The code goes both to LocaleHelper's store and to the preference helper, and
                    // the display name goes under its own key, so both can be read back later.
                    LocaleHelper.saveLanguageCode(languageActivity, str);
                    languageActivity.getPreferenceHelper().putString("pref_current_language", str);
                    languageActivity.getPreferenceHelper().putString("pref_current_language_name", selectedLang.name);
                    // From the splash screen, IntroActivity starts in a fresh task with the old
                    // stack cleared. Otherwise the target depends on whether Admob reports that
                    // full ads are loaded.
                    if (languageActivity.fromSplash) {
                        languageActivity.startActivity(new Intent(languageActivity, IntroActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        Intent intent = Admob.getInstance().isLoadFullAds() ? new Intent(languageActivity, IntroActivity.class) : new Intent(languageActivity, MainActivity.class);
                        // Only FLAG_ACTIVITY_CLEAR_TASK is set here, so finishAffinity is what
                        // closes this activity and the ones below it in the same task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        languageActivity.startActivity(intent);
                        languageActivity.finishAffinity();
                    }
                }
                return;
            }
            default:
                // A non-zero action closes the screen without touching the locale or the
                // preferences.
                languageActivity.finish();
                return;
        }
    }
}
