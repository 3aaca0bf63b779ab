// Stand-in for anko-commons' AnkoInternals: starts the activity of Context.startActivity<T>(vararg pairs) with the
// pairs as Intent extras (Int and String values, the kinds the app passes).
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent

object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        for ((key, value) in params) {
            when (value) {
                is Int -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value?.javaClass?.name}")
            }
        }
        ctx.startActivity(intent)
    }
}
