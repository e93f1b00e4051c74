/*
 * Exercises MultiHandler in many unrelated roles, building it from a kind alone, from a target and
 * a kind, or, for FIDO, from a client and request options. Each test asserts on values returned or
 * on what the target recorded. Robolectric supplies working Intent, View and Log classes, and
 * ShadowLog captures log calls for inspection.
 */
package app.handlers

import activityresult.ResultRecord
import admodel.AdPayload
import ads.AdController
import android.content.Intent
import androidx.fragment.app.l0_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.v_2
import com.google.android.gms.internal.ads.zzash
import com.google.android.gms.internal.ads.zzcen
import com.google.android.gms.internal.ads.zzcjl
import com.google.android.gms.internal.ads.zzdkb
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzaix
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import auth.TotpEnrollmentSecret
import elements.ContextElement
import errors.NoMatchingBranchException
import fido.FidoClient
import fidorequest.FidoRequestOptions
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicLong
import lookup.ElementLookup
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import mouse.MouseCursorController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import overlay.OverlayRenderer
import state.FinalState
import state.IdleState
import state.PendingState
import state.RankedState
import stateflow.StateHolder
import surface.HostView
import widget.MenuPresenter

@RunWith(RobolectricTestRunner::class)
class MultiHandlerTest {

    /** Records the menus it hears of and answers sub-menu openings with answer. */
    class RecordingCallback(val answer: Boolean) : MenuCallback {
        val heard = ArrayList<MenuModel>()

        override fun onFragmentChanged(menu: MenuModel, closeAll: Boolean) {
            heard.add(menu)
        }

        override fun onSubMenuOpened(menu: MenuModel): Boolean {
            heard.add(menu)
            return answer
        }
    }

    @Test
    fun counterAddsOne() {
        val handler = MultiHandler(1)
        handler.incrementCount()
        handler.incrementCount()
        assertEquals(2L, (handler.target as AtomicLong).get())
    }

    @Test
    fun menuClosedClosesRootThenTellsCallback() {
        val root = MenuModel()
        val sub = SubMenuModel(SubMenuModel(root, "outer"), "inner")
        val callback = RecordingCallback(false)
        MultiHandler(MenuPresenter(root, callback), 0).onFragmentChanged(sub, true)
        assertTrue(root.closed)
        assertEquals(listOf(sub), callback.heard)
    }

    @Test
    fun subMenuOpenedGivesCallbackAnswer() {
        val root = MenuModel()
        val sub = SubMenuModel(root, "item")
        val answering = RecordingCallback(true)
        assertTrue(MultiHandler(MenuPresenter(root, answering), 0).onSubMenuOpened(sub))
        assertEquals(listOf(sub), answering.heard)
        val ownMenu = RecordingCallback(true)
        assertFalse(MultiHandler(MenuPresenter(sub, ownMenu), 0).onSubMenuOpened(sub))
        assertTrue(ownMenu.heard.isEmpty())
        assertFalse(MultiHandler(MenuPresenter(root, null), 0).onSubMenuOpened(sub))
    }

    @Test
    fun foldCountsUnknownElements() {
        val known = ContextElement()
        val other = ContextElement()
        val handler = MultiHandler(ElementLookup(mapOf(known to "a", other to "b")), 0)
        val count = listOf(known, ContextElement(), other).fold<ContextElement, Any>(0) { n, e ->
            handler.accumulate(e, null, n)
        }
        assertEquals(1, count)
    }

    @Test
    fun activityResultReachesNewestLaunch() {
        val manager = p0_2()
        val fragment = v_2()
        manager.c.fragments["f"] = fragment
        manager.E.add(l0_2("old", 1))
        manager.E.add(l0_2("f", 7))
        val data = Intent("done")
        MultiHandler(manager, 0).deliverActivityResult(ResultRecord(-1, data))
        assertEquals(listOf(7, -1, data), fragment.result)
    }

    @Test
    fun activityResultWithoutLaunchOrFragmentIsLogged() {
        val manager = p0_2()
        val handler = MultiHandler(manager, 0)
        handler.deliverActivityResult(ResultRecord(0, null))
        manager.E.add(l0_2("gone", 3))
        handler.deliverActivityResult(ResultRecord(0, null))
        val logs = ShadowLog.getLogsForTag("FragmentManager").map { it.msg }
        assertTrue(logs[0].startsWith("No Activities were started for result"))
        assertEquals("Activity result delivered for unknown Fragment gone", logs[1])
    }

    @Test
    fun pointerIconFollowsName() {
        val view = HostView(RuntimeEnvironment.getApplication())
        val handler = MultiHandler(MouseCursorController(view), 0)
        handler.setPointerIconByName("grab")
        assertEquals(1020, view.pointerIcon.type)
        handler.setPointerIconByName("unknown")
        assertEquals(1000, view.pointerIcon.type)
    }

    @Test
    fun stateMovesFromIdle() {
        val handler = MultiHandler(27)
        assertSame(IdleState.INSTANCE, handler.state())
        val ranked = RankedState(1)
        handler.setState(ranked)
        assertSame(ranked, handler.state())
    }

    @Test
    fun stateRules() {
        val handler = MultiHandler(StateHolder(PendingState(5)), 27)
        val two = RankedState(2)
        handler.setState(RankedState(1))
        handler.setState(two)
        handler.setState(RankedState(2))
        assertSame(two, handler.state())
        val last = FinalState(3)
        handler.setState(last)
        handler.setState(RankedState(9))
        assertSame(last, handler.state())
        val empty = MultiHandler(StateHolder(null), 27)
        assertNull(empty.state())
        assertThrows(NoMatchingBranchException::class.java) { empty.setState(two) }
    }

    @Test
    fun streamIsHandedOutOnce() {
        val stream = ByteArrayInputStream(ByteArray(1))
        val handler = MultiHandler(stream, 0)
        assertSame(stream, handler.takeInputStream())
        assertNull(handler.takeInputStream())
    }

    @Test
    fun overlaysAreBuiltOnRenderer() {
        val renderer = OverlayRenderer()
        MultiHandler(renderer, 0).run()
        assertEquals("build overlays", renderer.taskName)
        assertEquals(1, renderer.overlaysBuilt)
    }

    @Test
    fun totpEnrollmentGivesSecret() {
        val auth = FirebaseAuth()
        val response = zzaix("info", 6, "secret", 1L, "enrollment", "credential")
        val secret = (MultiHandler(auth, 0).then(Tasks.forResult(response)) as Task<*>).result as TotpEnrollmentSecret
        assertEquals(
            listOf("credential", "enrollment", "secret", 6, 1L, "info"),
            listOf(secret.mfaPendingCredential, secret.mfaEnrollmentId, secret.totpSecret,
                secret.verificationCodeLength, secret.hashingAlgorithm, secret.requestInfo)
        )
        assertSame(auth, secret.auth)
    }

    @Test
    fun totpEnrollmentFailures() {
        val handler = MultiHandler(FirebaseAuth(), 0)
        val failure = RuntimeException("down")
        assertSame(failure, (handler.then(Tasks.forException(failure)) as Task<*>).exception)
        assertThrows(IllegalArgumentException::class.java) { handler.then(Tasks.forResult(zzair())) }
    }

    @Test
    fun printedIdIsBracketed() {
        assertEquals("<id>", MultiHandler("id", 14).toString())
        assertEquals("<null>", MultiHandler(null, 14).toString())
    }

    @Test
    fun adDataReachesReceiver() {
        val receiver = zzcen()
        val data = zzash()
        MultiHandler(receiver, 0).zza(data)
        assertSame(data, receiver.data)
    }

    @Test
    fun adPayloadAndFailureMessageReachReceiver() {
        val receiver = zzdkb()
        val handler = MultiHandler(receiver, 0)
        val payload = AdPayload()
        handler.zzb(payload)
        handler.zza(RuntimeException("no fill"))
        assertSame(payload, receiver.payload)
        assertEquals("no fill", receiver.message)
    }

    @Test
    fun adViewIsCalledWhenPresent() {
        val view = zzcjl()
        MultiHandler(AdController(view), 0).zza(true, 0, null, null)
        MultiHandler(AdController(null), 0).zza(false, 1, "m", "d")
        assertEquals(1, view.calls)
    }

    @Test
    fun fidoRequestCompletesTask() {
        val options = FidoRequestOptions()
        val source = TaskCompletionSource<Any?>()
        MultiHandler(FidoClient(), options).accept(zzp(zzs()), source)
        assertSame(options, source.task.result)
    }
}
