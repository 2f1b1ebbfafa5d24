// Stand-in for the Play Store's billing service, which Robolectric lacks; tests bind it with install().
// Billing is unavailable here: every call answers BILLING_UNAVAILABLE, so nothing is ever bought.
package playstore

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import com.android.vending.billing.IInAppBillingService
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf

object PlayStoreBilling {
    private const val BILLING_UNAVAILABLE = 3

    fun install(application: Application) {
        val binder = Binder()
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInAppBillingService::class.java)) { _, method, _ ->
            when (method.returnType) {
                Bundle::class.java -> Bundle().apply { putInt("RESPONSE_CODE", BILLING_UNAVAILABLE) }
                Int::class.javaPrimitiveType -> BILLING_UNAVAILABLE
                else -> binder
            }
        } as IInAppBillingService
        binder.attachInterface(service, IInAppBillingService::class.java.name)
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                ComponentName("com.android.vending", "BillingService"), binder)
    }
}
