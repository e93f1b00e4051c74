// Stand-in for the fragment library's fragment manager, its pending launches and its fragments.
package androidx.fragment.app

import android.content.Intent
import java.util.ArrayDeque

/** A pending launch for a result: a is the fragment's who, b the request code. */
class l0_2(val a: String, val b: Int)

/** A fragment; keeps the last result it got. */
class v_2 {

    var result: List<Any?>? = null

    fun o(requestCode: Int, resultCode: Int, data: Intent?) {
        result = listOf(requestCode, resultCode, data)
    }
}

/** The manager's fragments by who. */
class FragmentStore {

    val fragments = HashMap<String, v_2>()

    fun E(who: String): v_2? {
        return fragments[who]
    }
}

/** The fragment manager: E holds the pending launches, c the fragments. */
class p0_2 {

    val E = ArrayDeque<l0_2>()

    val c = FragmentStore()
}
