package ads

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The ad switches from remote config (set by CallbackDispatcher at the splash; true until then, as
 * in remote_config_defaults) and the native ads loaded ahead of the screens that show them. The
 * screens read the switches under the names below the fields.
 */
object AdsConfig {
    @JvmField var nativeLanguage = true
    @JvmField var nativeSettingLanguage = true
    @JvmField var nativeIntro1 = true
    @JvmField var nativeIntro3 = true
    @JvmField var nativeHome = true
    @JvmField var nativeList = true
    @JvmField var interAdd = true
    @JvmField var interEdit = true
    @JvmField var interCurrent = true
    @JvmField var nativeWelcome2 = true
    @JvmField var bannerCollapse = true
    @JvmField var nativeIntro4 = true
    @JvmField var nativeWelcome1 = true
    @JvmField var interTab = true
    @JvmField var interBack = true
    @JvmField var nativeExit = true
    @JvmField var interIntro = true
    @JvmField var nativeLanguageSelect = true
    @JvmField var nativeIntro2Fullscreen = true
    @JvmField var nativeIntro3Fullscreen = true
    @JvmField var interSplashUninstall = true
    @JvmField var nativeUninstall = true
    @JvmField var interUninstall = true

    // Loaded ahead: the language-select ad (splash), the native_all and home ads.
    @JvmField var nativeLanguageAd: NativeAd? = null
    @JvmField var nativeAllAd: NativeAd? = null
    @JvmField var nativeHomeAd: NativeAd? = null

    val languageNativeAd get() = nativeLanguageAd
    val nativeAdAll get() = nativeAllAd
    val preloadedNativeAd get() = nativeAllAd

    val isShowInterUninstall get() = interSplashUninstall
    val isShowNativeLanguage get() = nativeLanguageSelect
    val showLanguageNativeAd get() = nativeLanguageSelect
    val loadLanguageNativeAd get() = nativeLanguage
    val showNativeAllAd get() = nativeSettingLanguage
    val showNativeFullIntroFirst get() = nativeIntro2Fullscreen
    val showNativeFullIntroSecond get() = nativeIntro3Fullscreen
    val interTabEnabled get() = interTab
    val interAddEnabled get() = interAdd
    val interEditEnabled get() = interEdit
    val showInterAds get() = interCurrent
    val interBackEnabled get() = interBack
    val showInterBack get() = interBack
    val nativeHomeEnabled get() = nativeHome
    val showNativeAll get() = nativeList
    val nativeAllEnabled get() = nativeList
    val nativeUninstallEnabled get() = nativeUninstall
    val nativeWelcomeEnabled get() = nativeWelcome1
}
