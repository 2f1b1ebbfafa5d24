// Stand-in for the data-binding runtime, which Maven Central does not serve: only what the app calls.
package androidx.databinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

abstract class ViewDataBinding(val root: View)

object DataBindingUtil {

    // Sets the layout and binds it with the binding class named after it, e.g. activity_biography ->
    // <package>.databinding.ActivityBiographyBinding.
    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val name = activity.resources.getResourceEntryName(layoutId).split('_')
                .joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
        @Suppress("UNCHECKED_CAST")
        return Class.forName("${activity.packageName}.databinding.${name}Binding")
                .getMethod("bind", View::class.java).invoke(null, root) as T
    }
}
