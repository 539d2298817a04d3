package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

// Hands a click on to a function of the clicked view.
public final class TransformClickListener implements View.OnClickListener {
    public final Function1<View, ?> function;

    public TransformClickListener(Function1<View, ?> function) {
        this.function = function;
    }

    @Override
    public void onClick(View view) {
        function.invoke(view);
    }
}
