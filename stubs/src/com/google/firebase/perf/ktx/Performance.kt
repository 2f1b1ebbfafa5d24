// Stand-in for Firebase Performance Monitoring, which Maven Central does not serve: traces record nothing.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase

object FirebasePerformance {
    fun newTrace(name: String) = Trace()
}

class Trace {
    fun start() {}

    fun stop() {}
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance
