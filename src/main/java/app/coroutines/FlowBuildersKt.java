/*
 * Gathers static factory helpers that each forward their arguments, unchanged, to a single call on
 * DerivedStates, StateFactory, EqualityPolicies or StateFlows and return that call's result. None
 * of them holds state or checks its arguments, so behaviour on null or repeated calls is whatever
 * the target method does. The methods defaultChannel, unlimitedChannel and rendezvousChannel
 * return EqualityPolicy values taken from EqualityPolicies.
 */
package app.coroutines;

import app.collection.ItemVector;
import app.snapshots.StateList;
import app.snapshots.StateMap;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class FlowBuildersKt {
    @NotNull
    public static final ItemVector<StateObserver> newStateFlow() {
        // Returns DerivedStates.observers() as is, typed as an ItemVector of StateObserver rather
        // than as a Flow.
        return DerivedStates.observers();
    }

    @NotNull
    public static final <T> ReadableState<T> stateFlowWithInitial(@NotNull EqualityPolicy<T> strategy, @NotNull Function0<? extends T> defaultValue) {
        return DerivedStates.withPolicy(strategy, defaultValue);
    }

    @NotNull
    public static final <T> ReadableState<T> flowFromSupplier(@NotNull Function0<? extends T> supplier) {
        return DerivedStates.of(supplier);
    }

    @NotNull
    public static final <T> StateList<T> emptyListState() {
        return StateFactory.listState();
    }

    @NotNull
    public static final <K, V> StateMap<K, V> emptyMapState() {
        return StateFactory.mapState();
    }

    @NotNull
    public static final <T> WritableState<T> stateOf(T t, @NotNull EqualityPolicy<T> strategy) {
        return StateFactory.valueState(t, strategy);
    }

    public static WritableState stateOf$default(Object value, EqualityPolicy policy, int mask, Object marker) {
        // Passes value, policy, mask and marker untouched to StateFactory.valueState$default; the
        // raw types mean the compiler does not check the value against the policy's type.
        return StateFactory.valueState$default(value, policy, mask, marker);
    }

    @NotNull
    public static final <T> EqualityPolicy<T> defaultChannel() {
        // Returns the never-equal policy; unlimitedChannel and rendezvousChannel below return the
        // referential and structural policies instead.
        return EqualityPolicies.neverEqualPolicy();
    }

    @NotNull
    public static final <T> EqualityPolicy<T> unlimitedChannel() {
        return EqualityPolicies.referentialEqualityPolicy();
    }

    @NotNull
    public static final <T> ReadableState<T> stateOfWithSource(T t, @NotNull StateComposer initializer, int i) {
        // Passes the value, the initializer and the int argument straight to
        // StateFactory.updatedState.
        return StateFactory.updatedState(t, initializer, i);
    }

    @NotNull
    public static final <T> Flow<T> coldFlowOf(@NotNull Function0<? extends T> block) {
        return StateFlows.fromSupplier(block);
    }

    @NotNull
    public static final <T> EqualityPolicy<T> rendezvousChannel() {
        return EqualityPolicies.structuralEqualityPolicy();
    }
}
