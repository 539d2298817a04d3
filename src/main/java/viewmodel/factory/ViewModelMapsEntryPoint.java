package viewmodel.factory;

/** The view-model component, seen by ComponentViewModelFactory as the holder of the view-model providers. */
public interface ViewModelMapsEntryPoint {
}
