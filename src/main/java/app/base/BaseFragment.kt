/*
 * Base fragment whose view comes from a binding: onCreateView stores createBinding() in binding
 * and returns its root, and onViewCreated then calls onBindingReady, where subclasses do setup
 * with binding already assigned.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {
    lateinit var binding :T

    /**
     * Receives no inflater or container; since onCreateView is final, this is the only way to
     * supply the view.
     */
    abstract fun createBinding(): T
    open fun onBindingReady() { }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding()
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady()
    }
    override fun onStop() {
        super.onStop()
    }

}
