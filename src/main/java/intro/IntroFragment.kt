/*
 * Shows one intro page picked by its argument index, taking title and text from two string arrays,
 * and hands Next to the view model the activity shares.
 */
package intro

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zentetec.currency.converter.R

// One intro page ("page" 0 to 3): its title and text, and Next.
class IntroFragment : Fragment(R.layout.fragment_intro) {
    /**
     * Scoped to the activity, so every page fragment shares one instance and its page counter.
     */
    private val viewModel: IntroViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was made without arguments; a missing page key
        // reads as 0.
        val page = requireArguments().getInt("page")
        // The page index must lie within both arrays, or the lookup throws.
        view.findViewById<TextView>(R.id.tvTitle).text = resources.getStringArray(R.array.intro_titles)[page]
        view.findViewById<TextView>(R.id.tvContent).text = resources.getStringArray(R.array.intro_contents)[page]
        // Next only advances the shared counter; moving the pager is left to whoever collects that
        // flow.
        view.findViewById<TextView>(R.id.btnNext).setOnClickListener { viewModel.next() }
    }
}
