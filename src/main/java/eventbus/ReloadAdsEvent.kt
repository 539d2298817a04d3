package eventbus

// The home native ad is to be loaded again (sticky, handled once).
class ReloadAdsEvent
