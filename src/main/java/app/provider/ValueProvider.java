package app.provider;

/**
 * Interface that provides some value
 */
public interface ValueProvider {
  /**
   * Provide the value
   */
  Object get();
}
