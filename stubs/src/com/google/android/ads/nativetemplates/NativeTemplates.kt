// Stand-in for Google's native ad templates (not on Maven Central): only what the app calls.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.NativeAd

class NativeTemplateStyle(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }

        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setStyles(styles: NativeTemplateStyle) {
        background = styles.mainBackgroundColor
    }

    // No ad ever loads here, so there is nothing to lay out.
    fun setNativeAd(nativeAd: NativeAd) {}
}
