package app.ui;

/** Injector of ChartFragment; the fragment component implements it. */
public interface FragmentComponent {
}
