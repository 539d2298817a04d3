package splash;

/** Injector of SplashActivity; the activity component implements it. */
public interface SplashComponent {
}
