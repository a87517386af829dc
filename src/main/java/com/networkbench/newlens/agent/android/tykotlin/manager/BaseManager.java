/*
 * Abstract class with no members or behaviour, serving only as a common supertype for subclasses.
 */
package com.networkbench.newlens.agent.android.tykotlin.manager;

public abstract class BaseManager {
}
