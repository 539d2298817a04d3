package app.welcome;

/** Injector of WelcomeActivity; the activity component implements it. */
public interface WelcomeComponent {
}
