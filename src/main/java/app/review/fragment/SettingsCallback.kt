package app.review.fragment

import androidx.lifecycle.Observer
import com.zentetec.currency.converter.ui.setting.ItemSetting

/** The settings list observer (kind 0): the loaded items are kept as the view model's items. */
class SettingsCallback(val fragment: SettingsFragment, val kind: Int) : Observer<MutableList<ItemSetting>> {
    override fun onChanged(value: MutableList<ItemSetting>) {
        fragment.viewModel.items = value
    }
}
