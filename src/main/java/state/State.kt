/*
 * Defines states that carry a rank; IdleState is one shared instance fixed at rank 0, and the
 * other subclasses take any rank.
 */
package state

abstract class State(val rank: Int)

class PendingState(rank: Int) : State(rank)

class IdleState private constructor() : State(0) {

    companion object {
        val INSTANCE = IdleState()
    }
}

class RankedState(rank: Int) : State(rank)

class FinalState(rank: Int) : State(rank)
