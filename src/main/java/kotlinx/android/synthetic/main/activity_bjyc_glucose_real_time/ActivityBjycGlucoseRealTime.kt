// Written by hand in place of the view accessors that the Gradle-only kotlin-android-extensions
// plugin generates for layout activity_bjyc_glucose_real_time: one per id the activity uses.
@file:JvmName("ActivityBjycGlucoseRealTimeKt")

package kotlinx.android.synthetic.main.activity_bjyc_glucose_real_time

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrerix.healthy.yunnan.R

val Activity.toolbar_actionbar: Toolbar
    get() = findViewById(R.id.toolbar_actionbar)!!

val Activity.action_connect: TextView
    get() = findViewById(R.id.action_connect)!!

val Activity.action_commit: TextView
    get() = findViewById(R.id.action_commit)!!

val Activity.tvConnectionState: TextView
    get() = findViewById(R.id.tvConnectionState)!!

val Activity.llInfo: LinearLayout
    get() = findViewById(R.id.llInfo)!!

val Activity.time: TextView
    get() = findViewById(R.id.time)!!

val Activity.glucoseConcentration: TextView
    get() = findViewById(R.id.glucoseConcentration)!!
