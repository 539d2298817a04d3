package x1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the names the currency lists use: a() counts the rows, d() binds one,
 * e() makes one for the RecyclerView, and a sends the change notices.
 */
public abstract class r0_2 extends RecyclerView.Adapter<q1_2> {
    public final Notices a = new Notices();

    public abstract int a();

    public abstract void d(q1_2 holder, int position);

    public abstract q1_2 e(RecyclerView parent);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(q1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final q1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    // b() redraws every row, d() the given range.
    public final class Notices {
        public void b() {
            notifyDataSetChanged();
        }

        public void d(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
