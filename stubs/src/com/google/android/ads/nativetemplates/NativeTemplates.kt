// Stand-in for Google's native ad templates (not on Maven Central): only what the app calls.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.NativeAd

class NativeTemplateStyle {
    class Builder {
        fun withMainBackgroundColor(color: ColorDrawable) = this

        fun build() = NativeTemplateStyle()
    }
}

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // No ad ever loads here, so there is nothing to style or lay out.
    fun setStyles(styles: NativeTemplateStyle) {}

    fun setNativeAd(nativeAd: NativeAd) {}
}
