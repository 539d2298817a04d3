package app.uninstall;

/** Injector of UninstallReasonActivity; the activity component implements it. */
public interface UninstallReasonComponent {
}
