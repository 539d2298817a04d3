/*
 * Drives a LanguageAdapter of three languages inside a real RecyclerView under Robolectric, first
 * by clicking a whole row and then by clicking another row's radio button. After each click the
 * list is measured and laid out again. The test then checks the models' active flags, the models
 * handed to the listener and the radio buttons' checked state. The three helpers do that layout
 * pass, find a row's radio button and read the active flags in list order.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.currency.converter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageSelectTest {

    // A tap on a row, or on its radio button, selects exactly that row, tells the listener, and
    // the rows show it once bound again.
    @Test
    public void tapSelectsOnlyThatRow() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.Theme_Converter);
        LanguageAdapter adapter = new LanguageAdapter(context, false);
        adapter.languages = Arrays.asList(new LanguageModel("English", "en", R.drawable.ic_en),
                new LanguageModel("Français", "fr", R.drawable.ic_fr), new LanguageModel("Deutsch", "de", R.drawable.ic_de));
        List<Object> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so from Java the lambda must return
        // Unit.INSTANCE; it records each model it is given.
        adapter.languageListener = model -> {
            picked.add(model);
            return Unit.INSTANCE;
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // RecyclerView creates its child views only during layout, so getChildAt would return null
        // before this pass.
        layout(list);

        list.getChildAt(2).performClick();
        layout(list);
        assertEquals(Arrays.asList(false, false, true), activeFlags(adapter));
        // The first listener call carries the third model, the one whose row was clicked.
        assertEquals(adapter.languages.get(2), picked.get(0));
        assertTrue(radio(list, 2).isChecked());

        radio(list, 0).performClick();
        layout(list);
        assertEquals(Arrays.asList(true, false, false), activeFlags(adapter));
        assertFalse(radio(list, 2).isChecked());
        // Two clicks gave two listener calls, so each selection is reported once.
        assertEquals(2, picked.size());
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static RadioButton radio(RecyclerView list, int row) {
        // Each row's view holds its own radio button with id btnSelected; child index equals
        // adapter position here because the list is never scrolled.
        return list.getChildAt(row).findViewById(R.id.btnSelected);
    }

    private static List<Boolean> activeFlags(LanguageAdapter adapter) {
        List<Boolean> flags = new ArrayList<>();
        for (LanguageModel model : adapter.languages) {
            flags.add(model.active);
        }
        return flags;
    }
}
