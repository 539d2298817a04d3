package intro

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

// The page leaving to the left stays put; the one coming in from the right fades and grows from
// three quarters of its size.
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position <= 0f || position > 1f -> {
                page.alpha = if (position < -1f || position > 1f) 0f else 1f
                page.translationX = 0f
                page.translationZ = 0f
            }
            else -> {
                page.alpha = 1f - position
                page.translationX = page.width * -position
                page.translationZ = -1f
                val scale = 0.75f + 0.25f * (1f - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
