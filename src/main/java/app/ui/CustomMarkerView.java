/*
 * Chart marker inflated from custom_marker_view that writes the highlighted entry's y value into
 * tvContent and sits centered above the touched point.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.zentetec.currency.converter.R;

public final class CustomMarkerView extends MarkerView {
	public final TextView contentTextView;

	public CustomMarkerView(FragmentActivity host) {
		super(host, R.layout.custom_marker_view);
		this.contentTextView = findViewById(R.id.tvContent);
	}

	@Override
	public MPPointF getOffset() {
		// Width 120 and height 40 give an offset of (-60, -45). Because width/2 is integer
		// division, width 121 also gives -60.
		return new MPPointF(-((float) (getWidth() / 2)), -((float) getHeight()+5));
	}

	// Shows the highlighted point's rate.
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		contentTextView.setText(String.valueOf(e.getY()));
		super.refreshContent(e, highlight);
	}
}
