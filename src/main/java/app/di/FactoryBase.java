/*
 * Abstract base whose explicit public no-argument constructor lets any subclass call super().
 */
package app.di;

public abstract class FactoryBase {
    public FactoryBase() {
    }
}
