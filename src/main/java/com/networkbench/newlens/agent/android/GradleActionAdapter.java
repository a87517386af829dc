/*
 * Wraps a Kotlin function as a Gradle Action so Kotlin lambdas fit where Gradle expects an Action;
 * execute hands each target to the function and ignores its Unit result.
 */
package com.networkbench.newlens.agent.android;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.gradle.api.Action;

public final class GradleActionAdapter<T> implements Action<T> {
    public final Function1<? super T, Unit> function;
    public GradleActionAdapter(Function1<? super T, Unit> function) { this.function = function; }

    // forwards the Gradle action to the wrapped Kotlin function
    @Override
    public void execute(T target) { function.invoke(target); }
}
