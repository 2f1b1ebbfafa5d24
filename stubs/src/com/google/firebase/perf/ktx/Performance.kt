// Stand-in for Firebase Performance Monitoring, which Maven Central does not serve: traces time
// themselves and log the result instead of uploading it.
package com.google.firebase.perf.ktx

import android.util.Log
import com.google.firebase.ktx.Firebase

object FirebasePerformance {
    fun newTrace(name: String) = Trace(name)
}

class Trace(private val name: String) {
    private var startNanos = 0L

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        Log.d("FirebasePerformance", "trace $name took ${(System.nanoTime() - startNanos) / 1000} us")
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance
