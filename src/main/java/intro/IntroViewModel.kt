package intro

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The intro's pages: the last one's index, and the one shown (one past the last ends the intro).
class IntroViewModel : ViewModel() {
    var totalPages = 0
    val page = MutableStateFlow(0)

    fun next() {
        page.value = page.value + 1
    }
}
