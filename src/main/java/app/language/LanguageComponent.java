package app.language;

/** Injector of LanguageActivity; the activity component implements it. */
public interface LanguageComponent {
}
