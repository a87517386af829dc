/*
 * Empty base type accepted by the UserSession(BaseSessionCallback) constructor, which ignores it.
 */
package app.prefs;

public abstract class BaseSessionCallback {
}
