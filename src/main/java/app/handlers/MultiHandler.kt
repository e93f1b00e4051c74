/*
 * Routes many unrelated callback interfaces through one class, where the role of an instance is
 * fixed by the kind passed at construction and by the untyped target it holds. Each callback casts
 * target to the type its role expects and delegates to it, so an instance must only receive the
 * calls that match its target. Calls for another role fail with a ClassCastException. The
 * constructor taking only a kind builds a default target. The list constructor and the FIDO
 * constructor also fix kind at 9 and 22. The other two constructors take the kind from the caller.
 */
package app.handlers

import activityresult.ResultCallback
import activityresult.ResultRecord
import admodel.AdPayload
import ads.AdController
import android.util.Log
import android.view.PointerIcon
import androidx.fragment.app.p0_2
import androidx.fragment.app.v_2
import auth.TotpEnrollmentSecret
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.common.internal.f_2
import com.google.android.gms.internal.ads.zzasc
import com.google.android.gms.internal.ads.zzash
import com.google.android.gms.internal.ads.zzcen
import com.google.android.gms.internal.ads.zzcjl
import com.google.android.gms.internal.ads.zzclh
import com.google.android.gms.internal.ads.zzdkb
import com.google.android.gms.internal.ads.zzgzl
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzaix
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import cursor.CursorCodeMap
import cursor.CursorView
import data.DataCallback
import dispatch.DispatchTask
import elements.ContextElement
import errors.NoMatchingBranchException
import fido.FidoClient
import fido.FidoResultListener
import fidorequest.FidoRequestOptions
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicLong
import lookup.ElementFolder
import lookup.ElementLookup
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import mouse.MouseCursorController
import overlay.OverlayCallback
import overlay.OverlayRenderer
import state.FinalState
import state.IdleState
import state.PendingState
import state.RankedState
import state.State
import stateflow.StateHolder
import store.ObjectStore
import surface.HostView
import symbols.Symbols
import tasks.TaskCallback
import widget.MenuPresenter
import widget.WidgetListener

class MultiHandler : TaskCallback, e_2,
    zzclh, zzasc, WidgetListener, DataCallback, MenuCallback, zzgzl,
    Continuation<Any?, Any?>, RemoteCall<Any?, Any?>, OverlayCallback, ResultCallback, ElementFolder {

    companion object {

        /**
         * Marked volatile so that a write from one thread is seen by reads on other threads
         * without locking.
         */
        @Volatile
        var instance: MultiHandler? = null

        /**
         * Kind 27, for example, starts a StateHolder at IdleState, which setState treats as
         * replaceable. Any kind not listed here, such as 3, gets an empty HashSet.
         */
        private fun initialTarget(kind: Int): Any {
            return when (kind) {
                1 -> AtomicLong()
                15 -> ObjectStore(19)
                27 -> StateHolder(IdleState.INSTANCE)
                else -> HashSet<Any>()
            }
        }
    }

    /**
     * In the code shown, only toString branches on kind. Every other method relies on target
     * having the right type.
     */
    val kind: Int

    /**
     * Holds the delegate object for this instance's role. It may be null, and takeInputStream sets
     * it back to null.
     */
    var target: Any? = null

    /**
     * This constructor leaves target null until it is assigned later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores the request options as target so that accept can send them later.
     */
    constructor(client: FidoClient, options: FidoRequestOptions) {
        this.kind = 22
        this.target = options
    }

    constructor(kind: Int) {
        this.kind = kind
        this.target = initialTarget(kind)
    }

    /**
     * The stored view is read-only, but later changes to the passed list still show through it.
     */
    constructor(list: ArrayList<*>) {
        this.kind = 9
        this.target = Collections.unmodifiableList(list)
    }

    /**
     * Wraps the completion source in a FidoResultListener so the service's answer completes that
     * task, then sends the stored options through the client's service.
     */
    override fun accept(clientObject: Any, completion: Any) {
        val options = target as FidoRequestOptions?
        val client: f_2 = clientObject as zzp
        val source = completion as TaskCompletionSource<*>?
        val listener = FidoResultListener(source)
        (client.getService() as zzs).zzc(listener, options)
    }

    /** Increments the AtomicLong */
    override fun incrementCount() {
        (target as AtomicLong).getAndAdd(1)
    }

    /** Closes the root menu of a sub-menu, then notifies the presenter's callback */
    override fun onFragmentChanged(menu: MenuModel, closeAll: Boolean) {
        // When the menu is a sub-menu, the root of its parent is closed with false before the
        // presenter's callback hears of the change.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }
        (target as MenuPresenter).callback?.onFragmentChanged(menu, closeAll)
    }

    /** Adds one to the count when the lookup has no entry for the element */
    override fun accumulate(element: ContextElement, ignored: Any?, count: Any?): Any {
        // The count acts as the running total of a fold. For example, a count of 2 with an element
        // missing from the lookup returns 3.
        if ((target as ElementLookup).find(element) == null) {
            return count as Int + 1
        }
        return count as Int
    }

    /** Delivers an activity result to the appropriate fragment */
    override fun deliverActivityResult(outcome: Any?) {
        val result = outcome as ResultRecord?
        val manager = target as p0_2
        // Takes the most recently recorded launch, so results are matched in last-in, first-out
        // order. If nothing is recorded, the result is dropped with a warning.
        val info = manager.E.pollLast()
        if (info == null) {
            Log.w("FragmentManager", "No Activities were started for result for ${this}")
            return
        }
        val who = info.a
        val requestCode = info.b
        // Finds the fragment by the stored who key. An unknown key drops the result after logging.
        val fragment: v_2? = manager.c.E(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
        } else {
            fragment.o(requestCode, result!!.resultCode, result.data)
        }
    }

    /**
     * Sets the view's system pointer icon for a cursor name; unknown names get the basic arrow.
     */
    fun setPointerIconByName(cursorName: String?) {
        val view = (target as MouseCursorController).view as CursorView
        val basic = 1000
        // Builds the name-to-code map once, on the first call, and keeps it in the shared static
        // field so later calls reuse it. Several names map to the same code.
        if (MouseCursorController.cursorCodes == null) {
            val codes = CursorCodeMap(0)
            codes.put("alias", 1010)
            codes.put("allScroll", 1013)
            codes.put("basic", basic)
            codes.put("cell", 1006)
            codes.put("click", 1002)
            codes.put("contextMenu", 1001)
            codes.put("copy", 1011)
            codes.put("forbidden", 1012)
            codes.put("grab", 1020)
            codes.put("grabbing", 1021)
            codes.put("help", 1003)
            codes.put("move", 1013)
            codes.put("none", 0)
            codes.put("noDrop", 1012)
            codes.put("precise", 1007)
            codes.put("text", 1008)
            codes.put("resizeColumn", 1014)
            codes.put("resizeDown", 1015)
            codes.put("resizeDownLeft", 1016)
            codes.put("resizeDownRight", 1017)
            codes.put("resizeLeft", 1014)
            codes.put("resizeLeftRight", 1014)
            codes.put("resizeRight", 1014)
            codes.put("resizeRow", 1015)
            codes.put("resizeUp", 1015)
            codes.put("resizeUpDown", 1015)
            codes.put("resizeUpLeft", 1017)
            codes.put("resizeUpRight", 1016)
            codes.put("resizeUpLeftDownRight", 1017)
            codes.put("resizeUpRightDownLeft", 1016)
            codes.put("verticalText", 1009)
            codes.put("wait", 1004)
            codes.put("zoomIn", 1018)
            codes.put("zoomOut", 1019)
            MouseCursorController.cursorCodes = codes
        }
        // The chosen code is passed to PointerIcon.getSystemIcon as a system pointer type, using
        // the view's context.
        val code = MouseCursorController.cursorCodes.getOrDefault(cursorName, basic)
        view.setPointerIcon(PointerIcon.getSystemIcon((view as HostView).context, code))
    }

    /**
     * Passes a sub-menu opening on to the presenter's callback, unless it is the presenter's own menu.
     */
    override fun onSubMenuOpened(menu: MenuModel): Boolean {
        val presenter = target as MenuPresenter
        // The presenter's own menu is not forwarded, and false is returned for it.
        if (menu === presenter.menu) {
            return false
        }
        (menu as SubMenuModel).item!!
        val callback = presenter.callback
        if (callback != null) {
            return callback.onSubMenuOpened(menu)
        }
        return false
    }

    /**
     * Returns the current state, or null while none is set.
     */
    fun state(): State? {
        // The holder stores the Symbols.NULL sentinel in place of null, so that sentinel is mapped
        // back to null here.
        val value = StateHolder.valueUpdater.get(target as StateHolder)
        return (if (value === Symbols.NULL) null else value) as State?
    }

    /** Hands out the held stream once and clears it. */
    fun takeInputStream(): InputStream? {
        val stream = target as InputStream?
        target = null
        return stream
    }

    /**
     * Updates the shared state with a compare-and-set loop, which retries whenever another thread
     * changed the holder between the read and the write. A pending or idle state is always
     * replaced by newState. A ranked state keeps whichever rank is higher: current rank 2 with new
     * rank 3 gives the new state, and new rank 2 keeps the current one, so ties keep the current
     * state. A final state is never replaced.
     */
    fun setState(newState: State) {
        val holder = target as StateHolder
        var expected: Any?
        var update: Any?
        do {
            expected = StateHolder.valueUpdater.get(holder)
            update = Symbols.NULL
            // The sentinel becomes null before the type checks. A null state matches no branch and
            // therefore throws.
            if (expected === update) {
                expected = null
            }
            val result = expected as State?
            val nextState = if (result is PendingState || result == IdleState.INSTANCE) {
                newState
            } else if (result is RankedState) {
                if (newState.rank > result.rank) newState else result
            } else if (result is FinalState) {
                result
            } else {
                throw NoMatchingBranchException()
            }
            // Converts back to the sentinel so the compare-and-set checks against the exact object
            // that is stored.
            if (expected == null) expected = update
            if (nextState != null) update = nextState
        } while (!holder.compareAndSet(expected, update))
    }

    /**
     * Builds the overlays on the renderer.
     */
    override fun run() {
        (target as OverlayRenderer).runTask("build overlays", DispatchTask(this, 22))
    }

    /**
     * Turns a TOTP enrollment response into the enrollment secret; a failed task is passed on as a failure.
     *
     * @param task the task holding the response
     * @return a task with the secret or the failure
     */
    override fun then(task: Task<Any?>): Any? {
        // Acts as a task continuation, so the returned task becomes the outcome of the chained
        // call.
        if (task.isSuccessful) {
            val response = task.result as zzair
            if (response is zzaix) {
                val mfaPendingCredential: String = response.zzf()
                // Each checkNotEmpty throws IllegalArgumentException when its string is null or
                // empty, which stops the secret from being built.
                Preconditions.checkNotEmpty(mfaPendingCredential)
                val mfaEnrollmentId: String = response.zze()
                Preconditions.checkNotEmpty(mfaEnrollmentId)
                val totpSecret = response.zzc()
                val verificationCodeLength: Int = response.zzb()
                val hashingAlgorithm: Long =
                    response.zzd()
                val requestInfo: String = response.zza()
                Preconditions.checkNotEmpty(requestInfo)
                // Builds the secret with the FirebaseAuth instance held in target and returns it
                // as an already completed task.
                return Tasks.forResult(
                    TotpEnrollmentSecret(
                        mfaPendingCredential,
                        mfaEnrollmentId,
                        totpSecret,
                        verificationCodeLength,
                        hashingAlgorithm,
                        requestInfo,
                        target as FirebaseAuth
                    )
                )
            } else {
                throw IllegalArgumentException(
                    "Response should be an instance of StartTotpMfaEnrollmentResponse but was " + response.javaClass.name + "."
                )
            }
        } else {
            // Passes the same exception on inside a failed task, so callers further down the chain
            // see the original error.
            val exception = task.exception
            Preconditions.checkNotNull(exception)
            return Tasks.forException<Any?>(exception!!)
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 14 shows target inside angle brackets. For example, "x" gives "<x>" and a null
            // target gives "<null>".
            14 -> return "<${(target as String?)}>"
            else -> return super.toString()
        }
    }

    /**
     * Forwards the value unchanged to the held delegate.
     */
    override fun zza(zzash: zzash?) {
        (target as zzcen).zzd(zzash)
    }

    /**
     * The payload must be an AdPayload, or the cast throws before the delegate sees it.
     */
    override fun zzb(payload: Any?) {
        (target as zzdkb).zza(payload as AdPayload)
    }

    /**
     * Only the exception's message, which may be null, reaches the delegate.
     */
    override fun zza(e: Throwable) {
        (target as zzdkb).zzb(e.message)
    }

    /**
     * All arguments are ignored. The only action is calling zzI on the controller's ad view, and
     * only when that view exists.
     */
    override fun zza(success: Boolean, code: Int, message: String?, detail: String?) {
        val adView: zzcjl? = (target as AdController).adView
        if (adView != null) {
            adView.zzI()
        }
    }
}
