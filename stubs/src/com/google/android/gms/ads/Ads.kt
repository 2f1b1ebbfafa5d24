// Stand-in for Google Mobile Ads, which Maven Central does not serve: only what the app calls.
// There is no ad server here, so every load answers "no fill" through its callback.
package com.google.android.gms.ads

import android.content.Context

open class AdError(val code: Int)

class LoadAdError(code: Int) : AdError(code)

internal fun noFill() = LoadAdError(3) // ERROR_CODE_NO_FILL

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}

abstract class NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(request: AdRequest) {
        adListener?.onAdFailedToLoad(noFill())
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        // No native ad ever loads here, so this listener is never called.
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(adListener)
    }
}

object MobileAds {
    fun initialize(context: Context, onInitializationComplete: () -> Unit) = onInitializationComplete()
}
