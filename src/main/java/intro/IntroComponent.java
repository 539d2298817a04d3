package intro;

/** Injector of IntroActivity; the activity component implements it. */
public interface IntroComponent {
}
