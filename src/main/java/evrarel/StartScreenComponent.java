package evrarel;

/** Injector of StartScreenActivity; the activity component implements it. */
public interface StartScreenComponent {
}
