package app.ui;

import android.widget.TextView;

import androidx.fragment.app.l0_2;

import com.zentetec.currency.converter.R;

public final class CustomMarkerView extends z4.g_2 {
	public final TextView contentTextView;

	public CustomMarkerView(l0_2 host) {
		super(host);
		this.contentTextView = (TextView) findViewById(R.id.tvContent);
	}

	@Override
	public h5.c_2 getOffset() {
		// Centers horizontally and raises 5 px above the point: a 100×40 view gives (-50, -45).
		return new h5.c_2(-((float) (getWidth() / 2)), -((float) getHeight()+5));
	}
}
