package intro

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.zentetec.currency.converter.R
import com.zentetec.currency.converter.ui.intro.IntroActivity
import com.zentetec.currency.converter.ui.startScreen.StartScreenActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the intro's page while the screen is started: the pager shows it, and one past the last
 * page leads on to the start screen.
 */
class IntroLifecycleCollector(private val activity: IntroActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        viewModel.page.collect { page ->
            if (page > viewModel.totalPages) {
                activity.startActivity(Intent(activity, StartScreenActivity::class.java))
                activity.finish()
            } else {
                activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = page
            }
        }
    }
}
