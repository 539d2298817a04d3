package app.binding;

import androidx.viewbinding.ViewBinding;

/** The view binding type the start and uninstall screens return from createBinding. */
public interface LayoutBinding extends ViewBinding {
}
