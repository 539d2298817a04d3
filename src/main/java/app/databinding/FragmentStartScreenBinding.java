/*
 * Inflates the start screen layout and holds its root and eight radio buttons. inflate() looks up
 * each choice by id, in order from rbChoice1 to rbChoice8, and stops at the first missing one with
 * a NullPointerException that names it. It then passes the array to the constructor, which copies
 * position i into rbChoice(i+1).
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zentetec.currency.converter.R;

/** View binding of fragment_start_screen; evrarel.StartScreenFragment shows its choices. */
public final class FragmentStartScreenBinding implements ViewBinding {
    public final ScrollView rootView;
    public final RadioButton rbChoice1;
    public final RadioButton rbChoice2;
    public final RadioButton rbChoice3;
    public final RadioButton rbChoice4;
    public final RadioButton rbChoice5;
    public final RadioButton rbChoice6;
    public final RadioButton rbChoice7;
    public final RadioButton rbChoice8;

    /**
     * choices must hold at least eight buttons in id order; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public FragmentStartScreenBinding(ScrollView rootView, RadioButton[] choices) {
        this.rootView = rootView;
        this.rbChoice1 = choices[0];
        this.rbChoice2 = choices[1];
        this.rbChoice3 = choices[2];
        this.rbChoice4 = choices[3];
        this.rbChoice5 = choices[4];
        this.rbChoice6 = choices[5];
        this.rbChoice7 = choices[6];
        this.rbChoice8 = choices[7];
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentStartScreenBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied here; the caller attaches
        // the view.
        View view = inflater.inflate(R.layout.fragment_start_screen, null, false);
        int[] ids = {R.id.rbChoice1, R.id.rbChoice2, R.id.rbChoice3, R.id.rbChoice4, R.id.rbChoice5,
                R.id.rbChoice6, R.id.rbChoice7, R.id.rbChoice8};
        RadioButton[] choices = new RadioButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            choices[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (choices[i] == null) {
                // Example: if rbChoice5 is absent, the message carries rbChoice5's resource name
                // and no binding is returned.
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Assumes the layout's root is a ScrollView; any other root type throws
        // ClassCastException.
        return new FragmentStartScreenBinding((ScrollView) view, choices);
    }
}
