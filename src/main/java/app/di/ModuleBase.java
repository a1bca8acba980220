/*
 * Empty abstract class with no members, usable only as a superclass.
 */
package app.di;

public abstract class ModuleBase {
}
