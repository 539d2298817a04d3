package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

// Pages shrink a little as they move away from the centre.
class PageScaleTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * min(1f, abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
