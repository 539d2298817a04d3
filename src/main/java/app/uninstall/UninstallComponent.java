package app.uninstall;

/** Injector of UninstallActivity; the activity component implements it. */
public interface UninstallComponent {
}
