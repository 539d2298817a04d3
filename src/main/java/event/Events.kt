package event

// A native ad was loaded ahead (AdsConfig holds it).
class NativeAdEvent

// A banner ad is to be shown again.
class BannerAdEvent

// The home native ad is to be shown again.
class UpdateAdsEvent
