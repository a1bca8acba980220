/*
 * Empty abstract class; it cannot be instantiated, only subclassed, and adds no members.
 */
package app.di;

public abstract class ComponentBuilderBase {
}
